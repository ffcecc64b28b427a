/*
 * Carries a user's security-center flags and bindings for the account: the mobile number,
 * real-name, bank, password and trade-password states, and three binding flags. Every value is a
 * raw string, and nothing here interprets or checks it, so callers compare the strings themselves.
 * The class has no JSON annotations, so any mapping from a response relies on the library's
 * default naming.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserinfoModule_Bean_SecurityCenter {

    private String id;
    private String mobile;
    private String isReal;

    private String isBank;
    /**
     * The field name starts with an upper-case letter, while its accessors are getIs_pwd and
     * setIs_pwd. A serializer that goes through properties sees the accessor spelling, and one
     * that reads fields directly sees Is_pwd.
     */
    private String Is_pwd;
    /**
     * These three bind flags, like the other flags, are kept as strings with no fixed set of
     * allowed values in this class.
     */
    private String qqBind;
    private String wxBind;
    private String wbBind;
    private String is_tradePswd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsReal() {
        return isReal;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public String getIsBank() {
        return isBank;
    }

    public void setIsBank(String isBank) {
        this.isBank = isBank;
    }

    public String getIs_pwd() {
        return Is_pwd;
    }

    public void setIs_pwd(String is_pwd) {
        Is_pwd = is_pwd;
    }

    public String getQqBind() {
        return qqBind;
    }

    public void setQqBind(String qqBind) {
        this.qqBind = qqBind;
    }

    public String getWxBind() {
        return wxBind;
    }

    public void setWxBind(String wxBind) {
        this.wxBind = wxBind;
    }

    public String getWbBind() {
        return wbBind;
    }

    public void setWbBind(String wbBind) {
        this.wbBind = wbBind;
    }

    public String getIs_tradePswd() {
        return is_tradePswd;
    }

    public void setIs_tradePswd(String is_tradePswd) {
        this.is_tradePswd = is_tradePswd;
    }
}
