/*
 * Holds one demand as shown on the map page. It carries the publisher's photo, nickname and
 * attestation map, the publish, end and overdue times as text, service method, skill category and
 * sub-category names, earnest money, mid, a general map and an image. There is no behaviour beyond
 * getters and setters. Every value, numbers and times included, is kept as a String or a Map of
 * Strings, so any parsing or formatting happens outside this class.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import java.util.Map;

/**
 *   描述：需求技能，地图页面，服务方需求订单实体
 *
 */

public class CityWide_BusinessModule_Bean_DemandInfo {


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String  headPhoto;
    private String   publishTimeStr;   // "2017-11-16 16:56:57",
    private String   endTimeStr;   // "2017-11-17 16:56:00",
    private String  serviceMethod;   // "0",
    private String  skillCategoryName;   // "权益法",
    /**
     * mid and earnestMoney are Strings even though their sample values are numeric, so comparisons
     * and arithmetic need explicit conversion by the caller.
     */
    private String  mid;   // 204,
    private String  earnestMoney;   // 0.06,
    private String  nickName;
    private String  overdueTime;   // "2017-11-16 17:11:8"

    private  Map<String,String>  attestation;
    /**
     * A second string map, separate from attestation; this class does not interpret its keys.
     */
    private  Map<String,String>  map;


    /**
     * Declared below its accessors at the top of the class; field placement has no effect on
     * behaviour.
     */
    private  String   image;

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public void setSkillCategoryName(String skillCategoryName) {
        this.skillCategoryName = skillCategoryName;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setAttestation(Map<String, String> attestation) {
        this.attestation = attestation;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getServiceMethod() {
        return serviceMethod;
    }

    public String getSkillCategoryName() {
        return skillCategoryName;
    }

    public String getMid() {
        return mid;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public Map<String, String> getAttestation() {
        return attestation;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setSkillSubCategoryName(String skillSubCategoryName) {
        this.skillSubCategoryName = skillSubCategoryName;
    }

    public String getSkillSubCategoryName() {
        return skillSubCategoryName;
    }

    private String     skillSubCategoryName;  //技能小类






}
