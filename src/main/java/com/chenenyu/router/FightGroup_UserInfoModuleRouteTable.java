package com.chenenyu.router;

import java.util.Map;

public class FightGroup_UserInfoModuleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // No entry in FightGroup_BusinessModuleTargetInterceptors names this activity.
        routes.put("TeltarexFightGroupRoute://userInfo/mainActivity", com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Activity.FightGroup_UserInfoModule_Act_MainActivity_View.class);
    }
}
