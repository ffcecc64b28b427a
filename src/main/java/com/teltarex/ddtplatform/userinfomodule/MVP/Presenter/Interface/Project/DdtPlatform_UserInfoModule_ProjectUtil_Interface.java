package com.teltarex.ddtplatform.userinfomodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Implement.Project.DdtPlatform_CommonModule_ProjectUtil_Implement;

/**
 *
 * 文件描述：用户信息模块中的工具类基类接口
 *
 */
public interface DdtPlatform_UserInfoModule_ProjectUtil_Interface {

    /**
     * 判断网络中的路由跳转，路由地址，路由参数，判断跳转方式
     */
    void urlIntentJudge(final Context context, String str, String title);

    /**
     * 同步Cookie
     *
     * @param url 源url
     */
    void syncCookie(Context mContext, String url, DdtPlatform_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

}
