package com.chenenyu.router;

import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Activity.OilBenefit_UserInfoModule_Act_MainActivity_View;

import java.util.Map;

public class OilBenefit_UserInfoModuleRouteTable implements RouteTable{

    @Override
    public void handle(Map<String, Class<?>> table) {
        table.put("TeltarexOilBenefitRoute://userInfo/mainActivity", OilBenefit_UserInfoModule_Act_MainActivity_View.class);
    }
}
