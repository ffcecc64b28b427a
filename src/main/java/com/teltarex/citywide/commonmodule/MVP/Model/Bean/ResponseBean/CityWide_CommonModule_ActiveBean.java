/*
 * Holds the name, introduction, image path and per-channel paths of one advertisement as delivered
 * by the server.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

public class CityWide_CommonModule_ActiveBean  {

    /**
     * Every String field here starts as an empty string, so the getters return "" rather than null
     * unless a setter stores null.
     */
    private String  adName            ="";//广告名称
    private String  apkAdPath         ="";//APK广告路径
    private String  introduction      ="";//广告内容简介
    private String  wapAdImagePath    ="";//移动广告图片路径

    /**
     * The accessors of the first four fields are final, so a subclass cannot override them; the
     * wxAdPath pair below is not final.
     */
    public final String getAdName() {
        return adName;
    }

    public final void setAdName(String adName) {
        this.adName = adName;
    }

    public final String getApkAdPath() {
        return apkAdPath;
    }

    public final void setApkAdPath(String apkAdPath) {
        this.apkAdPath = apkAdPath;
    }

    public final String getIntroduction() {
        return introduction;
    }

    public final void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public final String getWapAdImagePath() {
        return wapAdImagePath;
    }

    public final void setWapAdImagePath(String wapAdImagePath) {
        this.wapAdImagePath = wapAdImagePath;
    }
    private String wxAdPath="";
    public String getWxAdPath() {
        return wxAdPath;
    }

    public void setWxAdPath(String wxAdPath) {
        this.wxAdPath = wxAdPath;
    }
}
