/*
 * Sends network requests and transfers files for the model layer. Both requestData forms go
 * through requestDataComply. It turns a "service#flag" address into a form post to the project
 * host, hands the call to the request manager and reports the resulting Subscription.
 * FileDownloader streams a GET response to disk on an IO thread and reports progress and the
 * outcome on the main thread. uploadFile posts a multipart form and reads the reply's JSON
 * envelope. The subscription field is shared by every call on one instance and holds only the
 * latest request.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Implement;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.HttpRequest.HttpManager.PublicProject_CommonModule_HttpRequestManager;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_CustomRequestResponseBeanDataManager;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Interface.PublicProject_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Http request implement
 * <p>
 * url 形如 "服务名#是否加密"（如 "DDT_TC_MEMBER_INFO#false"）：以表单 POST 发到网关
 * HTTP_HOST_PROJECT，字段 service、isencrypted（y/n）和调用方参数。
 * 不含 '#' 的完整地址（http...）直接请求该地址。
 */
public class PublicProject_CommonModule_Base_HttpRequest_Implement implements PublicProject_CommonModule_Base_HttpRequest_Interface {
    /**
     * Set true by the initialiser and again by the constructor, so every request is posted; GET is
     * used only if this is set false and the caller asks for GET.
     */
    public boolean isOpenPost = true;
    /**
     * Overwritten by each requestDataComply call, so it holds only the latest request's
     * subscription, or null if that call failed before one was made.
     */
    Subscription subscription = null;
    /**
     * Fetched once in the constructor through getInstance and used for every requestData call on
     * this instance.
     */
    PublicProject_CommonModule_CustomRequestResponseBeanDataManager mCustomRequestResponseBeanDataManager;

    public PublicProject_CommonModule_Base_HttpRequest_Implement() {
        mCustomRequestResponseBeanDataManager = PublicProject_CommonModule_CustomRequestResponseBeanDataManager.getInstance();
        isOpenPost = true;
    }

    @Override
    public void requestData(Context context, String URL, Map<String, Object> params, PublicProject_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, PublicProject_CommonModule_HttpRequestMethod requestMethod) {
        // Passes a null subscription listener, so the caller never receives the Subscription.
        requestDataComply(context, URL, params, resultListener, isLoadingDialog, requestMethod, null);
    }

    @Override
    public void requestData(Context context, String URL, Map<String, Object> params, PublicProject_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, PublicProject_CommonModule_HttpRequestMethod requestMethod, SubscriptionResultListener subscriptionResultListener) {
        requestDataComply(context, URL, params, resultListener, isLoadingDialog, requestMethod, subscriptionResultListener);
    }

    private void requestDataComply(Context context, String oldUrl, Map<String, Object> params, PublicProject_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, PublicProject_CommonModule_HttpRequestMethod requestMethod, SubscriptionResultListener subscriptionResultListener) {
        // Cleared first, so a failure before the request starts leaves null here rather than the
        // previous call's subscription.
        subscription = null;
        try {
            String URL;
            // Any '#' selects the service form; an address without one is used exactly as given.
            if (oldUrl.contains("#")) {
                // oldUrl 格式："服务名#是否加密"
                URL = PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT;
                // Writes into the caller's map, so after the call the caller sees its map with the
                // service and isencrypted keys added. A null or unmodifiable map throws here, the
                // exception is caught below, and no request is sent.
                params.put("service", oldUrl.split("#")[0]);
                // parseBoolean ignores case, so "pay#TRUE" gives isencrypted=y and anything other
                // than "true" gives n. An address ending in "#" splits into one part, so index 1
                // throws and is caught below, after service has already been put into the map.
                params.put("isencrypted", (Boolean.parseBoolean(oldUrl.split("#")[1]) ? "y" : "n"));
            } else {
                URL = oldUrl;
            }
            // E.g. isOpenPost false with requestMethod GET is the only way to reach requestGet;
            // any other method value, null included, is posted.
            if (isOpenPost || requestMethod != PublicProject_CommonModule_HttpRequestMethod.GET) {
                subscription = mCustomRequestResponseBeanDataManager.requestPost(context, URL, params, resultListener, isLoadingDialog);
            } else {
                subscription = mCustomRequestResponseBeanDataManager.requestGet(context, URL, params, resultListener, isLoadingDialog);
            }
            // Called on the caller's thread right after the request is handed off; if an exception
            // was thrown earlier, this listener is not called at all.
            if (subscriptionResultListener != null) {
                subscriptionResultListener.onResult(subscription);
            }
        } catch (Exception e) {
            // Failures are only printed; resultListener is not told, so the caller gets no
            // callback for a request that never started.
            e.printStackTrace();
        }
    }

    /**
     * 返回本次请求的 Subscription，可在结果返回前取消
     */
    public interface SubscriptionResultListener {
        void onResult(Subscription subscription);
    }

    /**
     * 下载进度：总长度、已读长度
     */
    public interface ProgressResultListener {
        /**
         * contentLength is the length the response reports, which OkHttp gives as -1 when it is
         * unknown; readLength is the running count of bytes written.
         */
        void onProgressChange(long contengLength, long readLength);
    }

