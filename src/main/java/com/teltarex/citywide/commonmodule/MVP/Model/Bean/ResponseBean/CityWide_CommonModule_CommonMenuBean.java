/*
 * Plain data holder for one menu entry, with a title, an icon address and a target URL, all
 * Strings with no checks.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 通用菜单项（图片、标题、跳转地址）
 */
public class CityWide_CommonModule_CommonMenuBean {
    /**
     * 标题
     */
    private String title;
    /**
     * 图标/图片地址
     */
    private String icon;
    /**
     * 跳转地址
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
