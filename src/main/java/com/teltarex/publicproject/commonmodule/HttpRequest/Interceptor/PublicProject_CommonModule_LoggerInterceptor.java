/*
 * Logs each outgoing request's method, URL and, for form-urlencoded bodies, the body text under
 * the given tag, then passes the request on. When showResponse is set, it also logs JSON or text
 * response bodies. Reading a response body consumes it, so the logged content is wrapped in a
 * fresh body and callers further up still receive it.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest.Interceptor;

import com.utlis.lib.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络请求日志拦截器：打印请求地址、请求体，showResponse 时打印返回内容
 */
public class PublicProject_CommonModule_LoggerInterceptor implements Interceptor {
    private String tag;
    private boolean showResponse;

    public PublicProject_CommonModule_LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // Only form-urlencoded bodies are copied into a buffer. Any other body, such as multipart,
        // is logged as an empty string.
        if (request.body() != null && request.body().contentType() != null
                && "x-www-form-urlencoded".equals(request.body().contentType().subtype())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        L.e(tag, "request: " + request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        if (!showResponse || response.body() == null) {
            return response;
        }
        MediaType mediaType = response.body().contentType();
        if (mediaType != null && ("json".equals(mediaType.subtype()) || "text".equals(mediaType.type()))) {
            String content = response.body().string();
            L.e(tag, "response: " + content);
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
        return response;
    }
}
