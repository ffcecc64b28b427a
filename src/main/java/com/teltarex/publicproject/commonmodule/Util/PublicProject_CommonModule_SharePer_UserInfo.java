/*
 * Wraps the user SharedPreferences file in a lazily created singleton whose constructor fetches
 * that store from the application object. It keeps the login flag as a boolean and the IM user
 * info as JSON written and read with fastjson, committing after every write.
 */
package com.teltarex.publicproject.commonmodule.Util;

import com.alibaba.fastjson.JSON;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_WangYiUserInfo;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * 用户信息存储管理类
 */
public class PublicProject_CommonModule_SharePer_UserInfo {
    private static SharePre sharePre = null;// 访问用户数据
    private static PublicProject_CommonModule_SharePer_UserInfo single;

    private PublicProject_CommonModule_SharePer_UserInfo() {
        this.getSharePre();
    }

    public static PublicProject_CommonModule_SharePer_UserInfo getInstance() {
        // Rebuilds when the static store is still null, so a store missing at first creation is
        // fetched again on a later call.
        if (single == null||sharePre==null) {
            single = new PublicProject_CommonModule_SharePer_UserInfo();
        }
        return single;
    }

    private SharePre getSharePre() {
        sharePre = PublicProject_CommonModule_Application.getInstance().getUserSharedPreferences();
        return sharePre;
    }

    /********************************************************************
     * --------------------------登录状态------------------------------
     *******************************************************************/

    /**
     * 保存 用户登录状态
     *
     * @param isLoging
     */
    public void sharePre_PutUserLogingStatusCache(boolean isLoging) {
        sharePre.put(PublicProject_CommonModule_SharedPreferences_Key.USER_LOGING_STATUS, isLoging);
        sharePre.commit();
    }

    /**
     * 获取 用户登录状态
     */
    public boolean sharePre_GetUserLogingStatusCache() {
        // Falls back to false, so a user with nothing saved reads as logged out.
        return sharePre.getBoolean(PublicProject_CommonModule_SharedPreferences_Key.USER_LOGING_STATUS, false);
    }


    /********************************************************************
     * --------------------------网易IM相关----------------------------
     *******************************************************************/

    /**
     * 保存 网易IM 对应的用户信息缓存
     *
     * @param bean
     */
    public void sharePre_Put_WangYiUserInfoCache(PublicProject_CommonModule_Bean_WangYiUserInfo bean) {
        // The whole bean is stored as one JSON string under a single key, so each call replaces
        // the previous info.
        String JSONS = JSON.toJSONString(bean);
        sharePre.put(PublicProject_CommonModule_SharedPreferences_Key.USER_WANGYI_USERINFO, JSONS);
        sharePre.commit();
    }

    /**
     * 获取 网易IM 对应的用户信息缓存
     */
    public PublicProject_CommonModule_Bean_WangYiUserInfo sharePre_Get_WangYiUserInfoCache() {
        // Reads the stored JSON back into the bean; when nothing is saved the default text is
        // parsed and returned with no check.
        String JSONS = sharePre.getString(PublicProject_CommonModule_SharedPreferences_Key.USER_WANGYI_USERINFO, "");
        return JSON.parseObject(JSONS, PublicProject_CommonModule_Bean_WangYiUserInfo.class);
    }
}
