/*
 * Retrofit service declarations in which every call takes its full address through Url, so one
 * interface serves any endpoint. GET and form-POST return the body as a String observable,
 * download streams the raw body instead of buffering it, and upload hands back a plain Call rather
 * than an observable.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest.Interface;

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
 * Instantiated by Retrofit.create in the request body API, which only calls the two GET overloads
 * and the form POST.
 */
public interface OilBenefit_CommonModule_HttpRequestService {

    /*
     * 默认使用，无参数
     */
    @GET
    Observable<String> requestGet(@Url String url);

    /*
     * 默认使用，get--参入参数
     */
    @GET
    Observable<String> requestGet(@Url String url, @QueryMap Map<String, Object> maps);



    /**
     * post请求，参数以表单形式提交
     */
    @FormUrlEncoded
    @POST
    Observable<String> requestPost(@Url String url, @FieldMap Map<String, Object> params);

    /*
     *  上传，post-- body--参数
     * */
    @POST
    Call<ResponseBody> upLoad(@Url String url, @Body RequestBody requestBody);

    /*
    * 下载
    * */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
