/*
 * Holds province, city and area lists of area beans with plain getters and setters; each list
 * stays null until set, so readers must check before iterating.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class DdtPlatform_CommonModule_AreaListBean{

	/**
	 * The setters keep the passed list itself rather than a copy, so later changes to that list
	 * show through the getters.
	 */
	private List<DdtPlatform_CommonModule_AreaBean> province_list;
	private List<DdtPlatform_CommonModule_AreaBean> city_list;
	private List<DdtPlatform_CommonModule_AreaBean> area_list;

	public List<DdtPlatform_CommonModule_AreaBean> getProvince_list() {
		return province_list;
	}

	public void setProvince_list(List<DdtPlatform_CommonModule_AreaBean> province_list) {
		this.province_list = province_list;
	}

	public List<DdtPlatform_CommonModule_AreaBean> getCity_list() {
		return city_list;
	}

	public void setCity_list(List<DdtPlatform_CommonModule_AreaBean> city_list) {
		this.city_list = city_list;
	}

	public List<DdtPlatform_CommonModule_AreaBean> getArea_list() {
		return area_list;
	}

	public void setArea_list(List<DdtPlatform_CommonModule_AreaBean> area_list) {
		this.area_list = area_list;
	}
}
