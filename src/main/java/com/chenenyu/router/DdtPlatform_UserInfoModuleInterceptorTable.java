package com.chenenyu.router;

import java.util.Map;

public class DdtPlatform_UserInfoModuleInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptors) {
        // TargetInterceptors entries look up this name. It is an interceptor key, not a route.
        interceptors.put("TeltarexPlatformRoute://userInfo", com.teltarex.ddtplatform.userinfomodule.MVP.Interceptor.DdtPlatform_UserInfoModule_UserInfoInterceptor.class);
    }
}
