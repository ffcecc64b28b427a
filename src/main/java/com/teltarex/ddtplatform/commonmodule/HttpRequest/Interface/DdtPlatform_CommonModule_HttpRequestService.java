/*
 * Retrofit service whose methods each take their URL through @Url, so one interface reaches any
 * endpoint; the Observable<String> results need an RxJava call adapter and a converter that yields
 * String.
 */
package com.teltarex.ddtplatform.commonmodule.HttpRequest.Interface;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 自定义的所有请求借口在这里添加
 */
public interface DdtPlatform_CommonModule_HttpRequestService {

    @FormUrlEncoded
    @POST
    Observable<String> requestPost(@Url String url,
                                   @FieldMap Map<String, Object> params);

    @GET
    Observable<String> requestGet(@Url String url,
                                  @QueryMap Map<String, Object> args);

    @GET
    Observable<String> requestGet(@Url String url);

    /**
     * Returns a Call rather than an Observable, so the upload runs only when the caller executes
     * or enqueues it.
     */
    @POST
    Call<ResponseBody> upLoad(@Url String url, @Body RequestBody body);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
