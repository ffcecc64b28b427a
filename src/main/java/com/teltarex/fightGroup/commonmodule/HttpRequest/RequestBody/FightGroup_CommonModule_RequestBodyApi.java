/*
 * Holds one request's URL, method name and parameter map for the RxRetrofit BaseApi, and
 * getObservable turns them into a Retrofit GET or form POST. getPrarmsJsonDataStr separately wraps
 * a map into the shared request bean, AES-encrypting it as Base64 when the map's isencrypted flag
 * asks for it, and returns the bean as JSON, clearing the caller's map.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest.RequestBody;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.Interface.FightGroup_CommonModule_HttpRequestService;
import com.utlis.lib.AES;
import com.utlis.lib.L;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 继承父类请求入参信息匹配实现
 */
public class FightGroup_CommonModule_RequestBodyApi extends BaseApi {

    private String url;// 无需配置域名部分，服务器配置中接口不会变动的部分

    private Map<String, Object> params;// 总参数

    /**
     * Matched case-sensitively against "POST" and "GET"; a null value makes the switch throw
     * NullPointerException.
     */
    private String requestMethod;

    public FightGroup_CommonModule_RequestBodyApi(String url, String requestMethod) {
        super();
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

    /**
     * 获取Observable，供Subscriber订阅
     *
     * @param retrofit Retrofit
     * @return
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A fresh service proxy is made from the framework's Retrofit instance on each call.
        FightGroup_CommonModule_HttpRequestService httpRequestService = retrofit.create(FightGroup_CommonModule_HttpRequestService.class);

        // Any other method value, e.g. "post", leaves this null and null is returned.
        Observable<String> observable = null;
        switch (getRequestMethod()) {
            case "POST"://Post
                // An empty map replaces a null one so Retrofit never receives a null field map.
                observable = httpRequestService.requestPost(url, params != null ? params : new HashMap<String, Object>());
                break;
            case "GET"://Get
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
     * 具体请求封装公共配置
     *
     * @return
     */
    public String getPrarmsJsonDataStr(Map<String, Object> params) {
        String requestDataJson = null;

        // A null map yields "{}" without touching the shared request bean.
        if (params == null) {
            requestDataJson = "{}";
        } else {
            /**=================输出到控制台===================**/
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String mapKey = entry.getKey();
                Object mapValue = entry.getValue();

                L.e("====请求体封装===", mapKey + "======" + mapValue);
            }
            /**=============加密请求参数实现====================**/
            FightGroup_PublicProject_CommonModule_RequestBean requestConfig = FightGroup_PublicProject_CommonModule_RequestBean.getInstance();

            // Defaults to no encryption; the flag is read as a String and removed so it is not
            // sent among the data fields.
            String isencrypted = "n";
            if (params.containsKey("isencrypted")) {
                isencrypted = (String) params.get("isencrypted");

                //加密字段不上传
                params.remove("isencrypted");
            }
            // The lock keeps setting both fields and serialising them together, so concurrent
            // calls cannot mix one call's flag with another call's data.
            synchronized (requestConfig) {
            requestConfig.setIsencrypted(isencrypted);

            // Any value containing y enables encryption, e.g. "yes"; for {a=1, isencrypted=y} data
            // becomes the Base64 AES text of {"a":1}, or null if encryption throws.
            if (isencrypted.contains("y")) {
                String sign = null;
                try {
                    sign = AES.encryptToBase64(JSONObject.toJSONString(params), "AES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                L.e("=====加密后sign=====", sign);
                requestConfig.setData(sign);
            } else {
                requestConfig.setData(params);
            }

            requestDataJson = JSONObject.toJSONString(requestConfig);
            }

            L.e("=====json=====", requestDataJson);

            // The caller's map is emptied here, so it cannot be reused for another request.
            params.clear();

            /**=============解密请求参数实现====================**/
            FightGroup_PublicProject_CommonModule_RequestBean requestConfigTest = JSONObject.parseObject(requestDataJson, FightGroup_PublicProject_CommonModule_RequestBean.class);

            // This round trip only logs the decrypted text; it does not change the returned
            // string.
            if (requestConfigTest.getIsencrypted() != null && requestConfigTest.getIsencrypted().contains("y")) {
                byte[] signByte = Base64.decode(requestConfigTest.getData().toString(), Base64.DEFAULT);

                L.e("=====加密后signByte=====", signByte.length + "");

                try {
                    String sign = AES.decrypt(signByte, "AES_KEY_PLACEHOLDER");

                    L.e("=====解密后sign=====", sign);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return requestDataJson;

    }
}
