/*
 * Holds two recharge figures. Fastjson maps moneyToday to todayRecharge and moneyAll to
 * canRecharge, and both are kept as strings that callers must parse and null-check before
 * arithmetic.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class CityWide_UserinfoModule_Bean_RechargeAvailbale {
    @JSONField(name = "moneyToday")
    private String todayRecharge;
    @JSONField(name = "moneyAll")
    private String canRecharge;

    public String getTodayRecharge() {
        return todayRecharge;
    }

    public void setTodayRecharge(String todayRecharge) {
        this.todayRecharge = todayRecharge;
    }

    public String getCanRecharge() {
        return canRecharge;
    }

    public void setCanRecharge(String canRecharge) {
        this.canRecharge = canRecharge;
    }
}
