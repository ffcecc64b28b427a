/*
 * Holds one service item shown on the city home page or in a skill list, filled by fastjson from
 * server JSON. Several fields are renamed with @JSONField, so JSON keys such as headPhoto,
 * nickname, gender, dist, serviceTypeStr and serviceIntroduced land in differently named fields.
 * Two getters derive their lists from other fields on each call instead of returning what was
 * stored: getServicePictureList builds media entries from video, prePhoto and skillImg, and
 * getAuthIcons turns the Y/N verification flags into drawable resource ids. Each reuses, clears
 * and refills a single list object.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;
import com.teltarex.citywide.commonmodule.R;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 同城首页或技能列表Item服务
 */
public class CityWide_CommonModule_CityHomeServiceBean {

    //用户头像
    @JSONField(name = "headPhoto")
    private String userHeadImg = "";

    //用户名称
    @JSONField(name = "nickname")
    private String userNick = "";

    //用户性别
    @JSONField(name = "gender")
    private String sex = "";

    //年龄
    private String age = "";

    //距离
    @JSONField(name = "dist")
    private String distance = "";

    //技能服务
    private List<Integer> authIcons;//实名","技能","微信","QQ","微博","邮箱","手机
    /**
     * Each of these flags is compared case-insensitively with "Y" in getAuthIcons; any other
     * value, including "" or "N", adds no icon. A null stored through a setter would make that
     * comparison throw a NullPointerException.
     */
    private String isSkillCertification="";//是否技能认证 Y-已认证，N-未认证
    private String isVerify="";//是否实名认证 Y-已认证，N-未认证
    private String wxBind="";//绑定微信 Y-已绑定，N-未绑定
    private String wbBind="";//绑定微博 Y-已绑定，N-未绑定
    private String qqBind="";//绑定QQ Y-已绑定，N-未绑定
    private String emailBind="";//绑定邮箱 Y-已绑定，N-未绑定
    private String mobileBind="";//绑定手机 Y-已绑定，N-未绑定


    //服务类别
    private String serviceClass = "";

    //技能类别
    @JSONField(name = "serviceTypeStr")
    private String skillType = "";

    //服务描述（语音简介）
    @JSONField(name = "serviceIntroduced")
    private String serviceDescribe = "";

    //服务时常（语音时长）
    private String voiceLength;

    /**
     * Unlike most String fields here, voiceLength has no default, so this returns null until set.
     */
    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    //技能标签
    private List<String> skillLabel;

    //图片/视频
    private List<CityWide_CommonModule_Bean_ServicePicture> servicePictureList;

    //技能id
    private int skillId;

    /**
     * mid and skillId are ints and stay 0 when the JSON leaves them out.
     */
    private int mid;

    //视频
    private String video = "";

    //预览照片
    private String prePhoto = "";

    //技能图片
    private String skillImg = "";

    //语音简介
    private String voiceIntroduced = "";

    //技能分类
    private String skillCategory = "";
    //技能子分类
    private String skillSubCategory = "";
    //技能子分类字符串
    private String skillSubCategoryStr = "";
    //技能约定服务时长之类
    private String skillAttrValue = "";

