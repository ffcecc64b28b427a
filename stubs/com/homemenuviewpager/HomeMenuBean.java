/*
 * Small working replacement for the paged home-menu library (com.homemenuviewpager): one menu
 * item, an icon (url or key), a title and the url it leads to.
 */
package com.homemenuviewpager;

import java.io.Serializable;

public class HomeMenuBean implements Serializable {
    private String menu_icon;
    private String menu_title;
    private String menu_url;

    public String getMenu_icon() {
        return menu_icon;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public String getMenu_title() {
        return menu_title;
    }

    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    public String getMenu_url() {
        return menu_url;
    }

    public void setMenu_url(String menu_url) {
        this.menu_url = menu_url;
    }
}
