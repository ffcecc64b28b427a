/*
 * Holds three lists of area beans, one each for the province, city and area levels. It has only
 * plain getters and setters and does no validation.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class OilBenefit_CommonModule_AreaListBean {

    /**
     * Each list stays null until its setter runs. A setter stores the caller's list reference, so
     * later changes to that list show through the getter.
     */
    private List<OilBenefit_CommonModule_AreaBean> province_list;
    private List<OilBenefit_CommonModule_AreaBean> city_list;
    private List<OilBenefit_CommonModule_AreaBean> area_list;

    public List<OilBenefit_CommonModule_AreaBean> getProvince_list() {
        return province_list;
    }

    public void setProvince_list(List<OilBenefit_CommonModule_AreaBean> province_list) {
        this.province_list = province_list;
    }

    public List<OilBenefit_CommonModule_AreaBean> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<OilBenefit_CommonModule_AreaBean> city_list) {
        this.city_list = city_list;
    }

    public List<OilBenefit_CommonModule_AreaBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<OilBenefit_CommonModule_AreaBean> area_list) {
        this.area_list = area_list;
    }
}
