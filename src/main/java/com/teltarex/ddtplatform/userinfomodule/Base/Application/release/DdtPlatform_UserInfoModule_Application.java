/*
 * Gives the user-info module access to app-wide services by delegating to the common-module
 * application object. State lives in static fields: initUserInfo_Application stores the
 * Application and the common-module object, then creates the shared instance. The preference
 * calls, getUseInfoVo and setUseInfoVo all go to the stored common-module object, so they throw
 * NullPointerException if called before initialisation, while getApplication returns null then.
 * getHttpDnsService reads a static field of the common-module application directly.
 */
package com.teltarex.ddtplatform.userinfomodule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_Application;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.teltarex.ddtplatform.userinfomodule.Base.Application.DdtPlatform_UserInfoModule_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * 用户信息模块的Application（普通对象）：宿主先调用 initUserInfo_Application，再使用各个 getter
 */
public class DdtPlatform_UserInfoModule_Application implements DdtPlatform_UserInfoModule_Application_Interface {

    /**
     * The field is static and public, so every instance and any other code share the single value
     * stored at initialisation.
     */
    public static Application mApplication;

    static DdtPlatform_UserInfoModule_Application userInfoModuleApplication;
    static DdtPlatform_CommonModule_Application mCommonApplication;

    public DdtPlatform_UserInfoModule_Application() {

    }

    /**
     * 初始化用户信息模块：缓存 context 与 common 模块接口
     */
    public void initUserInfo_Application(Application application, DdtPlatform_CommonModule_Application mCommonApplication) {
        //应用:缓存context
        mApplication = application;
        //接口:调用commom模块接口
        DdtPlatform_UserInfoModule_Application.mCommonApplication = mCommonApplication;
        //初始化单例
        userInfoModuleApplication = getInstance();
    }

    /**
     * 获取当前实类
     */
    public static DdtPlatform_UserInfoModule_Application getInstance() {
        if (userInfoModuleApplication == null) {
            synchronized (DdtPlatform_UserInfoModule_Application.class) {
                // The check is repeated under the class lock so that two threads racing here end
                // up with one instance.
                if (userInfoModuleApplication == null) {
                    userInfoModuleApplication = new DdtPlatform_UserInfoModule_Application();
                }
            }
        }
        return userInfoModuleApplication;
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
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }

    @Override
    public DdtPlatform_CommonModule_UserInfoBean getUseInfoVo() {
        // Returns null when the common module holds no user.
        if (mCommonApplication.getUseInfoVo() != null) {
            return mCommonApplication.getUseInfoVo();
        } else {
            return null;
        }
    }

    @Override
    public void setUseInfoVo(DdtPlatform_CommonModule_UserInfoBean userInfoVo) {
        // Writes through to the common-module application; nothing is kept in this object.
        mCommonApplication.setUserInfoBean(userInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return DdtPlatform_CommonModule_Application.httpdns;
    }
}
