/*
 * Route interceptor that blocks navigation to routes under its registered key when no user is
 * logged in, and sends the user to the login route instead. The logged-in test is whether the
 * module application returns a user info object.
 */
package com.teltarex.ddtplatform.userinfomodule.MVP.Interceptor;

import android.content.Context;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.annotation.Interceptor;
import com.teltarex.ddtplatform.commonmodule.Util.DdtPlatform_CommonModule_IntentUtil;
import com.teltarex.ddtplatform.userinfomodule.Base.Application.DdtPlatform_UserInfoModule_Application_Interface;
import com.teltarex.ddtplatform.userinfomodule.Base.DdtPlatform_UserInfoModule_Application_Utils;

/**
 * userInfo拦截器 拦截需要登录操作的module
 *
 *
 */

@Interceptor(value = "TeltarexPlatformRoute://userInfo")
public class DdtPlatform_UserInfoModule_UserInfoInterceptor implements RouteInterceptor {

    //全局变量
    DdtPlatform_UserInfoModule_Application_Interface mUserInfoApplicationInterface;

    public DdtPlatform_UserInfoModule_UserInfoInterceptor() {
    }

    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        boolean isIntercept = false;

        // Fetched on every call, so the field holds whichever application object was current at
        // the latest interception.
        mUserInfoApplicationInterface = DdtPlatform_UserInfoModule_Application_Utils.getApplication();
        //未登陆进行拦截
        if(mUserInfoApplicationInterface.getUseInfoVo() == null){
            isIntercept = true;
            //调用行为接口跳登录
            DdtPlatform_CommonModule_IntentUtil mDdtPlatform_commonModule_intentUtil= new DdtPlatform_CommonModule_IntentUtil();
            // Opens the login screen through a fresh intent helper, while the original request
            // stays blocked.
            mDdtPlatform_commonModule_intentUtil.intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        }

        // True blocks the original route; false lets it continue.
        return isIntercept;
    }

}
