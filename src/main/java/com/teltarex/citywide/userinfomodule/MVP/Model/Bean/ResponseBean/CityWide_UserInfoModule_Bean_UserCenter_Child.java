/*
 * User-centre section: a title, a viewType string that picks how the section is shown, and a list
 * of shared menu beans.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;

import java.util.List;

/**
 * 用户中心配置分组：viewType 1/2 决定显示方式，list 为菜单项
 */
public class CityWide_UserInfoModule_Bean_UserCenter_Child {

    private String title;
    /**
     * A String ("1" or "2" per the class description), so checks must use string equality, not
     * integer comparison.
     */
    private String viewType;
    /**
     * Null until set; the setter stores the caller's list as is.
     */
    private List<CityWide_CommonModule_CommonMenuBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public List<CityWide_CommonModule_CommonMenuBean> getList() {
        return list;
    }

    public void setList(List<CityWide_CommonModule_CommonMenuBean> list) {
        this.list = list;
    }
}
