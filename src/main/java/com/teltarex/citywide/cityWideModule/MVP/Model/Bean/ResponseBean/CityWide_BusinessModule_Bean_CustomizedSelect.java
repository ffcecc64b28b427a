/*
 * Groups child entries under one parent class, holding an image and a name for the parent plus a
 * list of CityWide_BusinessModule_Bean_CustomizedSelectChild items. The setter stores the list
 * reference and the getter returns that same reference, so changes made through it show up in this
 * object.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class CityWide_BusinessModule_Bean_CustomizedSelect {

    private String parentClassImg;
    private String parentClassName;
    private List<CityWide_BusinessModule_Bean_CustomizedSelectChild> childList;

    public String getParentClassImg() {
        return parentClassImg;
    }

    public void setParentClassImg(String parentClassImg) {
        this.parentClassImg = parentClassImg;
    }

    public String getParentClassName() {
        return parentClassName;
    }

    public void setParentClassName(String parentClassName) {
        this.parentClassName = parentClassName;
    }

    public List<CityWide_BusinessModule_Bean_CustomizedSelectChild> getChildList() {
        return childList;
    }

    public void setChildList(List<CityWide_BusinessModule_Bean_CustomizedSelectChild> childList) {
        this.childList = childList;
    }
}
