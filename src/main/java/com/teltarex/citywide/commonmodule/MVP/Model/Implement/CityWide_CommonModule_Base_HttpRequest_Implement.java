/*
 * Sends this module's network calls to one gateway address, uploads files as multipart forms and
 * downloads files to disk. Both requestData overloads funnel into requestDataComply. It turns a
 * "service#encrypted" string into request parameters, hands them to the shared request manager,
 * and converts the manager's result bean into this module's bean. Uploads and downloads instead go
 * through one OkHttp client shared by all instances, and their results pass through postResult so
 * listeners run on the main thread. The constructor copies this module's host values into the
 * public project's static host fields, which requestDataComply then reads as its address.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Implement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_CustomRequestResponseBeanDataManager;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HostPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_HttpParamsUtils;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.utlis.lib.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Subscription;

/**
 * Http request implement：请求统一发往网关（服务名放在参数 service 中），文件上传为 multipart，文件下载保存到本地
 */
public class CityWide_CommonModule_Base_HttpRequest_Implement implements CityWide_CommonModule_Base_HttpRequest_Interface {
    /**
     * When true, requestDataComply takes the POST branch whatever requestMethod says. The
     * constructor sets it true, so GET is used only if a caller clears this public flag and also
     * passes a non-POST method.
     */
    public boolean isOpenPost = true;
    /**
     * Subscription from the most recent requestDataComply call. It is reset at the start of each
     * call, and concurrent calls on one instance overwrite it.
     */
    Subscription subscription = null;
    CityWide_CommonModule_CustomRequestResponseBeanDataManager mCustomRequestResponseBeanDataManager;
    /**
     * One client shared by all instances, created lazily by getOkHttpClient and used only by
     * uploadFile and FileDownloader.
     */
    static OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper. Results and download progress are posted here because OkHttp runs
     * its enqueue callbacks on background threads.
     */
    Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each construction overwrites the public project's HOSTS and HTTP_HOST_PROJECT with this
     * module's values. The request manager path relies on them, since requestDataComply reads
     * HTTP_HOST_PROJECT as the address for every call.
     */
    public CityWide_CommonModule_Base_HttpRequest_Implement() {
        //初始化HTTPPOSTMANAGER
        if (mCustomRequestResponseBeanDataManager == null) {
            mCustomRequestResponseBeanDataManager = CityWide_CommonModule_CustomRequestResponseBeanDataManager.getInstance();
        }
        isOpenPost = true;
        PublicProject_CommonModule_HostPath.HOSTS = CityWide_CommonModule_HostPath.HOSTS;//后台公共接口
        PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT;//后台基础URL
    }

