package com.chenenyu.router;

import java.util.Map;

public class DdtPlatform_UserInfoModuleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // Shares the "userInfo" host with the interceptor name, but only this full path is a
        // route.
        routes.put("TeltarexPlatformRoute://userInfo/mainActivity", com.teltarex.ddtplatform.userinfomodule.MVP.View.Implement.Activity.DdtPlatform_UserInfoModule_Act_MainActivity_View.class);
    }
}
