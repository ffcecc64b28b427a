/*
 * Pending real-name upload: a name, an ID-number value and paths to the front and back card
 * images.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 实名认证待上传信息：姓名、身份证号、正反面图片路径
 */
public class CityWide_UserInfoModule_Bean_UploadIdCard {

    private String userName;
    /**
     * Per the class description, this holds the ID card number, not an account id.
     */
    private String userId;
    /**
     * Both image fields are paths held as Strings; this class never checks that the files exist.
     */
    private String frontImgPath;
    private String backImgPath;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFrontImgPath() {
        return frontImgPath;
    }

    public void setFrontImgPath(String frontImgPath) {
        this.frontImgPath = frontImgPath;
    }

    public String getBackImgPath() {
        return backImgPath;
    }

    public void setBackImgPath(String backImgPath) {
        this.backImgPath = backImgPath;
    }
}
