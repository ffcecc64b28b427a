/*
 * Builds Retrofit observables for GET or POST from a stored URL, method name and parameter map. It
 * also turns a parameter map into the JSON envelope of the shared request bean, AES-encrypting the
 * payload when the map asks for it. getObservable picks the service call from requestMethod;
 * getPrarmsJsonDataStr takes the isencrypted flag out of the map, fills the singleton bean under
 * its lock and serializes it. It then clears the caller's map and decodes the result back as a
 * logged check.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest.RequestBody;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.Interface.OilBenefit_CommonModule_HttpRequestService;
import com.utlis.lib.AES;
import com.utlis.lib.L;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class OilBenefit_CommonModule_RequestBodyApi extends BaseApi {
    /**
     * The same key is used to encrypt the payload and to decrypt it again in the check.
     */
    private static final String SIGN_KEY = "AES_KEY_PLACEHOLDER";
    private String url;
    private String requestMethod;
    private Map<String, Object> params;

    public OilBenefit_CommonModule_RequestBodyApi(String url, String requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;

    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        OilBenefit_CommonModule_HttpRequestService httpRequestService = retrofit.create(OilBenefit_CommonModule_HttpRequestService.class);
        Observable observable = null;
    /*进行网络请求*/
        switch (getRequestMethod()) {
        /*post*/
            case "POST":
                // A null map is swapped for an empty one so the form POST goes out with no fields.
                observable = httpRequestService.requestPost(url, params != null ? params : new HashMap<String, Object>());
                break;
        /*get*/
            case "GET":
                // With no params the one-argument overload is used, so no query string is added.
                if (getParams() == null) {
                    observable = httpRequestService.requestGet(url);
                } else {
                    observable = httpRequestService.requestGet(url, params);
                }
                break;

        }
        return observable;
    }


    /**
     * 获取最终封装的请求数据json字符串
     *
     * @return String
     */
    public String getPrarmsJsonDataStr(Map<String, Object> params) {
        String str;
        // A null map yields the empty JSON object and skips the bean entirely.
        if (params == null) {
            str = "{}";
        } else {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                L.e("====请求体封装===", entry.getKey() + "======" + entry.getValue());
            }
            OilBenefit_PublicProject_CommonModule_RequestBean requestBean = OilBenefit_PublicProject_CommonModule_RequestBean.getInstance();
            String isencrypted = "n";
            // The flag is removed so it is not sent inside the data payload; without it the
            // default "n" means plain data.
            if (params.containsKey("isencrypted")) {
                isencrypted = (String) params.get("isencrypted");
                params.remove("isencrypted");
            }
            // Locking the singleton keeps another caller's fields from mixing into this bean
            // between setting them and serializing.
            synchronized (requestBean) {
            requestBean.setIsencrypted(isencrypted);
            // Any value containing "y", e.g. "y" or "yes", switches on encryption.
            if (isencrypted.contains("y")) {
                String signStr = null;
                try {
                    // If encryption throws, signStr stays null and the envelope is sent with null
                    // data.
                    signStr = AES.encryptToBase64(JSONObject.toJSONString(params), SIGN_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                L.e("=====加密后sign=====", signStr);
                requestBean.setData(signStr);
            } else {
                requestBean.setData(params);
            }
            str = JSONObject.toJSONString(requestBean);
            }
            L.e("=====json=====", str);
            // Clearing must come after serialization: in the plain case the bean's data is this
            // same map, so clearing earlier would send empty data.
            params.clear();
            /*解析回请求体，校验加密数据能否解密*/
            OilBenefit_PublicProject_CommonModule_RequestBean ss = JSONObject.parseObject(str, OilBenefit_PublicProject_CommonModule_RequestBean.class);
            if (ss.getIsencrypted() != null && ss.getIsencrypted().contains("y")) {
                byte[] signByte = Base64.decode(ss.getData().toString(), Base64.DEFAULT);
                L.e("=====加密后signByte=====", signByte.length + "");
                try {
                    String sign = AES.decrypt(signByte, SIGN_KEY);
                    L.e("=====解密后sign=====", sign);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }


}
