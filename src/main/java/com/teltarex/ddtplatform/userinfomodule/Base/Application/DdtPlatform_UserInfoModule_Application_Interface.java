package com.teltarex.ddtplatform.userinfomodule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * 用户信息模块需要的Application功能抽象
 */
public interface DdtPlatform_UserInfoModule_Application_Interface {

    /**
     * 刷新个人信息
     *
     * @param context
     */
    void requestProfile(Context context);

    // 获取Application
    Application getApplication();

    // 获取全局配置信息的preference
    SharePre getGlobalSharedPreferences();

    //获取 用户的preference
    SharePre getUserSharedPreferences();

    //获取用户信息
    DdtPlatform_CommonModule_UserInfoBean getUseInfoVo();

    // 设置用户信息
    void setUseInfoVo(DdtPlatform_CommonModule_UserInfoBean userInfoVo);

    // 获取HttpDnsService
    HttpDnsService getHttpDnsService();
}
