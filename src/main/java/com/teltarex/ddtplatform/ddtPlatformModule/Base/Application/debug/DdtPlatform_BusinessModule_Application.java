/*
 * Acts as the Android Application. In onCreate it stores itself in static fields, initialises the
 * common module with itself, and then initialises the user-info module with both. The other
 * accessors read from or write to the common module's application object, so they work only after
 * onCreate has run. attachBaseContext installs MultiDex before any of that, and requestProfile
 * does nothing.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_Application;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.teltarex.ddtplatform.ddtPlatformModule.Base.Application.DdtPlatform_BusinessModule_Application_Interface;
import com.teltarex.ddtplatform.userinfomodule.Base.Application.release.DdtPlatform_UserInfoModule_Application;
import com.utlis.lib.SharePre;

public class DdtPlatform_BusinessModule_Application extends Application implements DdtPlatform_BusinessModule_Application_Interface {


    /**
     * Set in onCreate and returned by getApplication; while onCreate has not run it stays null.
     */
    public static Application mApplication;
    static DdtPlatform_BusinessModule_Application cityWideBusinessModuleApplication;
    static DdtPlatform_CommonModule_Application mCommonApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Storing this first lets getInstance return the system-created instance instead of
        // constructing a new one.
        cityWideBusinessModuleApplication = this;
        //应用:缓存context
        mApplication = cityWideBusinessModuleApplication;
        //接口:调用commom模块接口
        mCommonApplication = DdtPlatform_CommonModule_Application.initCityWideCommonApplication(cityWideBusinessModuleApplication);
        //接口:信息模块,接口,需要缓存context,调用commom模块接口
        new DdtPlatform_UserInfoModule_Application().initUserInfo_Application(mApplication, mCommonApplication);
    }

    @Override
    public void requestProfile(final Context mContext) {

    }

    /**
     * 获取当前实类
     *
     * @return
     */
    public static DdtPlatform_BusinessModule_Application getInstance() {
        // After onCreate this returns the running Application. The branch below runs only if this
        // is called earlier, and the new object then has no base context and no common module set.
        if (cityWideBusinessModuleApplication == null) {
            synchronized (DdtPlatform_BusinessModule_Application.class) {
                if (cityWideBusinessModuleApplication == null) {
                    cityWideBusinessModuleApplication = new DdtPlatform_BusinessModule_Application();
                }
            }
        }
        return cityWideBusinessModuleApplication;
    }

    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public DdtPlatform_CommonModule_UserInfoBean getUseInfoVo() {
        // Hands back the common module's user bean as it is, or null when it holds none.
        if (mCommonApplication.getUseInfoVo() != null) {
            return mCommonApplication.getUseInfoVo();
        } else {
            return null;
        }
    }

    @Override
    public void setUseInfoVo(DdtPlatform_CommonModule_UserInfoBean useInfoVo) {
        mCommonApplication.setUserInfoBean(useInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return DdtPlatform_CommonModule_Application.httpdns;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the APK's secondary dex files; doing it here makes those classes
        // available before onCreate.
        MultiDex.install(this);
    }
}
