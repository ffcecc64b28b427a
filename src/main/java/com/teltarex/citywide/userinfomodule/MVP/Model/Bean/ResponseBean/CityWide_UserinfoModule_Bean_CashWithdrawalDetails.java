/*
 * Details of one cash withdrawal: amount, bank name, card number, order date and order number, all
 * kept as text.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 一笔提现的详情
 */
public class CityWide_UserinfoModule_Bean_CashWithdrawalDetails {

    /**
     * The amount is a String, so arithmetic needs parsing and no currency rounding happens here.
     */
    private String amount;
    private String bankName;
    private String cardNo;
    private String orderDate;
    private String orderNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
