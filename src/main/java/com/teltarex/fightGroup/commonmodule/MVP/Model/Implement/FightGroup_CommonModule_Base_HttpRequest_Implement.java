/*
 * Implements this module's HTTP model. It turns a "service#flag" string into a request against the
 * project host, sends it as POST or GET through a shared request manager, and converts each
 * generic result bean into this module's bean before passing it to the caller's listener. It also
 * starts file downloads through a download manager, uploads files as multipart forms through
 * Retrofit, and resolves hosts through an HTTPDNS service whose timestamp cache lives in the
 * application class. The constructor must run before any request, because it fetches the manager
 * and copies this module's host paths into the shared public host path fields.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Model.Implement;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_CustomRequestResponseBeanDataManager;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HostPath;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.HttpManager.FightGroup_CommonModule_HttpDownManager;
import com.teltarex.fightGroup.commonmodule.HttpRequest.Interface.FightGroup_CommonModule_HttpRequestService;
import com.teltarex.fightGroup.commonmodule.HttpRequest.RequestBody.FightGroup_CommonModule_RequestBodyApi;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UploadBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.Public.FightGroup_CommonModule_PublicMsg;
import com.teltarex.fightGroup.commonmodule.R;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_HttpParamsUtils;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.utlis.lib.L;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod.DownInfo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.RetryWhenNetworkException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Http request implement
 */

public class FightGroup_CommonModule_Base_HttpRequest_Implement implements FightGroup_CommonModule_Base_HttpRequest_Interface {
    /**
     * While this is true, every request that is not the status check goes out as POST and the
     * method argument is ignored; the constructor sets it to true, so GET is used only if a caller
     * clears this public field afterwards.
     */
    public boolean isOpenPost = true;
    /**
     * Holds the Subscription of the latest POST started by requestDataComply. It is shared by all
     * calls on this instance and reset at the start of each one.
     */
    Subscription subscription = null;
    /**
     * Singleton manager that performs the actual POST and GET calls; every request path below goes
     * through it.
     */
    FightGroup_CommonModule_CustomRequestResponseBeanDataManager mCityWideCommon_Module_customRequestResponseBeanDataManager;

    public FightGroup_CommonModule_Base_HttpRequest_Implement() {
        //初始化HTTPPOSTMANAGER
        if (mCityWideCommon_Module_customRequestResponseBeanDataManager == null) {
            mCityWideCommon_Module_customRequestResponseBeanDataManager = FightGroup_CommonModule_CustomRequestResponseBeanDataManager.getInstance();
        }
        isOpenPost = true;
        // Copies this module's host settings into the shared public statics, which
        // requestDataComply reads when it builds URLs. Every new instance writes the same values
        // again.
        PublicProject_CommonModule_HostPath.HOSTS = FightGroup_CommonModule_HostPath.HOSTS;//后台公共接口
        PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT;//后台基础URL

    }

    /**
     * 网络请求
     *
     * @param context            当前对象
     * @param URL                请求的链接
     * @param params             请求时携带的请求参数
     * @param resultListener     网络请求结束之后的回调
     * @param isLoadingDialog    网络请求是否存在loading对话框
     * @param fightGroup_commonModule_HttpRequestMethod 网络请求类型
     */
    @Override
    public void requestData(Context context, String URL, Map<String, Object> params, final FightGroup_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, FightGroup_CommonModule_HttpRequestMethod fightGroup_commonModule_HttpRequestMethod) {
        // Delegates with a null Subscription listener, so this overload never hands back the
        // Subscription.
        requestDataComply(context, URL, params, resultListener, isLoadingDialog, fightGroup_commonModule_HttpRequestMethod, null);
    }


    /**
     * 网络请求
     *
     * @param context            当前对象
     * @param URL                请求的链接
     * @param params             请求时携带的请求参数
     * @param resultListener     网络请求结束之后的回调
     * @param isLoadingDialog    网络请求是否存在loading对话框
     * @param fightGroup_commonModule_HttpRequestMethod 网络请求类型
     * @param subscriptionResultListener 返回本次请求的Subscription
     */
    @Override
    public void requestData(Context context, String URL, Map<String, Object> params, final FightGroup_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, FightGroup_CommonModule_HttpRequestMethod fightGroup_commonModule_HttpRequestMethod, SubscriptionResultListener subscriptionResultListener) {
        requestDataComply(context, URL, params, resultListener, isLoadingDialog, fightGroup_commonModule_HttpRequestMethod, subscriptionResultListener);
    }

