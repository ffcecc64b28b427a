/*
 * Routes menu addresses to the right screen and provides two small helpers used by the web view
 * screen. urlIntentJudge trims the address and takes exactly one branch. It shows a coming-soon
 * toast, switches platform through intentPlatform using the platform list held on the public
 * application, opens the module web view route with the address passed as "url", or makes a plain
 * router jump. syncCookie reports its result to the listener before returning, and logingStatus
 * reads the cached login flag.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_DdtPlatform;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.utlis.lib.ToastUtils;

import java.util.List;

/**
 * 模块公共业务工具：菜单跳转、Cookie同步、登录状态
 */
public class OilBenefit_CommonModule_ProjectUtil_Implement implements OilBenefit_CommonModule_ProjectUtil_Interface {

    /**
     * 模块内网页界面路由
     */
    /**
     * 尚未开放的功能
     */
    public static final String UNDEVELOPED = "undevelopedDialog";
    /**
     * 平台切换地址前缀
     */
    public static final String PLATFORM_PREFIX = "TeltarexPlatformRoute://";

    public static final String ROUTER_WEBVIEW = "TeltarexOilBenefitRoute://TeltarexOilBenefitModule/interactionWebView";

    static OilBenefit_CommonModule_ProjectUtil_Implement mProjectUtilImplement;

    OilBenefit_CommonModule_IntentUtil mIntentUtil = new OilBenefit_CommonModule_IntentUtil();

    /**
     * Creates one shared instance on the first call. The second null check inside the class lock
     * stops two threads that both saw null from each building their own.
     */
    public static OilBenefit_CommonModule_ProjectUtil_Implement getInstance() {
        if (mProjectUtilImplement == null) {
            synchronized (OilBenefit_CommonModule_ProjectUtil_Implement.class) {
                if (mProjectUtilImplement == null) {
                    mProjectUtilImplement = new OilBenefit_CommonModule_ProjectUtil_Implement();
                }
            }
        }
        return mProjectUtilImplement;
    }

    /**
     * 菜单地址跳转：网页地址打开模块网页界面，其余按路由地址跳转
     */
    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        // A null context, a null address or an address of only whitespace does nothing: no toast
        // and no navigation.
        if (context == null || menuUrl == null || menuUrl.trim().isEmpty()) {
            return;
        }
        String url = menuUrl.trim();
        if (url.equals(UNDEVELOPED)) {
            ToastUtils.WarnImageToast(context, "功能开发中，敬请期待");
        } else if (url.startsWith(PLATFORM_PREFIX + "moduleName=")) {
            // Only the part after the prefix is passed on, e.g. "moduleName=Fuel&tab=mine".
            intentPlatform(context, url.substring(PLATFORM_PREFIX.length()));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("barname", title == null ? "" : title);
            // The extras keys "url" and "barname" are the ones the web view activity reads in
            // getBundleValues. A null title becomes an empty bar name.
            mIntentUtil.intent_RouterTo(context, ROUTER_WEBVIEW, bundle);
        } else {
            mIntentUtil.intent_RouterTo(context, url);
        }
    }

    /**
     * 切换平台："moduleName=油惠&tab=我的"：打开名称含 moduleName 的平台主界面（其余界面关闭）
     */
    private void intentPlatform(Context context, String query) {
        String moduleName = null;
        String tab = null;
        // Pairs without "=" or with an empty key (eq of -1 or 0) are skipped, unknown keys are
        // ignored, and a repeated key keeps its last value. For "moduleName=Fuel&tab=mine" this
        // yields moduleName "Fuel" and tab "mine".
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (key.equals("moduleName")) {
                moduleName = value;
            } else if (key.equals("tab")) {
                tab = value;
            }
        }
        List<PublicProject_CommonModule_Bean_DdtPlatform> platforms = PublicProject_CommonModule_Application.menuPlatform;
        // Without a moduleName, or before the platform list is loaded, the call returns without
        // navigating.
        if (moduleName == null || platforms == null) {
            return;
        }
        for (PublicProject_CommonModule_Bean_DdtPlatform platform : platforms) {
            // Matching is by substring and the first platform in list order wins, so "Fuel"
            // matches a platform named "Fuel Card". A platform with no remark is passed over,
            // because its remark is used as the route.
            if (platform.getName() != null && platform.getName().contains(moduleName) && platform.getRemark() != null) {
                // With tab "mine" the route becomes remark + "?tab=mine"; an absent or empty tab
                // leaves the remark unchanged.
                String route = platform.getRemark() + (tab == null || tab.isEmpty() ? "" : "?tab=" + tab);
                mIntentUtil.intent_destruction_other_activity_RouterToNoAnim(context, route);
                return;
            }
        }
    }

    /**
     * 同步网页Cookie
     */
    @Override
    public void syncCookie(Context mContext, String url, SyncCookieListener syncCookieListener) {
        // isSucc turns false only when a CookieManager call throws. The listener, if given, still
        // runs once on the calling thread.
        boolean isSucc = true;
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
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
     * 用户是否已登录
     */
    @Override
    public boolean logingStatus() {
        return PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache();
    }

    public interface SyncCookieListener {
        void onResult(boolean isSucc);
    }
}
