/*
 * Rewrites every form-encoded request so it carries the stored session token, and captures a new
 * token from the answers of login or registration calls. The token lives in one static field
 * shared by all instances and is backed by the app's private SharedPreferences, so the getter and
 * setter are synchronized on the class. While the body is copied, the request's service field is
 * read; after the call, that value decides whether the answer is parsed. For those answers the
 * body is read into a string and the response is rebuilt with it.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest.Interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求封装拦截器：
 * 登录类接口（service 含 LOGIN / REGIST）返回的 data.token 作为会话凭证保存；
 * 之后每个表单请求在没有 token 字段时带上它，网关据此识别当前会员。
 */
public class PublicProject_CommonModule_RequestEncapsulationInterceptor implements Interceptor {
    private static final String SP_NAME = "PublicProject_CommonModule_Session";
    private static final String SP_KEY_TOKEN = "token";
    /**
     * In-memory copy of the token. Null means it has not been loaded yet, so getSessionToken reads
     * it from preferences on first use.
     */
    private static String sessionToken;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String service = null;
        if (request.body() instanceof FormBody) {
            FormBody oldBody = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            boolean hasToken = false;
            for (int i = 0; i < oldBody.size(); i++) {
                // Fields are copied in their already-encoded form so values are not encoded twice.
                // Field order and any duplicate names are kept.
                builder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
                if ("token".equals(oldBody.name(i))) {
                    hasToken = true;
                }
                if ("service".equals(oldBody.name(i))) {
                    // If several service fields are present, the last one wins.
                    service = oldBody.value(i);
                }
            }
            String token = getSessionToken();
            // A token field supplied by the caller takes precedence. A null or empty stored token
            // is not sent.
            if (!hasToken && token != null && token.length() > 0) {
                // Unlike the copied fields, this value is added raw and encoded by the builder.
                builder.add("token", token);
            }
            // Requests with no body or a non-form body skip this block. Their service stays null,
            // so their answers never trigger token capture.
            request = request.newBuilder().method(request.method(), builder.build()).build();
        }
        Response response = chain.proceed(request);
        // This is a substring test, so any service name containing LOGIN or REGIST counts,
        // including longer names.
        if (service != null && (service.contains("LOGIN") || service.contains("REGIST")) && response.body() != null) {
            MediaType mediaType = response.body().contentType();
            String content = response.body().string();
            saveTokenFromAnswer(content);
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
        return response;
    }

    private static void saveTokenFromAnswer(String content) {
        try {
            JSONObject answer = JSON.parseObject(content);
            // Only answers with success true are used. A missing success field reads as false.
            if (answer == null || !answer.getBooleanValue("success")) {
                return;
            }
            Object data = answer.get("data");
            // The stored token is replaced only when data is an object holding a non-null token.
            // Otherwise the previous token stays.
            if (data instanceof JSONObject && ((JSONObject) data).getString("token") != null) {
                setSessionToken(((JSONObject) data).getString("token"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前会话凭证（内存中没有时从本地读取）
     */
    public static synchronized String getSessionToken() {
        // If no Application is available yet, null is returned without caching, and the next call
        // tries preferences again.
        if (sessionToken == null && PublicProject_CommonModule_Application.getApplication() != null) {
            SharedPreferences sp = PublicProject_CommonModule_Application.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            sessionToken = sp.getString(SP_KEY_TOKEN, null);
        }
        return sessionToken;
    }

    /**
     * The memory value changes at once. The preference write is applied asynchronously.
     */
    public static synchronized void setSessionToken(String token) {
        sessionToken = token;
        if (PublicProject_CommonModule_Application.getApplication() != null) {
            PublicProject_CommonModule_Application.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit().putString(SP_KEY_TOKEN, token).apply();
        }
    }
}
