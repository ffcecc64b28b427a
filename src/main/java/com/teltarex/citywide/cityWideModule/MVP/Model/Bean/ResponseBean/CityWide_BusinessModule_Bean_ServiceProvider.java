/*
 * Service provider notified after a demand is published. fastjson maps the JSON key headPhoto onto
 * headPortraitUrl, and mid and distance keep their own names.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：发布需求后被通知的服务者实体
 */
public class CityWide_BusinessModule_Bean_ServiceProvider {

    //服务者ID
    private String mid;
    //头像
    @JSONField(name = "headPhoto")
    private String headPortraitUrl;
    //距离（km）
    private String distance;

    public CityWide_BusinessModule_Bean_ServiceProvider() {
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    /**
     * Kept as a string in kilometres, so it is shown as the server sent it and never parsed.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
