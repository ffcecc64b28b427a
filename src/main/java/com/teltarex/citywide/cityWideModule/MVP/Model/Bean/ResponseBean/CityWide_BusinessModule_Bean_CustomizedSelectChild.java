/*
 * Plain holder for one selectable child class: name, image and id, plus isHot and isSelected
 * flags. Both flags are Strings rather than booleans, so their meaning depends on the exact text
 * the data source supplies, and every field is null until set.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_CustomizedSelectChild {



    private String className;
    private String isHot;
    private String isSelected;
    private String classImg;
    private String classId;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getClassImg() {
        return classImg;
    }

    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
