/*
 * Sends this module's HTTP requests, file downloads and uploads, and checks hosts against an
 * HTTPDNS cache, turning results into this module's request bean for the caller's listener.
 * Requests go through a shared data manager singleton. The constructor first copies this module's
 * host values into the public host-path statics, and requestDataComply then reads them to build
 * the target URL. A caller's URL string carries a service name and an encryption flag joined by
 * '#', which become the "service" and "isencrypted" params. Downloads hand a DownInfo to a new
 * download manager per call; uploads post a multipart form through a Retrofit service and report
 * from its async callback.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.HttpManager.OilBenefit_CommonModule_HttpDownManager;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.Interface.OilBenefit_CommonModule_HttpRequestService;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_CustomRequestResponseBeanDataManager;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HostPath;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.RequestBody.OilBenefit_CommonModule_RequestBodyApi;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UploadBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_PublicMsg;
import com.teltarex.oilBenefit.commonmodule.R;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_HttpParamsUtils;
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

public class OilBenefit_CommonModule_Base_HttpRequest_Implement implements OilBenefit_CommonModule_Base_HttpRequest_Interface {
    /**
     * Singleton request manager from getInstance; every requestData call goes through it, and its
     * listener results are converted by getRequestBean.
     */
    OilBenefit_CommonModule_CustomRequestResponseBeanDataManager mCityWideCommon_Module_customRequestResponseBeanDataManager;
    /**
     * While true (the constructor sets it so), every request except the server-status URL is sent
     * as POST and requestMethod is ignored; set it false to let requestMethod choose POST or GET.
     */
    public boolean isOpenPost = true;
    /**
     * Holds the Subscription of the latest POST and is reset to null at the start of each request,
     * so GET requests report null; overlapping requests on one instance overwrite each other's
     * value.
     */
    Subscription subscription = null;

    public OilBenefit_CommonModule_Base_HttpRequest_Implement() {
        // The field has no initializer, so this check passes on every new instance and the
        // singleton is fetched each time.
        if (mCityWideCommon_Module_customRequestResponseBeanDataManager == null) {
            mCityWideCommon_Module_customRequestResponseBeanDataManager = OilBenefit_CommonModule_CustomRequestResponseBeanDataManager.getInstance();
        }
        isOpenPost = true;
        // requestDataComply reads its hosts from the public host-path class, so these copies must
        // run before any request for it to reach this module's hosts.
        PublicProject_CommonModule_HostPath.HOSTS = OilBenefit_CommonModule_HostPath.HOSTS;
        PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT;
    }


    /**
     * Same as the overload below without a subscription listener, so the caller never receives the
     * Subscription.
     */
    @Override
    public void requestData(Context context, String URL, Map<String, Object> params, OilBenefit_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, OilBenefit_CommonModule_HttpRequestMethod requestMethod) {
        requestDataComply(context, URL, params, resultListener, isLoadingDialog, requestMethod, null);
    }

    @Override
    public void requestData(Context context, String URL, Map<String, Object> params, OilBenefit_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, OilBenefit_CommonModule_HttpRequestMethod requestMethod, SubscriptionResultListener subscriptionResultListener) {
        requestDataComply(context, URL, params, resultListener, isLoadingDialog, requestMethod, subscriptionResultListener);
    }

    private void requestDataComply(Context context, final String oldUrl, Map<String, Object> params, final OilBenefit_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, OilBenefit_CommonModule_HttpRequestMethod requestMethod, SubscriptionResultListener subscriptionResultListener) {
        subscription = null;
        // This one fixed status URL skips the service/flag parsing: it is sent as a GET with no
        // params, and the subscription listener is not called for it.
        if (oldUrl.equals("http://update.example/tc/ServerStatus.json")) {
            mCityWideCommon_Module_customRequestResponseBeanDataManager.requestGet(context, oldUrl, null, new PublicProject_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                    resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                }
            }, isLoadingDialog);
        } else {
            try {
                String URL = PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT;
                if (oldUrl.contains("checkVersion#false")) {
                    // For example, oldUrl "checkVersion#false" targets HTTP + HOSTS +
                    // "/checkVersion" directly, with an empty service param and isencrypted "n".
                    URL = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/" + oldUrl.split("#")[0];
                    params.put("service", "");
                } else {
                    URL = PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT;
                    // All other services share the single project endpoint and are told apart only
                    // by the "service" param; these puts write into the caller's map, so params
                    // must be non-null and mutable.
                    params.put("service", oldUrl.split("#")[0]);
                }
                // Only flag text that Boolean.parseBoolean accepts as true gives "y"; anything
                // else gives "n". A URL with no '#' has no index 1, and that exception, like one
                // from a null params map, is caught below, so nothing is sent and resultListener
                // is not called.
                params.put("isencrypted", Boolean.parseBoolean(oldUrl.split("#")[1]) ? "y" : "n");

                if (isOpenPost) {
                    subscription = mCityWideCommon_Module_customRequestResponseBeanDataManager.requestPost(context, URL, params, new PublicProject_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                            resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                        }
                    }, isLoadingDialog);
                } else {
                    if (requestMethod == OilBenefit_CommonModule_HttpRequestMethod.POST) {
                        subscription = mCityWideCommon_Module_customRequestResponseBeanDataManager.requestPost(context, URL, params, new PublicProject_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                                resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                            }
                        }, isLoadingDialog);

                    } else {
                        // requestGet's return value is not kept, so subscription stays null on
                        // this path.
                        mCityWideCommon_Module_customRequestResponseBeanDataManager.requestGet(context, URL, params, new PublicProject_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                                resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                            }
                        }, isLoadingDialog);

                    }
                }

                // Called after the request has been started, with null for GET.
                if (subscriptionResultListener != null) {
                    subscriptionResultListener.onResult(subscription);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts the shared module's bean into this module's bean by serialising it to JSON with
     * fastjson and parsing it back, so values carry over only where the JSON property names match.
     */
    private OilBenefit_CommonModule_RequestBean getRequestBean(Object request_bean) {
        String requestString = JSONObject.toJSONString(request_bean);
        return JSONObject.parseObject(requestString, OilBenefit_CommonModule_RequestBean.class);
    }

    /**
     * Starts an asynchronous download with a new download manager on each call; resultListener
     * gets true when onNext fires and false on error, both with a null bean, and progress is
     * ignored.
     */
    @Override
    public void FileDownloader(String saveFilePath, String uploadFilePath, OilBenefit_CommonModule_ResultDataListener resultListener) {
        HttpDownOnNextListener httpDownOnNextListener = new HttpDownOnNextListener() {
            @Override
            public void onNext(Object o) {
                resultListener.onResult(true, "下载成功", null);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // The parent handler runs first, then the failure is reported.
                super.onError(e);
                resultListener.onResult(false, "下载失败", null);
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
            }
        };

        DownInfo downInfo = new DownInfo(uploadFilePath, saveFilePath, httpDownOnNextListener);
        OilBenefit_CommonModule_HttpDownManager mCityWideCommon_Module_httpDownManager = new OilBenefit_CommonModule_HttpDownManager();
        mCityWideCommon_Module_httpDownManager.startDown(downInfo);
    }

    /**
     * Same download as above, but each progress update goes to onProgressChange with the total
     * length first and the read length second, matching ProgressResultListener's parameter order.
     */
    @Override
    public void FileDownloader(String saveFilePath, String uploadFilePath, OilBenefit_CommonModule_ResultDataListener resultListener, ProgressResultListener onProgressChange) {
        HttpDownOnNextListener httpDownOnNextListener = new HttpDownOnNextListener() {
            @Override
            public void onNext(Object o) {
                resultListener.onResult(true, "下载成功", null);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                resultListener.onResult(false, "下载失败", null);
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                onProgressChange.onProgressChange(countLength, readLength);
            }
        };

        DownInfo downInfo = new DownInfo(uploadFilePath, saveFilePath, httpDownOnNextListener);
        OilBenefit_CommonModule_HttpDownManager mCityWideCommon_Module_httpDownManager = new OilBenefit_CommonModule_HttpDownManager();
        mCityWideCommon_Module_httpDownManager.startDown(downInfo);
    }


    /**
     * Emits originalUrl unchanged through subscriber when the host's IP is cached or newly
     * resolved; the resolved IP is only recorded in the cache with its time. With a null
     * subscriber the call just fills the cache.
     */
    public void getHttpDnsIp(Context context,String originalUrl, Subscriber<? super String> subscriber) {
        String newUrl = originalUrl;
        URL url = null;
        try {
            // The parsed URL is used only for its host, which keys the application's
            // httpDnsTimeMap.
            url = new URL(originalUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // 15分钟内已解析过该域名则直接使用缓存
        if (OilBenefit_CommonModule_Application.httpDnsTimeMap.get(url.getHost()) != null && OilBenefit_CommonModule_Application.httpDnsTimeMap.get(url.getHost()).entrySet() != null && OilBenefit_CommonModule_Application.httpDnsTimeMap.get(url.getHost()).entrySet().iterator() != null && OilBenefit_CommonModule_Application.httpDnsTimeMap.get(url.getHost()).entrySet().iterator().next() != null && System.currentTimeMillis() - OilBenefit_CommonModule_Application.httpDnsTimeMap.get(url.getHost()).entrySet().iterator().next().getValue() <= 15 * 60 * 1000) {
            if (subscriber != null) {
                subscriber.onNext(newUrl);
                subscriber.onCompleted();
            }
            return;
        } else {
            try {

                // A null or empty IP skips the block below and falls through to the error path
                // after the try.
                String ip = OilBenefit_CommonModule_Application.getInstance().getHttpDnsService().getIpByHostAsync(url.getHost());
                if (ip != null && !ip.isEmpty()) {
                    HashMap<String, Long> ipHashMap;
                    // An existing IP map is reused, so earlier IPs for the host stay, each with
                    // its own timestamp.
                    if (OilBenefit_CommonModule_Application.httpDnsTimeMap.get(url.getHost()) == null) {
                        ipHashMap = new HashMap<>();
                    } else {
                        ipHashMap = OilBenefit_CommonModule_Application.httpDnsTimeMap.get(url.getHost());
                    }
                    ipHashMap.put(ip, System.currentTimeMillis());
                    OilBenefit_CommonModule_Application.httpDnsTimeMap.put(url.getHost(), ipHashMap);
                    L.e("通过HTTPDNS获取IP成功，进行URL替换和HOST头设置", "Get IP: " + ip + " for host: " + url.getHost() + " from HTTPDNS successfully!");

                    L.e("newUrl:", newUrl);
                    if (subscriber != null) {
                        subscriber.onNext(newUrl);
                        subscriber.onCompleted();
                    }
                    // Fills the cache for the passport host with no subscriber. The recursion
                    // ends: if that host is not fresh, the call stores its IP and recurses once
                    // more, and that second call finds the entry just stored within the 15 minutes
                    // and returns.
                    getHttpDnsIp(context, OilBenefit_CommonModule_HostPath.HTTP + OilBenefit_CommonModule_HostPath.PASSPORT_HOSTS, null);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when nothing was emitted above; the branches that emit a URL return.
        if (subscriber != null) {
            // The error message is read from resources, so context must be non-null on this path.
            subscriber.onError(new Exception(context.getResources().getString(R.string.HTTPDNS_Exception)));
            subscriber.onNext(newUrl);
        }

    }

    /**
     * Runs getHttpDnsIp on an IO thread and delivers to httpDnsListener on the main thread;
     * RetryWhenNetworkException decides whether an error resubscribes, and each resubscription
     * reruns the whole lookup.
     */
    private void RXjavaRequest(Context context, String url, HttpDnsListener httpDnsListener) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                getHttpDnsIp(context,url, subscriber);
            }
        })
                .retryWhen(new RetryWhenNetworkException())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            L.e("=====HttpDns解析失败=====", url);
                            // On final failure HTTPDNS is switched off through the shared public
                            // flag, and the caller still gets true with the original URL so it can
                            // go on without HTTPDNS.
                            OilBenefit_CommonModule_PublicMsg.OPENHTTPDNS = false;
                            httpDnsListener.requestListener(true, url);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(String newUrl) {
                        L.e("=====HttpDns解析成功=====", newUrl);
                        // newUrl has the same text as url, since getHttpDnsIp never rewrites it.
                        httpDnsListener.requestListener(true, newUrl);
                    }
                });
    }

    @Override
    public void uploadFile(Context context, String url, String pathType,File file, OilBenefit_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog) {

        OilBenefit_CommonModule_RequestBodyApi requestBodyApi = new OilBenefit_CommonModule_RequestBodyApi( url, "POST");
        // The Retrofit instance comes from the application and is configured from requestBodyApi.
        Retrofit retrofit = OilBenefit_CommonModule_Application.getInstance().getRetrofit(requestBodyApi);
        OilBenefit_CommonModule_HttpRequestService requestService = retrofit.create(OilBenefit_CommonModule_HttpRequestService.class);


        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("p", requestBodyApi.getPrarmsJsonDataStr(OilBenefit_CommonModule_HttpParamsUtils.optimizeParams(context,new HashMap<String, Object>())))
                .addFormDataPart("pathType", pathType)
                .build();

        Call<ResponseBody> call = requestService.upLoad(url, requestBody);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                // Retrofit leaves the body null for non-2xx responses, so those are reported as
                // upload failures.
                if (responseBody == null) {
                    resultListener.onResult(false, "上传失败", null);
                    return;
                }
                try {
                    String beanInfo = responseBody.string();
                    L.e("Upload", "success:" + beanInfo);
                    // Only the data field of the parsed upload response is passed on, wrapped in a
                    // new request bean.
                    OilBenefit_CommonModule_UploadBean uploadBean = JSONObject.parseObject(beanInfo, OilBenefit_CommonModule_UploadBean.class);
                    OilBenefit_CommonModule_RequestBean common_requestBean = new OilBenefit_CommonModule_RequestBean();
                    common_requestBean.setData(uploadBean.getData());
                    resultListener.onResult(true,"上传成功",common_requestBean);

                } catch (IOException e) {
                    e.printStackTrace();
                    resultListener.onResult(false, "上传失败", null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers network errors and exceptions raised before any response
                // exists.
                L.e("Upload error:", t.getMessage());
                resultListener.onResult(false,"上传失败",null);
            }
        });
    }

    /**
     * dns缓存回调接口
     */
    public interface HttpDnsListener {
        /**
         * RXjavaRequest passes true on both its success and fallback paths; url is the URL the
         * caller should request.
         */
        void requestListener(boolean isSucc, String url);
    }

    /**
     * 上传下载文件，进度回调
     */
    public interface ProgressResultListener {
        /**
         * countLength is the total size and readLength the bytes read so far, in that order.
         */
        void onProgressChange(long countLength, long readLength);
    }

    /**
     * 请求订阅回调
     */
    public interface SubscriptionResultListener {
        /**
         * Receives the POST Subscription from requestData, or null when the request went out as
         * GET.
         */
        void onResult(Subscription subscription);
    }

    /**
     * 刷新token回调
     */
    public interface RefreshTokenFinishListener {
        void refreshTokenFinishListener(boolean isSucc, String msg);
    }
}
