/*
 * Data holder for one image or video entry of a service, with a type code and an address, both
 * kept as Strings.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 服务的图片/视频
 */
public class CityWide_CommonModule_Bean_ServicePicture {
    /**
     * 类型：1 图片，2 视频
     */
    private String type;
    /**
     * 图片地址（视频时为封面）
     */
    private String picurl;

    public CityWide_CommonModule_Bean_ServicePicture() {
    }

    /**
     * Used by SideTrendsBean to build its media list, where every entry of one post gets the same
     * type.
     */
    public CityWide_CommonModule_Bean_ServicePicture(String type, String picurl) {
        this.type = type;
        this.picurl = picurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
