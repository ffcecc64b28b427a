/*
 * Stores the welcome image descriptor as a url, a click link and an int version. After the view
 * saves a download, url holds the absolute local file path, while link and version are copied over
 * unchanged.
 */
package com.teltarex.ddtplatform.app.MVP.Model.Bean.ResponseBean;

/**
 * 欢迎页（启动图）信息：图片地址、点击链接、版本
 */
public class Main_WelcomePageBean {
    /**
     * 图片地址（下载后为本地文件路径，文件名与网络图片一致）
     */
    private String url;
    /**
     * 点击图片跳转的链接
     */
    private String link;
    /**
     * 图片版本
     */
    private int version;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
