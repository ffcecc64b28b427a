/*
 * Singleton holder for the user info cache store, which it always reads from the module
 * application's user preferences.
 */
package com.teltarex.ddtplatform.userinfomodule.Util;

import com.teltarex.ddtplatform.userinfomodule.Base.DdtPlatform_UserInfoModule_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * 用户信息SharePreference
 *
 */
public class DdtPlatform_UserInfoModule_SharePer_UserInfo {

    //全局变量
    private static DdtPlatform_UserInfoModule_SharePer_UserInfo single = null;
    //获取缓存工具类
    private static SharePre sharePre = null;

    /**
     * 存储数据
     */
    private DdtPlatform_UserInfoModule_SharePer_UserInfo() {
        getSharePre();
    }

    /**
     * 单例模式
     */
    public static DdtPlatform_UserInfoModule_SharePer_UserInfo getInstance() {
        // A null cached store also triggers re-creation, which refreshes the store through the
        // constructor.
        if (single == null || sharePre == null) {
            single = new DdtPlatform_UserInfoModule_SharePer_UserInfo();
        }
        return single;
    }

    /**
     * 获取配置信息,静态方法
     */
    public static SharePre getSharePre() {

            //获取sharedPreferences
            sharePre = DdtPlatform_UserInfoModule_Application_Utils.getApplication().getUserSharedPreferences();


        // Re-read from the application on each call, overwriting the static copy.
        return sharePre;
    }
}
