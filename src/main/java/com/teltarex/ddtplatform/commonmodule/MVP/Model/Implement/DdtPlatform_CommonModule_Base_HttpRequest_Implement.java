/*
 * Sends each request through the shared request manager to one gateway URL, adding the service
 * name and an encryption flag to the caller's params. The constructor gets the manager singleton
 * and writes the host holder fields that requestData later reads. Results from the manager are
 * copied into this module's request bean by matching JSON field names, then handed to the caller's
 * listener. An exception thrown while building or sending the request is printed and swallowed, so
 * a malformed oldUrl ends without any callback from this method.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.Model.Implement;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.DdtPlatform_CommonModule_HostPath;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.DdtPlatform_CommonModule_HttpRequestMethod;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.ResultListener.DdtPlatform_CommonModule_ResultDataListener;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_RequestBean;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Interface.DdtPlatform_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;

import java.util.Map;

/**
 * Http request implement：请求统一发往网关 HTTP_HOST_PROJECT，服务名放在参数 service 中
 */
public class DdtPlatform_CommonModule_Base_HttpRequest_Implement implements DdtPlatform_CommonModule_Base_HttpRequest_Interface {
    /**
     * It is set to true here and again in the constructor. With this value, requestData posts
     * whatever requestMethod is, and GET is used only when this is false and the caller passes
     * GET.
     */
    public boolean isOpenPost = true;
    DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager mCustomRequestResponseBeanDataManager;

    public DdtPlatform_CommonModule_Base_HttpRequest_Implement() {
        //初始化HTTPPOSTMANAGER
        mCustomRequestResponseBeanDataManager = DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager.getInstance();
        isOpenPost = true;
        PublicProject_CommonModule_HostPath.HOSTS = DdtPlatform_CommonModule_HostPath.HOSTS;//后台公共接口
        PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT = DdtPlatform_CommonModule_HostPath.HTTP_HOST_PROJECT;//后台基础URL
    }

    /**
     * 网络请求
     *
     * @param context         当前对象
     * @param oldUrl          "服务名#是否加密"
     * @param params          请求时携带的请求参数
     * @param resultListener  网络请求结束之后的回调
     * @param isLoadingDialog 网络请求是否存在loading对话框
     * @param requestMethod   网络请求类型
     */
    @Override
    public void requestData(Context context, String oldUrl, Map<String, Object> params, final DdtPlatform_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, DdtPlatform_CommonModule_HttpRequestMethod requestMethod) {
        try {
            // Every service shares the same gateway URL, and the service parameter added below
            // selects what the server runs.
            String URL = PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT;
            // oldUrl must have the form "name#flag". For example, "getUser#true" puts
            // service=getUser and isencrypted=y into the caller's own map. Without a '#', index 1
            // throws ArrayIndexOutOfBoundsException, which is caught below, and nothing is sent.
            params.put("service", oldUrl.split("#")[0]);
            // Boolean.parseBoolean ignores case and treats anything but "true" as false, so
            // "x#TRUE" gives y and "x#yes" gives n.
            params.put("isencrypted", (Boolean.parseBoolean(oldUrl.split("#")[1]) ? "y" : "n"));
            // Wraps the caller's listener so that it receives this module's bean type instead of
            // the public-project one.
            PublicProject_CommonModule_ResultDataListener listener = new PublicProject_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                    resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                }
            };
            if (isOpenPost || requestMethod == DdtPlatform_CommonModule_HttpRequestMethod.POST) {
                mCustomRequestResponseBeanDataManager.requestPost(context, URL, params, listener, isLoadingDialog);
            } else {
                mCustomRequestResponseBeanDataManager.requestGet(context, URL, params, listener, isLoadingDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求：转换返回数据（按字段名经JSON复制）
     */
    private DdtPlatform_CommonModule_RequestBean getRequestBean(Object request_bean) {
        // fastjson serializes the bean and then parses the text into the target class, so only
        // fields whose JSON names match in both classes carry over.
        String json = JSONObject.toJSONString(request_bean);
        return JSONObject.parseObject(json, DdtPlatform_CommonModule_RequestBean.class);
    }
}
