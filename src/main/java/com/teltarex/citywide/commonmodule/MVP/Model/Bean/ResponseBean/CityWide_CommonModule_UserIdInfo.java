/*
 * Holds the identity verification submission data: currently only the path of the ID card front
 * photo.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 用户实名认证提交的信息
 */
public class CityWide_CommonModule_UserIdInfo {
    /**
     * 身份证正面照路径
     */
    private String frontImgPath;

    public String getFrontImgPath() {
        return frontImgPath;
    }

    public void setFrontImgPath(String frontImgPath) {
        this.frontImgPath = frontImgPath;
    }
}
