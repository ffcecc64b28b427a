/*
 * Holds the details of one fuel card order: order number, installment counts, creation time,
 * monthly return, status codes, status time text, card flag and text, and card id. All fields are
 * Strings with plain getters and setters. It repeats several fields of the order list bean, such
 * as orderSn, stagingNum and fuelCardId. The two classes share no type, so moving data between
 * them is done field by field.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

public class OilBenefit_BusinessModule_Bean_OrderDetail {

    /**
     * stagingNum : 10
     * alreadyStagingNum : 0
     * addDate : 2018-04-13 17:11:59
     * monthlyReturn : 2000.0
     * status : 33
     * rechargeStatus : 1
     * statusTime : 30分钟
     * fuelCardFlag : 8
     * cardText : 中石化
     */

    private String orderSn;
    private String stagingNum;
    private String alreadyStagingNum;
    private String addDate;
    private String monthlyReturn;
    private String status;
    private String rechargeStatus;
    private String statusTime;
    private String fuelCardFlag;
    private String cardText;
    private String fuelCardId;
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

    /**
     * alreadyStagingNum and stagingNum are both text; parse them before comparing, since as
     * strings "10" sorts before "9".
     */
    public String getAlreadyStagingNum() {
        return alreadyStagingNum;
    }

    public void setAlreadyStagingNum(String alreadyStagingNum) {
        this.alreadyStagingNum = alreadyStagingNum;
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

    /**
     * status and rechargeStatus are codes held as text, "33" and "1" in the sample; compare them
     * with equals.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    /**
     * statusTime can carry a unit, as the sample "30分钟" does, so it is display text and not a
     * number to parse.
     */
    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public String getFuelCardFlag() {
        return fuelCardFlag;
    }

    public void setFuelCardFlag(String fuelCardFlag) {
        this.fuelCardFlag = fuelCardFlag;
    }

    public String getCardText() {
        return cardText;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public void setFuelCardId(String fuelCardId) {
        this.fuelCardId = fuelCardId;
    }

    public String getFuelCardId() {
        return fuelCardId;
    }
}
