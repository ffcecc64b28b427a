/*
 * Holds a user's account security status: id and mobile number plus Y/N string flags for real-name
 * check, bank card, payment password, trade password and QQ, WeChat and Weibo binding.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * No field has a default value, so every getter returns null until its value is set.
 */
public class CityWide_CommonModule_Bean_SecurityCenter {

    //用户的ID
    private String id;
    //用户的手机号
    private String mobile;

    //是否已实名 Y 是  N 否
    private String isReal;

    //是否已绑定银行卡 Y 是  N 否
    private String isBank;

    //账号是否有支付密码 Y 有   N  没有
    private String Is_pwd;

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
        this.Is_pwd = is_pwd;
    }

    /**
     * The QQ, WeChat, Weibo and trade-password fields these accessors read are declared at the end
     * of the class.
     */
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

    /**
     * Trade-password status is kept apart from Is_pwd; both are Y/N strings and nothing here
     * checks their values.
     */
    public String getIs_tradePswd() {
        return is_tradePswd;
    }

    public void setIs_tradePswd(String is_tradePswd) {
        this.is_tradePswd = is_tradePswd;
    }

    //绑定QQ Y-已绑，N-未绑
    private String qqBind;

    //绑定微信 Y-已绑，N-未绑
    private String wxBind;

    //绑定微博 Y-已绑，N-未绑
    private String wbBind;


    //是否有交易密码  Y-有密码  N -没密码
    private String is_tradePswd;
}
