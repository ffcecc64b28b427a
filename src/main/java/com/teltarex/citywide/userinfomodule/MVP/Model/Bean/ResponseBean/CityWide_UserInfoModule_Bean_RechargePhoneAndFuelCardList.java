/*
 * Holds one phone or fuel-card recharge record as display-ready text plus an int review state.
 * Money and discount are preformatted strings such as "200元" and "-160元", so callers show them as
 * they are and do not compute with them.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList {

    /**
     * title : 话费VIP会员 - 200
     * time : 01-01 12:01
     * money_1 : 200元
     * discount : .0折
     * money_2 : -160元
     * state : 0
     */

    private String title;
    private String time;
    /**
     * Preformatted text including the unit, for example "200元". It is not parsed to a number here.
     */
    private String money_1;
    private String discount;
    /**
     * Carries its own sign, as in "-160元", so the text is shown as given.
     */
    private String money_2;
    private int state;//0：待审核，1：审核通过，其他：审核拒绝

    /**
     * Every field is set here, so a record needs all six values up front, state included.
     */
    public CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList(String title, String time, String money_1, String discount, String money_2, int state) {
        this.title = title;
        this.time = time;
        this.money_1 = money_1;
        this.discount = discount;
        this.money_2 = money_2;
        this.state = state;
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

    public String getMoney_1() {
        return money_1;
    }

    public void setMoney_1(String money_1) {
        this.money_1 = money_1;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMoney_2() {
        return money_2;
    }

    public void setMoney_2(String money_2) {
        this.money_2 = money_2;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
