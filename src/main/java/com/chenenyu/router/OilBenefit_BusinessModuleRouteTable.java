/*
 * Registers nine fight-group business activity classes under route strings, writing one put per
 * route into the map passed to handle. Every key shares the TeltarexOilBenefitRoute scheme and the
 * TeltarexOilBenefit host and differs only in the path. The class keeps no state of its own, so
 * each call only writes into the caller's map.
 */
package com.chenenyu.router;

import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MainActivity_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MyFriendInvite_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MyFriend_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MyOrder_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OilCardRecharge_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OrderDetail_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OrderPayActivity_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OrderVerifyActivity_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_Partners_View;

import java.util.Map;

public class OilBenefit_BusinessModuleRouteTable implements RouteTable{

    /**
     * The map compares keys as whole strings, so the case of each path matters: mainActivity here
     * starts lower-case while the other paths start with a capital. If the map already holds one
     * of these keys, put replaces the earlier class with the one given here.
     */
    @Override
    public void handle(Map<String, Class<?>> table) {
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/MyOrderActivity", OilBenefit_BusinessModule_Act_MyOrder_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/MyFriendInviteActivity", OilBenefit_BusinessModule_Act_MyFriendInvite_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity", OilBenefit_BusinessModule_Act_OrderDetail_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity", OilBenefit_BusinessModule_Act_MainActivity_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity", OilBenefit_BusinessModule_Act_OilCardRecharge_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderPayActivity", OilBenefit_BusinessModule_Act_OrderPayActivity_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderVerifyActivity", OilBenefit_BusinessModule_Act_OrderVerifyActivity_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/MyFriendActivity", OilBenefit_BusinessModule_Act_MyFriend_View.class);
        // PublicProject_CommonModuleRouteTable also writes a key under this same host
        // (mainPayLibraryRouterUrl), so paths under this host must stay distinct across both
        // tables.
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/PartnersActivity", OilBenefit_BusinessModule_Act_Partners_View.class);
    }
}
