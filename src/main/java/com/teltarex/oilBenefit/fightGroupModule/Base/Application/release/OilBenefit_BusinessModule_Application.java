/*
 * Provides the same interface when the business module is bundled into a host app. The host calls
 * initOilBenefitBusinessModule_Application with its Application and common application, which are
 * kept in static fields. The preference and user-info calls forward to that common application, so
 * they need the init call first; before it, mCommonApplication is still null.
 */
package com.teltarex.oilBenefit.fightGroupModule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.fightGroupModule.Base.Application.OilBenefit_BusinessModule_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * 业务模块, application（作为模块集成时使用）
 */
public class OilBenefit_BusinessModule_Application implements OilBenefit_BusinessModule_Application_Interface{

    /**
     * Singleton returned by getInstance, and through it by the utility class's getApplication.
     */
    static OilBenefit_BusinessModule_Application ventureCapital2Application;
    public static Application mApplication;
    static OilBenefit_CommonModule_Application mCommonApplication;

    public void initOilBenefitBusinessModule_Application(Application application, OilBenefit_CommonModule_Application commonApplication){
        mApplication=application;
        mCommonApplication=commonApplication;
        // Stores getInstance's result, not this: if no instance exists yet, a new one is created
        // and kept. Since the other state is static, every instance sees the same values.
        ventureCapital2Application=getInstance();
    }

    @Override
    public void requestProfile(Context mContext) {
    }

    /**
     * Application单例获取（声明为单例）
     */
    public static OilBenefit_BusinessModule_Application getInstance() {
        // Double-checked lazy creation; apart from the init method, nothing in this class assigns
        // this field.
        if (ventureCapital2Application == null) {
            synchronized (OilBenefit_BusinessModule_Application.class) {
                //这里的两次null判断,是为了在初始化之后避免再次去竞争同步锁;
                if (ventureCapital2Application == null) {
                    ventureCapital2Application = new OilBenefit_BusinessModule_Application();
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
    public OilBenefit_CommonModule_UserInfoBean getUseInfoVo() {
        // Both branches return the common application's bean, so null comes back when it holds
        // none.
        return mCommonApplication.getUseInfoVo()!=null?mCommonApplication.getUseInfoVo():null;
    }

    @Override
    public void setUseInfoVo(OilBenefit_CommonModule_UserInfoBean vo) {
        mCommonApplication.setUserInfoBean(vo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return OilBenefit_CommonModule_Application.httpdns;
    }


}
