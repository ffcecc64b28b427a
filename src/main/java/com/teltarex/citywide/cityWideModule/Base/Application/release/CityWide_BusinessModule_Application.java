/*
 * Implements the same interface for the variant where the business module is hosted by another
 * Application. It is not an Application itself, so the host must call
 * initCityWideBusinessModule_Application with its Application and common-module object before
 * using any getter. Static fields hold that state for the whole process, and getInstance lazily
 * creates the single instance that the helper class hands out.
 */
package com.teltarex.citywide.cityWideModule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.citywide.cityWideModule.Base.Application.CityWide_BusinessModule_Application_Interface;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

public class CityWide_BusinessModule_Application implements CityWide_BusinessModule_Application_Interface {

    /**
     * The singleton, created by getInstance on first use or by the init method.
     */
    static CityWide_BusinessModule_Application ventureCapital2Application;

    public static Application mApplication;
    static CityWide_CommonModule_Application mCommonApplication;


    /**
     * Stores both arguments in static fields and makes sure the singleton exists. Because the
     * fields are static, getters on any instance see these values.
     */
    public void initCityWideBusinessModule_Application(Application application, CityWide_CommonModule_Application commonApplication) {
        mApplication = application;
        mCommonApplication = commonApplication;
        ventureCapital2Application = getInstance();
    }

    @Override
    public void requestProfile(Context mContext) {

    }

    /**
     * Double-checked locking creates the instance once. Getters on it throw NullPointerException
     * until initCityWideBusinessModule_Application has run, because mCommonApplication stays null.
     */
    public static CityWide_BusinessModule_Application getInstance() {
        if (ventureCapital2Application == null) {
            synchronized (CityWide_BusinessModule_Application.class) {
                if (ventureCapital2Application == null) {
                    ventureCapital2Application = new CityWide_BusinessModule_Application();
                }
            }
        }
        return ventureCapital2Application;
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
        // Null when the common module holds no user info.
        return mCommonApplication.getUseInfoVo() != null ? mCommonApplication.getUseInfoVo() : null;
    }

    @Override
    public void setUseInfoVo(CityWide_CommonModule_UserInfoBean useInfoBean) {
        mCommonApplication.setUserInfoBean(useInfoBean);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return mCommonApplication.httpdns;
    }
}
