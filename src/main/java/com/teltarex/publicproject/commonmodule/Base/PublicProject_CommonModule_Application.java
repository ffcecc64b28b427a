/*
 * Holds app-wide state for the common module in statics and a lazily created singleton: the host
 * Application, preference stores, user and location info, push alias handling, LeakCanary and one
 * shared Retrofit client. initPublicProjectCommonApplication must run first. It stores the
 * Application that the preference stores, network cache and push calls use, and it creates the
 * handler that setUserInfoBean posts to. Setting user info posts either the user id or an empty
 * alias to that handler, which asks JPush to set it. If JPush reports a timeout, the handler posts
 * the same alias again a minute later, as long as the device is connected.
 */
package com.teltarex.publicproject.commonmodule.Base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.chenenyu.router.Configuration;
import com.chenenyu.router.Router;
import com.teltarex.publicproject.commonmodule.HttpRequest.Interceptor.PublicProject_CommonModule_LoggerInterceptor;
import com.teltarex.publicproject.commonmodule.HttpRequest.Interceptor.PublicProject_CommonModule_RequestEncapsulationInterceptor;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_DdtPlatform;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_WangYiUserInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Interface.PublicProject_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_LocationProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_LocationProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_SharedPreferences_Key;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.utlis.lib.FileUtils;
import com.utlis.lib.L;
import com.utlis.lib.SharePre;
import com.utlis.lib.ToolsUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.cookie.CacheInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * This is not an Application subclass. It wraps the Application handed to
 * initPublicProjectCommonApplication and exposes shared state through getInstance.
 */
public class PublicProject_CommonModule_Application {

    /**
     * 初始化Application
     */

    public static Application mApplication;
    /**
     * 是否刷新用户中心
     */
    public static boolean userCenterCountdown = false;

    /**
     * Assigned only by setHttpDnsService, so it stays null until a caller supplies a service.
     */
    public static HttpDnsService httpdns;
    public SharePre userSharePre;
    public static boolean isCityWideModule;          //当前模块是否需要使用同城接口
    /**
     * Replaced with a new empty map on every call to initPublicProjectCommonApplication.
     */
    public static Map<String, HashMap<String, Long>> httpDnsTimeMap;
    public static List<PublicProject_CommonModule_Bean_DdtPlatform> menuPlatform;
    /**
     * Parallel arrays: the name at each index pairs with the position at the same index, here 0
     * and 1.
     */
    public static String[] menuPlatformNames = {"油惠","拼团"};
    public static Integer[] menuPlatformPosin = {0,1};

    PublicProject_CommonModule_UserLocationInfo PublicProject_CommonModule_UserLocationInfo;  //用户定位信息

    /**
     * Created by getInstance. initPublicProjectCommonApplication fetches it through getInstance,
     * so both paths share one object.
     */
    static PublicProject_CommonModule_Application mCommonApplication;
    private SharePre sdCardSharePre;      //内存卡存储
    private SharePre globalSharePre;

    /**
     * Declared volatile so that the double-checked null test in getRetrofit sees a fully built
     * client set by another thread.
     */
    private static volatile Retrofit myRetrofit;
    /**
     * 设置LeakCanary
     */
    private static RefWatcher refWatcher;

    /**
     * 网易云信接口
     */
    static PublicProject_CommonModule_WangYiYunProjectUtil_Interface mPublicProjectCommonModuleWangYiYunProjectUtilInterface;
    /**
     * 极光推送
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Built in initJpush and passed with every alias request, so each result reaches the same
     * logging and retry logic.
     */
    private static TagAliasCallback mAliasCallback = null;
    /**
     * Created in initJpush. setUserInfoBean and the timeout retry both post to it, so initJpush
     * must run before either of them.
     */
    private static Handler mHandler = null;
    /**
     * Kept in memory only. setUserInfoBean replaces it.
     */
    private PublicProject_CommonModule_UserInfoBean useInfoVo = null;
    /**
     * A one-way flag: setMainAppIsStart sets it to true, and nothing here sets it back to false.
     */
    private boolean mainAppIsStart = false;
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface;
    PublicProject_CommonModule_Base_HttpRequest_Interface mPublicProjectCommonModuleBaseHttpRequestInterface;
    PublicProject_CommonModule_LocationProjectUtil_Interface mPublicProjectCommonModuleLocationProjectUtilInterface;

