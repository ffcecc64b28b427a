/*
 * Describes one HTTP call for the retrofit-rx base API: URL, method name and parameter map are set
 * first, then getObservable turns them into an observable through the service interface.
 * getPrarmsJsonDataStr separately wraps a parameter map in the shared request bean, optionally
 * AES-encrypted, and returns it as JSON.
 */
package com.teltarex.citywide.commonmodule.HttpRequest.RequestBody;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.Interface.CityWide_CommonModule_HttpRequestService;
import com.utlis.lib.AES;
import com.utlis.lib.L;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class CityWide_CommonModule_RequestBodyApi extends BaseApi {

    private static final String AES_KEY = "YOUR_AES_KEY";

    private String requestMethod;
    private String url;
    private Map<String, Object> params;

    public CityWide_CommonModule_RequestBodyApi(String url, String requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }


    @Override
    public String getUrl() {
        return this.url;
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
        CityWide_CommonModule_HttpRequestService httpRequestService = retrofit.create(CityWide_CommonModule_HttpRequestService.class);
        Observable<String> observable = null;
        // Only the exact strings "POST" and "GET" build a request; any other method returns null,
        // and a null method makes the string switch throw NullPointerException.
        switch (this.getRequestMethod()) {
            case "POST":
                // A POST with no parameters still sends an empty form map.
                observable = httpRequestService.requestPost(this.url, this.params != null ? this.params : new HashMap<String, Object>());
                break;
            case "GET":
                // Without parameters the overload lacking a query map is used, so no query string
                // is appended.
                if (this.getParams() == null) {
                    observable = httpRequestService.requestGet(this.url);
                } else {
                    observable = httpRequestService.requestGet(this.url, this.params);
                }
                break;
        }
        return observable;
    }

    /**
     * 设置请求参数
     *
     * @param params
     * @return
     */
    public String getPrarmsJsonDataStr(Map<String, Object> params) {
        String json = "{}";
        if (params == null) {
            return json;
        }
        for (Map.Entry<String, Object> item : params.entrySet()) {
            L.e("====请求体封装===", item.getKey() + "======" + item.getValue());
        }

        CityWide_PublicProject_CommonModule_RequestBean requestBean = CityWide_PublicProject_CommonModule_RequestBean.getInstance();
        String isencrypted = "n";
        // The flag is read and removed from the caller's map, so it travels on the wrapper rather
        // than inside the payload.
        if (params.containsKey("isencrypted")) {
            isencrypted = (String) params.get("isencrypted");
            params.remove("isencrypted");
        }
        // The bean is one shared instance, so filling its fields and serializing them happen under
        // one lock; otherwise another thread could replace the data between the set and
        // toJSONString.
        synchronized (requestBean) {
        requestBean.setIsencrypted(isencrypted);
        // Any flag containing y selects encryption, e.g. "y" or "yes"; the default "n" sends the
        // map itself as data.
        if (isencrypted.contains("y")) {
            String aesSign = null;
            try {
                aesSign = AES.encryptToBase64(JSONObject.toJSONString(params), AES_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            L.e("=====加密后sign=====", aesSign);
            requestBean.setData(aesSign);
        } else {
            requestBean.setData(params);
        }
        json = JSONObject.toJSONString(requestBean);
        }
        L.e("=====json=====", json);

        // Empties the caller's map once it has been serialized.
        params.clear();
        //  取出来解密
        CityWide_PublicProject_CommonModule_RequestBean ss = JSONObject.parseObject(json, CityWide_PublicProject_CommonModule_RequestBean.class);
        if (ss.getIsencrypted() != null && ss.getIsencrypted().contains("y")) {
            byte[] signByte = Base64.decode(ss.getData().toString(), 0);
            L.e("=====加密后signByte=====", signByte.length + "");
            try {
                String aesdecrypt = AES.decrypt(signByte, AES_KEY);
                L.e("=====解密后sign=====", aesdecrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return json;
    }
}
