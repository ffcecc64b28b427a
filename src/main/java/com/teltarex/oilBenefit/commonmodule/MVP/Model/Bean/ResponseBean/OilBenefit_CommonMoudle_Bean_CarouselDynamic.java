/*
 * Holds one scrolling notice item as an id and a title, each null until set.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 滚动动态（公告）
 */
public class OilBenefit_CommonMoudle_Bean_CarouselDynamic {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