    //上线距离下单时间
    private String onlineNotice="";

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Rebuilds the list from video, prePhoto and skillImg on every call, so a list passed to
     * setServicePictureList, or entries a caller added earlier, are cleared. Example: video
     * "v1,v2" and skillImg "a.jpg" give three entries: two of type "2" built with prePhoto, then
     * one of type "1" built with a.jpg.
     */
    public List<CityWide_CommonModule_Bean_ServicePicture> getServicePictureList() {
        if (servicePictureList == null) {
            servicePictureList = new LinkedList<CityWide_CommonModule_Bean_ServicePicture>();
        }

        // Clearing before refilling stops repeated calls from appending duplicate entries.
        servicePictureList.clear();

        // One entry per comma-separated video value is added, each with type "2" and prePhoto, and
        // all of them come before any image entry.
        if (Textutils.checkStringNoNull(video)) {
            String[] videos = video.split(",");
            // 先视频
            for (String s : videos) {
                servicePictureList.add(new CityWide_CommonModule_Bean_ServicePicture("2", prePhoto));
            }
        }

        // Each comma-separated path in skillImg becomes a type "1" entry in the same order;
        // String.split drops trailing empty pieces, so "a.jpg," yields one entry.
        if (Textutils.checkStringNoNull(skillImg)) {
            String[] videos = skillImg.split(",");

            // 后图片
            for (String s : videos) {
                servicePictureList.add(new CityWide_CommonModule_Bean_ServicePicture("1", s));
            }
        }

        return servicePictureList;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public String getSkillType() {
        return skillType;
    }

    public void setSkillType(String skillType) {
        this.skillType = skillType;
    }

    public String getServiceDescribe() {
        return serviceDescribe;
    }

    public void setServiceDescribe(String serviceDescribe) {
        this.serviceDescribe = serviceDescribe;
    }

    /**
     * skillLabel has no default, so this returns null until it is set or filled from JSON.
     */
    public List<String> getSkillLabel() {
        return skillLabel;
    }

    public void setSkillLabel(List<String> skillLabel) {
        this.skillLabel = skillLabel;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setSkillImg(String skillImg) {
        this.skillImg = skillImg;
    }

    public void setVoiceIntroduced(String voiceIntroduced) {
        this.voiceIntroduced = voiceIntroduced;
    }

    public void setSkillSubCategoryStr(String skillSubCategoryStr) {
        this.skillSubCategoryStr = skillSubCategoryStr;
    }

    public void setSkillAttrValue(String skillAttrValue) {
        this.skillAttrValue = skillAttrValue;
    }

    public int getMid() {
        return mid;
    }

    public int getSkillId() {
        return skillId;
    }

    public String getVideo() {
        return video;
    }

    public String getSkillImg() {
        return skillImg;
    }

    public String getVoiceIntroduced() {
        return voiceIntroduced;
    }



    public String getSkillSubCategoryStr() {
        return skillSubCategoryStr;
    }


    public String getSkillAttrValue() {
        return skillAttrValue;
    }

    /**
     * Whatever list is stored here is cleared and refilled by the next getServicePictureList call.
     */
    public void setServicePictureList(List<CityWide_CommonModule_Bean_ServicePicture> servicePictureList) {
        this.servicePictureList = servicePictureList;
    }

    public void setPrePhoto(String prePhoto) {
        this.prePhoto = prePhoto;
    }

    public void setSkillCategory(String skillCategory) {
        this.skillCategory = skillCategory;
    }

    public void setSkillSubCategory(String skillSubCategory) {
        this.skillSubCategory = skillSubCategory;
    }

    public void setOnlineNotice(String onlineNotice) {
        this.onlineNotice = onlineNotice;
    }

    public void setIsSkillCertification(String isSkillCertification) {
        this.isSkillCertification = isSkillCertification;
    }

    /**
     * isVip is declared near the end of the class, starts as "" and plays no part in getAuthIcons.
     */
    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public void setWxBind(String wxBind) {
        this.wxBind = wxBind;
    }

    public void setWbBind(String wbBind) {
        this.wbBind = wbBind;
    }

    public void setQqBind(String qqBind) {
        this.qqBind = qqBind;
    }

    public void setEmailBind(String emailBind) {
        this.emailBind = emailBind;
    }

    public void setMobileBind(String mobileBind) {
        this.mobileBind = mobileBind;
    }

    public String getPrePhoto() {
        return prePhoto;
    }

    public String getSkillCategory() {
        return skillCategory;
    }

    public String getSkillSubCategory() {
        return skillSubCategory;
    }

    public String getOnlineNotice() {
        return onlineNotice;
    }

    public String getIsSkillCertification() {
        return isSkillCertification;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public String getWxBind() {
        return wxBind;
    }

    public String getWbBind() {
        return wbBind;
    }

    public String getQqBind() {
        return qqBind;
    }

    public String getEmailBind() {
        return emailBind;
    }

    public String getMobileBind() {
        return mobileBind;
    }

    /**
     * The "" default means getIsVip returns an empty string rather than null when the JSON omits
     * the field.
     */
    private String isVip="";//是否VIP Y-VIP N-不是


    /**
     * Builds drawable ids in a fixed order: skill, real name, WeChat, Weibo, QQ, email, phone.
     * Example: isVerify "Y", qqBind "y" and the rest "N" give [auth_name, auth_qq]. The same list
     * instance is cleared and returned each time, so a caller still holding an earlier result sees
     * it change.
     */
    public List<Integer> getAuthIcons(){
        if (authIcons==null) authIcons=new ArrayList<>();
        authIcons.clear();
       if (isSkillCertification.equalsIgnoreCase("Y")) authIcons.add(R.drawable.citywide_commonmodule_icon_auth_skill);
       if (isVerify.equalsIgnoreCase("Y")) authIcons.add(R.drawable.citywide_commonmodule_icon_auth_name);
       if (wxBind.equalsIgnoreCase("Y")) authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wx);
       if (wbBind.equalsIgnoreCase("Y")) authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wb);
       if (qqBind.equalsIgnoreCase("Y")) authIcons.add(R.drawable.citywide_commonmodule_icon_auth_qq);
       if (emailBind.equalsIgnoreCase("Y")) authIcons.add(R.drawable.citywide_commonmodule_icon_auth_email);
       if (mobileBind.equalsIgnoreCase("Y")) authIcons.add(R.drawable.citywide_commonmodule_icon_auth_phone);
       return authIcons;
    }
}
