/*
 * Singleton that gives the user-info module access to the shared application objects. It is not
 * itself an Application. initUserInfo_Application stores the Android Application and the common
 * module application in static fields. Most interface methods then forward to the common
 * application, so they need that call to have run first.
 */
package com.teltarex.oilBenefit.userinfomodule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.OilBenefit_UserInfoModule_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * Description: 用户信息模块发布版本的application（数据持有者，非Application子类）
 */
public class OilBenefit_UserInfoModule_Application implements OilBenefit_UserInfoModule_Application_Interface {

    /**
     * Shared singleton, created on demand by getInstance.
     */
    static OilBenefit_UserInfoModule_Application userInfoApplication;
    static OilBenefit_CommonModule_Application mCommonApplication;
    /**
     * Static and public, so code anywhere can read it once initUserInfo_Application has run. It is
     * null before that.
     */
    public static Application mApplication;

    //初始化基本数据
    public void initUserInfo_Application(Application application, OilBenefit_CommonModule_Application commonApplication) {
        mApplication = application;
        mCommonApplication = commonApplication;
        // getInstance returns the existing singleton if there is one. That may not be this object,
        // but the fields above are static, so every instance sees the same references.
        userInfoApplication = getInstance();
    }

    /**
     * Double-checked creation: the class lock is taken only while the instance is still null.
     */
    public static OilBenefit_UserInfoModule_Application getInstance() {
        if (userInfoApplication == null) {
            synchronized (OilBenefit_UserInfoModule_Application.class) {
                if (userInfoApplication == null) {
                    userInfoApplication = new OilBenefit_UserInfoModule_Application();
                }
            }
        }
        return userInfoApplication;
    }

    /**
     * Left empty, so requesting a profile through this implementation does nothing.
     */
    @Override
    public void requestProfile(Context context) {

    }

    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        // This and the next three methods go through mCommonApplication. Calling them before
        // initUserInfo_Application fails with a NullPointerException.
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }

    @Override
    public OilBenefit_CommonModule_UserInfoBean getUseInfoVo() {
        return mCommonApplication.getUseInfoVo();
    }

    @Override
    public void setUseInfoVo(OilBenefit_CommonModule_UserInfoBean userInfoVo) {
        mCommonApplication.setUserInfoBean(userInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        // Reads the common application's static field directly, so it does not depend on
        // initUserInfo_Application.
        return OilBenefit_CommonModule_Application.httpdns;
    }
}
