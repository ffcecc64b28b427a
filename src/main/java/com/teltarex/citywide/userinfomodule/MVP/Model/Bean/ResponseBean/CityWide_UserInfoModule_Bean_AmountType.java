/*
 * Holds one dictionary entry for a recharge amount option: a display name, a remark and a code.
 * All three are nullable Strings with no checks.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 充值金额档位（字典项）
 */
public class CityWide_UserInfoModule_Bean_AmountType {

    private String name;
    private String remark;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
