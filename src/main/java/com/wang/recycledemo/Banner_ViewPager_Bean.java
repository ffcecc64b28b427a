/*
 * Serializable record of one banner entry, built with the three-string constructor or with the
 * empty one plus setters. The adapter hands the picture to the image listener, and the card banner
 * shows the title and passes the link, then the title, to its UrlSkipListener on a click.
 */
package com.wang.recycledemo;

import java.io.Serializable;

/**
 * One banner page: the picture, the title shown under it and the link it opens.
 */
public class Banner_ViewPager_Bean implements Serializable {
    private String goods_image;
    private String goods_title;
    private String goods_detail;

    public Banner_ViewPager_Bean() {
    }

    /**
     * Arguments are the picture, the title and the link, in that order.
     */
    public Banner_ViewPager_Bean(String goods_image, String goods_title, String goods_detail) {
        this.goods_image = goods_image;
        this.goods_title = goods_title;
        this.goods_detail = goods_detail;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }
}
