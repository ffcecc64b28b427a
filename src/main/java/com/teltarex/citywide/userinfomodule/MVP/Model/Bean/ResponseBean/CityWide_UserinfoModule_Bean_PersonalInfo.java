/*
 * Holds a user's profile as read from a response: identity and location text, per-channel
 * verification markers, VIP and online-notice settings, and lists of images, visitors and skills.
 * Fastjson annotations map several server keys onto differently named fields. Besides the plain
 * accessors, getAuthIcons derives a list of drawable resource ids from the verification markers,
 * reusing one cached list that it refills on every call, so the result reflects the current field
 * values.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Visitor;
import com.teltarex.citywide.commonmodule.R;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserinfoModule_Bean_PersonalInfo {
    private String nickName; //用户昵称
    /**
     * Read and written under the JSON key "gender", and the value stays a code string, so the
     * caller chooses any display text.
     */
    @JSONField(name = "gender")
    private String sex; //用户性别（0女 1男 2保密）
    private String age; //用户年龄
    private String address; //用户通过IP换算的地址
    /**
     * Longitude and latitude are kept as strings, so any distance math needs the caller to parse
     * them.
     */
    private String longitude;
    private String latitude;
    private String rankIntegral; //用户等级

    /**
     * These verification fields use server keys that differ from their names (mobileBind,
     * isVerify, wxBind, wbBind, emailBind, isSkillCertification, qqBind). isZfbIdentify has no
     * annotation and so keeps its own name as its key.
     */
    @JSONField(name = "mobileBind")
    private String isMobileIdentify; //手机号是否认证（N/Y）
    @JSONField(name = "isVerify")
    private String isAuthenticationIdentity; //实名是否认证（N/Y）
    private String isZfbIdentify; //支付宝是否认证（N/Y）
    @JSONField(name = "wxBind")
    private String isWeChatIdentify; //微信是否认证（N/Y）
    @JSONField(name = "wbBind")
    private String isWeiboIdentify; //微博是否认证（N/Y）

    /**
     * Mapped from "dist" and kept as the server's text, so its formatting is whatever the response
     * carries.
     */
    @JSONField(name = "dist")
    private String distance; //距离

    @JSONField(name = "emailBind")
    private String isEmailIdentify; //邮件是否认证（N/Y）
    @JSONField(name = "isSkillCertification")
    private String isSKillIdentify; //技能是否认证（N/Y）
    @JSONField(name = "qqBind")
    private String isQqIdentify; //QQ是否认证（N/Y）
    @JSONField(name = "headPhoto")
    private String headImg; //头像

    private String isVip; //是否vip
    private String isOnlineNotice;
    private String onlineNotice;

    /**
     * List fields default to null when the key is absent, and their getters hand back the stored
     * reference with no copy.
     */
    private List<String> dynamicImg; //用户的动态图
    private List<CityWide_CommonModule_Bean_Visitor> visitorList; //最近访问
    private List<CityWide_CommonModule_Bean_Skill> skillList; //服务技能

    /**
     * isAttent and isBlack hold status text as sent, and nothing here interprets them.
     */
    private String isAttent;
    private String isBlack;

    public String getOnlineNotice() {
        return onlineNotice;
    }

    public void setOnlineNotice(String onlineNotice) {
        this.onlineNotice = onlineNotice;
    }

    public List<String> getDynamicImg() {
        return dynamicImg;
    }

    public void setDynamicImg(List<String> dynamicImg) {
        this.dynamicImg = dynamicImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public List<CityWide_CommonModule_Bean_Visitor> getVisitorList() {
        return visitorList;
    }

    public void setVisitorList(List<CityWide_CommonModule_Bean_Visitor> visitorList) {
        this.visitorList = visitorList;
    }

    public List<CityWide_CommonModule_Bean_Skill> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<CityWide_CommonModule_Bean_Skill> skillList) {
        this.skillList = skillList;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRankIntegral() {
        return rankIntegral;
    }

    public void setRankIntegral(String rankIntegral) {
        this.rankIntegral = rankIntegral;
    }

    public String getIsMobileIdentify() {
        return isMobileIdentify;
    }

    public void setIsMobileIdentify(String isMobileIdentify) {
        this.isMobileIdentify = isMobileIdentify;
    }

    public String getIsAuthenticationIdentity() {
        return isAuthenticationIdentity;
    }

    public void setIsAuthenticationIdentity(String isAuthenticationIdentity) {
        this.isAuthenticationIdentity = isAuthenticationIdentity;
    }

    public String getIsZfbIdentify() {
        return isZfbIdentify;
    }

    public void setIsZfbIdentify(String isZfbIdentify) {
        this.isZfbIdentify = isZfbIdentify;
    }

    public String getIsWeChatIdentify() {
        return isWeChatIdentify;
    }

    public void setIsWeChatIdentify(String isWeChatIdentify) {
        this.isWeChatIdentify = isWeChatIdentify;
    }

    public String getIsWeiboIdentify() {
        return isWeiboIdentify;
    }

    public void setIsWeiboIdentify(String isWeiboIdentify) {
        this.isWeiboIdentify = isWeiboIdentify;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsEmailIdentify() {
        return isEmailIdentify;
    }

    public void setIsEmailIdentify(String isEmailIdentify) {
        this.isEmailIdentify = isEmailIdentify;
    }

    public String getIsSKillIdentify() {
        return isSKillIdentify;
    }

    public void setIsSKillIdentify(String isSKillIdentify) {
        this.isSKillIdentify = isSKillIdentify;
    }

    public String getIsQqIdentify() {
        return isQqIdentify;
    }

    public void setIsQqIdentify(String isQqIdentify) {
        this.isQqIdentify = isQqIdentify;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getIsOnlineNotice() {
        return isOnlineNotice;
    }

    public void setIsOnlineNotice(String isOnlineNotice) {
        this.isOnlineNotice = isOnlineNotice;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getIsAttent() {
        return isAttent;
    }

    public void setIsAttent(String isAttent) {
        this.isAttent = isAttent;
    }

    /**
     * Cache for getAuthIcons with no setter; getAuthIcons creates it on first use and rebuilds it
     * on each call.
     */
    private List<Integer> authIcons;

    public List<Integer> getAuthIcons() {
        // Creates the list only once; later calls reuse and clear the same instance, so a list
        // returned earlier changes when this method is called again.
        if (authIcons == null) {
            authIcons = new ArrayList<>();
        }
        authIcons.clear();

        // Each marker counts only when it is non-null and equals "Y" ignoring case; "N", empty or
        // null adds nothing. Icons are appended in a fixed order: skill, real name, WeChat, Weibo,
        // QQ, email, phone, then isZfbIdentify. For example, isSKillIdentify "y" and
        // isMobileIdentify "Y" with the rest null gives two ids, the skill icon and then the phone
        // icon.
        if (isSKillIdentify != null && isSKillIdentify.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_skill);
        }
        if (isAuthenticationIdentity != null && isAuthenticationIdentity.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_name);
        }
        if (isWeChatIdentify != null && isWeChatIdentify.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wx);
        }
        if (isWeiboIdentify != null && isWeiboIdentify.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wb);
        }
        if (isQqIdentify != null && isQqIdentify.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_qq);
        }
        if (isEmailIdentify != null && isEmailIdentify.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_email);
        }
        if (isMobileIdentify != null && isMobileIdentify.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_phone);
        }
        if (isZfbIdentify != null && isZfbIdentify.equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_zfb);
        }
        // Returns the cached list itself, so callers that keep or modify it share state with this
        // bean; a user with no "Y" marker gets an empty list, never null.
        return authIcons;
    }
}
