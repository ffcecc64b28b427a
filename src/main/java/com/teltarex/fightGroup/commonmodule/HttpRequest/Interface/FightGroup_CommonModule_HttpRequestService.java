/*
 * Retrofit service interface whose methods each take their URL at call time through @Url, so one
 * interface serves every endpoint. GET and form-encoded POST calls return the body as an RxJava
 * Observable of String, upload returns a plain Call, and download streams the raw ResponseBody.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest.Interface;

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

public interface FightGroup_CommonModule_HttpRequestService {

    //get请求 无参
    @GET
    public Observable<String> requestGet(@Url() String url);

    //get请求 带参,@QueryMap
    @GET
    public Observable<String> requestGet(@Url() String url, @QueryMap() Map<String, Object> paramsMap);

    //post请求 带参,@FieldMap
    @FormUrlEncoded
    @POST
    public Observable<String> requestPost(@Url() String url, @FieldMap Map<String, Object> parameters);

    //上传
    @POST
    Call<ResponseBody> upLoad(@Url String url, @Body RequestBody requestBody);

    //采用ResponseBody返回，可解析为任意类型数据（文本，视频，音频，图片等）+@Streaming，适于下载大文件
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url() String url);
}
