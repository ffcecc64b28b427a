/*
 * Guards routes under the userInfo scheme of the router library. Before navigation it asks the
 * module's application object for the user info; when that is null it opens the common module
 * route instead and returns true, which marks the request as intercepted and stops the original
 * navigation. When user info exists it returns false and the route proceeds.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Interceptor;

import android.content.Context;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.annotation.Interceptor;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_IntentUtil;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.OilBenefit_UserInfoModule_Application_Interface;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_Application_Utils;

/**
 * ================================================
 *
 *个人中心模块，
 *
 *            前置拦截器
 *
 * ================================================
 */
@Interceptor(value = "TeltarexOilBenefitRoute://userInfo")
public class OilBenefit_UserInfoModule_UserInfoInterceptor implements RouteInterceptor {


    /**
     * Reassigned on every intercept call, so it holds the lookup from the latest call.
     */
    OilBenefit_UserInfoModule_Application_Interface mUserInfoApplicationInterface;
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {

        mUserInfoApplicationInterface = OilBenefit_UserInfoModule_Application_Utils.getApplication();


       //判断用户是否未登录
        if (mUserInfoApplicationInterface.getUseInfoVo() == null){

            OilBenefit_CommonModule_IntentUtil mCommonModuleIntentUtil = new OilBenefit_CommonModule_IntentUtil();

            mCommonModuleIntentUtil.intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");

            //被拦截了
            return true;
        }else{//未拦截
            return false;
        }
    }
}
