package com.chenenyu.router;

import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MyFriendInvite_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MyFriend_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OilCardRecharge_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OrderDetail_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OrderPayActivity_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_OrderVerifyActivity_View;

import java.util.Map;

public class OilBenefit_BusinessModuleTargetInterceptors implements TargetInterceptors{

    /**
     * No entry is written here for the main, my-order and partners activities that the business
     * route table registers.
     */
    @Override
    public void handle(Map<Class<?>, String[]> table) {
        table.put(OilBenefit_BusinessModule_Act_MyFriendInvite_View.class, new String[]{"TeltarexOilBenefitRoute://userInfo"});
        table.put(OilBenefit_BusinessModule_Act_OrderDetail_View.class, new String[]{"TeltarexOilBenefitRoute://userInfo"});
        table.put(OilBenefit_BusinessModule_Act_OilCardRecharge_View.class, new String[]{"TeltarexOilBenefitRoute://userInfo"});
        table.put(OilBenefit_BusinessModule_Act_OrderPayActivity_View.class, new String[]{"TeltarexOilBenefitRoute://userInfo"});
        table.put(OilBenefit_BusinessModule_Act_OrderVerifyActivity_View.class, new String[]{"TeltarexOilBenefitRoute://userInfo"});
        table.put(OilBenefit_BusinessModule_Act_MyFriend_View.class, new String[]{"TeltarexOilBenefitRoute://userInfo"});
    }
}
