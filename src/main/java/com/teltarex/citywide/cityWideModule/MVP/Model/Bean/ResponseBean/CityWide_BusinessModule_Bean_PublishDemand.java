/*
 * Describes one demand category with an image string, a name, a description and an int icon. The
 * image is a String and the icon an int, and nothing here converts between them or validates
 * either one.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_PublishDemand {
    private String classificationImg;
    private String classificationName;
    private String classificationDescribe;
    /**
     * Defaults to 0 when never set.
     */
    private int classificationIcon;

    public String getClassificationImg() {
        return classificationImg;
    }

    public void setClassificationImg(String classificationImg) {
        this.classificationImg = classificationImg;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getClassificationDescribe() {
        return classificationDescribe;
    }

    public void setClassificationDescribe(String classificationDescribe) {
        this.classificationDescribe = classificationDescribe;
    }

    public void setClassificationIcon(int classificationIcon) {
        this.classificationIcon = classificationIcon;
    }

    public int getClassificationIcon() {
        return classificationIcon;
    }
}
