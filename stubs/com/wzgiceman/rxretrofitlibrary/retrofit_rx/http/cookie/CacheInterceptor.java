/*
 * Small working replacement for the rxretrofit helper library: an OkHttp interceptor for offline
 * use. Without a network, GET requests are answered from the HTTP cache (stale answers allowed);
 * with a network, answers are marked as cacheable for a short time so the cache has them later.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.cookie;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    /** Seconds an answer counts as fresh while online. */
    private static final int ONLINE_MAX_AGE = 60;
    /** Seconds a stale answer may still be used while offline (4 weeks). */
    private static final int OFFLINE_MAX_STALE = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = isNetworkConnected();
        boolean isGet = "GET".equals(request.method());
        if (!online && isGet) {
            request = request.newBuilder()
                    .cacheControl(new CacheControl.Builder().onlyIfCached().maxStale(OFFLINE_MAX_STALE, TimeUnit.SECONDS).build())
                    .build();
        }
        Response response = chain.proceed(request);
        if (!isGet) {
            return response;
        }
        if (online) {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + ONLINE_MAX_AGE)
                    .build();
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + OFFLINE_MAX_STALE)
                .build();
    }

    /** True unless the platform reports that no network is connected. */
    private static boolean isNetworkConnected() {
        Application app = RxRetrofitApp.getApplication();
        if (app == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
