/*
 * Holds the account summary returned by the user-center account request. Fastjson fills it from
 * the response data through these setters. The amounts are kept as strings exactly as received,
 * and headImg is also copied into the application's user object by the middle presenter.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean;

public class FightGroup_UserInfoModule_Bean_UserCenterUserInfo {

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
