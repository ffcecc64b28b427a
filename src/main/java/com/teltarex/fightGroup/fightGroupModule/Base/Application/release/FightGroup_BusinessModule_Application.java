/*
 * Supplies the same services when the business module runs inside a host app and is not itself an
 * Application. The host must call initFightGroupBusinessModule_Application with its Application
 * and common application before any accessor, because the preference, user info and getApplication
 * calls read the static fields that call fills. getInstance hands out one lazily created object.
 */
package com.teltarex.fightGroup.fightGroupModule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.FightGroup_BusinessModule_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * Description: 发布版本的application
 */

public class FightGroup_BusinessModule_Application implements FightGroup_BusinessModule_Application_Interface {

    static FightGroup_BusinessModule_Application ventureCapital2Application;
    static FightGroup_CommonModule_Application mCommonApplication;
    public static Application mApplication;

    //初始化基本数据
    public void initFightGroupBusinessModule_Application(Application application, FightGroup_CommonModule_Application commonApplication) {
        // The fields are static, so writing them through this also affects whatever object
        // getInstance returns, even if that is a different instance.
        this.mApplication = application;
        this.mCommonApplication = commonApplication;

        // Ensures the singleton exists; it is the getInstance object, not necessarily this.
        ventureCapital2Application = getInstance();
    }

    @Override
    public void requestProfile(Context mContext) {

    }


    public static FightGroup_BusinessModule_Application getInstance() {
        if (ventureCapital2Application == null) {
            synchronized (FightGroup_BusinessModule_Application.class) {
                if (ventureCapital2Application == null) {
                    ventureCapital2Application = new FightGroup_BusinessModule_Application();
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
        // Throws NullPointerException if init has not stored a common application.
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

}
