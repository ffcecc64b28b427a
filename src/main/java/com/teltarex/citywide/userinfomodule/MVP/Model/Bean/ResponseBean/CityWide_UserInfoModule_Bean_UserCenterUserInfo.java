/*
 * Holds the user-centre summary of balance, brokerage total, avatar and mobile, all as strings
 * with plain accessors.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_UserCenterUserInfo {

    /**
     * usableBalance : 136
     * brokerageSum : 0
     */

    private String brokerageSum;
    private String headImg;
    /**
     * Amounts are kept as text, e.g. "136", so any arithmetic needs the caller to parse the string
     * and handle null when the key was absent.
     */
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
