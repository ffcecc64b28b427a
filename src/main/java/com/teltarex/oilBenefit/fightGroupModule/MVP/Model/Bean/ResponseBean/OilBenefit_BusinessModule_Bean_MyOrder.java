/*
 * Holds one fuel card order and is the element type of the list that the MyOrder contract's View
 * takes. Every server value, amounts and counts included, is kept as a String, so any arithmetic
 * means parsing first. The boolean confirmFlag and the display-only oilAmount sit beside them and
 * do not appear among the sample keys. Getters and setters pass values straight through with no
 * checks.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

public class OilBenefit_BusinessModule_Bean_MyOrder {

    /**
     * stagingNum : 10
     * addDate : 2018-04-13 17:11:59
     * monthlyReturn : 2000.0
     * rebate : 31342.0
     * payMoney : 36000
     * payStatus : 1
     * cardText : 中石化
     * fuelCardFlag : 8
     * fuelName : 中石化
     *  "fuelCardPackageCode":"00",
     */

    private String cardText;
    /**
     * Stored as sent; nothing here parses or validates the time text.
     */
    private String addDate;
    /**
     * monthlyReturn, rebate and payMoney are text: the sample "2000.0" parses with
     * Double.parseDouble but makes Integer.parseInt throw, and a missing value is null.
     */
    private String monthlyReturn;
    private String orderSn;
    private String rebate;
    private String payMoney;
    private String payStatus;
    /**
     * A count held as text, "10" in the sample; compare it only after parsing, since as strings
     * "10" sorts before "9".
     */
    private String stagingNum;
    private String fuelName;
    private String mobile;
    private String fuelCardId;
    /**
     * fuelCardFlag, fuelName and cardText are three separate fields; the sample puts "8" in the
     * flag and the same name in the other two, and nothing here links them.
     */
    private String fuelCardFlag;
    private String fuelCardPackageCode;
    private String fuelCardPackageBuyId;

    /**
     * A primitive boolean, so an order that is never given a value reads false.
     */
    private boolean confirmFlag;

    //显示用
    private String oilAmount;
    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getStagingNum() {
        return stagingNum;
    }

    public void setStagingNum(String stagingNum) {
        this.stagingNum = stagingNum;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getMonthlyReturn() {
        return monthlyReturn;
    }

    public void setMonthlyReturn(String monthlyReturn) {
        this.monthlyReturn = monthlyReturn;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getCardText() {
        return cardText;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFuelCardId() {
        return fuelCardId;
    }

    public void setFuelCardId(String fuelCardId) {
        this.fuelCardId = fuelCardId;
    }

    public String getFuelCardFlag() {
        return fuelCardFlag;
    }

    public void setFuelCardFlag(String fuelCardFlag) {
        this.fuelCardFlag = fuelCardFlag;
    }

    public String getFuelCardPackageCode() {
        return fuelCardPackageCode;
    }

    public void setFuelCardPackageCode(String fuelCardPackageCode) {
        this.fuelCardPackageCode = fuelCardPackageCode;
    }

    public String getFuelCardPackageBuyId() {
        return fuelCardPackageBuyId;
    }

    public void setFuelCardPackageBuyId(String fuelCardPackageBuyId) {
        this.fuelCardPackageBuyId = fuelCardPackageBuyId;
    }

    public void setConfirmFlag(boolean confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public boolean isConfirmFlag() {
        return confirmFlag;
    }

    /**
     * Not among the sample keys, so expect null unless client code sets it.
     */
    public void setOilAmount(String oilAmount) {
        this.oilAmount = oilAmount;
    }

    public String getOilAmount() {
        return oilAmount;
    }
}
