/*
 * Data holder for one partner privilege entry: a title, a subtitle and an image string, all null
 * until set.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 合伙人特权项
 */
public class OilBenefit_BusinessModule_Bean_Partners {

    private String title;
    private String subtitle;
    private String image;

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
}
