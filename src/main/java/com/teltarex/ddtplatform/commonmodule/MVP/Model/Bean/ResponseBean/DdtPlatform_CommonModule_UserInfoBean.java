/*
 * Holds a user's profile, login-state flags and tokens as plain fields with getters and setters
 * for fastjson. Some fields carry @JSONField names that differ from the Java names, such as userID
 * for userId and headImg for user_icon, so the JSON key and the property name disagree. Many
 * accessors override the parent bean's, so code holding the parent type reads and writes this
 * class's fields. Every field starts null or false until it is set.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;

/**
 * 用户信息
 */

public class DdtPlatform_CommonModule_UserInfoBean extends PublicProject_CommonModule_UserInfoBean {
    /**
     * 用户ID
     */
    @JSONField(name = "userID")
    private String userId;
    /**
     * 用户手机
     */
    private String phone;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 用户头像
     */
    @JSONField(name = "headImg")
    private String user_icon;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 身份证号码
     */
    private String idNumber;
    /**
     * 性别
     */
    private String sex;
    /**
     * 联系电话
     */
    private String telephone;
    /**
     * qq号码
     */
    private String qqNumber;
    /**
     * email信息
     */
    private String email;
    /**
     * 所在地址
     */
    private String address;
    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 您的爱好
     */
    private String introduction;
    /**
     * 是否设置支付密码
     */
    @JSONField(name = "isPayPwd")
    private boolean isPwsd;
    /**
     * 是否已经设置登录密码
     */
    private boolean isLoginPwd;
    /**
     * 网易token
     */
    @JSONField(name = "imToken")
    private String wangYiToken;
    /**
     * 是否加入到项目列表内的
     */
    boolean addServiceResult;
    /**
     * 当前服务组token信息
     */
    String shopID;

    /**
     * Because this overrides the parent setter, a call through the parent type stores into this
     * class's userId, which getUserId below returns.
     */
    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    @Override
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    @Override
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    @Override
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPwsd(boolean pwsd) {
        isPwsd = pwsd;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    public String getUser_icon() {
        return user_icon;
    }

    @Override
    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    @Override
    public String getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    @Override
    public String getIntroduction() {
        return introduction;
    }

    public boolean isPwsd() {
        return isPwsd;
    }

    public boolean isLoginPwd() {
        return isLoginPwd;
    }

    public void setLoginPwd(boolean loginPwd) {
        isLoginPwd = loginPwd;
    }

    @Override
    public String getWangYiToken() {
        return wangYiToken;
    }

    @Override
    public void setWangYiToken(String wangYiToken) {
        this.wangYiToken = wangYiToken;
    }

    /**
     * addServiceResult has no access modifier, so code in this package can also read or write it
     * without these accessors.
     */
    public boolean isAddServiceResult() {
        return addServiceResult;
    }

    public void setAddServiceResult(boolean addServiceResult) {
        this.addServiceResult = addServiceResult;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}
