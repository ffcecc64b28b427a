/*
 * Maps one demand order from JSON, with annotations binding the server keys id, skillCategoryName,
 * status, endTime, publishTime, serviceCount and headPhoto onto descriptive field names. The times
 * and the invited count are kept as Strings rather than numbers. Beyond that, the class only
 * exposes getters and setters.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 *
 * 需求订单实体
 *
 */
public class CityWide_BusinessModule_Bean_DemandOrder {


    //需求技能  Id
    @JSONField(name = "id")
    private String demandOrderId;


    //需求标题
    @JSONField(name = "skillCategoryName")
    private String demandOrderTitle;

    //需求状态
    @JSONField(name = "status")
    private String demandOrderState;

    //需求限时
    @JSONField(name = "endTime")
    private String demandOrderLimitTime;


    //需求发单时间(发表时间)
    @JSONField(name = "publishTime")
    private String  demandOrderReleaseTime;

    //需求服务方被邀请人数
    @JSONField(name = "serviceCount")
    private String  demandOrderBeInvitedNum;


    //需求服务方被邀请头像（头像list集合）
    @JSONField(name = "headPhoto")
    private List<String> demandOrderBeInvitedIconList;










    /**
     * The getters and setters are named after the Java fields, not the JSON keys. Java code
     * therefore calls getDemandOrderId while the data carries id, and changing an annotation name
     * instead of a field name is what alters which JSON key is read.
     */
    public String getDemandOrderId() {
        return demandOrderId;
    }

    public void setDemandOrderId(String demandOrderId) {
        this.demandOrderId = demandOrderId;
    }

    public String getDemandOrderTitle() {
        return demandOrderTitle;
    }

    public void setDemandOrderTitle(String demandOrderTitle) {
        this.demandOrderTitle = demandOrderTitle;
    }

    public String getDemandOrderState() {
        return demandOrderState;
    }

    public void setDemandOrderState(String demandOrderState) {
        this.demandOrderState = demandOrderState;
    }

    public String getDemandOrderLimitTime() {
        return demandOrderLimitTime;
    }

    public void setDemandOrderLimitTime(String demandOrderLimitTime) {
        this.demandOrderLimitTime = demandOrderLimitTime;
    }

    public String getDemandOrderReleaseTime() {
        return demandOrderReleaseTime;
    }

    public void setDemandOrderReleaseTime(String demandOrderReleaseTime) {
        this.demandOrderReleaseTime = demandOrderReleaseTime;
    }

    public String getDemandOrderBeInvitedNum() {
        return demandOrderBeInvitedNum;
    }

    public void setDemandOrderBeInvitedNum(String demandOrderBeInvitedNum) {
        this.demandOrderBeInvitedNum = demandOrderBeInvitedNum;
    }

    public List<String> getDemandOrderBeInvitedIconList() {
        return demandOrderBeInvitedIconList;
    }

    public void setDemandOrderBeInvitedIconList(List<String> demandOrderBeInvitedIconList) {
        this.demandOrderBeInvitedIconList = demandOrderBeInvitedIconList;
    }
}
