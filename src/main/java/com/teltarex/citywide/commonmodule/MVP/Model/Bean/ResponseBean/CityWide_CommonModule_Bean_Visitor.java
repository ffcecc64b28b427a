/*
 * Holds a visitor's member id and avatar; fastjson fills visitorImg from the JSON key headPhoto.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class CityWide_CommonModule_Bean_Visitor {
    private String mid;
    /**
     * Without this name mapping fastjson would look for a key named visitorImg instead.
     */
    @JSONField(name ="headPhoto")
    private String visitorImg;

    public String getVisitorImg() {
        return visitorImg;
    }

    public void setVisitorImg(String visitorImg) {
        this.visitorImg = visitorImg;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
