/*
 * Adapter that gives the user info module its own utility interface while forwarding every call
 * unchanged to the common module's utility implementation. Both methods pass their arguments
 * straight through, so behaviour, nulls and errors are those of the common implementation.
 */
package com.teltarex.ddtplatform.userinfomodule.MVP.Presenter.Implement.Project;

import android.content.Context;

import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Implement.Project.DdtPlatform_CommonModule_ProjectUtil_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Interface.Project.DdtPlatform_CommonModule_ProjectUtil_Interface;
import com.teltarex.ddtplatform.userinfomodule.MVP.Presenter.Interface.Project.DdtPlatform_UserInfoModule_ProjectUtil_Interface;

/**
 *
 * 文件描述：用户信息模块中的工具类实现
 *
 */
public class DdtPlatform_UserInfoModule_ProjectUtil_Implement implements DdtPlatform_UserInfoModule_ProjectUtil_Interface {

    //全局变量、方法
    DdtPlatform_CommonModule_ProjectUtil_Interface mCityWideCommon_Module_projectUtil_interface;


    public DdtPlatform_UserInfoModule_ProjectUtil_Implement() {

        // One common implementation per instance, created eagerly so neither method meets a null
        // delegate.
        this.mCityWideCommon_Module_projectUtil_interface = new DdtPlatform_CommonModule_ProjectUtil_Implement();
    }

    /**
     * 判断网络中的路由跳转，路由地址，路由参数，判断跳转方式
     */
    @Override
    public void urlIntentJudge(Context context, String str, String title) {

        // The route decision for the given address and title is made entirely by the delegate.
        mCityWideCommon_Module_projectUtil_interface.urlIntentJudge( context,str,title);

    }

    /**
     * 同步Cookie
     *
     * @param url 源url
     */
    @Override
    public void syncCookie(Context mContext, String url, DdtPlatform_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {

        mCityWideCommon_Module_projectUtil_interface.syncCookie( mContext,url,syncCookieListener);
    }
}
