/*
 * Data holder for one hot tag, with a code and a display name, both Strings.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 热门标签
 */
public class CityWide_CommonModule_HotTag_Bean {
    /**
     * 标签编码
     */
    private String code;
    /**
     * 标签名称
     */
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
