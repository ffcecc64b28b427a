/*
 * Describes one share channel and what it shares: a channel name and an int icon, plus the title,
 * content, link and an image address. It is Serializable and mutable. Instances can be built empty
 * and filled through setters, or built with the five-argument constructor and completed with
 * setIconImg.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 分享渠道：名称、图标，以及分享的标题、内容、链接、图片地址（iconImg）
 */
public class PublicProject_CommonModule_Bean_CommonShare implements Serializable {
    private String name;
    private int icon;
    private String title;
    private String content;
    private String url;
    private String iconImg;

    public PublicProject_CommonModule_Bean_CommonShare() {
    }

    /**
     * @param name    渠道名称（微信好友、朋友圈、QQ好友、二维码）
     * @param icon    渠道图标
     * @param title   分享标题
     * @param url     分享链接
     * @param content 分享内容
     */
    public PublicProject_CommonModule_Bean_CommonShare(String name, int icon, String title, String url, String content) {
        // The constructor takes url before content, the reverse of the field order, so arguments
        // must be passed in that sequence. iconImg is not set here and stays null until setIconImg
        // is called.
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.url = url;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

}
