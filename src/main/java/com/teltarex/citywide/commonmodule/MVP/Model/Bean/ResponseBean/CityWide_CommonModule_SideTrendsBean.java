/*
 * Data holder for one nearby post. It carries author details, skill and location, the text, the
 * media files, and the viewer's like, follow and invitation states, nearly all as Strings. The
 * only logic is getServicePictureList, which splits the comma-separated filePuth into
 * ServicePicture entries tagged with fileType and caches them in servicePictureList. Because that
 * list is built once, later changes to filePuth or fileType do not reach it unless
 * setServicePictureList replaces or clears it.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 身边动态
 */
public class CityWide_CommonModule_SideTrendsBean {
    /**
     * 动态id
     */
    private String id;
    /**
     * 发布人id
     */
    private String mid;
    /**
     * 昵称
     */
    private String userNick;
    /**
     * 头像
     */
    private String userHeadImg;
    /**
     * 性别：male/female
     */
    private String sex;
    /**
     * 年龄
     */
    private String age;
    /**
     * 技能标签
     */
    private String skillLabel;
    /**
     * 技能子类
     */
    private String skillSubCategory;
    /**
     * 距离（km）
     */
    private String distance;
    /**
     * 地点
     */
    private String place;
    /**
     * 发布时间
     */
    private String publishTime;
    /**
     * 内容
     */
    private String serviceDescribe;
    /**
     * 文件类型：1 图片，2 视频
     */
    private String fileType;
    /**
     * 文件地址，逗号分隔
     */
    private String filePuth;
    /**
     * 点赞数
     */
    private String praiseNumber;
    /**
     * 是否已点赞：Y/N
     */
    private String praiseState;
    /**
     * 是否已关注：Y/N
     */
    private String attentionState;
    /**
     * 是否已邀约：Y/N
     */
    private String isRequest;

    /**
     * 图片/视频列表：第一次取时按 filePuth 与 fileType 生成，之后返回同一个列表
     */
    private List<CityWide_CommonModule_Bean_ServicePicture> servicePictureList;

    /**
     * Example: fileType "1" and filePuth "a.jpg,b.jpg" give two entries, ("1","a.jpg") and
     * ("1","b.jpg"). A null or empty filePuth gives an empty list, never null. The same instance
     * is returned on later calls, so a caller that modifies it changes the cached list.
     */
    public List<CityWide_CommonModule_Bean_ServicePicture> getServicePictureList() {
        if (servicePictureList == null) {
            servicePictureList = new ArrayList<CityWide_CommonModule_Bean_ServicePicture>();
            if (filePuth != null && !filePuth.isEmpty()) {
                // String.split drops trailing empty strings, so "a.jpg," yields one entry, while
                // "a.jpg,,b.jpg" keeps an empty path in the middle. Nothing is trimmed, so spaces
                // after commas stay in the paths.
                for (String path : filePuth.split(",")) {
                    servicePictureList.add(new CityWide_CommonModule_Bean_ServicePicture(fileType, path));
                }
            }
        }
        return servicePictureList;
    }

    /**
     * Passing null makes the next getServicePictureList rebuild from filePuth; passing a list
     * makes it returned as is, even if it disagrees with filePuth.
     */
    public void setServicePictureList(List<CityWide_CommonModule_Bean_ServicePicture> servicePictureList) {
        this.servicePictureList = servicePictureList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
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

    public String getSkillLabel() {
        return skillLabel;
    }

    public void setSkillLabel(String skillLabel) {
        this.skillLabel = skillLabel;
    }

    public String getSkillSubCategory() {
        return skillSubCategory;
    }

    public void setSkillSubCategory(String skillSubCategory) {
        this.skillSubCategory = skillSubCategory;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getServiceDescribe() {
        return serviceDescribe;
    }

    public void setServiceDescribe(String serviceDescribe) {
        this.serviceDescribe = serviceDescribe;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * Does not touch a list already built by getServicePictureList, whose entries keep the old
     * type.
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePuth() {
        return filePuth;
    }

    /**
     * Does not reset a list already built by getServicePictureList, which keeps returning the old
     * paths.
     */
    public void setFilePuth(String filePuth) {
        this.filePuth = filePuth;
    }

    public String getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public String getPraiseState() {
        return praiseState;
    }

    /**
     * Y/N states are kept as the strings received; nothing here turns them into booleans.
     */
    public void setPraiseState(String praiseState) {
        this.praiseState = praiseState;
    }

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }

    public String getIsRequest() {
        return isRequest;
    }

    public void setIsRequest(String isRequest) {
        this.isRequest = isRequest;
    }
}
