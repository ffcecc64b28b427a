/*
 * Holds one recharge choice: amount text, hint text and type, plus a selection flag for the list
 * that shows it.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_RechargeMoney {
    private String money;
    private String hint;
    private String type;
    /**
     * Not a constructor argument, so a new choice is unselected until setSelected(true) is called.
     */
    private boolean isSelected;

    /**
     * All three texts are stored as given, with no check for null or format.
     */
    public CityWide_UserInfoModule_Bean_RechargeMoney(String money, String hint, String type) {
        this.money = money;
        this.hint = hint;
        this.type = type;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getMoney() {
        return money;
    }

    public String getHint() {
        return hint;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
