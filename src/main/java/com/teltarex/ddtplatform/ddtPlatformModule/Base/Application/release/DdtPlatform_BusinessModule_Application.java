/*
 * Provides the same application services as the Application subclass, but as a plain object that a
 * host application initialises. The host calls initCityWideBusinessModule_Application with its
 * Application and the common module's application, and these go into static fields that every
 * instance shares. Accessors other than getApplication and getHttpDnsService delegate to that
 * common module object, so the init call has to come first.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_Application;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.teltarex.ddtplatform.ddtPlatformModule.Base.Application.DdtPlatform_BusinessModule_Application_Interface;
import com.utlis.lib.SharePre;

public class DdtPlatform_BusinessModule_Application implements DdtPlatform_BusinessModule_Application_Interface {

    public static Application mApplication;

    static DdtPlatform_BusinessModule_Application ventureCapital2Application;
    static DdtPlatform_CommonModule_Application mCommonApplication;

    public DdtPlatform_BusinessModule_Application() {

    }

    /**
     * The parameter mCommonApplication shadows the static field, so the assignment below needs the
     * class-qualified name; an unqualified one would leave the field null.
     */
    public void initCityWideBusinessModule_Application(Application application, DdtPlatform_CommonModule_Application mCommonApplication) {
        //应用:缓存context
        mApplication = application;
        //接口:调用commom模块接口
        DdtPlatform_BusinessModule_Application.mCommonApplication = mCommonApplication;
        //初始化单例
        ventureCapital2Application = getInstance();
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
        // All fields are static, so an instance created here before the init call still sees the
        // values once init has stored them.
        if (ventureCapital2Application == null) {
            synchronized (DdtPlatform_BusinessModule_Application.class) {
                if (ventureCapital2Application == null) {
                    ventureCapital2Application = new DdtPlatform_BusinessModule_Application();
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
    public DdtPlatform_CommonModule_UserInfoBean getUseInfoVo() {
        // Null when the common module holds no user bean.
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

}
