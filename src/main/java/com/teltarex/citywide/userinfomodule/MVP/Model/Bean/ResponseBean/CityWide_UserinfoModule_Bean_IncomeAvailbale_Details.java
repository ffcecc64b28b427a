/*
 * Carries one income or expense record as five unparsed strings, set and read through plain
 * accessors that do no checking.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 一笔收入/支出的详情
 */
public class CityWide_UserinfoModule_Bean_IncomeAvailbale_Details {

    /**
     * The amount stays a string, so the caller that displays or adds it must do any number
     * formatting or arithmetic.
     */
    private String amount;
    private String typeStr;
    private String title;
    private String time;
    private String orderSn;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
