/*
 * Holds an account's mobile number and its isReal, isBank, Is_pwd, qqBind, wxBind, wbBind and
 * is_tradePswd flags as plain strings, each written and read through a matching setter and getter
 * that does no check or conversion.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

public class CityWide_CommonModule_AuthInfoBean {
    /**
     * mobile
     * isReal : 1
     * isBank : 0
     * Is_pwd : 1
     * qqBind : 1
     * wxBind : 0
     * wbBind : 0
     * is_tradePswd : 0
     */

    private String mobile;
    /**
     * Every flag is kept as text, so callers compare strings such as the "1" or "0" in the sample
     * above; a flag that was never set reads back as null.
     */
    private String isReal;
    private String isBank;
    private String Is_pwd;
    private String qqBind;
    private String wxBind;
    private String wbBind;
    private String is_tradePswd;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public void setIsBank(String isBank) {
        this.isBank = isBank;
    }

    /**
     * The parameter and field share the exact name Is_pwd, so the this. prefix is needed to reach
     * the field.
     */
    public void setIs_pwd(String Is_pwd) {
        this.Is_pwd = Is_pwd;
    }

    public void setQqBind(String qqBind) {
        this.qqBind = qqBind;
    }

    public void setWxBind(String wxBind) {
        this.wxBind = wxBind;
    }

    public void setWbBind(String wbBind) {
        this.wbBind = wbBind;
    }

    public void setIs_tradePswd(String is_tradePswd) {
        this.is_tradePswd = is_tradePswd;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIsReal() {
        return isReal;
    }

    public String getIsBank() {
        return isBank;
    }

    public String getIs_pwd() {
        return Is_pwd;
    }

    public String getQqBind() {
        return qqBind;
    }

    public String getWxBind() {
        return wxBind;
    }

    public String getWbBind() {
        return wbBind;
    }

    public String getIs_tradePswd() {
        return is_tradePswd;
    }
}
