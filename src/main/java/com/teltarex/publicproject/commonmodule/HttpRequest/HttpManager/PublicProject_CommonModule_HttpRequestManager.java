/*
 * Runs one HTTP call per doHttpDeal on the RxJava io scheduler and delivers the response text, or
 * the failure, to the listener on the Android main thread. Parameters go into the query string for
 * "GET" and into a form body for any other method. All instances share one OkHttpClient, built
 * lazily on the first request. Any non-2xx status becomes an IOException and so reaches onError,
 * like network failures.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest.HttpManager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.teltarex.publicproject.commonmodule.HttpRequest.Interceptor.PublicProject_CommonModule_LoggerInterceptor;
import com.teltarex.publicproject.commonmodule.HttpRequest.Interceptor.PublicProject_CommonModule_RequestEncapsulationInterceptor;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求管理者类：在 io 线程发出请求，在主线程把返回文本交给 HttpOnNextListener
 * （onNext 返回内容，onError 网络失败）。
 */
public class PublicProject_CommonModule_HttpRequestManager {

    /**
     * volatile makes the double-checked lazy init below publish a fully built client to other
     * threads.
     */
    private static volatile OkHttpClient okHttpClient;

    protected HttpOnNextListener onNextListener;
    protected Context context;

    public PublicProject_CommonModule_HttpRequestManager(HttpOnNextListener onNextListener, Context appCompatActivity) {
        this.onNextListener = onNextListener;
        this.context = appCompatActivity;
    }

    /**
     * 公共 OkHttpClient：请求封装拦截器（会话凭证）+ 日志拦截器
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (PublicProject_CommonModule_HttpRequestManager.class) {
                if (okHttpClient == null) {
                    // OkHttp runs application interceptors in the order they are added, so the
                    // logger sees the request after the encapsulation interceptor has changed it.
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new PublicProject_CommonModule_RequestEncapsulationInterceptor())
                            .addInterceptor(new PublicProject_CommonModule_LoggerInterceptor("HTTP", true))
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * 发起请求
     *
     * @param url           请求地址
     * @param requestMethod "POST"（表单）或 "GET"（参数放在查询串）
     * @param params        请求参数，非字符串的值以 JSON 文本发送，null 值不发送
     */
    @SuppressWarnings("unchecked")
    public Subscription doHttpDeal(final String url, final String requestMethod, final Map<String, Object> params) {
        // fromCallable defers the request until subscription, which happens right away here.
        // Unsubscribing the returned Subscription stops the callbacks from being delivered.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return execute(url, requestMethod, params);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the listener's own onError are printed rather than
                        // passed back into the Rx chain.
                        try {
                            if (onNextListener != null) {
                                onNextListener.onError(e);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // 回调中的异常只打印，不再走 onError（避免同一请求回调两次）
                        try {
                            if (onNextListener != null) {
                                onNextListener.onNext(s);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static String execute(String url, String requestMethod, Map<String, Object> params) throws IOException {
        Request.Builder builder = new Request.Builder();
        // Only the exact string "GET" builds a query URL; anything else, including "get" or null,
        // sends a POST form.
        if ("GET".equals(requestMethod)) {
            // HttpUrl.parse returns null for an unparseable URL. The resulting exception is thrown
            // inside the callable and reaches onError.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Entries with null values are left out.
                    if (entry.getValue() != null) {
                        urlBuilder.addQueryParameter(entry.getKey(), paramText(entry.getValue()));
                    }
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), paramText(entry.getValue()));
                    }
                }
            }
            builder.url(url).post(form.build());
        }
        // A blocking call is acceptable here because it runs on the io scheduler thread.
        Response response = getOkHttpClient().newCall(builder.build()).execute();
        try {
            if (!response.isSuccessful()) {
                // For a non-2xx response the body is discarded and the status code is carried in
                // the exception message.
                throw new IOException("HTTP " + response.code());
            }
            // The whole body is read into one string, and an empty string is returned when there
            // is no body. The finally block closes the response, releasing its connection, whether
            // the read succeeds or throws.
            return response.body() == null ? "" : response.body().string();
        } finally {
            response.close();
        }
    }

    /**
     * 参数值：字符串、数字、布尔原样发送，其它（集合、对象）以 JSON 文本发送
     */
    private static String paramText(Object value) {
        // Example: Integer 5 is sent as "5" and true as "true", while a List of 1 and 2 is sent as
        // the JSON text [1,2] produced by fastjson.
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        return JSON.toJSONString(value);
    }
}
