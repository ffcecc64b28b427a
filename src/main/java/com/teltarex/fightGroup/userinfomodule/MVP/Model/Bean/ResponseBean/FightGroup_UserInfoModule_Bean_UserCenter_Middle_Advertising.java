/*
 * Plain holder for one advertising item in the user centre with icon, title, subtitle and target
 * url. No field is checked or converted, and each stays null until its setter is called.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 用户中心广告项
 */
public class FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising {

    private String icon;
    private String title;
    private String subTitle;
    private String url;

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
}
