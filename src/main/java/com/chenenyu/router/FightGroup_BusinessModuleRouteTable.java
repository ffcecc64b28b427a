package com.chenenyu.router;

import java.util.Map;

public class FightGroup_BusinessModuleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // The last segments mix first-letter case: the first three start lowercase and the last
        // three start uppercase. String keys compare case-sensitively, so callers must use each
        // path exactly as written here.
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroup/goodsDetailsActivity", com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_GoodsDetailsActivity_View.class);
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroup/goodsPayActivity", com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_GoodsPayActivity_View.class);
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity", com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_MainActivity_View.class);
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroup/OrderDetailActivity", com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_OrderDetailActivity_View.class);
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroup/GoodsPaySucceedActivity", com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_View.class);
        routes.put("TeltarexFightGroupRoute://TeltarexFightGroup/OrderListActivity", com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_OrderListActivity_View.class);
    }
}