    /**
     * Order matters here. The Application is stored before the user preference store is opened,
     * because that store needs it. The push handler is created next, and then the WangYi service
     * is initialised. It gets the cached user name and token, or two empty strings when no cache
     * exists.
     */
    public static PublicProject_CommonModule_Application initPublicProjectCommonApplication(Application application) {
        mApplication = application;
        mCommonApplication = PublicProject_CommonModule_Application.getInstance();
        mCommonApplication.getUserSharedPreferences();
        httpDnsTimeMap = new HashMap<>();
        mCommonApplication.initJpush();
        mPublicProjectCommonModuleWangYiYunProjectUtilInterface = new PublicProject_CommonModule_WangYiYunProjectUtil_Implement();
        if (PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_Get_WangYiUserInfoCache() == null) {
            mPublicProjectCommonModuleWangYiYunProjectUtilInterface.initWangYiCommunication("", "");
        } else {
            PublicProject_CommonModule_Bean_WangYiUserInfo commonWangYiUserInfoBean = PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_Get_WangYiUserInfoCache();
            mPublicProjectCommonModuleWangYiYunProjectUtilInterface.initWangYiCommunication(commonWangYiUserInfoBean.getUserName(), commonWangYiUserInfoBean.getToken());
        }

        return mCommonApplication;
    }
    /**
     * Double-checked locking inside a method that is already synchronized. The instance starts
     * with no Application of its own and reads the static mApplication, which is null until
     * initPublicProjectCommonApplication sets it.
     */
    public static synchronized PublicProject_CommonModule_Application getInstance() {
        if (mCommonApplication == null) {
            synchronized (PublicProject_CommonModule_Application.class) {
                if (mCommonApplication == null) {
                    mCommonApplication = new PublicProject_CommonModule_Application();
                }
            }
        }
        return mCommonApplication;
    }

    public static Application getApplication() {
        return mApplication;
    }

    /**
     * 用户信息本地存储
     *
     * @return
     */
    public SharePre getUserSharedPreferences() {
        // Opened on first use and reused afterwards. mApplication must already be set. The file
        // name comes from the shared key class.
        if (userSharePre == null)
            userSharePre = new SharePre(mApplication, PublicProject_CommonModule_SharedPreferences_Key.APP_User_SharedPreferences, Context.MODE_APPEND);
        return userSharePre;
    }

    /**
     * 通用信息本地存储
     *
     * @return
     */
    public SharePre getGlobalSharedPreferences() {
        // Follows the same lazy rule as the user store, under the global key.
        if (globalSharePre == null)
            globalSharePre = new SharePre(mApplication, PublicProject_CommonModule_SharedPreferences_Key.APP_Global_SharedPreferences, Context.MODE_APPEND);
        return globalSharePre;
    }

    /**
     * 内存卡对象
     *
     * @return
     */
    public SharePre getSdCardSharedPreferences() {
        // Follows the same lazy rule as the user store, under the SD-card key.
        if (sdCardSharePre == null)
            sdCardSharePre = new SharePre(mApplication, PublicProject_CommonModule_SharedPreferences_Key.APP_SdCard_SharedPreferences, Context.MODE_APPEND);
        return sdCardSharePre;
    }

    /**
     * Returns the stored bean as it is, or null until setUserInfoBean stores one.
     */
    public PublicProject_CommonModule_UserInfoBean getUseInfoVo() {
        if (useInfoVo != null) {
            return useInfoVo;
        }
        return null;
    }

