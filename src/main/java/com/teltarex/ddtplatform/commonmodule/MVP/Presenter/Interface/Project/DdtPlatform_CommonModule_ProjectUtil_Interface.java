package com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Interface.Project;

import android.app.Dialog;
import android.content.Context;

import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Implement.Project.DdtPlatform_CommonModule_ProjectUtil_Implement;

/**
 * 平台模块公共业务工具
 */
public interface DdtPlatform_CommonModule_ProjectUtil_Interface {

    /**
     * 判断网络中的路由跳转，路由地址，路由参数，判断跳转方式
     */
    void urlIntentJudge(Context context, String menuUrl, String title);

    /**
     * 同步Cookie
     */
    void syncCookie(Context mContext, String url, DdtPlatform_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

    /**
     * 加载对话框
     *
     * @param isCancelable 能否取消
     * @param msg          提示文字
     */
    Dialog getDialog(Context context, boolean isCancelable, String msg);
}
