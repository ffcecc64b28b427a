/*
 * Data holder for one system configuration entry, a code paired with its value, both kept as
 * Strings.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 系统配置项
 */
public class CityWide_CommonModule_SystemConfiguration {
    /**
     * 配置编码
     */
    private String code;
    /**
     * 配置值
     */
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
