/*
 * Bootstraps the shared layer of the app. The static init method stores the Android Application
 * and creates the singleton. It then sets up the public-project layer and the three module groups,
 * each with a common, a business and a user-info part. Last, it registers the module names with
 * the router. Most instance methods delegate to the public-project instance, so
 * initCityWideCommonApplication must run before any of them, or they fail on a null field. User
 * info beans are converted between the two bean types through a JSON round trip. A static block
 * installs global refresh header and footer creators when the class loads.
 */
package com.teltarex.ddtplatform.commonmodule.Base;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.citywide.cityWideModule.Base.Application.release.CityWide_BusinessModule_Application;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.userinfomodule.Base.Application.release.CityWide_UserInfoModule_Application;
import com.teltarex.ddtplatform.commonmodule.CustomView.DdtPlatform_CommonModule_SmartRefreshFoot;
import com.teltarex.ddtplatform.commonmodule.CustomView.DdtPlatform_CommonModule_SmartRefreshHeader;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.release.FightGroup_BusinessModule_Application;
import com.teltarex.fightGroup.userinfomodule.Base.Application.release.FightGroup_UserInfoModule_Application;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.fightGroupModule.Base.Application.release.OilBenefit_BusinessModule_Application;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.release.OilBenefit_UserInfoModule_Application;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.utlis.lib.SharePre;

public class DdtPlatform_CommonModule_Application extends PublicProject_CommonModule_Application {
    /**
     * This is the real Android Application passed to the init method, and getApplication returns
     * it. It stays null until initCityWideCommonApplication runs.
     */
    public static Application mApplication;
    /**
     * The singleton, created lazily by getInstance. Because it is built with new and not by the
     * Android framework, the real Application is only reachable through mApplication.
     */
    public static DdtPlatform_CommonModule_Application mCommonApplication;
    /**
     * The public-project layer that every overridden getter and setter below delegates to. It is
     * also copied into each module group's common application before that group is set up.
     */
    public static PublicProject_CommonModule_Application mPublicProjectCommonModuleApplication;

    //初始化公共库(必须调用的方法)
    public static DdtPlatform_CommonModule_Application initCityWideCommonApplication(Application application) {
        // The application must be stored first, because initOtherProject passes mApplication to
        // every module it sets up.
        mApplication = application;
        mCommonApplication = getInstance();
        // This must come before initMainProjectSetting, which calls setRouter on
        // mPublicProjectCommonModuleApplication; that field is assigned inside initOtherProject.
        initOtherProject();
        //全局初始化设置(Application)
        DdtPlatform_CommonModule_Application.getInstance().initMainProjectSetting();
        // Each call repeats the whole set-up, including module init and router registration.
        return mCommonApplication;
    }

    private static void initOtherProject() {
        // The shared layer is created first. Each of the three blocks below follows the same
        // order: copy this instance into the group's static field, set up that group's common
        // application, then pass the result to its business and user-info modules.
        mPublicProjectCommonModuleApplication = initPublicProjectCommonApplication(mApplication);
        //    	-----------------------运单模块数据初始化-----------------------
        CityWide_CommonModule_Application.mPublicProjectCommonModuleApplication = mPublicProjectCommonModuleApplication;
        // The returned common application is handed to the business and user-info modules of the
        // same group.
        CityWide_CommonModule_Application commonModuleApplication = CityWide_CommonModule_Application.initCityWideCommonApplication(mApplication);
        //业务模块初始化
        CityWide_BusinessModule_Application.getInstance().initCityWideBusinessModule_Application(mApplication, commonModuleApplication);
        //用户模块初始化
        CityWide_UserInfoModule_Application.getInstance().initUserInfo_Application(mApplication, commonModuleApplication);
        //    	-----------------------拼团模块数据初始化-----------------------
        FightGroup_CommonModule_Application.mPublicProjectCommonModuleApplication = mPublicProjectCommonModuleApplication;
        // Same sequence for the second group, using its own common application.
        FightGroup_CommonModule_Application commonModuleFightGroupApplication = FightGroup_CommonModule_Application.initCityWideCommonApplication(mApplication);
        //业务模块初始化
        FightGroup_BusinessModule_Application.getInstance().initFightGroupBusinessModule_Application(mApplication, commonModuleFightGroupApplication);
        //用户模块初始化
        FightGroup_UserInfoModule_Application.getInstance().initUserInfo_Application(mApplication, commonModuleFightGroupApplication);
        //    	-----------------------拼团加油模块数据初始化-----------------------
        OilBenefit_CommonModule_Application.mPublicProjectCommonModuleApplication = mPublicProjectCommonModuleApplication;
        // Same sequence for the third group.
        OilBenefit_CommonModule_Application commonModuleOilBenefitApplication = OilBenefit_CommonModule_Application.initCityWideCommonApplication(mApplication);
        //业务模块初始化
        OilBenefit_BusinessModule_Application.getInstance().initOilBenefitBusinessModule_Application(mApplication, commonModuleOilBenefitApplication);
        //用户模块初始化
        OilBenefit_UserInfoModule_Application.getInstance().initUserInfo_Application(mApplication, commonModuleOilBenefitApplication);
    }

