/*
 * Route interceptor bound to the user-info route that enforces login. On every routing attempt it
 * reads the module application's user object. If there is no user, it redirects to the public
 * login route and returns true, which makes the router stop the original navigation. If a user is
 * present, it returns false and routing continues.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Interceptor;

import android.content.Context;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.annotation.Interceptor;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_IntentUtil;
import com.teltarex.fightGroup.userinfomodule.Base.Application.FightGroup_UserInfoModule_Application_Interface;
import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_Application_Utils;

@Interceptor("TeltarexFightGroupRoute://userInfo")
public class FightGroup_UserInfoModule_UserInfoInterceptor implements RouteInterceptor {
    FightGroup_UserInfoModule_Application_Interface mUserInfoApplicationInterface ;
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        // Re-read on every call rather than cached, so a login or logout that happened since the
        // last navigation is always seen.
        mUserInfoApplicationInterface =  FightGroup_UserInfoModule_Application_Utils.getApplication();
        if(mUserInfoApplicationInterface.getUseInfoVo() == null){
            //未登陆
            new FightGroup_CommonModule_IntentUtil().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            return true;
        }
        return false;
    }
}
