/*
 * Sends GET or POST requests through the shared HTTP request manager and turns the gateway's text
 * answer into a success flag, message and bean for a result listener. One lazily created instance
 * is reached through getInstance. Each request may show a progress dialog, which is dismissed on
 * both the success and error paths before the listener is called. A network error and an
 * unparsable answer both report success false, with a fixed message in place of the gateway's msg.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.HttpRequest.HttpManager.PublicProject_CommonModule_HttpRequestManager;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.utlis.lib.L;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.Map;

import rx.Subscription;

/**
 * 功能描述：自定义post内部完成json转bean工具类
 * <p>
 * 返回内容是网关的信封 {"success":..,"msg":..,"data":..}：
 * 回调 onResult(success, msg, bean)，bean.getData() 是 data（JSONObject / JSONArray / 字符串 / null）。
 * 网络失败时回调 onResult(false, "网络请求失败…", 空bean)。
 */
public class PublicProject_CommonModule_CustomRequestResponseBeanDataManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile PublicProject_CommonModule_CustomRequestResponseBeanDataManager mCustomRequestResponseBeanDataManager;

    public static PublicProject_CommonModule_CustomRequestResponseBeanDataManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating one.
        if (null == mCustomRequestResponseBeanDataManager) {
            synchronized (PublicProject_CommonModule_CustomRequestResponseBeanDataManager.class) {
                if (null == mCustomRequestResponseBeanDataManager) {
                    mCustomRequestResponseBeanDataManager = new PublicProject_CommonModule_CustomRequestResponseBeanDataManager();
                }
            }
        }
        return mCustomRequestResponseBeanDataManager;
    }

    /**
     * POST 表单请求
     */
    public Subscription requestPost(Context context, String url, Map<String, Object> params, PublicProject_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog) {
        return request(context, url, "POST", params, resultListener, isLoadingDialog);
    }

    /**
     * GET 请求（params 为 null 时不带参数）
     */
    public Subscription requestGet(Context context, String url, Map<String, Object> params, PublicProject_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog) {
        return request(context, url, "GET", params, resultListener, isLoadingDialog);
    }

    /**
     * Returns the Subscription from doHttpDeal so the caller can unsubscribe. The dialog here is
     * null when none was shown.
     */
    private Subscription request(Context context, String url, String method, Map<String, Object> params, final PublicProject_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog) {
        final ProgressDialog dialog = showLoadingDialog(context, isLoadingDialog);
        HttpOnNextListener<String> onNextListener = new HttpOnNextListener<String>() {
            @Override
            public void onNext(String answer) {
                // The dialog is closed before the listener runs, on this path and on the error
                // path.
                dismiss(dialog);
                deliver(answer, resultListener);
            }

            @Override
            public void onError(Throwable e) {
                dismiss(dialog);
                L.e("HTTP", "request failed: " + e);
                if (resultListener != null) {
                    // The error bean gets only a message, and the same fixed text is also passed
                    // as msg.
                    PublicProject_CommonModule_RequestBean bean = new PublicProject_CommonModule_RequestBean();
                    bean.setMsg("网络请求失败，请检查网络");
                    resultListener.onResult(false, bean.getMsg(), bean);
                }
            }
        };
        return new PublicProject_CommonModule_HttpRequestManager(onNextListener, context).doHttpDeal(url, method, params);
    }

    /**
     * 解析网关信封并回调
     */
    private static void deliver(String answer, PublicProject_CommonModule_ResultDataListener resultListener) {
        // Starts false, so an answer that fails to parse is reported as a failure.
        boolean success = false;
        String msg;
        PublicProject_CommonModule_RequestBean bean = new PublicProject_CommonModule_RequestBean();
        try {
            // If parsing fails, or a null envelope is dereferenced on the next line, control lands
            // in the catch below.
            JSONObject envelope = JSON.parseObject(answer);
            // A missing success field counts as false.
            success = envelope.getBooleanValue("success");
            msg = envelope.getString("msg");
            bean.setData(envelope.get("data"));
            bean.setMsg(msg);
        } catch (Exception e) {
            msg = "数据解析失败";
            // The raw answer text becomes the data, so the caller can still inspect what arrived.
            bean.setData(answer);
            bean.setMsg(msg);
        }
        if (resultListener != null) {
            resultListener.onResult(success, msg, bean);
        }
    }

    private static ProgressDialog showLoadingDialog(Context context, boolean isLoadingDialog) {
        // A dialog is shown only when one is requested, the context is an Activity, and that
        // Activity is not finishing.
        if (!isLoadingDialog || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        // If creating or showing the dialog throws, null is returned and the request still goes
        // ahead without a dialog.
        try {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(true);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The null and isShowing checks, plus the catch, let this run safely on both result paths,
     * even when no dialog exists or it was already closed.
     */
    private static void dismiss(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
