/*
 * Plain data holder for three lists of area entries, split into province, city and area levels,
 * each exposed through a getter and setter pair.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class FightGroup_CommonModule_AreaListBean {

    /**
     * None of the lists is initialized here, so each stays null until its setter runs and callers
     * must check for null.
     */
    private List<FightGroup_CommonModule_AreaBean> province_list;
    private List<FightGroup_CommonModule_AreaBean> city_list;
    private List<FightGroup_CommonModule_AreaBean> area_list;

    /**
     * Getters hand back the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<FightGroup_CommonModule_AreaBean> getProvince_list() {
        return province_list;
    }

    public void setProvince_list(List<FightGroup_CommonModule_AreaBean> province_list) {
        this.province_list = province_list;
    }

    public List<FightGroup_CommonModule_AreaBean> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<FightGroup_CommonModule_AreaBean> city_list) {
        this.city_list = city_list;
    }

    public List<FightGroup_CommonModule_AreaBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<FightGroup_CommonModule_AreaBean> area_list) {
        this.area_list = area_list;
    }
}
