/*
 * Persists app-wide settings in the global SharePre store: a JSON list of previously used login
 * phone numbers, update and push flags, a saved push bundle flattened to text, and cookies.
 * getInstance lazily builds the singleton, whose constructor fetches the store from the
 * application and keeps it in a static field that every method uses. Cookies are not stored here;
 * they are converted to the shared project's bean and delegated to its global info class. Each
 * write commits immediately.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CookieMapBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserLogingPhoneCacheBean;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_SharedPreferences_Key;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.utlis.lib.SharePre;

/**
 * Description:全局业务缓存bean
 */
public class CityWide_CommonModule_SharePer_GlobalInfo {

    /*---------------------------------------非业务----------------------------------------*/
    private static CityWide_CommonModule_SharePer_GlobalInfo single = null;
    /**
     * Shared by all instance methods; set only by getSharePre.
     */
    private static SharePre sharePre = null;

    /*------------------------------------构造函数等-----------------------------------------*/
    private CityWide_CommonModule_SharePer_GlobalInfo() {
        getSharePre();
    }

    public static CityWide_CommonModule_SharePer_GlobalInfo getInstance() {
        // A null store also triggers rebuilding, so a fresh instance re-reads the store from the
        // application.
        if (single == null || sharePre == null) {
            single = new CityWide_CommonModule_SharePer_GlobalInfo();
        }
        return single;
    }

    /*---------------------------------------缓存相关--------------------------------------*/
    /**
     * 获取缓存
     */
    private SharePre getSharePre() {
        sharePre = CityWide_CommonModule_Application.getInstance().getGlobalSharedPreferences();
        return sharePre;
    }

    /**
     * 将用户的登录手机号存到bean中
     */
    public void sharePre_PutUserNameCache(String userName) {

        // Read-modify-write: the stored list is loaded, the number appended, and the whole list
        // written back.
        CityWide_CommonModule_UserLogingPhoneCacheBean logingPhoneCacheBean = sharePre_GetUserNameCache();
        if (logingPhoneCacheBean == null) {
            logingPhoneCacheBean = new CityWide_CommonModule_UserLogingPhoneCacheBean();
        }
        // No duplicate check is done, so saving the same number twice stores it twice.
        logingPhoneCacheBean.getPhoneCache().add(userName);

        String json = JSONObject.toJSONString(logingPhoneCacheBean);

        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, json);
        sharePre.commit();
    }

    /**
     * 获取用户的登录手机号
     */
    public CityWide_CommonModule_UserLogingPhoneCacheBean sharePre_GetUserNameCache() {
        String userName = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, "");
        // An empty or missing entry yields null rather than an empty bean.
        if (userName != null && !userName.equals("")) {
            return JSONObject.parseObject(userName, CityWide_CommonModule_UserLogingPhoneCacheBean.class);
        } else {
            return null;
        }
    }

    /**
     * 将是否更换用户的标志存入缓存中
     */
    public void sharePre_PutIsUpdate(boolean isUpdate) {
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.IS_UPDATE, isUpdate);
        sharePre.commit();
    }

    /**
     * 获取是否更换用户的标志
     */
    public boolean sharePre_GetIsUpdate() {
        return sharePre.getBoolean(CityWide_CommonModule_SharedPreferences_Key.IS_UPDATE, false);
    }

    /**
     * 将推送状态标志存入缓存中
     */
    public void sharePre_PutIsPush(boolean isUpdate) {
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.IS_PUSH_STATE, isUpdate);
        sharePre.commit();
    }

    /**
     * 获取推送状态标志
     */
    public boolean sharePre_GetIsPush() {
        // Push defaults to on when never set, while the update flag in sharePre_GetIsUpdate
        // defaults to off.
        return sharePre.getBoolean(CityWide_CommonModule_SharedPreferences_Key.IS_PUSH_STATE, true);
    }

    /**
     * 将推送信息存到缓存中（格式：附加信息,是否登录）
     */
    public void sharePre_PutJpushBundle(Bundle jPusBundle) {
        if (jPusBundle != null) {
            // A bundle with a missing or empty extra leaves the stored value untouched; only a
            // null bundle clears it.
            if ((jPusBundle.getString("cn.jpush.android.EXTRA") != null) && !(jPusBundle.getString("cn.jpush.android.EXTRA").isEmpty())) {
                String shareStr = "";
                // Stored as the extra text, a comma, then the login flag, e.g. {"id":1},true.
                shareStr = jPusBundle.getString("cn.jpush.android.EXTRA") + "," + jPusBundle.getBoolean("isLoging", false);
                sharePre.put(CityWide_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, shareStr);
                sharePre.commit();
            }
        } else {
            sharePre.put(CityWide_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
            sharePre.commit();
        }
    }

    /**
     * 从缓存中获得推送信息
     */
    public Bundle sharePre_GetJpushBundle() {

        Bundle bundle;
        String jPusString = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
        bundle = new Bundle();
        if (!jPusString.isEmpty()) {
            // 附加信息本身可能含逗号，按最后一个逗号拆分
            int splitIndex = jPusString.lastIndexOf(",");
            // E.g. {"a":1,"b":2},true splits into {"a":1,"b":2} and true.
            bundle.putString("cn.jpush.android.EXTRA", jPusString.substring(0, splitIndex));
            // Any tail containing "true" sets isLoging; anything else, including "false", sets it
            // false.
            if (jPusString.substring(splitIndex + 1).contains("true")) {
                bundle.putBoolean("isLoging", true);
            } else {
                bundle.putBoolean("isLoging", false);
            }
        } else {
            // An empty stored string, as written for a null bundle, returns null instead of an
            // empty Bundle.
            bundle = null;
        }
        return bundle;
    }

    /**
     * 将最新的Cookie存到bean中
     */
    public void sharePre_PutCookieCache(CityWide_CommonModule_CookieMapBean cookieMapBean) {

        String json = JSONObject.toJSONString(cookieMapBean);
        // The JSON round trip copies fields between the two bean classes by matching property
        // names.
        PublicProject_CommonModule_CookieMapBean commonModuleCookieMapBean = JSONObject.parseObject(json, PublicProject_CommonModule_CookieMapBean.class);

        PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutCookieCache(commonModuleCookieMapBean);
    }

    /**
     * 获取用户最新的Cookie
     */
    public CityWide_CommonModule_CookieMapBean sharePre_GetCookieCache() {

        PublicProject_CommonModule_CookieMapBean cookieMapBean = PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetCookieCache();
        String json = JSONObject.toJSONString(cookieMapBean);
        // Same round trip in reverse, turning the shared project's bean into this module's bean.
        return JSONObject.parseObject(json, CityWide_CommonModule_CookieMapBean.class);
    }
}
