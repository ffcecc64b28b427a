/*
 * Declares the Retrofit endpoints used by the request layer, each taking a full URL at call time
 * through @Url rather than a base-relative path. Text requests return RxJava Observables of the
 * raw body string, downloads stream the ResponseBody, and upload returns a plain Retrofit Call for
 * a caller-built body.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest.Interface;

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

public interface PublicProject_CommonModule_HttpRequestService {

    @POST()
    @FormUrlEncoded
    Observable<String> requestPost(@Url String url, @FieldMap Map<String, Object> map);

    @GET()
    Observable<String> requestGet(@Url String url);

    @GET()
    Observable<String> requestGet(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 下载文件
     */
    @Streaming
    @GET()
    rx.Observable<ResponseBody> download(@Url String string);


    /**
     * 上传文件 Retrofit
     */
    @POST()
    Call<ResponseBody> upLoad(@Url String string, @Body RequestBody body);
}
