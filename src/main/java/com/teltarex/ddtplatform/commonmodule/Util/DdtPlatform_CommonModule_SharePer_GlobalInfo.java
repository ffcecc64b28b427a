/*
 * Reads and writes app-wide settings in the application's global SharedPreferences wrapper. These
 * are the previously used login phone numbers stored as fastjson text, the update and push
 * switches, a saved push payload packed into one string, and a cookie map kept in the public
 * project's own preference store. getInstance hands out a single instance and rebuilds it whenever
 * the static sharePre is null. Cookie calls convert between this module's bean and the public
 * project's bean by serialising to JSON and parsing it back.
 */
package com.teltarex.ddtplatform.commonmodule.Util;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_Application;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_CookieMapBean;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserLogingPhoneCacheBean;
import com.teltarex.ddtplatform.commonmodule.Public.DdtPlatform_CommonModule_SharedPreferences_Key;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.utlis.lib.SharePre;

public class DdtPlatform_CommonModule_SharePer_GlobalInfo {

    private static DdtPlatform_CommonModule_SharePer_GlobalInfo single = null;

    private static SharePre sharePre = null;

    /**
     * 单例模式
     */
    private DdtPlatform_CommonModule_SharePer_GlobalInfo() {
        this.getSharePre();
    }

    /**
     * 静态工厂方法
     */
    public static DdtPlatform_CommonModule_SharePer_GlobalInfo getInstance() {
        // Also rebuilds when sharePre is null, so the constructor fetches the preferences from the
        // Application again.
        if (single == null || sharePre == null) {
            single = new DdtPlatform_CommonModule_SharePer_GlobalInfo();
        }
        return single;
    }

    private SharePre getSharePre() {
        sharePre = DdtPlatform_CommonModule_Application.getInstance().getGlobalSharedPreferences();
        return sharePre;
    }

// 存储用的方法

    /**
     * 历史登陆号码的存储
     * @param userName
     */
    public void sharePre_PutUserNameCache(String userName) {


        // Reads the stored list first and appends to it, then writes the whole bean back as JSON
        // and commits.
        DdtPlatform_CommonModule_UserLogingPhoneCacheBean logingPhoneCacheBean = sharePre_GetUserNameCache();
        // 若为空的话则重新初始化新的bean
        if (logingPhoneCacheBean == null) {
            logingPhoneCacheBean = new DdtPlatform_CommonModule_UserLogingPhoneCacheBean();
        }
        logingPhoneCacheBean.getPhoneCache().add(userName);
        String json = JSONObject.toJSONString(logingPhoneCacheBean);
        sharePre.put(DdtPlatform_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, json);
        sharePre.commit();
    }

    /**
     * 获取历史登陆号码的缓存
     * @return
     */
    public DdtPlatform_CommonModule_UserLogingPhoneCacheBean sharePre_GetUserNameCache() {
        String userName = sharePre.getString(DdtPlatform_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, "");
        // A missing key yields the "" default, so both missing and empty values return null rather
        // than an empty bean.
        if (userName != null && !userName.equals("")) {
            return JSONObject.parseObject(userName, DdtPlatform_CommonModule_UserLogingPhoneCacheBean.class);
        } else return null;
    }

    /**
     * app是否需要自动更新
     */
    public void sharePre_PutIsUpdate(boolean isUpdate) {
        sharePre.put(DdtPlatform_CommonModule_SharedPreferences_Key.IS_UPDATE, isUpdate);
        sharePre.commit();
    }

    /**
     * 获取是否自动升级
     * @return
     */
    public boolean sharePre_GetIsUpdate() {
        return sharePre.getBoolean(DdtPlatform_CommonModule_SharedPreferences_Key.IS_UPDATE, false);
    }
    /**
     * app是否需要接受推送
     */
    public void sharePre_PutIsPush(boolean isUpdate) {
        sharePre.put(DdtPlatform_CommonModule_SharedPreferences_Key.IS_PUSH_STATE, isUpdate);
        sharePre.commit();
    }

    /**
     * 获取是否接受推送
     * @return
     */
    public boolean sharePre_GetIsPush() {
        // Push defaults to on when it was never stored, while the update flag above defaults to
        // off.
        return sharePre.getBoolean(DdtPlatform_CommonModule_SharedPreferences_Key.IS_PUSH_STATE, true);
    }

    /**
     * 存储推送消息,这里注意jbundle只是作为普通的string
     */
    public void sharePre_PutJpushBundle(Bundle jPusBundle) {
        if (jPusBundle != null) {
            // Only a non-empty extra string is saved. A bundle without one leaves the stored value
            // unchanged, while a null bundle clears it to empty.
            if (jPusBundle.getString("cn.jpush.android.EXTRA") != null && !jPusBundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                String shareStr = "";
                // Packs the extra text, a comma, then true or false. For example, extra {"id":1}
                // with isLoging true is stored as {"id":1},true.
                shareStr += jPusBundle.getString("cn.jpush.android.EXTRA") + "," + jPusBundle.getBoolean("isLoging", false);
                sharePre.put(DdtPlatform_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, shareStr);
                sharePre.commit();
            }
        } else {
            sharePre.put(DdtPlatform_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
            sharePre.commit();
        }
    }

    /**
     * 获取推送消息,这里注意jbundle只是作为普通的string
     * @return
     */
    public Bundle sharePre_GetJpushBundle() {
        String jPusString = sharePre.getString(DdtPlatform_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
        Bundle jiguangBundle = new Bundle();
        if (!jPusString.isEmpty()) {
            // 推送内容本身可能含有逗号,以最后一个逗号分隔登录状态
            int splitIndex = jPusString.lastIndexOf(",");
            // Strings written by sharePre_PutJpushBundle always hold a non-empty extra before the
            // comma, so splitIndex is at least 1 and the text before it is recovered whole.
            jiguangBundle.putString("cn.jpush.android.EXTRA", jPusString.substring(0, splitIndex));
            // Uses contains rather than equals on the tail, so "true" from the example above sets
            // isLoging true and "false" sets it false.
            if (jPusString.substring(splitIndex + 1).contains("true")) {
                jiguangBundle.putBoolean("isLoging", true);
            } else {
                jiguangBundle.putBoolean("isLoging", false);
            }
        } else {
            // An empty stored value, whether it was never set or was cleared by a null bundle,
            // yields null instead of an empty Bundle.
            jiguangBundle = null;
        }

        return jiguangBundle;
    }

    /**
     * 存储的Cookie
     * 由于Cookie需要进行Moudle之间的共用
     */
    public void sharePre_PutCookieCache(DdtPlatform_CommonModule_CookieMapBean cookieMapBean) {
        // Copies through a JSON round trip, so only fields whose property names match in both bean
        // classes carry over.
        String json = JSONObject.toJSONString(cookieMapBean);
        PublicProject_CommonModule_CookieMapBean commonModuleCookieMapBean = JSONObject.parseObject(json, PublicProject_CommonModule_CookieMapBean.class) ;
        PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutCookieCache(commonModuleCookieMapBean);
    }

    /**
     * 获取存储的Cookie
     * 由于Cookie需要进行Moudle之间的共用
     * @return
     */
    public DdtPlatform_CommonModule_CookieMapBean sharePre_GetCookieCache() {

        // The same JSON round trip in the other direction, from the public project's bean to this
        // module's bean.
        String json = JSONObject.toJSONString(PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetCookieCache());
        return JSONObject.parseObject(json, DdtPlatform_CommonModule_CookieMapBean.class);
    }


}
