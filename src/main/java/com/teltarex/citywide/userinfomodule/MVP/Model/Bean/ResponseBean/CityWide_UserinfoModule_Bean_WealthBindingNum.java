/*
 * Groups the figures shown on the finance-center screen: balance, diamond, bank card count, gold,
 * coupon, red-bag, frozen and deposit values. It is a plain holder with a getter and setter per
 * field. It does no parsing or arithmetic.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * <p>文件描述：财务中心界面组件绑定<p>
 */

public class CityWide_UserinfoModule_Bean_WealthBindingNum {

    /**
     * Every amount is a string, so formatting and numeric conversion are left to the caller. An
     * unset field reads as null, not "0".
     */
    private String balance;
    private String diamond;
    /**
     * bankNo is kept as text like the rest; this class does not fix whether it holds a count or a
     * number.
     */
    private String bankNo;
    private String gold;
    private String coupon;
    private String redBag;
    private String freeze;
    private String deposit;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getRedBag() {
        return redBag;
    }

    public void setRedBag(String redBag) {
        this.redBag = redBag;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
