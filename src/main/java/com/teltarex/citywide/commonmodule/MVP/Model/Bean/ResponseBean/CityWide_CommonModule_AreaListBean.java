/*
 * Groups the province, city and district lists of an area lookup, each list holding area beans.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * 地区列表
 */

public class CityWide_CommonModule_AreaListBean {
    /**
     * All three lists stay null until set, so callers must check for null before iterating them.
     */
    private List<CityWide_CommonModule_AreaBean>   province_list;
    private List<CityWide_CommonModule_AreaBean>   city_list;
    private List<CityWide_CommonModule_AreaBean>   area_list;

    /**
     * The getters hand back the stored list itself, so changes a caller makes to it show up in
     * this bean.
     */
    public List<CityWide_CommonModule_AreaBean> getProvince_list() {
        return province_list;
    }

    public void setProvince_list(List<CityWide_CommonModule_AreaBean> province_list) {
        this.province_list = province_list;
    }

    public List<CityWide_CommonModule_AreaBean> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<CityWide_CommonModule_AreaBean> city_list) {
        this.city_list = city_list;
    }

    public List<CityWide_CommonModule_AreaBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<CityWide_CommonModule_AreaBean> area_list) {
        this.area_list = area_list;
    }
}
