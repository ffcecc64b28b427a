/*
 * Shared helpers for platform screens: routing a menu address, preparing the WebView cookie store,
 * and building a loading dialog. urlIntentJudge sends web addresses to the web-view route with
 * "url" and "barname" extras, which that activity reads back, and passes any other string to the
 * router as a route. syncCookie reports its outcome through an optional listener on the calling
 * thread. The only state kept is one IntentUtil instance.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Implement.Project;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Interface.Project.DdtPlatform_CommonModule_ProjectUtil_Interface;
import com.teltarex.ddtplatform.commonmodule.Public.DdtPlatform_CommonModule_RouterUrl;
import com.teltarex.ddtplatform.commonmodule.R;
import com.teltarex.ddtplatform.commonmodule.Util.DdtPlatform_CommonModule_IntentUtil;

/**
 * 平台模块公共业务工具：菜单跳转、Cookie同步、加载对话框
 */
public class DdtPlatform_CommonModule_ProjectUtil_Implement implements DdtPlatform_CommonModule_ProjectUtil_Interface {

    DdtPlatform_CommonModule_IntentUtil mIntentUtil = new DdtPlatform_CommonModule_IntentUtil();

    /**
     * 菜单地址跳转：网页地址打开平台网页界面，其余按路由地址跳转
     */
    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        // A null context or a blank address returns silently, so callers get no sign that nothing
        // opened.
        if (context == null || menuUrl == null || menuUrl.trim().isEmpty()) {
            return;
        }
        String url = menuUrl.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // A null title becomes an empty string, so the web screen falls back to the page's own
            // title.
            bundle.putString("barname", title == null ? "" : title);
            mIntentUtil.intent_RouterTo(context, DdtPlatform_CommonModule_RouterUrl.MAIN_WebViewRouterUrl, bundle);
        } else {
            mIntentUtil.intent_RouterTo(context, url);
        }
    }

    /**
     * 同步网页Cookie
     */
    @Override
    public void syncCookie(Context mContext, String url, SyncCookieListener syncCookieListener) {
        // isSucc turns false only if a CookieManager call throws, and the listener is then told
        // false.
        boolean isSucc = true;
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // flush writes the in-memory cookies to persistent storage.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
            isSucc = false;
        }
        if (syncCookieListener != null) {
            syncCookieListener.onResult(isSucc);
        }
    }

    /**
     * 加载对话框：转圈加提示文字
     */
    @Override
    public Dialog getDialog(Context context, boolean isCancelable, String msg) {
        // The view is inflated with a null parent because the Dialog becomes its container.
        View view = LayoutInflater.from(context).inflate(R.layout.ddtplatform_commonmodule_dialog_loading_layout, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.ddtplatform_commonmodule_tv_loading_msg);
        tvMsg.setText(msg);
        Dialog dialog = new Dialog(context, R.style.DdtPlatform_CommonModule_LoadingDialog);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable);
        // One flag controls both cancelling with the back key and cancelling by a touch outside
        // the dialog.
        dialog.setCanceledOnTouchOutside(isCancelable);
        return dialog;
    }

    /**
     * The callback for syncCookie, where isSucc is false when a cookie call threw.
     */
    public interface SyncCookieListener {
        void onResult(boolean isSucc);
    }
}
