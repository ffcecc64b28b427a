/*
 * Holds the Application and the common-module application in static fields and exposes them
 * through a lazily created singleton. Every getter and setter except getApplication forwards to
 * the common application, so initUserInfo_Application must run first or those calls hit a null
 * field.
 */
package com.teltarex.citywide.userinfomodule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * Description: 用户信息模块发布版本的application（数据持有者，非Application子类）
 */
public class CityWide_UserInfoModule_Application implements CityWide_UserInfoModule_Application_Interface {

    static CityWide_UserInfoModule_Application userInfoApplication;
    static CityWide_CommonModule_Application mCommonApplication;
    /**
     * The fields are static, so the values stored by initUserInfo_Application are seen through any
     * instance.
     */
    public static Application mApplication;

    //初始化基本数据
    public void initUserInfo_Application(Application application, CityWide_CommonModule_Application commonApplication) {
        mApplication = application;
        mCommonApplication = commonApplication;
        // This keeps the existing singleton if there is one, or creates it if there is not.
        userInfoApplication = getInstance();
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, so at most
     * one instance is created.
     */
    public static CityWide_UserInfoModule_Application getInstance() {
        if (userInfoApplication == null) {
            synchronized (CityWide_UserInfoModule_Application.class) {
                if (userInfoApplication == null) {
                    userInfoApplication = new CityWide_UserInfoModule_Application();
                }
            }
        }
        return userInfoApplication;
    }

    @Override
    public void requestProfile(Context context) {

    }

    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        // This assumes mCommonApplication was set by initUserInfo_Application; the other
        // forwarding methods below assume the same.
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }

    @Override
    public CityWide_CommonModule_UserInfoBean getUseInfoVo() {
        return mCommonApplication.getUseInfoVo();
    }

    @Override
    public void setUseInfoVo(CityWide_CommonModule_UserInfoBean userInfoBean) {
        // The bean is stored in the common application through its setUserInfoBean, so
        // getUseInfoVo returns it afterwards.
        mCommonApplication.setUserInfoBean(userInfoBean);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return mCommonApplication.getHttpDnsService();
    }
}
