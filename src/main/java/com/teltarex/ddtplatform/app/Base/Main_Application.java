/*
 * The application entry point: it wires up the common application and two feature modules, then
 * starts the outside services. attachBaseContext runs first and installs MultiDex, then Tinker.
 * The instance initializer registers share platform keys during construction. onCreate sets mApp
 * and builds the modules. It then reads the install channel and hands it to Bugly, the public
 * message holder and TalkingData. Next it creates HttpDns and gives it to the common application.
 * Shared-preference and user-info access are passed on to mCommonApplication, so they only work
 * after onCreate has run initModule.
 */
package com.teltarex.ddtplatform.app.Base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.ddtplatform.app.BuildConfig;
import com.teltarex.ddtplatform.app.R;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_Application;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.DdtPlatform_CommonModule_HostPath;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.utlis.lib.L;
import com.utlis.lib.SharePre;
import com.utlis.lib.ToolsUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;

import java.util.ArrayList;
import java.util.Arrays;

public class Main_Application extends Application {
    /**
     * Static and null until onCreate assigns it; getInstance returns whatever is here.
     */
    public static Main_Application mApp;

    /**
     * Static, assigned in initHttpDns and also handed to the common application.
     */
    public static HttpDnsService httpdns;

    //各个小项目维护自己的application
    DdtPlatform_CommonModule_Application mCommonApplication;
    /**
     * Filled from Walle in onCreate. Bugly and TalkingData read it later, so its assignment must
     * come before them.
     */
    String channel;

    {
        // An instance initializer, so these keys are registered while the object is constructed,
        // before attachBaseContext and onCreate.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static Main_Application getInstance() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initModule, which passes mApp both to the common application and to the
        // reflective module initializers.
        mApp = this;
        initModule();

        //设置全面崩溃捕捉
        CaocConfig.Builder.create().errorDrawable(R.drawable.publicproject_commonmodule_icon_fail).apply();
        CustomActivityOnCrash.install(this);
        //设置渠道
        channel = WalleChannelReader.getChannel(getApplicationContext());
        Bugly.setAppChannel(this, channel);
        PublicProject_CommonModule_PublicMsg.setChannelPackageStr(channel);
        //初始化bugly
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        //设置是否为开发设备
        Bugly.setIsDevelopmentDevice(getApplicationContext(), BuildConfig.LOG_DEBUG);
        //umeng初始化
        UMShareAPI.get(this);
        // 初始化HttpDns
        initHttpDns();
        // Depends on both earlier steps: initModule created mCommonApplication and initHttpDns
        // created httpdns. Moving this line above either one would pass null or dereference null.
        mCommonApplication.setHttpDnsService(httpdns);
        //talkingdata初始化
        initTalkingData();
        //极光初始化
        JPushInterface.setDebugMode(true); //控制台查看极光运行日志
        JPushInterface.init(this);
        RxRetrofitApp.init(this);
        //设置日志的显示 及隐藏
        L.isDebug = BuildConfig.LOG_DEBUG;
        Config.DEBUG = BuildConfig.LOG_DEBUG;
        TCAgent.LOG_ON = BuildConfig.LOG_DEBUG;

        L.e("****************************" + "包名：" + getPackageName() + "--渠道：" + channel);

    }


    /**
     * 初始化 HttpDns
     */
    private void initHttpDns() {
        // Resolves the listed hosts ahead of use, and allows expired IPs to be returned.
        httpdns = HttpDns.getService(getApplicationContext(), "YOUR_HTTPDNS_ACCOUNT_ID", "YOUR_HTTPDNS_SECRET");
        // 预解析host
        ArrayList<String> hosts = new ArrayList<>(Arrays.asList(DdtPlatform_CommonModule_HostPath.HOSTS));
        httpdns.setPreResolveHosts(hosts);
        // 可选，设置是否使用过期的ip
        httpdns.setExpiredIPEnabled(true);
    }

    /**初始化module
     *
     */
    private void initModule() {
        // Runs first because both reflective calls below pass mCommonApplication in their argument
        // array.
        mCommonApplication = DdtPlatform_CommonModule_Application.initCityWideCommonApplication(mApp);
        // The module class and method are named as strings. The Class array must match the Object
        // array {mApp, mCommonApplication} in order and types.
        ToolsUtils.initReflectionModule("com.teltarex.ddtplatform.userinfomodule.Base.Application.release.DdtPlatform_UserInfoModule_Application", "initUserInfo_Application", new Class[]{Application.class, DdtPlatform_CommonModule_Application.class}, new Object[]{mApp, mCommonApplication});
        ToolsUtils.initReflectionModule("com.teltarex.ddtplatform.ddtPlatformModule.Base.Application.release.DdtPlatform_BusinessModule_Application", "initCityWideBusinessModule_Application", new Class[]{Application.class, DdtPlatform_CommonModule_Application.class}, new Object[]{mApp, mCommonApplication});
    }

    /**获取全局SharePre
     *
     * @return
     */
    public SharePre getGlobalSharedPreferences(){
        // Works only after initModule; before onCreate, mCommonApplication is null.
        return mCommonApplication.getGlobalSharedPreferences();
    }

    /**获取用户SharePre
     *
     * @return
     */
    public SharePre getUserSharedPreferences(){
        return mCommonApplication.getUserSharedPreferences();
    }

    /**获取sd卡的SharePre
     *
     * @return
     */
    public SharePre getSdCardSharedPreferences(){
        return mCommonApplication.getSdCardSharedPreferences();
    }

    /**
     * 初始化 talking data
     */
    private void initTalkingData() {
        // Relies on channel already being read, which onCreate ensures by calling this method
        // after WalleChannelReader. Both TalkingData SDKs get the same channel.
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", channel);
        TCAgent.setReportUncaughtExceptions(true);

        TalkingDataAppCpa.init(this, "YOUR_TALKINGDATA_CPA_APP_ID", channel);
    }

    public DdtPlatform_CommonModule_UserInfoBean getUseInfoVo() {
        // Returns the common application's user bean, or null when it holds none.
        if (mCommonApplication.getUseInfoVo() != null) {
            return mCommonApplication.getUseInfoVo();
        } else {
            return null;
        }
    }

    public void setUseInfoVo(DdtPlatform_CommonModule_UserInfoBean useInfoVo) {
        mCommonApplication.setUserInfoBean(useInfoVo);
    }


    //==========================================热更新相关代码=====================================================================//


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex is installed before Tinker here in attachBaseContext, which runs before
        // onCreate, so classes from secondary dex files are available to everything onCreate
        // starts.
        MultiDex.install(this);
        Beta.installTinker();
    }

}
