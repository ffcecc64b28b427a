/*
 * Plain data holder for a menu or ad entry with icon, title, subtitle and URL strings, and no
 * logic. Each getter returns exactly what was last set, or null if nothing was set.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 通用菜单/广告项（图标、标题、副标题、跳转地址）
 */
public class FightGroup_CommonModule_CommonMenuBean {

    private String icon;
    private String title;
    private String subTitle;
    /**
     * The target address of the entry, as one string.
     */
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
