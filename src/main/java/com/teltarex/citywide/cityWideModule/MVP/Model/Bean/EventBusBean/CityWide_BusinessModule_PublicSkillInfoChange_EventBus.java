/*
 * EventBus message reporting that one kind of skill material was saved or not. Subscribers read
 * the success flag and the type string to decide which section to reload.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean;

/**
 * 技能资料（教育经历、工作经历、资质荣誉、专业问答、视频介绍）变更EventBus事件
 */

public class CityWide_BusinessModule_PublicSkillInfoChange_EventBus {

    private boolean isChangeSuccess;    //是否变更成功
    /**
     * A plain string, not an enum, so a sender and a subscriber only match when they spell the
     * value the same way.
     */
    private String type;                //变更的资料类型：education、work、honor、answer、video

    public CityWide_BusinessModule_PublicSkillInfoChange_EventBus(boolean isChangeSuccess, String type) {
        this.isChangeSuccess = isChangeSuccess;
        this.type = type;
    }

    public boolean isChangeSuccess() {
        return isChangeSuccess;
    }

    public void setChangeSuccess(boolean changeSuccess) {
        isChangeSuccess = changeSuccess;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
