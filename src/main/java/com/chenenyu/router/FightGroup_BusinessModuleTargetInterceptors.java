package com.chenenyu.router;

import java.util.Map;

public class FightGroup_BusinessModuleTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        // Of the six business routes, goods details and main activity have no entry here, so this
        // map attaches no interceptor key to them.
        interceptors.put(com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_GoodsPayActivity_View.class, new String[] { "TeltarexFightGroupRoute://userInfo" });
        interceptors.put(com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_OrderDetailActivity_View.class, new String[] { "TeltarexFightGroupRoute://userInfo" });
        interceptors.put(com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_View.class, new String[] { "TeltarexFightGroupRoute://userInfo" });
        interceptors.put(com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_OrderListActivity_View.class, new String[] { "TeltarexFightGroupRoute://userInfo" });
    }
}
