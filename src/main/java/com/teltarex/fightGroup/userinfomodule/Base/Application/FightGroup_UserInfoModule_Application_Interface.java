/*
 * Declares what the user info module needs from its host application: a profile refresh, the
 * Application object, global and per-user preference stores, the current user info bean with its
 * setter, and an HttpDnsService.
 */
package com.teltarex.fightGroup.userinfomodule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * 用户信息模块需要的Application功能抽象
 */
public interface FightGroup_UserInfoModule_Application_Interface {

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
    FightGroup_CommonModule_UserInfoBean getUseInfoVo();

    // 设置用户信息
    void setUseInfoVo(FightGroup_CommonModule_UserInfoBean userInfoVo);

    /**
     * Supplies the Alibaba HttpDnsService instance that the implementation holds.
     */
    HttpDnsService getHttpDnsService();

}
