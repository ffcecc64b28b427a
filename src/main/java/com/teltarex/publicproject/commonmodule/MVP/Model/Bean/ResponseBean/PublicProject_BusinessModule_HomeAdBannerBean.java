/*
 * Mutable Serializable holder for a home-page item's title, image address and jump link, filled
 * through its setters.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 首页广告/菜单项：标题、图片、跳转地址
 */
public class PublicProject_BusinessModule_HomeAdBannerBean implements Serializable {
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
