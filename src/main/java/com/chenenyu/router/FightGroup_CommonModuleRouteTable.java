package com.chenenyu.router;

import java.util.Map;

public class FightGroup_CommonModuleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // These use the same path names as the DdtPlatform common table, but under a different
        // scheme and host, so the keys never collide.
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroupModule/networkError", com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Activity.FightGroup_CommonModule_Act_NetworkError_ImplementViewBaseActivity.class);
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroupModule/interactionWebView", com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Activity.FightGroup_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View.class);
    }
}
