/*
 * Runs as the Android Application when the business module is built on its own. onCreate records
 * this object in static fields, initializes the common application with it, then initializes the
 * user info module with both. The preference and user info accessors delegate to the common
 * application captured there, so they expect onCreate to have run. attachBaseContext installs
 * MultiDex before onCreate.
 */
package com.teltarex.fightGroup.fightGroupModule.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.FightGroup_BusinessModule_Application_Interface;
import com.teltarex.fightGroup.userinfomodule.Base.Application.release.FightGroup_UserInfoModule_Application;
import com.utlis.lib.SharePre;

/**
 * Description: 开发版本的application
 */

public class FightGroup_BusinessModule_Application extends Application implements FightGroup_BusinessModule_Application_Interface {

    static FightGroup_BusinessModule_Application cityWideBusinessModuleApplication;
    static FightGroup_CommonModule_Application mCommonApplication;
    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set here so getInstance returns the object the framework created instead of constructing
        // a new one.
        cityWideBusinessModuleApplication = this;
        mApplication = cityWideBusinessModuleApplication;

        mCommonApplication = FightGroup_CommonModule_Application.initCityWideCommonApplication(cityWideBusinessModuleApplication);


        //初始化userinfo的application
        new FightGroup_UserInfoModule_Application().initUserInfo_Application(mApplication, mCommonApplication);
    }

    @Override
    public void requestProfile(Context mContext) {

    }


    public static FightGroup_BusinessModule_Application getInstance() {
        if (cityWideBusinessModuleApplication == null) {
            synchronized (FightGroup_BusinessModule_Application.class) {
                if (cityWideBusinessModuleApplication == null) {
                    cityWideBusinessModuleApplication = new FightGroup_BusinessModule_Application();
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
    public FightGroup_CommonModule_UserInfoBean getUseInfoVo() {
        return mCommonApplication.getUseInfoVo() != null ? mCommonApplication.getUseInfoVo() : null;
    }

    @Override
    public void setUseInfoVo(FightGroup_CommonModule_UserInfoBean useInfoVo) {
        mCommonApplication.setUserInfoBean(useInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return FightGroup_CommonModule_Application.httpdns;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext lets classes from secondary dex files load
        // before onCreate on platforms without built-in multidex support.
        MultiDex.install(this);
    }
}
