package com.chenenyu.router;

import com.teltarex.oilBenefit.userinfomodule.MVP.Interceptor.OilBenefit_UserInfoModule_UserInfoInterceptor;

import java.util.Map;

public class OilBenefit_UserInfoModuleInterceptorTable implements InterceptorTable{

    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> table) {
        // This key is the name that six business activities list in
        // OilBenefit_BusinessModuleTargetInterceptors. Renaming it here breaks that link.
        table.put("TeltarexOilBenefitRoute://userInfo", OilBenefit_UserInfoModule_UserInfoInterceptor.class);
    }
}
