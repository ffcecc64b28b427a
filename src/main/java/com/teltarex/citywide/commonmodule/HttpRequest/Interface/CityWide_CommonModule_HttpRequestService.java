/*
 * Retrofit service for the raw calls the request API makes; every method takes the complete target
 * address through @Url, so routing never depends on a base URL, and the form POST and GET calls
 * deliver the body as a String observable.
 */
package com.teltarex.citywide.commonmodule.HttpRequest.Interface;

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
 * 描述: 创建service
 */

public interface CityWide_CommonModule_HttpRequestService {

    @FormUrlEncoded
    @POST
    Observable<String> requestPost(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    Observable<String> requestGet(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<String> requestGet(@Url String url);

    @POST
    Call<ResponseBody> upLoad(@Url String url, @Body RequestBody params);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);


}
