/*
 * Declares the services a module application object offers: the Android Application, user and
 * global SharePre stores, the current user bean with its setter, an HttpDnsService and a profile
 * request hook.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

public interface DdtPlatform_BusinessModule_Application_Interface {

    /**
     * 请求Profile配置
     *
     * @param mContext
     */
    void requestProfile(final Context mContext);

    /**
     * 获取Application
     *
     * @return
     */
    Application getApplication();

    /**
     * 获取用户信息
     *
     * @return
     */
    SharePre getUserSharedPreferences();

    /**
     * 获取全局信息
     *
     * @return
     */
    SharePre getGlobalSharedPreferences();

    /**
     * 获取用户信息实体类
     *
     * @return
     */
    DdtPlatform_CommonModule_UserInfoBean getUseInfoVo();

    /**
     * 设置用户信息实体类
     *
     * @param useInfoVo
     */
    void setUseInfoVo(DdtPlatform_CommonModule_UserInfoBean useInfoVo);

    /**
     * Both implementations return the same static httpdns field of the common module application,
     * so no instance keeps its own DNS service.
     */
    HttpDnsService getHttpDnsService();
}
