/*
 * Keeps the Android application and the common-module application handed to
 * initUserInfo_Application, and answers the user-info module's interface by passing each call on
 * to that common application. Both references are static, so every instance shares them.
 * initUserInfo_Application must run before the preference and user-info accessors, because they
 * read mCommonApplication directly. getInstance lazily builds one shared instance under a class
 * lock.
 */
package com.teltarex.fightGroup.userinfomodule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.userinfomodule.Base.Application.FightGroup_UserInfoModule_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * Description: 用户信息模块发布版本的application（数据持有者，非Application子类）
 */
public class FightGroup_UserInfoModule_Application implements FightGroup_UserInfoModule_Application_Interface {

    /**
     * Static, so values set through any instance, including one made with new rather than
     * getInstance, are seen by all of them.
     */
    static FightGroup_UserInfoModule_Application userInfoApplication;
    static FightGroup_CommonModule_Application mCommonApplication;
    public static Application mApplication;

    //初始化基本数据
    public void initUserInfo_Application(Application application, FightGroup_CommonModule_Application commonApplication) {
        mApplication = application;
        mCommonApplication = commonApplication;
        // Stores getInstance's object, not this, so if none existed yet a new one is created and
        // this may not be the stored instance.
        userInfoApplication = getInstance();
    }

    public static FightGroup_UserInfoModule_Application getInstance() {
        if (userInfoApplication == null) {
            // Checked a second time under the lock so that two threads racing past the first check
            // still create only one instance.
            synchronized (FightGroup_UserInfoModule_Application.class) {
                if (userInfoApplication == null) {
                    userInfoApplication = new FightGroup_UserInfoModule_Application();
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
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }

    @Override
    public FightGroup_CommonModule_UserInfoBean getUseInfoVo() {
        return mCommonApplication.getUseInfoVo();
    }

    @Override
    public void setUseInfoVo(FightGroup_CommonModule_UserInfoBean userInfoVo) {
        mCommonApplication.setUserInfoBean(userInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        // Reads the common module's static field directly, so unlike the accessors above it does
        // not depend on initUserInfo_Application having run.
        return FightGroup_CommonModule_Application.httpdns;
    }
}
