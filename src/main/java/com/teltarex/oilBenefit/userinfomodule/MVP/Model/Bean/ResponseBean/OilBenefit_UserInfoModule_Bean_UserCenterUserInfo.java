/*
 * Holds the user center's user info as four string fields with plain getters and setters; every
 * field is null until its setter is called.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean;

public class OilBenefit_UserInfoModule_Bean_UserCenterUserInfo {

    /**
     * Kept as a String, not a number, so callers must parse it before any arithmetic.
     */
    private String brokerageSum;
    private String headImg;
    private String usableBalance;
    private String mobile;

    public String getBrokerageSum() {
        return brokerageSum;
    }

    public void setBrokerageSum(String brokerageSum) {
        this.brokerageSum = brokerageSum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUsableBalance() {
        return usableBalance;
    }

    public void setUsableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
