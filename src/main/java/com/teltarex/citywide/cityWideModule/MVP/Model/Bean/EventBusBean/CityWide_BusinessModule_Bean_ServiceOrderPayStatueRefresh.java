/*
 * Carries one serviceMid string, set by the only constructor and changeable through its setter;
 * with no no-argument constructor, every instance starts with a caller-chosen value, which may be
 * null.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean;

/**
 *   描述：刷新服务方生成的订单列表
 *
 */

public class CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh {


    private  String serviceMid;

    public CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh(String serviceMid) {
        this.serviceMid = serviceMid;
    }

    public void setServiceMid(String serviceMid) {
        this.serviceMid = serviceMid;
    }

    public String getServiceMid() {
        return serviceMid;
    }
}
