/*
 * One notification-centre menu entry: title, subtitle, image and a url that the entry points to.
 * The url is stored as given and is not checked or opened here.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 通知中心菜单项
 */
public class CityWide_UserInfoModule_Bean_NotifiCenterList {

    private String title;
    private String subtitle;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
