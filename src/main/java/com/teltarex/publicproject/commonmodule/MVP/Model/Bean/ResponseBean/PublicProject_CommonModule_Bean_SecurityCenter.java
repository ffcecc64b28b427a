/*
 * Holds an account's id, mobile number and its isReal, isBank, Is_pwd, qqBind, wxBind, wbBind and
 * is_tradePswd flags as strings, each exposed through a plain getter and setter.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

public class PublicProject_CommonModule_Bean_SecurityCenter {

    /**
     * The id is kept as a String, so callers compare or pass it as text, not as a number.
     */
    private String id;
    private String mobile;
    private String isReal;
    private String isBank;
    private String Is_pwd;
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

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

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

    /**
     * Java names are case-sensitive, so the parameter is_pwd does not shadow the field Is_pwd, and
     * the assignment without this. still stores into the field.
     */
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
