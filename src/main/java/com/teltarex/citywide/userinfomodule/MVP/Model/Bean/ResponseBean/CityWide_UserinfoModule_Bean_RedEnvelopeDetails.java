/*
 * Holds one red envelope record for display: amount, status, usage condition, applicable range, a
 * data string and a usage state label. All are strings with plain accessors.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 红包
 */
public class CityWide_UserinfoModule_Bean_RedEnvelopeDetails {

    private String money;
    /**
     * status and usageStateStr are separate fields. Changing one leaves the other untouched, so a
     * caller changing the state must set both to keep them consistent.
     */
    private String status;
    private String condition;
    private String range;
    private String data;
    private String usageStateStr;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUsageStateStr() {
        return usageStateStr;
    }

    public void setUsageStateStr(String usageStateStr) {
        this.usageStateStr = usageStateStr;
    }
}