    //主项目的全局初始化设置(Application)
    private void initMainProjectSetting() {
        // Passes the names of the app and of each module to the public layer's router setup. This
        // runs once per init call.
        mPublicProjectCommonModuleApplication.setRouter("app",
                "DdtPlatform_CommonModule", "DdtPlatform_BusinessModule", "DdtPlatform_UserInfoModule", "PublicProject_CommonModule",
                "CityWide_BusinessModule", "CityWide_CommonModule", "CityWide_UserInfoModule",
                "FightGroup_BusinessModule", "FightGroup_CommonModule", "FightGroup_UserInfoModule",
                "OilBenefit_BusinessModule", "OilBenefit_CommonModule", "OilBenefit_UserInfoModule",
                "CommonModule","Employers_UserInfoModule", "EmployersModule");
    }

    /**
     * The three preference stores come from the public-project layer, so this class holds no
     * stores of its own.
     */
    @Override
    public SharePre getUserSharedPreferences() {
        return mPublicProjectCommonModuleApplication.getUserSharedPreferences();
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        return mPublicProjectCommonModuleApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getSdCardSharedPreferences() {
        return mPublicProjectCommonModuleApplication.getSdCardSharedPreferences();
    }

    @Override
    public DdtPlatform_CommonModule_UserInfoBean getUseInfoVo() {
        // Serialises the public-layer bean to JSON and parses it as the platform bean. Only
        // properties whose names match are carried over.
        String json = JSONObject.toJSONString(mPublicProjectCommonModuleApplication.getUseInfoVo());
        return JSONObject.parseObject(json, DdtPlatform_CommonModule_UserInfoBean.class);
    }

    public void setUserInfoBean(DdtPlatform_CommonModule_UserInfoBean userInfoBean) {
        // The reverse conversion: the stored object is a fresh parse, so later changes to
        // userInfoBean do not reach it unless this method is called again.
        String json = JSONObject.toJSONString(userInfoBean);
        mPublicProjectCommonModuleApplication.setUserInfoBean(JSONObject.parseObject(json, PublicProject_CommonModule_UserInfoBean.class));
    }

    @Override
    public void setMainAppIsStart() {
        // The start flag is kept in the public-project layer, so it is shared with every module
        // that uses that layer.
        mPublicProjectCommonModuleApplication.setMainAppIsStart();
    }

    @Override
    public boolean getMainAppIsStart() {
        return mPublicProjectCommonModuleApplication.getMainAppIsStart();
    }

    @Override
    public HttpDnsService setHttpDnsService(HttpDnsService httpdns) {
        // Stores the DNS service in the public layer and returns whatever that layer returns.
        return mPublicProjectCommonModuleApplication.setHttpDnsService(httpdns);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return mPublicProjectCommonModuleApplication.getHttpDnsService();
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards, so this
     * method never returns null. Because the method is synchronized, concurrent first calls get
     * one shared object.
     */
    public static synchronized DdtPlatform_CommonModule_Application getInstance() {
        if (mCommonApplication == null) {
            synchronized (DdtPlatform_CommonModule_Application.class) {
                if (mCommonApplication == null) {
                    mCommonApplication = new DdtPlatform_CommonModule_Application();
                }
            }
        }
        return mCommonApplication;
    }

    /**
     * This returns null until initCityWideCommonApplication has run.
     */
    public static Application getApplication() {
        return mApplication;
    }

    /**
     * 把refreshLayout放在CommonModule里，就不用在其他module重复写了
     */
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The creator is called for each refresh layout that does not set its own header,
                // so every layout gets a new header instance. The static block runs when the class
                // loads, which is at the latest when the init method is first used.
                return new DdtPlatform_CommonModule_SmartRefreshHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer works the same way: each layout gets a new platform footer.
                return new DdtPlatform_CommonModule_SmartRefreshFoot(context);
            }
        });
        //设置5.0前的矢量图兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
