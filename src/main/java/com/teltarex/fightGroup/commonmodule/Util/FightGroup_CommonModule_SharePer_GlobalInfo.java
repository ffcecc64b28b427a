/*
 * Reads and writes app-wide settings kept in the global preference store that the common
 * application supplies: a JSON list of login phone numbers, an update flag, a push flag, a stored
 * push extra with a login flag, and cookies. Callers go through getInstance, which builds the
 * single object and binds the static store on first use. Every write here is followed by commit.
 * Cookie data is not stored in this store but converted by a fastjson round trip and handed to the
 * public project's global info.
 */
package com.teltarex.fightGroup.commonmodule.Util;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_CookieMapBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserLogingPhoneCacheBean;
import com.teltarex.fightGroup.commonmodule.Public.FightGroup_CommonModule_SharedPreferences_Key;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.utlis.lib.SharePre;

/**
 *
 * 功      能：全局共享资源配置类  GlobalSharedPreferences，
 *           【存储相对不边的数据，例如：开关、操作次数】
 * =====================================================================================
 */
public class FightGroup_CommonModule_SharePer_GlobalInfo {

    /**
     * Lazily created singleton, replaced whenever the static store below is null so that
     * getInstance also rebinds the store.
     */
    private static FightGroup_CommonModule_SharePer_GlobalInfo single = null;
    private static SharePre sharePre = null;

    private FightGroup_CommonModule_SharePer_GlobalInfo() {
        getSharePre();
    }

    public static FightGroup_CommonModule_SharePer_GlobalInfo getInstance() {
        if (single == null || sharePre == null) {
            single = new FightGroup_CommonModule_SharePer_GlobalInfo();
        }
        return single;
    }

    private SharePre getSharePre(){
        sharePre = FightGroup_CommonModule_Application.getInstance().getGlobalSharedPreferences();
        return sharePre;
    }

    /**
     * 保存（写）手机号的本地缓存
     */
    public void sharePre_PutUserNameCache(String userName) {
        // Reads the current list first so the new name is appended rather than replacing earlier
        // entries; a name already cached is appended again, since no duplicate check is made.
        FightGroup_CommonModule_UserLogingPhoneCacheBean logingPhoneCacheBean = sharePre_GetUserNameCache();
        if (logingPhoneCacheBean == null) {
            logingPhoneCacheBean = new FightGroup_CommonModule_UserLogingPhoneCacheBean();
        }
        logingPhoneCacheBean.getPhoneCache().add(userName);
        // The whole bean is serialized again with fastjson and stored as one string under the
        // cache key.
        String json = JSONObject.toJSONString(logingPhoneCacheBean);

        sharePre.put(FightGroup_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, json);

        sharePre.commit();
    }

    /**
     * 提取（读）手机号的本地缓存
     */
    public FightGroup_CommonModule_UserLogingPhoneCacheBean sharePre_GetUserNameCache() {
        // The empty default means a missing key yields null below instead of a parse attempt.
        String userName = sharePre.getString(FightGroup_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, "");
        FightGroup_CommonModule_UserLogingPhoneCacheBean userLogingPhoneCacheBean = null;
        if (userName != null && !userName.equals("")) {
            userLogingPhoneCacheBean = JSONObject.parseObject(userName, FightGroup_CommonModule_UserLogingPhoneCacheBean.class);
        }
        return userLogingPhoneCacheBean;
    }

     /**
     * 保存（写）是否需要更新的状态值
     */
    public void sharePre_PutIsUpdate(boolean isUpdate) {
        sharePre.put(FightGroup_CommonModule_SharedPreferences_Key.IS_UPDATE,isUpdate);
        sharePre.commit();
    }

    /**
     * 提取（读）是否需要更新的状态值
     */
    public boolean sharePre_GetIsUpdate() {
        return sharePre.getBoolean(FightGroup_CommonModule_SharedPreferences_Key.IS_UPDATE,false);
    }

    /**
     * 保存（写）是否开启推送的状态值
     */
    public void sharePre_PutIsPush(boolean isUpdate) {
        sharePre.put(FightGroup_CommonModule_SharedPreferences_Key.IS_PUSH_STATE,isUpdate);
        sharePre.commit();
    }

    /**
     * 提取（读）是否开启推送的状态值
     */
    public boolean sharePre_GetIsPush() {
        // Push defaults to on when never saved, while the update flag above defaults to off.
        return sharePre.getBoolean(FightGroup_CommonModule_SharedPreferences_Key.IS_PUSH_STATE,true);
    }

    /**
     * 保存（写）Jpush的额外参数Bundle
     */
    public void sharePre_PutJpushBundle(Bundle jPusBundle) {
        // A null bundle clears the stored value; a bundle whose extra is null or empty leaves the
        // previous value untouched.
        if (jPusBundle != null ) {

            if(jPusBundle.getString("cn.jpush.android.EXTRA") != null
                    && !jPusBundle.getString("cn.jpush.android.EXTRA").isEmpty()){

                // Stored as extra, comma, login flag; for example extra {"a":1,"b":2} with
                // isLoging true becomes {"a":1,"b":2},true.
                String shareStr = jPusBundle.getString("cn.jpush.android.EXTRA")
                        + "," + jPusBundle.getBoolean("isLoging", false);
                sharePre.put(FightGroup_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, shareStr);
                sharePre.commit();
            }

        }else {
            sharePre.put(FightGroup_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
            sharePre.commit();
        }
    }

    /**
     * 提取（读）Jpush的额外参数Bundle
     */
    public Bundle sharePre_GetJpushBundle() {
        String jPusString = sharePre.getString(FightGroup_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
        Bundle bundle = null;
        // Nothing saved, or a cleared value, returns a null bundle.
        if (!jPusString.isEmpty()){
            // 额外参数本身可能含有逗号，登录状态在最后一个逗号之后
            int separator = jPusString.lastIndexOf(",");
            // Continuing the example, the last comma splits {"a":1,"b":2},true into {"a":1,"b":2}
            // and true.
            String[] jPusStrings = {jPusString.substring(0, separator), jPusString.substring(separator + 1)};
            bundle = new Bundle();
            bundle.putString("cn.jpush.android.EXTRA", jPusStrings[0]);
            // Any tail containing true counts as logged in; anything else, including false, gives
            // false.
            if(jPusStrings[1].contains("true")) {
                bundle.putBoolean("isLoging", true);
            }else {
                bundle.putBoolean("isLoging", false);
            }
        }
        return bundle;
    }


    /**
     * 保存cookie的缓存
     */
    public void sharePre_PutCookieCache(FightGroup_CommonModule_CookieMapBean cookieMapBean) {
        // Serializing and parsing again maps this module's cookie bean onto the public project's
        // bean by matching JSON field names.
        String json = JSONObject.toJSONString(cookieMapBean);
        PublicProject_CommonModule_CookieMapBean commonModuleCookieMapBean = JSONObject.parseObject(json, PublicProject_CommonModule_CookieMapBean.class);
        PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutCookieCache(commonModuleCookieMapBean);
    }

    /**
     * 提取cookie的本地缓存
     */
    public FightGroup_CommonModule_CookieMapBean sharePre_GetCookieCache() {
        // The same round trip in reverse: the public project's cached bean is serialized and
        // parsed into this module's bean type.
        String json = JSONObject.toJSONString(PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetCookieCache());
        return JSONObject.parseObject(json, FightGroup_CommonModule_CookieMapBean.class);
    }

}
