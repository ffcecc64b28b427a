/*
 * Data holder with a single image string, null until set.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 合伙人页面大图
 */
public class OilBenefit_BusinessModule_Bean_PartnersSave_Pic {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
