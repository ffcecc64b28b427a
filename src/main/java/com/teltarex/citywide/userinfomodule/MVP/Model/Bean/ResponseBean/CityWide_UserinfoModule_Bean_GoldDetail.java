/*
 * Holds one gold-coin detail entry as three strings: a name, a date and a money amount. Plain
 * getters and setters expose them, with no parsing or validation.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 金币明细
 */
public class CityWide_UserinfoModule_Bean_GoldDetail {

    private String name;
    private String date;
    private String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
