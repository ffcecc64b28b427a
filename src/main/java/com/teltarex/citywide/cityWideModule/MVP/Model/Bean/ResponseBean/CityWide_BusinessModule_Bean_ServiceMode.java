/*
 * Holds one service mode under a category: name, icon, description, unit, prices and a selection
 * flag. Fastjson fills serviceModeName from the JSON key serviceType through the annotation, and
 * the other fields map by their own names. All prices stay strings, and the selection flag is
 * false until setSelect is called.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class CityWide_BusinessModule_Bean_ServiceMode {
    private String categoryId;//服务ID
    private String id;
    /**
     * The JSON key is serviceType, not serviceModeName, so serializing this object also writes
     * serviceType.
     */
    @JSONField(name = "serviceType")
    private String serviceModeName;//服务类型名称
    private String serviceEnums;
    private String serviceModeIcon;//服务类型图片
    private String serviceModeDescribe;//服务类型描述
    private String unit;//服务单位
    /**
     * Both prices are strings as received, so callers must parse them before doing any arithmetic.
     */
    private String priceAverage;//服务类型报价均价
    private String price;//价格
    /**
     * Exposed as isSelect/setSelect, so bean-based mapping sees a property named select, not
     * isSelect.
     */
    private boolean isSelect;

    public String getServiceModeIcon() {
        return serviceModeIcon;
    }

    public void setServiceModeIcon(String serviceModeIcon) {
        this.serviceModeIcon = serviceModeIcon;
    }

    public String getServiceModeName() {
        return serviceModeName;
    }

    public void setServiceModeName(String serviceModeName) {
        this.serviceModeName = serviceModeName;
    }

    public String getServiceModeDescribe() {
        return serviceModeDescribe;
    }

    public void setServiceModeDescribe(String serviceModeDescribe) {
        this.serviceModeDescribe = serviceModeDescribe;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPriceAverage() {
        return priceAverage;
    }

    public void setPriceAverage(String priceAverage) {
        this.priceAverage = priceAverage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceEnums() {
        return serviceEnums;
    }

    public void setServiceEnums(String serviceEnums) {
        this.serviceEnums = serviceEnums;
    }
}
