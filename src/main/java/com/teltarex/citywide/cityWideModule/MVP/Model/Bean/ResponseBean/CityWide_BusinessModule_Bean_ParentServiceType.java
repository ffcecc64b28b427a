/*
 * Describes a top-level service category and its child categories, read from JSON through
 * fastjson. The JSONField annotations map the JSON keys skillId and name onto the id and name
 * fields. The checked flag has no annotation and stays false unless it is set.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CityWide_BusinessModule_Bean_ParentServiceType {
    /**
     * The annotation fixes the JSON key as skillId, so renaming the field keeps the mapping, while
     * changing the annotation changes which key fills it.
     */
    @JSONField(name = "skillId")
    private String parentServiceTypeId;
    @JSONField(name = "name")
    private String parentServiceTypeName;
    private boolean parentServiceIsChecked;
    private String icon;
    /**
     * Stored and returned as given, so it is null when absent.
     */
    private List<CityWide_BusinessModule_Bean_ChildServiceType> list;

    public String getParentServiceTypeId() {
        return parentServiceTypeId;
    }

    public void setParentServiceTypeId(String parentServiceTypeId) {
        this.parentServiceTypeId = parentServiceTypeId;
    }

    public String getParentServiceTypeName() {
        return parentServiceTypeName;
    }

    public void setParentServiceTypeName(String parentServiceTypeName) {
        this.parentServiceTypeName = parentServiceTypeName;
    }

    public boolean isParentServiceIsChecked() {
        return parentServiceIsChecked;
    }

    public void setParentServiceIsChecked(boolean parentServiceIsChecked) {
        this.parentServiceIsChecked = parentServiceIsChecked;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setList(List<CityWide_BusinessModule_Bean_ChildServiceType> list) {
        this.list = list;
    }

    public String getIcon() {
        return icon;
    }

    public List<CityWide_BusinessModule_Bean_ChildServiceType> getList() {
        return list;
    }
}