    @CallSuper
    public void setUserInfoBean(PublicProject_CommonModule_UserInfoBean useInfoVo) {
        this.useInfoVo = useInfoVo;
        // A null bean, a null id or an empty id all give an empty alias; otherwise the user id
        // becomes the alias. For example, id "42" posts a MSG_SET_ALIAS message whose obj is "42".
        if (useInfoVo == null || useInfoVo.getUserId() == null || useInfoVo.getUserId().equals("")) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""));   //设置极光推送别名为“”
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, useInfoVo.getUserId()));   //设置极光推送别名为userId
        }
    }

    /**
     * Only ever sets the flag to true, so repeated calls have no further effect.
     */
    public void setMainAppIsStart() {
        if (!getMainAppIsStart()) {
            this.mainAppIsStart = true;
        }
    }

    public boolean getMainAppIsStart() {
        return mainAppIsStart;
    }

    /**
     * Stores the service in the static field and returns that same object.
     */
    public com.alibaba.sdk.android.httpdns.HttpDnsService setHttpDnsService(com.alibaba.sdk.android.httpdns.HttpDnsService httpdnsService) {
        httpdns = httpdnsService;
        return httpdns;
    }

    public HttpDnsService getHttpDnsService() {
        return httpdns;
    }

    /**
     * 用户位置信息
     *
     * @param PublicProject_CommonModule_UserLocationInfo
     */
    public void setUserLocationInfo(PublicProject_CommonModule_UserLocationInfo PublicProject_CommonModule_UserLocationInfo) {
        // A null argument is ignored, so this setter cannot clear an existing location.
        if (PublicProject_CommonModule_UserLocationInfo != null)
            this.PublicProject_CommonModule_UserLocationInfo = PublicProject_CommonModule_UserLocationInfo;
    }

    /**
     * Never returns null: on first access an empty info object is created and kept.
     */
    public PublicProject_CommonModule_UserLocationInfo getUserLocationInfo() {
        if (PublicProject_CommonModule_UserLocationInfo == null)
            PublicProject_CommonModule_UserLocationInfo = new PublicProject_CommonModule_UserLocationInfo();
        return PublicProject_CommonModule_UserLocationInfo;
    }
    /**
     * 创建HttpClient
     *
     * @return
     */
    public static Retrofit getRetrofit(BaseApi basePar) {
        // Only the first caller's BaseApi shapes the client, since its timeouts are fixed at build
        // time. Later calls return the same Retrofit, whatever they pass in. mCommonApplication
        // must already exist.
        if (myRetrofit == null) {
            synchronized (PublicProject_CommonModule_Application.class) {
                if (myRetrofit == null) {
                    // buildRetrofit assigns myRetrofit itself, so its return value is not needed
                    // here.
                    mCommonApplication.buildRetrofit(basePar);
                }
            }
        }
        return myRetrofit;
    }

    private Retrofit buildRetrofit(BaseApi basePar) {

        RxRetrofitApp.init(mApplication);
        //设置缓存路径
        File cacheFile = new File(FileUtils.getAppCacheDir(mApplication), "/NetCache");
        // The cache limit is 1024 * 1024 * 50 = 52,428,800 bytes, stored in a NetCache folder
        // under the app cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50Mb 缓存的大小

        // Timeouts are read from basePar in seconds. Interceptors run in the order they are added:
        // request encapsulation, then logging, then CacheInterceptor. Neither HTTP nor HTTPS
        // redirects are followed, and failed connections are retried.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS)
                .readTimeout(basePar.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(basePar.getWriteTimeout(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(cache)
                .addInterceptor(new PublicProject_CommonModule_RequestEncapsulationInterceptor())
                .addInterceptor(new PublicProject_CommonModule_LoggerInterceptor("TAG", true))//debug日志
                .addInterceptor(new CacheInterceptor())
                .followRedirects(false)
                .followSslRedirects(false);
        //如果使用Rxjava则需要使用RxJavaCallAdapterFactory
        myRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/")
                .build();
        // Converters are tried in registration order, scalars before Gson. The base URL is
        // HostPath.HTTP plus HOSTS with a trailing "/", which Retrofit requires for a base URL.
        return myRetrofit;
    }


    /**
     * Debugging is turned off, and every module name passed in is registered in one router
     * configuration.
     */
    public void setRouter(String... moduleNames) {
        Router.initialize(new Configuration.Builder().setDebuggable(false).registerModules(moduleNames).build());
    }

    /**
     * 设置LeakCanary
     */
    private static void setupLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(mApplication)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Reached only outside the analyzer process, and the watcher is kept for getRefWatcher.
        refWatcher = LeakCanary.install(mApplication);
    }

    /**
     * getInstance makes sure the singleton exists. LeakCanary is installed on the first request,
     * and refWatcher stays null if this runs in the analyzer process.
     */
    public static RefWatcher getRefWatcher(Context context) {
        getInstance();
        if (refWatcher == null) {
            setupLeakCanary();
        }
        return refWatcher;
    }



    /**
     * Creates the alias handler and the callback that JPush reports to. It must run before any
     * alias message is posted.
     */
    private void initJpush() {
        /**
         * 极光推送----设置alias
         */
        mHandler = new jpushHandler();

        //设置极光推送
        mAliasCallback = new TagAliasCallback() {
            // Code 0 is success and is only logged. For 6002, which the log describes as a
            // timeout, the same alias is posted again. Any other code is only logged.
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                String logs;
                switch (code) {
                    case 0:
                        logs = "Set tag and alias success";
                        L.i("极光推送", logs);
                        break;
                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                        L.i("极光推送", logs);
                        if (ToolsUtils.isConnected(mApplication)) {
                            // The delay is 1000 * 60 = 60,000 ms. If the device is offline, no
                            // retry is queued, and the alias stays unset until setUserInfoBean
                            // posts again.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                        }
                        break;
                    default:
                        logs = "Failed with errorCode = " + code;
                        L.i("极光推送", logs);
                }
            }
        };
    }

    /**
     * A static class, so it holds no reference to the wrapper. The no-argument Handler constructor
     * binds it to the Looper of the thread that builds it, so initJpush needs a thread with a
     * Looper.
     */
    private static class jpushHandler extends Handler {
        public jpushHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    L.e("极光推送", "Set alias in handler." + (String) msg.obj);
                    // The message object is cast to String and used as the alias. Tags are passed
                    // as null, and the shared callback receives the result.
                    JPushInterface.setAliasAndTags(mApplication, (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    L.e("极光推送", "Unhandled msg - " + msg.what);
            }
        }
    }

    /**
     * Requests coarse location with a single label. When permission is granted, the location
     * helper is created once and started with null. When it is refused, only an error is logged,
     * and closing the dialog does nothing.
     */
    public void   requestLocationPermission(final Context context){
        if (mPermissionProjectUtilInterface == null)
            mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
        //动态申请定位权限
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new String[]{"定位权限"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    @Override
                    public void onResult(boolean isOk, List<String> refusePermission) {
                        if (isOk) {
                            //定位权限获取成功，则启动定位
                            if (mPublicProjectCommonModuleLocationProjectUtilInterface == null)
                                mPublicProjectCommonModuleLocationProjectUtilInterface = new PublicProject_CommonModule_LocationProjectUtil_Implement();
                            mPublicProjectCommonModuleLocationProjectUtilInterface.startLocation(null);
                        } else {
                            //定位权限获取失败，不处理
                           L.e("====定位权限====","====定位权限获取失败====");
                        }
                    }
                }, false, new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //定位弹窗关闭触发的接口
                    }
                });
    }

}