    /**
     * 执行网络请求
     *
     * @param context            当前对象
     * @param oldUrl             请求的链接
     * @param params             请求时携带的请求参数
     * @param resultListener     网络请求结束之后的回调
     * @param isLoadingDialog    网络请求是否存在loading对话框
     * @param fightGroup_commonModule_HttpRequestMethod 网络请求类型
     * @param subscriptionResultListener 返回本次请求的Subscription
     */
    private void requestDataComply(Context context, String oldUrl, Map<String, Object> params, final FightGroup_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, FightGroup_CommonModule_HttpRequestMethod fightGroup_commonModule_HttpRequestMethod, SubscriptionResultListener subscriptionResultListener) {
        // Cleared first so that a GET or status request reports null rather than the previous
        // POST's Subscription.
        subscription = null;
        // An exact match on the fixed server-status URL skips the service#flag parsing and sends a
        // plain GET with no params; the Subscription listener is not called on this path.
        if (oldUrl.equals("http://update.example/tc/ServerStatus.json")) {
            //http服务器状态接口发起时
            mCityWideCommon_Module_customRequestResponseBeanDataManager.requestGet(context, oldUrl, null, new PublicProject_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                    // The result is converted to this module's bean before the caller sees it;
                    // every request path below does the same.
                    resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                }
            }, isLoadingDialog);
        } else {
            try {
                String URL;
                // oldUrl 格式："服务名#是否加密"
                if (oldUrl.contains("checkVersion#false")) {
                    // This is a substring match, and the URL becomes HTTP + HOSTS + "/" + service
                    // name with an empty "service" param. For example, "checkVersion#false" gives
                    // HTTP + HOSTS + "/checkVersion".
                    URL = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/" + oldUrl.split("#")[0];
                    params.put("service", "");
                } else {
                    // All other services go to the single project base URL, and the service name
                    // travels in the "service" param. For example, "a#true" posts to
                    // HTTP_HOST_PROJECT with service "a" and isencrypted "y".
                    URL = PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT;
                    params.put("service", oldUrl.split("#")[0]);
                }

                // Boolean.parseBoolean gives "y" only for "true" in any letter case and "n" for
                // anything else. If there is no '#', index 1 throws; the catch below prints the
                // error and resultListener is never called. These puts change the caller's map.
                params.put("isencrypted", (Boolean.parseBoolean(oldUrl.split("#")[1]) ? "y" : "n"));

                if (isOpenPost) {
                    subscription = mCityWideCommon_Module_customRequestResponseBeanDataManager.requestPost(context, URL, params, new PublicProject_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                            resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                        }
                    }, isLoadingDialog);
                } else {
                    // This branch runs only once isOpenPost has been cleared; then the method
                    // argument chooses between POST and GET.
                    if (fightGroup_commonModule_HttpRequestMethod == FightGroup_CommonModule_HttpRequestMethod.POST) {
                        subscription = mCityWideCommon_Module_customRequestResponseBeanDataManager.requestPost(context, URL, params, new PublicProject_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                                resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                            }
                        }, isLoadingDialog);
                    } else {
                        // GET sends the same params, "service" and "isencrypted" among them. No
                        // Subscription is captured on this path.
                        mCityWideCommon_Module_customRequestResponseBeanDataManager.requestGet(context, URL, params, new PublicProject_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                                resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                            }
                        }, isLoadingDialog);
                    }
                }
                // Runs after the request has started. It receives null when the GET branch was
                // taken.
                if (subscriptionResultListener != null) {
                    subscriptionResultListener.onResult(subscription);
                }
            } catch (Exception e) {
                // Any exception while building or sending is only printed, and the caller's
                // listener gets no callback.
                e.printStackTrace();
            }
        }
    }

    /**
     * 网络请求：转换返回数据
     *
     * @param request_bean
     * @return
     */
    private FightGroup_CommonModule_RequestBean getRequestBean(Object request_bean) {
        // Converts by serialising the generic bean to JSON and parsing that JSON as the module
        // bean, so fields carry over by matching JSON names.
        String json = JSONObject.toJSONString(request_bean);
        return JSONObject.parseObject(json, FightGroup_CommonModule_RequestBean.class);
    }

    /**
     * Lets a caller receive the Subscription of the request it started.
     */
    public interface SubscriptionResultListener {
        void onResult(Subscription subscription);
    }

    public interface RefreshTokenFinishListener {
        void refreshTokenFinishListener(boolean isSucc, String msg);
    }

    /**
     * Used by RXjavaRequest, which reports true on both success and failure, with the original URL
     * in either case.
     */
    public interface HttpDnsListener {
        void requestListener(boolean isSucc, String msg);
    }

    @Override
    public void FileDownloader(String saveFilePath, String uploadFilePath, final FightGroup_CommonModule_ResultDataListener resultListener) {
        // Downloads from uploadFilePath, which is the source URL, to saveFilePath. Success is
        // reported from onNext and failure from onError, both with a null bean; progress updates
        // are dropped in this overload.
        HttpDownOnNextListener httpDownOnNextListener = new HttpDownOnNextListener() {
            @Override
            public void onNext(Object o) {
                resultListener.onResult(true, "下载成功", null);
            }

            @Override
            public void onStart() {
                //在启动下载时会回调，一般在这里做提示框的显示
            }

            @Override
            public void onComplete() {
                //在完成下载时会回调，一般在这里做提示框的消失
            }

            @Override
            public void onError(Throwable e) {
                // The library's own error handling runs before the listener is told about the
                // failure.
                super.onError(e);
                //下载失败的回调，给用户提示
                resultListener.onResult(false, "下载失败", null);
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
            }
        };

        //这里传进去的是一个url和磁盘中的路径
        DownInfo downInfo = new DownInfo((uploadFilePath), saveFilePath, httpDownOnNextListener);
        // A new download manager is created for each call.
        new FightGroup_CommonModule_HttpDownManager().startDown(downInfo);
    }

    @Override
    public void FileDownloader(String saveFilePath, String uploadFilePath, final FightGroup_CommonModule_ResultDataListener resultListener, final ProgressResultListener onProgressChange) {

        // Same flow as the overload above, except that progress is forwarded to onProgressChange.
        HttpDownOnNextListener httpDownOnNextListener = new HttpDownOnNextListener() {
            @Override
            public void onNext(Object o) {
                resultListener.onResult(true, "下载成功", null);
            }

            @Override
            public void onStart() {
                //在启动下载时会回调，一般在这里做提示框的显示
            }

            @Override
            public void onComplete() {
                //在完成下载时会回调，一般在这里做提示框的消失
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //下载失败的回调，给用户提示
                resultListener.onResult(false, "下载失败", null);
            }

            // Passes the total length first and the bytes read second, which matches the
            // interface's (contengLength, readLength) order.
            @Override
            public void updateProgress(long readLength, long countLength) {
                //回调下载的进度
                onProgressChange.onProgressChange(countLength, readLength);
            }
        };

        //这里传进去的是一个url和磁盘中的路径
        DownInfo downInfo = new DownInfo((uploadFilePath), saveFilePath, httpDownOnNextListener);
        new FightGroup_CommonModule_HttpDownManager().startDown(downInfo);
    }

    public interface ProgressResultListener {
        void onProgressChange(long contengLength, long readLength);
    }

    /**
     * HttpDsn解析
     *
     * @param context
     * @param url
     * @param subscriber
     */
    public void getHttpDnsIp(final Context context, String url, Subscriber<? super String> subscriber) {
        // Whether the result comes from the cache or from a fresh lookup, the subscriber receives
        // the original URL unchanged. The resolved IP is only written into the host-to-(IP to
        // timestamp) cache.
        final String newUrl = url;
        URL originURL = null;
        try {
            originURL = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        //缓存的IP未超过15分钟时直接返回原URL
        if (FightGroup_CommonModule_Application.httpDnsTimeMap.get(originURL.getHost()) != null && FightGroup_CommonModule_Application.httpDnsTimeMap.get(originURL.getHost()).entrySet() != null && FightGroup_CommonModule_Application.httpDnsTimeMap.get(originURL.getHost()).entrySet().iterator() != null && FightGroup_CommonModule_Application.httpDnsTimeMap.get(originURL.getHost()).entrySet().iterator().next() != null &&
                (System.currentTimeMillis() - FightGroup_CommonModule_Application.httpDnsTimeMap.get(originURL.getHost()).entrySet().iterator().next().getValue()) <= 900000L) {
            // Cache hit, judged by the timestamp of the first entry in the host's inner map. For
            // example, an entry stamped 600000 ms ago is within 900000 ms, so the original URL is
            // emitted and completed without asking the HTTPDNS service.
            if (subscriber != null) {
                subscriber.onNext(newUrl);
                subscriber.onCompleted();
            }
            return;
        } else {
            try {
                // A cache miss or stale entry asks the application's HTTPDNS service for the
                // host's IP. A null or empty answer falls through to the error path at the end.
                String ip = FightGroup_CommonModule_Application.getInstance().getHttpDnsService().getIpByHostAsync(originURL.getHost());
                if (ip != null && !ip.isEmpty()) {
                    // Reuses the host's existing inner map when there is one, so other IPs stored
                    // for that host are kept. The new IP gets the current time, and the freshness
                    // check above reads whichever entry the HashMap iterates first.
                    HashMap<String, Long> ipHashMap = null;
                    if (FightGroup_CommonModule_Application.httpDnsTimeMap.get(originURL.getHost()) == null) {
                        ipHashMap = new HashMap<>();
                    } else {
                        ipHashMap = FightGroup_CommonModule_Application.httpDnsTimeMap.get(originURL.getHost());
                    }
                    ipHashMap.put(ip, System.currentTimeMillis());
                    FightGroup_CommonModule_Application.httpDnsTimeMap.put(originURL.getHost(), ipHashMap);
                    L.e("通过HTTPDNS获取IP成功，进行URL替换和HOST头设置", "Get IP: " + ip + " for host: " + originURL.getHost() + " from HTTPDNS successfully!");
                    L.e("newUrl:", newUrl);
                    if (subscriber != null) {
                        subscriber.onNext(newUrl);
                        subscriber.onCompleted();
                    }
                    // After answering the caller, this also resolves the passport host with no
                    // subscriber, so that outcome is not reported. Once that host is cached within
                    // the window, the nested call stops at the cache check.
                    getHttpDnsIp(context, FightGroup_CommonModule_HostPath.HTTP + FightGroup_CommonModule_HostPath.PASSPORT_HOSTS, null);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when no IP came back or the lookup threw. The subscriber gets an error built
        // from a string resource and then the original URL, in that order.
        if (subscriber != null) {
            subscriber.onError(new Exception(context.getResources().getString(R.string.HTTPDNS_Exception)));
            subscriber.onNext(newUrl);
        }
    }

    private void RXjavaRequest(final Context context, final String url, final HttpDnsListener httpDnsListener) {
        // Runs getHttpDnsIp on the io scheduler and retries it through RetryWhenNetworkException.
        // Results are delivered on the Android main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                getHttpDnsIp(context, url, subscriber);
            }
        }).retryWhen(new RetryWhenNetworkException()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    L.e("=====HttpDns解析失败=====", url);
                    // A failed resolution switches the public HTTPDNS flag off, yet still hands
                    // back the original URL with success true, so the caller can go on and request
                    // it directly.
                    FightGroup_CommonModule_PublicMsg.OPENHTTPDNS = false;
                    httpDnsListener.requestListener(true, url);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(String newUrl) {
                L.e("=====HttpDns解析成功=====", newUrl);
                // 接口请求

                httpDnsListener.requestListener(true, newUrl);
            }
        });
    }

    /**
     * OKHTTP3文件上传
     *
     * @param context
     * @param url
     * @param pathType
     * @param file
     * @param resultListener
     */
    @Override
    public void uploadFile(final Context context, final String url, final String pathType, final File file, final FightGroup_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog) {
        // The Retrofit instance comes from the application and is built for this POST API; the
        // service interface is created from it on every upload.
        FightGroup_CommonModule_RequestBodyApi requestBodyApi = new FightGroup_CommonModule_RequestBodyApi(url, "POST");
        Retrofit retrofit = FightGroup_CommonModule_Application.getInstance().getRetrofit(requestBodyApi);
        FightGroup_CommonModule_HttpRequestService httpRequestService = retrofit.create(FightGroup_CommonModule_HttpRequestService.class);
        // The multipart form has three parts: the file as octet-stream, "p" holding the JSON of
        // the module's common params built from an empty map, and pathType.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("p", requestBodyApi.getPrarmsJsonDataStr(FightGroup_CommonModule_HttpParamsUtils.optimizeParams(context, new HashMap<String, Object>())))
                .addFormDataPart("pathType", pathType)
                .build();

        // enqueue runs the call asynchronously, and the result reaches resultListener only through
        // the callbacks below.
        Call<ResponseBody> call = httpRequestService.upLoad(url, requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so any non-2xx
                // status ends up here as a failed upload.
                if (responseBody == null) {
                    resultListener.onResult(false, "上传失败", null);
                    return;
                }
                try {
                    String beanInfo = responseBody.string();
                    L.e("Upload", "success:" + beanInfo);
                    // Only the data field of the parsed upload bean is copied into a fresh request
                    // bean, and every other field of the response is dropped.
                    FightGroup_CommonModule_UploadBean uploadBean = JSONObject.parseObject(beanInfo, FightGroup_CommonModule_UploadBean.class);
                    FightGroup_CommonModule_RequestBean common_requestBean = new FightGroup_CommonModule_RequestBean();
                    common_requestBean.setData(uploadBean.getData());
                    resultListener.onResult(true, "上传成功", common_requestBean);
                } catch (IOException e) {
                    // Reading the body failed, so the upload is reported as failed with no bean.
                    e.printStackTrace();
                    resultListener.onResult(false, "上传失败", null);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures arrive here and are reported as a failed upload.
                L.e("Upload error:", t.getMessage());
                resultListener.onResult(false, "上传失败", null);
            }
        });
    }

}
