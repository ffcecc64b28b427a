/*
 * Runs as the process Application in this variant. onCreate stores itself in static fields, builds
 * the common-module application from itself, and then initialises the user-info module with both.
 * getApplication reads mApplication, and every other getter forwards to mCommonApplication. Those
 * getters therefore need onCreate to have run first, since until then mCommonApplication is null
 * and any call on it throws NullPointerException.
 */
package com.teltarex.citywide.cityWideModule.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.citywide.cityWideModule.Base.Application.CityWide_BusinessModule_Application_Interface;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.userinfomodule.Base.Application.release.CityWide_UserInfoModule_Application;
import com.utlis.lib.SharePre;

public class CityWide_BusinessModule_Application extends Application implements CityWide_BusinessModule_Application_Interface {

    /**
     * Set in onCreate to the running Application, and returned by getInstance.
     */
    static CityWide_BusinessModule_Application cityWideBusinessModuleApplication;

    public static Application mApplication;
    /**
     * The common-module application built in onCreate. It is the one source for the preferences,
     * user info and HTTP DNS that the getters below return.
     */
    static CityWide_CommonModule_Application mCommonApplication;


    @Override
    public void onCreate() {
        super.onCreate();
        cityWideBusinessModuleApplication = this;
        mApplication = cityWideBusinessModuleApplication;
        // Order matters here: the common application must exist before the user-info module
        // receives it as its second argument on the next line.
        mCommonApplication = CityWide_CommonModule_Application.initCityWideCommonApplication(cityWideBusinessModuleApplication);
        new CityWide_UserInfoModule_Application().initUserInfo_Application(mApplication, mCommonApplication);
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, which comes before onCreate, so classes in
        // secondary dex files can load during the module initialisation there.
        MultiDex.install(this);
    }

    @Override
    public void requestProfile(Context mContext) {

    }

    /**
     * Once onCreate has run, the field already holds the running Application, and this returns
     * that same instance without entering the lock.
     */
    public static CityWide_BusinessModule_Application getInstance() {
        if (cityWideBusinessModuleApplication == null) {
            synchronized (CityWide_BusinessModule_Application.class) {
                if (cityWideBusinessModuleApplication == null) {
                    cityWideBusinessModuleApplication = new CityWide_BusinessModule_Application();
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
    public CityWide_CommonModule_UserInfoBean getUseInfoVo() {
        // Returns the common module's user info bean, or null when it holds none.
        return mCommonApplication.getUseInfoVo() != null ? mCommonApplication.getUseInfoVo() : null;
    }

    @Override
    public void setUseInfoVo(CityWide_CommonModule_UserInfoBean useInfoBean) {
        mCommonApplication.setUserInfoBean(useInfoBean);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        // Reads the common application's httpdns field directly, so the result is whatever that
        // field holds at call time.
        return mCommonApplication.httpdns;
    }
}
