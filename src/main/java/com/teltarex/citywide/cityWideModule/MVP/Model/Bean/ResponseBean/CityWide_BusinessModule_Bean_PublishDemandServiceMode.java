/*
 * Service mode offered when publishing a demand. serviceType holds the name shown to the user, and
 * serviceEnums holds the key sent as serviceMethod. id identifies the record itself.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

/**
 * 描述：发布需求时可选的服务方式实体
 */
public class CityWide_BusinessModule_Bean_PublishDemandServiceMode {

    //服务方式ID
    private String id;
    //服务方式名称
    private String serviceType;
    //服务方式标识（作为 serviceMethod 提交）
    private String serviceEnums;

    public CityWide_BusinessModule_Bean_PublishDemandServiceMode() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The value to submit; do not send the display name.
     */
    public String getServiceEnums() {
        return serviceEnums;
    }

    public void setServiceEnums(String serviceEnums) {
        this.serviceEnums = serviceEnums;
    }

}
