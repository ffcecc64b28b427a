/*
 * Request item for one service mode, holding its type key, price and unit. Price and unit are
 * strings, so they are sent exactly as the user entered them.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.RequestBean;

/**
 * 描述：发布/修改技能时提交的服务方式（serviceMode 参数的 JSON 数组项）
 */
public class CityWide_BusinessModule_Bean_ServiceModeJson {

    //服务方式标识
    private String serviceType;
    //报价
    private String price;
    //单位
    private String unit;

    /**
     * The empty constructor leaves every field null until its setter is called.
     */
    public CityWide_BusinessModule_Bean_ServiceModeJson() {
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
