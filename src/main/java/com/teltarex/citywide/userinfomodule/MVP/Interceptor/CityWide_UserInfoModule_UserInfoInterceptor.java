/*
 * Redirects to the shared login page when the app holds no user info, so routes that use it are
 * only reached once a user is loaded. On each route request the router calls intercept, which
 * reads the user module's application object and checks its user data.
 */
package com.teltarex.citywide.userinfomodule.MVP.Interceptor;

import android.content.Context;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.annotation.Interceptor;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;

/**
 * The annotation value is the name under which the router registers this interceptor.
 */
@Interceptor(value = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_UserInfoInterceptor implements RouteInterceptor {

    /**
     * The field is reassigned on every intercept call, so it only holds the result of the latest
     * lookup.
     */
    CityWide_UserInfoModule_Application_Interface mUserInfoApplicationInterface;

    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        mUserInfoApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();
        //1.用户信息拦截
        if (mUserInfoApplicationInterface.getUseInfoVo() == null) {
            CityWide_CommonModule_IntentUtil intentUtil = new CityWide_CommonModule_IntentUtil();
            intentUtil.intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");//公共模块登录页
            return true;
        }
        // When user data exists, false lets the original route go on unchanged.
        return false;
    }
}
