/*
 * Platform dictionary entry with an enable flag, a name, a route address in remark and a
 * dictionary value. It also has a selection flag, idSelect, which is not a constructor argument.
 * Instances are Serializable and mutable, built either empty or from the four-argument
 * constructor.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 平台（同城/油惠/拼团）：名称、路由地址（remark），是否选中
 */
public class PublicProject_CommonModule_Bean_DdtPlatform implements Serializable {
    /**
     * Kept as a string such as Y or N rather than a boolean, so checks compare text.
     */
    private String isEnable;
    private String name;
    private String remark;
    private String value;
    /**
     * Starts false and changes only through setIdSelect. Neither constructor touches it.
     */
    private boolean idSelect;

    public PublicProject_CommonModule_Bean_DdtPlatform() {
    }

    /**
     * @param isEnable 是否启用（Y/N）
     * @param name     平台名称
     * @param remark   平台首页路由地址
     * @param value    字典值
     */
    public PublicProject_CommonModule_Bean_DdtPlatform(String isEnable, String name, String remark, String value) {
        this.isEnable = isEnable;
        this.name = name;
        this.remark = remark;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isIdSelect() {
        return idSelect;
    }

    public void setIdSelect(boolean idSelect) {
        this.idSelect = idSelect;
    }

}