    /**
     * Synchronized, so concurrent first callers create only one client.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        return mOkHttpClient;
    }

    @Override
    public void requestData(Context context, String url, Map<String, Object> params, CityWide_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, CityWide_CommonModule_HttpRequestMethod requestMethod) {
        requestDataComply(context, url, params, resultListener, isLoadingDialog, requestMethod, null);
    }

    @Override
    public void requestData(Context context, String url, Map<String, Object> params, CityWide_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, CityWide_CommonModule_HttpRequestMethod requestMethod, SubscriptionResultListener subscriptionResultListener) {
        requestDataComply(context, url, params, resultListener, isLoadingDialog, requestMethod, subscriptionResultListener);
    }

    /**
     * 执行网络请求
     *
     * @param oldUrl 格式："服务名#是否加密"
     */
    private void requestDataComply(Context context, String oldUrl, Map<String, Object> params, final CityWide_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog, CityWide_CommonModule_HttpRequestMethod requestMethod, SubscriptionResultListener subscriptionResultListener) {
        // Cleared first, so a GET call reports null rather than an earlier POST's subscription.
        subscription = null;
        // A null map is replaced so the service and isencrypted entries can be added. A caller's
        // own map is modified in place.
        if (params == null) {
            params = new HashMap<>();
        }
        try {
            String URL = PublicProject_CommonModule_HostPath.HTTP_HOST_PROJECT;
            // oldUrl must contain '#'. For example, "checkVersion#false" gives service
            // "checkVersion" and isencrypted "n", while parseBoolean ignores case, so a "#TRUE"
            // suffix gives "y". Without '#', index 1 throws, the catch only prints it, and
            // resultListener is never called.
            params.put("service", oldUrl.split("#")[0]);
            params.put("isencrypted", (Boolean.parseBoolean(oldUrl.split("#")[1]) ? "y" : "n"));
            // Adapter: the manager reports with the public project's bean type, which
            // getRequestBean converts before the caller's listener sees it.
            PublicProject_CommonModule_ResultDataListener listener = new PublicProject_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                    resultListener.onResult(isSucc, msg, getRequestBean(request_bean));
                }
            };
            // The GET call's return is not stored, so subscription stays null on that branch.
            if (isOpenPost || requestMethod == CityWide_CommonModule_HttpRequestMethod.POST) {
                subscription = mCustomRequestResponseBeanDataManager.requestPost(context, URL, params, listener, isLoadingDialog);
            } else {
                mCustomRequestResponseBeanDataManager.requestGet(context, URL, params, listener, isLoadingDialog);
            }
            // Called synchronously right after the request is issued, not when it completes.
            if (subscriptionResultListener != null) {
                subscriptionResultListener.onResult(subscription);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求：转换返回数据（按字段名经JSON复制）
     */
    private CityWide_CommonModule_RequestBean getRequestBean(Object request_bean) {
        // Copies by serialising to JSON and parsing into this module's bean, so only properties
        // whose JSON names match carry over.
        String json = JSONObject.toJSONString(request_bean);
        return JSONObject.parseObject(json, CityWide_CommonModule_RequestBean.class);
    }

    /**
     * 文件上传：multipart 表单，字段 file、p（公共参数）、pathType；回答的 data 为文件地址
     */
    @Override
    public void uploadFile(Context context, String url, String pathType, File file, final CityWide_CommonModule_ResultDataListener resultListener, boolean isLoadingDialog) {
        // The form has three parts. The file is streamed from disk as octet-stream under its own
        // name; p holds, as JSON, the common params built for an empty map; pathType is sent as an
        // empty string when null.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("p", JSONObject.toJSONString(CityWide_CommonModule_HttpParamsUtils.optimizeParams(context, new HashMap<String, Object>())))
                .addFormDataPart("pathType", pathType == null ? "" : pathType)
                .build();
        // url is used exactly as given, unlike requestData, which always targets the gateway
        // address.
        Request request = new Request.Builder().url(url).post(requestBody).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure before any response, such as no connection or a timeout, reports a
                // fixed failure message with no bean.
                L.e("Upload error:", "" + e.getMessage());
                postResult(resultListener, false, "上传失败", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // The HTTP status is not consulted; whatever body arrives is parsed, and a missing
                // body becomes empty text.
                String beanInfo = responseBody == null ? "" : responseBody.string();
                L.e("Upload", "success:" + beanInfo);
                try {
                    JSONObject json = JSONObject.parseObject(beanInfo);
                    // success must be present and true, and a missing key counts as false.
                    // Example: {"success":false,"msg":"m","data":null} reports failure with
                    // message m and a bean whose data is null. A body that is not JSON throws and
                    // is reported as an upload failure by the catch.
                    boolean isSucc = json != null && json.getBooleanValue("success");
                    CityWide_CommonModule_RequestBean requestBean = new CityWide_CommonModule_RequestBean();
                    requestBean.setData(json == null ? null : json.get("data"));
                    postResult(resultListener, isSucc, isSucc ? "上传成功" : (json == null ? "上传失败" : json.getString("msg")), requestBean);
                } catch (Exception e) {
                    postResult(resultListener, false, "上传失败", null);
                }
            }
        });
    }

    /**
     * Same download with no progress reporting.
     */
    @Override
    public void FileDownloader(String downloadUrl, String saveFilePath, CityWide_CommonModule_ResultDataListener resultListener) {
        FileDownloader(downloadUrl, saveFilePath, resultListener, null);
    }

    /**
     * 文件下载
     *
     * @param downloadUrl  下载地址
     * @param saveFilePath 保存到的本地路径
     */
    @Override
    public void FileDownloader(String downloadUrl, final String saveFilePath, final CityWide_CommonModule_ResultDataListener resultListener, final ProgressResultListener progressResultListener) {
        // Plain GET whose body is streamed to saveFilePath, replacing any existing file there.
        Request request = new Request.Builder().url(downloadUrl).get().build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postResult(resultListener, false, "下载失败", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // Non-2xx statuses and missing bodies are reported as failures before any file is
                // opened.
                if (!response.isSuccessful() || body == null) {
                    postResult(resultListener, false, "下载失败", null);
                    return;
                }
                File file = new File(saveFilePath);
                // The mkdirs result is not checked. A path that cannot be created shows up as an
                // IOException from FileOutputStream, which the catch below reports as failure.
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // OkHttp gives -1 here when the server sends no length, so progress listeners may
                // see a total of -1.
                long countLength = body.contentLength();
                long readLength = 0;
                InputStream in = body.byteStream();
                OutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // Copies in chunks of up to 8192 bytes. For a 20000-byte body the reads might
                    // be 8192, 8192 and 3616, giving progress 8192, 16384 and 20000 against a
                    // total of 20000.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        readLength += len;
                        if (progressResultListener != null) {
                            // Copies of the counters are captured because the Runnable runs later
                            // on the main thread while readLength keeps growing.
                            final long read = readLength;
                            final long count = countLength;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressResultListener.onProgressChange(count, read);
                                }
                            });
                        }
                    }
                    postResult(resultListener, true, "下载成功", null);
                } catch (IOException e) {
                    // An error part way through reports failure and leaves the partly written file
                    // on disk.
                    postResult(resultListener, false, "下载失败", null);
                } finally {
                    // out is null when FileOutputStream could not be created, so only the response
                    // stream needs closing then.
                    if (out != null) {
                        out.close();
                    }
                    in.close();
                }
            }
        });
    }

    /**
     * 在主线程回调结果
     */
    private void postResult(final CityWide_CommonModule_ResultDataListener resultListener, final boolean isSucc, final String msg, final CityWide_CommonModule_RequestBean bean) {
        // With no listener, nothing is posted.
        if (resultListener == null) {
            return;
        }
        // Moves the callback onto the main looper so listeners can touch views. Posts from this
        // handler run in the order they were made.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                resultListener.onResult(isSucc, msg, bean);
            }
        });
    }

    /**
     * 返回本次请求的Subscription（GET时为null）
     */
    public interface SubscriptionResultListener {
        void onResult(Subscription subscription);
    }

    /**
     * 第一个参数为总长度，第二个为已读长度
     */
    public interface ProgressResultListener {
        /**
         * readLength grows by the size of each chunk read, and contengLength may be -1 when the
         * response gives no length.
         */
        void onProgressChange(long contengLength, long readLength);
    }
}
