package com.chenenyu.router;

import java.util.Map;

public class FightGroup_UserInfoModuleInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptors) {
        // Must stay identical to the names in FightGroup_BusinessModuleTargetInterceptors, or
        // those activities lose this interceptor.
        interceptors.put("TeltarexFightGroupRoute://userInfo", com.teltarex.fightGroup.userinfomodule.MVP.Interceptor.FightGroup_UserInfoModule_UserInfoInterceptor.class);
    }
}
