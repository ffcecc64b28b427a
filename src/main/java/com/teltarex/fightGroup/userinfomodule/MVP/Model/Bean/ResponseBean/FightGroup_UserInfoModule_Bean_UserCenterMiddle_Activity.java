/*
 * Holds one featured-activity entry for the user centre: icon, title, subtitle, target url and its
 * online and offline times. Every field is a plain string with no parsing or checks, and each is
 * null until set.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 用户中心精选活动（上线/下线时间为毫秒时间戳字符串）
 */
public class FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity {

    private String icon;
    private String title;
    private String subTitle;
    private String url;
    /**
     * Kept as text exactly as received; code that compares these times has to convert them to
     * numbers first.
     */
    private String onlineTime;
    private String offlineTime;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }
}
