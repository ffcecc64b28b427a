/*
 * Routes menu addresses to the right screen, builds loading dialogs and shows the home-page
 * activity image popup, all through one lazily created shared instance. urlIntentJudge trims the
 * address and tests it in a fixed order: the undeveloped marker, then the platform-switch prefix,
 * then web addresses; anything else goes to the router. Platform switches go through
 * intentPlatform, which reads the platform list held statically by the application.
 * requestHomeEventImgs posts a request and parses the returned list. It then shows the image
 * dialog unless that list, serialized as JSON, equals the string read from shared preferences.
 */
package com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_DdtPlatform;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Implement.PublicProject_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Model.Interface.PublicProject_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_EventImg;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共业务工具实现：菜单地址跳转（urlIntentJudge）、加载对话框、首页活动弹窗
 */
public class PublicProject_CommonModule_Module_ProjectUtil_Implement implements PublicProject_CommonModule_ProjectUtil_Interface {

    /**
     * 公共网页界面路由
     */
    public static final String ROUTER_WEBVIEW = "TeltarexPublicProjectRoute://PublicProjectCommonModule/interactionWebView";
    /**
     * 功能开发中提示
     */
    public static final String UNDEVELOPED_DIALOG = "undevelopedDialog";
    /**
     * 切换平台地址前缀
     */
    public static final String PLATFORM_SWITCH = "TeltarexPlatformRoute://moduleName=";

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    static PublicProject_CommonModule_Module_ProjectUtil_Implement mProjectUtilImplement;

    /**
     * Router helper used for every navigation this class performs.
     */
    PublicProject_CommonModule_IntentUtil mIntentUtil = new PublicProject_CommonModule_IntentUtil();

    public static PublicProject_CommonModule_Module_ProjectUtil_Implement getInstance() {
        if (mProjectUtilImplement == null) {
            synchronized (PublicProject_CommonModule_Module_ProjectUtil_Implement.class) {
                if (mProjectUtilImplement == null) {
                    mProjectUtilImplement = new PublicProject_CommonModule_Module_ProjectUtil_Implement();
                }
            }
        }
        return mProjectUtilImplement;
    }

    /**
     * 菜单地址跳转：
     * http(s) 地址用公共网页界面打开（标题为 title）；
     * "undevelopedDialog" 提示功能开发中；
     * "TeltarexPlatformRoute://moduleName=油惠&amp;tab=首页" 切换到名称含 moduleName 的平台首页（带 tab）；
     * 其余地址按路由跳转。
     */
    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        // A null context, a null address or an address of only whitespace does nothing, so callers
        // need no checks of their own.
        if (context == null || menuUrl == null || menuUrl.trim().isEmpty()) {
            return;
        }
        String url = menuUrl.trim();
        if (url.equals(UNDEVELOPED_DIALOG)) {
            ToastUtils.WarnImageToast(context, "该功能正在开发中，敬请期待");
        } else if (url.startsWith(PLATFORM_SWITCH)) {
            intentPlatform(context, url.substring("TeltarexPlatformRoute://".length()));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // A null title is passed as an empty string, which lets the web screen fall back on
            // the page's own title.
            bundle.putString("barname", title == null ? "" : title);
            mIntentUtil.intent_RouterTo(context, ROUTER_WEBVIEW, bundle);
        } else {
            // Any other address, including unknown schemes, is passed to the router as it is.
            mIntentUtil.intent_RouterTo(context, url);
        }
    }

    /**
     * 切换平台：query 形如 "moduleName=油惠&amp;tab=合伙人赚钱"，按平台列表中名称含 moduleName 的平台首页跳转
     */
    private void intentPlatform(Context context, String query) {
        String moduleName = null;
        String tab = null;
        // Splits on "&" and keeps the text after the first "=", so a value may itself contain "=".
        // Pairs with no "=" or an empty key are skipped, and a repeated key keeps its last value.
        for (String pair : query.split("&")) {
            int index = pair.indexOf('=');
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (key.equals("moduleName")) {
                moduleName = value;
            } else if (key.equals("tab")) {
                tab = value;
            }
        }
        List<PublicProject_CommonModule_Bean_DdtPlatform> platforms = PublicProject_CommonModule_Application.menuPlatform;
        // Without a moduleName or a loaded platform list, control falls through to the not-open
        // toast.
        if (moduleName != null && platforms != null) {
            for (PublicProject_CommonModule_Bean_DdtPlatform platform : platforms) {
                // The first platform whose name contains moduleName as a substring and has a
                // remark wins, so a short moduleName can match more than one platform.
                if (platform.getName() != null && platform.getName().contains(moduleName) && platform.getRemark() != null) {
                    String route = platform.getRemark() + (tab == null ? "" : "?tab=" + tab);
                    // Clears the task with no animation, so the chosen platform home becomes the
                    // only screen.
                    mIntentUtil.intent_destruction_other_activity_RouterToNoAnim(context, route);
                    return;
                }
            }
        }
        ToastUtils.WarnImageToast(context, "该平台暂未开放");
    }

    /**
     * 加载对话框
     */
    @Override
    public Dialog getDialog(Context context, boolean cancelable, String msg) {
        // The dialog is returned unshown; the caller must call show and later dismiss it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        // One flag controls both the back key and touches outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * 首页活动弹窗：取活动图片列表，与上次展示的不同时弹出。
     * 调用方（各平台首页）没有给出广告位编码，代码里也没有这个弹窗的编码，所以请求不带 code。
     */
    @Override
    public void requestHomeEventImgs(final FragmentActivity activity) {
        Map<String, Object> params = new HashMap<>();
        PublicProject_CommonModule_Base_HttpRequest_Interface httpRequestInterface = new PublicProject_CommonModule_Base_HttpRequest_Implement();
        httpRequestInterface.requestData(activity, "DDT_TC_AD_GENERALIMAGE#false", params, new PublicProject_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                // Failures, empty data and an activity that is already finishing all end silently,
                // so no dialog is attached to a closing screen.
                if (!isSucc || request_bean == null || request_bean.getData() == null || activity.isFinishing()) {
                    return;
                }
                List<CityWide_CommonModule_CommonMenuBean> list;
                try {
                    // Reads the "list" field of the response data and maps it to menu beans; any
                    // parse error ends the method without a popup.
                    list = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                } catch (Exception e) {
                    return;
                }
                if (list == null || list.isEmpty()) {
                    return;
                }
                ArrayList<CityWide_CommonModule_CommonMenuBean> pages = new ArrayList<>(list);
                // 同一组活动图片只弹出一次（静态读取前先取实例，以取得存储对象）
                PublicProject_CommonModule_SharePer_GlobalInfo.getInstance();
                // The whole list is serialized as JSON and compared with the stored string, so any
                // change in order or in a field value counts as a new set of images.
                if (JSONArray.toJSONString(pages).equals(PublicProject_CommonModule_SharePer_GlobalInfo.sharePre_GetIsShowEventImg())) {
                    return;
                }
                // Uses the activity's framework fragment manager, under the tag "eventImg".
                PublicProject_CommonModule_DialogFra_EventImg.newInstance(pages).show(activity.getFragmentManager(), "eventImg");
            }
        }, false, PublicProject_CommonModule_HttpRequestMethod.POST);
    }
}
