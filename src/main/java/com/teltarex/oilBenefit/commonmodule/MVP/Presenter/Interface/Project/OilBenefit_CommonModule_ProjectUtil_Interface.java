package com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;

/**
 * 模块公共业务工具
 */
public interface OilBenefit_CommonModule_ProjectUtil_Interface {

    //根据菜单地址跳转（路由地址或网页地址）
    void urlIntentJudge(Context context, String menuUrl, String title);

    //同步网页Cookie
    void syncCookie(Context mContext, String url, OilBenefit_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

    //用户是否已登录
    boolean logingStatus();
}
