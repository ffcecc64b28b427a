/*
 * Holds one upgrade option as four string fields with plain accessors and no logic.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 直升条件---开通信息
 */
public class OilBenefit_BusinessModule_Bean_UpGradeMinamount {
    private String icon;
    /**
     * Stored as text, not a number, so any comparison with a paid amount needs parsing first, and
     * an empty or null value must be handled by the caller.
     */
    private String minAmount;  //升级条件的金额
    private String partnerLevelCode; //合伙人等级code
    private String upgradeRemark;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getPartnerLevelCode() {
        return partnerLevelCode;
    }

    public void setPartnerLevelCode(String partnerLevelCode) {
        this.partnerLevelCode = partnerLevelCode;
    }

    public String getUpgradeRemark() {
        return upgradeRemark;
    }

    public void setUpgradeRemark(String upgradeRemark) {
        this.upgradeRemark = upgradeRemark;
    }
}