    @Override
    public void FileDownloader(String saveFilePath, String uploadFilePath, PublicProject_CommonModule_ResultDataListener resultListener) {
        // Delegates with no progress listener, so only the final outcome is reported.
        FileDownloader(saveFilePath, uploadFilePath, resultListener, null);
    }

    /**
     * 下载文件：把 uploadFilePath（地址）保存到 saveFilePath
     */
    @Override
    public void FileDownloader(final String saveFilePath, final String uploadFilePath, final PublicProject_CommonModule_ResultDataListener resultListener, final ProgressResultListener onProgressChange) {
        // Emits a [total, read] pair after each chunk. The work runs on the IO scheduler and
        // results arrive on the Android main thread, where onBackpressureLatest lets the
        // subscriber skip intermediate progress pairs and keep only the newest.
        Observable.create(new Observable.OnSubscribe<long[]>() {
            @Override
            public void call(Subscriber<? super long[]> subscriber) {
                try {
                    Request request = new Request.Builder().url(uploadFilePath).get().build();
                    Response response = PublicProject_CommonModule_HttpRequestManager.getOkHttpClient().newCall(request).execute();
                    // A non-2xx status or a missing body becomes an IOException carrying the
                    // status code, which reaches onError as a failed download; the response is
                    // closed first, because nothing else will close it on this path.
                    if (!response.isSuccessful() || response.body() == null) {
                        response.close();
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(saveFilePath);
                    // Creates any missing parent folders; a bare file name has no parent, so this
                    // step is skipped, and a failing mkdirs surfaces when the file is opened
                    // below.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out;
                    // If the file cannot be opened, the response is closed before the exception is
                    // rethrown, so its connection is released.
                    try {
                        out = new FileOutputStream(file);
                    } catch (java.io.IOException e) {
                        response.close();
                        throw e;
                    }
                    // Copies in 8192-byte chunks; e.g. if every read fills the buffer, a
                    // 20000-byte body gives three progress pairs, with 8192, 16384 and 20000 bytes
                    // read.
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int len;
                    try {
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            read += len;
                            subscriber.onNext(new long[]{total, read});
                        }
                    } finally {
                        try {
                            out.close();
                        } finally {
                            response.close();
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any exception, including one in the middle of the copy, ends the stream with
                    // an error; the partly written file is not deleted here.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<long[]>() {
            @Override
            public void onCompleted() {
                // resultListener is used without a null check on both the success and the failure
                // path, so callers must pass one.
                resultListener.onResult(true, "下载成功", null);
            }

            @Override
            public void onError(Throwable e) {
                L.e("Download error:", String.valueOf(e));
                resultListener.onResult(false, "下载失败", null);
            }

            @Override
            public void onNext(long[] progress) {
                // Progress is optional; without a listener the pairs are dropped, but the download
                // still runs.
                if (onProgressChange != null) {
                    onProgressChange.onProgressChange(progress[0], progress[1]);
                }
            }
        });
    }

    /**
     * 上传文件：multipart POST（file、pathType），返回信封的 data 为文件地址
     */
    @Override
    public void uploadFile(final Context context, final String url, final String pathType, final File file, final PublicProject_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog) {
        // Builds and runs the multipart request on the IO scheduler, reads the whole reply body as
        // text and hands it to the main thread.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                // When pathType is null the part is left out completely rather than sent empty.
                if (pathType != null) {
                    builder.addFormDataPart("pathType", pathType);
                }
                Request request = new Request.Builder().url(url).post(builder.build()).build();
                // Unlike the download, a non-2xx status is not rejected here; its body is still
                // returned and judged by the envelope's success flag in onNext.
                Response response = PublicProject_CommonModule_HttpRequestManager.getOkHttpClient().newCall(request).execute();
                try {
                    // A missing body becomes an empty string, which ends in onNext as a failure
                    // with the default message.
                    return response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            // fromCallable emits one value, so onNext has already reported the outcome by the time
            // this runs.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                L.e("Upload error:", String.valueOf(e));
                // Network and file errors end here with a fixed failure message and no data.
                resultListener.onResult(false, "上传失败", null);
            }

            @Override
            public void onNext(String answer) {
                L.e("Upload", "success:" + answer);
                PublicProject_CommonModule_RequestBean requestBean = new PublicProject_CommonModule_RequestBean();
                boolean success = false;
                String msg = "上传失败";
                // The defaults stand if parsing throws. E.g. {"success":false,"msg":"too large"}
                // gives false with "too large", and {"success":true,"data":"x"} gives the fixed
                // success message with data "x"; a missing success key counts as false.
                try {
                    JSONObject envelope = JSON.parseObject(answer);
                    success = envelope.getBooleanValue("success");
                    msg = success ? "上传成功" : envelope.getString("msg");
                    // data is copied on failure as well, and stays unset if parsing throws before
                    // this line.
                    requestBean.setData(envelope.get("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An exception thrown by the result listener is caught and printed, so it does not
                // propagate back into the Rx chain.
                try {
                    resultListener.onResult(success, msg, requestBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
