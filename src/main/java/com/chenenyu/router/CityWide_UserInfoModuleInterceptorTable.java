package com.chenenyu.router;

import com.teltarex.citywide.userinfomodule.MVP.Interceptor.CityWide_UserInfoModule_UserInfoInterceptor;

import java.util.Map;

/**
 * Registers an interceptor class under a name.
 */
public class CityWide_UserInfoModuleInterceptorTable implements InterceptorTable {
  @Override
  public void handle(Map<String, Class<? extends RouteInterceptor>> interceptors) {
    // This key is the name every entry in CityWide_BusinessModuleTargetInterceptors refers to.
    interceptors.put("TeltarexCityWideRoute://userInfo", CityWide_UserInfoModule_UserInfoInterceptor.class);
  }
}
