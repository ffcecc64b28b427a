/*
 * Response holder for a phone and fuel-card detail: top-level summary strings plus a list of
 * per-card entries. The same keys appear with different types in the two levels. Here fuelCardFlag
 * is the string "1" and stagingNum the string "5555.00", while each list entry holds a boolean and
 * an int, so the two levels cannot share one mapping.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCard{


    /**
     * stagingNum : 5555.00
     * monthlyReturn : 20180125
     * fuelCard : 20180120:5000.00:4800.00:10;
     * fuelCardFlag : 1
     * orderSn : 77822
     * cardList : [{"fuelCard":"20180120:5000.00:4800.00:10;","fuelCardFlag":true,"monthlyReturn":20180125,"orderSn":"77822","rechargeFlag":true,"stagingNum":5555,"list":[{"fuelCard":"20180120:5000.00:4800.00:10","rechargeMoney":5000.0,"rechargeRealDate":"20180120","rechargeStaging":10,"status":"2"}]},{"fuelCard":"20180118:10000.00:10500.00:10;","fuelCardFlag":true,"monthlyReturn":20180125,"orderSn":"77822","rechargeFlag":true,"stagingNum":5555,"list":[{"fuelCard":"20180120:5000.00:4800.00:10","rechargeMoney":5000.0,"rechargeRealDate":"20180120","rechargeStaging":10,"status":"2"}]},{"fuelCard":"20171228:10000.00:10500.00:12;","fuelCardFlag":true,"monthlyReturn":20180125,"orderSn":"77822","rechargeFlag":true,"stagingNum":5555,"list":[{"fuelCard":"20180120:5000.00:4800.00:10","rechargeMoney":5000.0,"rechargeRealDate":"20180120","rechargeStaging":10,"status":"2"}]}]
     */

    private String stagingNum;
    /**
     * Sample value 20180125 arrives here as a String, while the list entries also hold it as a
     * String.
     */
    private String monthlyReturn;
    /**
     * Colon-separated text ending in ";", for example "20180120:5000.00:4800.00:10;". It stays
     * unsplit, and any use of its parts needs the caller to split it.
     */
    private String fuelCard;
    /**
     * The string form "1" here stands beside a boolean true in each card entry.
     */
    private String fuelCardFlag;
    private String orderSn;
    /**
     * Entries are mapped to the separate list type. The list is null when the response has no
     * cardList key.
     */
    private List<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList> cardList;

    public String getStagingNum() {
        return stagingNum;
    }

    public void setStagingNum(String stagingNum) {
        this.stagingNum = stagingNum;
    }

    public String getMonthlyReturn() {
        return monthlyReturn;
    }

    public void setMonthlyReturn(String monthlyReturn) {
        this.monthlyReturn = monthlyReturn;
    }

    public String getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public String getFuelCardFlag() {
        return fuelCardFlag;
    }

    public void setFuelCardFlag(String fuelCardFlag) {
        this.fuelCardFlag = fuelCardFlag;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public List<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList> getCardList() {
        return cardList;
    }

    public void setCardList(List<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList> cardList) {
        this.cardList = cardList;
    }
}
