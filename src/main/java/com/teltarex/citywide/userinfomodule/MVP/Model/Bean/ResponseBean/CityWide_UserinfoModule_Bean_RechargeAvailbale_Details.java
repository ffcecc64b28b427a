/*
 * Carries one recharge's details as four strings: amount, payment channel value, time added and
 * order number.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 一笔充值的详情
 */
public class CityWide_UserinfoModule_Bean_RechargeAvailbale_Details {

    private String amount;
    /**
     * payApi is stored as received. Unlike the grouped recharge entries, which also carry
     * payApiStr, no display label comes with it here.
     */
    private String payApi;
    private String addTime;
    private String orderNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayApi() {
        return payApi;
    }

    public void setPayApi(String payApi) {
        this.payApi = payApi;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
