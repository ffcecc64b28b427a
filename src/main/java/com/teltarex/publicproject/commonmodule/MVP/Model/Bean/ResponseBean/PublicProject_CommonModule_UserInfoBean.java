/*
 * Carries the logged-in user's profile as a Serializable bean. Every member is a plain field with
 * a getter and setter; there is no validation and no value is derived from another, so each field
 * holds exactly what was last set.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class PublicProject_CommonModule_UserInfoBean implements Serializable {
    /**
     * userId and uid are separate fields with separate accessors; setting one never changes the
     * other.
     */
    private String userId;
    private String uid;
    private String mobile;
    private String nickName;
    private String headPhoto;
    private String realName;
    private String idCard;
    private String sex;
    /**
     * Held as text, so any numeric use must parse it first and cope with an empty or non-numeric
     * value.
     */
    private String age;
    private String address;
    private String email;
    private String introduction;
    /**
     * A String flag kept apart from the Boolean password field below; the two are set on their
     * own, and nothing here keeps them consistent.
     */
    private String is_pwd;
    /**
     * Boxed, so it stays null until set. isPassword returns that null, and assigning the result to
     * a primitive boolean would then throw NullPointerException.
     */
    private Boolean password;
    private String wangYiToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_pwd() {
        return is_pwd;
    }

    public void setIs_pwd(String is_pwd) {
        this.is_pwd = is_pwd;
    }

    public Boolean isPassword() {
        return password;
    }

    public void setPassword(Boolean password) {
        this.password = password;
    }

    public String getWangYiToken() {
        return wangYiToken;
    }

    public void setWangYiToken(String wangYiToken) {
        this.wangYiToken = wangYiToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
