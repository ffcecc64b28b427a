package com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;

/**
 * This is the user-info module's view of the project utilities. The listener type is nested in the
 * common module's implementation class, so this interface depends on that class as well.
 */
public interface OilBenefit_UserInfoModule_ProjectUtil_Interface {
    /**
     *
     * @param mContext :
     * @param menuUrl  : 传入跳转url
     * @param title    : 跳转后，webview显示的标题
     */
    void urlIntentJudge(final Context mContext, final String menuUrl, final String title);

    /**
     *
     * set up  cookie  自定义实体接口
     * @param mContext                      :上下文对象
     * @param url                           :url
     * @param mSyncCookieListener           :自定义实体接口
     */
    void syncCookie(Context mContext, String url, OilBenefit_CommonModule_ProjectUtil_Implement.SyncCookieListener mSyncCookieListener);
}
