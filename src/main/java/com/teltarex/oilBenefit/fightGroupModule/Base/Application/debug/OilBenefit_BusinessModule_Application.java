/*
 * Runs the business module as its own app. Android calls attachBaseContext and then onCreate,
 * which records this instance in static fields, builds the common application from it and then
 * initialises the user-info module with both. The preference and user-info methods forward to the
 * stored common application, so they rely on onCreate having run first.
 */
package com.teltarex.oilBenefit.fightGroupModule.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.fightGroupModule.Base.Application.OilBenefit_BusinessModule_Application_Interface;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.release.OilBenefit_UserInfoModule_Application;
import com.utlis.lib.SharePre;

/**
 * 业务模块, application（独立运行时使用）
 */
public class OilBenefit_BusinessModule_Application extends Application implements OilBenefit_BusinessModule_Application_Interface{

    /**
     * Public static handle to the running Application; getApplication returns this value.
     */
    public static Application mApplication;

    /**
     * Holds the instance that onCreate sets and getInstance returns.
     */
    static OilBenefit_BusinessModule_Application cityWideBusinessModuleApplication;

    static OilBenefit_CommonModule_Application mCommonApplication;


    @Override
    public void onCreate() {
        super.onCreate();

        cityWideBusinessModuleApplication=this;
        mApplication=cityWideBusinessModuleApplication;

        // Must follow the two assignments above, because the common application is built from this
        // instance, and the result is then handed to the user-info setup below.
        mCommonApplication=OilBenefit_CommonModule_Application.initCityWideCommonApplication(cityWideBusinessModuleApplication);

        //初始化用户信息部分
        new OilBenefit_UserInfoModule_Application().initUserInfo_Application(mApplication,mCommonApplication);


    }

    @Override
    public void requestProfile(Context mContext) {

    }

    /**
     * Application单例获取
     */
    public static OilBenefit_BusinessModule_Application getInstance() {
        // Returns the instance onCreate stored. Only when none is stored yet, for example before
        // onCreate, does it construct one under the class lock.
        if (cityWideBusinessModuleApplication == null) {
            synchronized (OilBenefit_BusinessModule_Application.class) {
                //这里的两次null判断,是为了在初始化之后避免再次去竞争同步锁;
                if (cityWideBusinessModuleApplication == null) {
                    cityWideBusinessModuleApplication = new OilBenefit_BusinessModule_Application();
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
    public OilBenefit_CommonModule_UserInfoBean getUseInfoVo() {
        // Both branches yield the common application's bean, so null comes back when it holds
        // none.
        return mCommonApplication.getUseInfoVo()!=null?mCommonApplication.getUseInfoVo():null;
    }

    @Override
    public void setUseInfoVo(OilBenefit_CommonModule_UserInfoBean useInfoVo) {
        mCommonApplication.setUserInfoBean(useInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        // Reads the common application's static httpdns field directly rather than going through
        // mCommonApplication.
        return OilBenefit_CommonModule_Application.httpdns;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex during attachBaseContext so that classes split into secondary dex
        // files can be loaded by onCreate and later code.
        MultiDex.install(this);
    }
}
