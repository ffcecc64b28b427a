/*
 * Wraps request parameters into a shared request bean, optionally AES-encrypting them, and sends
 * the bean's JSON as a single field named p. Callers construct it with a URL and method and call
 * setParams; getObservable then picks the Retrofit call from the stored method and params.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest.RequestBody;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.HttpRequest.Interface.PublicProject_CommonModule_HttpRequestService;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.utlis.lib.AES;
import com.utlis.lib.L;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class PublicProject_CommonModule_RequestBodyApi extends BaseApi {
    private String url;
    private String requestMethod;
    /**
     * Set only by setParams, which rewrites it to the single p entry; it stays null otherwise, and
     * getObservable treats null as no parameters.
     */
    private Map<String, Object> params;

    public PublicProject_CommonModule_RequestBodyApi(String url, String requestMethod) {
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
        for (Map.Entry entry : params.entrySet()) {
            L.e("====请求体封装===", String.valueOf(entry.getKey()));
        }
        PublicProject_CommonModule_RequestBean requestBean = PublicProject_CommonModule_RequestBean.getInstance();
        // The flag is read before it is removed so it can still choose the branch below, and it
        // must be present as a String because contains is called on it.
        String isencrypted = (String) params.get("isencrypted");
        String json;
        // The bean is a shared singleton, so setting its fields and serializing it happen under
        // one lock, keeping a concurrent call from mixing its flag or data into this JSON.
        synchronized (requestBean) {
        requestBean.setIsencrypted(isencrypted);
        if (params.containsKey("isencrypted")) {
            params.remove("isencrypted");
        }

        // Any flag containing y, such as yes, encrypts the remaining params as a JSON string to
        // Base64; otherwise the map itself becomes the data, so {id=5} nests as an object.
        if (isencrypted.contains("y")) {
            String aesSign = null;
            try {
                aesSign = AES.encryptToBase64(JSONObject.toJSONString(params), "YOUR_AES_KEY");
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
        // The caller's map object is reused: after this it holds only p mapped to the bean JSON.
        params.clear();
        params.put("p", json);
        this.params = params;


        // 解密校验，仅输出日志
        PublicProject_CommonModule_RequestBean sentRequestBean = JSONObject.parseObject(json, PublicProject_CommonModule_RequestBean.class);
        // Decodes and decrypts the sent data again only to log lengths; params is not affected.
        if(sentRequestBean.getIsencrypted().contains("y")){
            byte[] signByte = Base64.decode(sentRequestBean.getData().toString(), Base64.DEFAULT);
            L.e("=====加密后signByte=====",signByte.length+"");
            try {
                String aesdecrypt = AES.decrypt(signByte, "YOUR_AES_KEY");
                L.e("=====解密后sign=====",(aesdecrypt == null ? 0 : aesdecrypt.length())+"");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        PublicProject_CommonModule_HttpRequestService httpService = retrofit.create(PublicProject_CommonModule_HttpRequestService.class);
        Observable<String> observable = null;
        // Only the exact strings POST and GET are handled; any other value returns null.
        switch (getRequestMethod()) {
            case "POST":
                observable = httpService.requestPost(this.url, this.params != null ? this.params : new HashMap<String, Object>());
                break;
            case "GET":
                if (getParams() == null) {
                    observable = httpService.requestGet(this.url);
                } else {
                    observable = httpService.requestGet(this.url, this.params);
                }
                break;
            default:
                break;
        }
        return observable;
    }
}
