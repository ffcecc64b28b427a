/*
 * Keeps the application's global SharePre store in a lazily built singleton and offers typed
 * put/get pairs for app-wide settings. getInstance creates the instance, whose constructor copies
 * the store from the application object into a static field that every accessor then reads. Each
 * put commits at once. The phone-number history is stored as fastjson JSON and the push bundle as
 * one comma-joined string. Cookie reads and writes are passed to the public-project global store
 * after a JSON conversion between the two cookie bean types.
 */
package com.teltarex.oilBenefit.commonmodule.Util;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_CookieMapBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserLogingPhoneCacheBean;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_SharedPreferences_Key;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.utlis.lib.SharePre;

public class OilBenefit_CommonModule_SharePer_GlobalInfo {
    private static OilBenefit_CommonModule_SharePer_GlobalInfo single = null;

    private static SharePre sharePre = null;

    private OilBenefit_CommonModule_SharePer_GlobalInfo() {


        getSharePre();
    }

    public static OilBenefit_CommonModule_SharePer_GlobalInfo getInstance() {


        // A new instance is built whenever either static is still null, and building it re-reads
        // the store from the application object, so accessors never run against a null store
        // field.
        if (single == null || sharePre == null) {
            single = new OilBenefit_CommonModule_SharePer_GlobalInfo();
        }

        return single;
    }


    /**
     * 获取全局SharePre
     *
     * @return
     */
    private SharePre getSharePre() {
        sharePre = OilBenefit_CommonModule_Application.getInstance().getGlobalSharedPreferences();
        return sharePre;
    }

    /**
     * 批量 存储用户登录或者进入登录界面的手机号
     *
     * @param userName
     */
    public void sharePre_PutUserNameCache(String userName) {

        // This is a read-modify-write: the saved history is loaded, extended and written back as
        // one JSON string, so earlier entries stay stored alongside the new one.
        OilBenefit_CommonModule_UserLogingPhoneCacheBean logingPhoneCacheBean = sharePre_GetUserNameCache();

        if (logingPhoneCacheBean == null) {
            logingPhoneCacheBean = new OilBenefit_CommonModule_UserLogingPhoneCacheBean();
        }
        logingPhoneCacheBean.getPhoneCache().add(userName);

        String json = JSONObject.toJSONString(logingPhoneCacheBean);

        sharePre.put(OilBenefit_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, json);

        sharePre.commit();
    }

    /**
     * 获取用户登录或者进入登录界面的手机号缓存
     *
     * @return
     */
    public OilBenefit_CommonModule_UserLogingPhoneCacheBean sharePre_GetUserNameCache() {

        String userName = sharePre.getString(OilBenefit_CommonModule_SharedPreferences_Key.USER_NAME_CACHE, "");

        // An absent or empty entry yields null rather than an empty bean, which is why the put
        // method above creates a fresh bean itself.
        if (userName == null || userName.equals("")) {
            return null;
        }


        return JSONObject.parseObject
                (userName, OilBenefit_CommonModule_UserLogingPhoneCacheBean.class);
    }

    /**
     * 存储更新标记
     *
     * @param isUpdate
     */
    public void sharePre_PutIsUpdate(boolean isUpdate) {
        sharePre.put(OilBenefit_CommonModule_SharedPreferences_Key.IS_UPDATE, isUpdate);
        sharePre.commit();
    }

    /**
     * 获取更新标记
     *
     * @return
     */
    public boolean sharePre_GetIsUpdate() {
        return sharePre.getBoolean(OilBenefit_CommonModule_SharedPreferences_Key.IS_UPDATE, false);
    }

    /**
     * 存储消息推送的状态
     *
     * @param isUpdate
     */
    public void sharePre_PutIsPush(boolean isUpdate) {
        sharePre.put(OilBenefit_CommonModule_SharedPreferences_Key.IS_PUSH_STATE, isUpdate);
        sharePre.commit();
    }

    /**
     * 获取消息推送的状态
     *
     * @return
     */
    public boolean sharePre_GetIsPush() {
        // The push state defaults to true when it was never stored, unlike the update flag, which
        // defaults to false.
        return sharePre.getBoolean(OilBenefit_CommonModule_SharedPreferences_Key.IS_PUSH_STATE, true);
    }

    /**
     * 存储jPushBundle
     *
     * @param jPusBundle
     */
    public void sharePre_PutJpushBundle(Bundle jPusBundle) {


        // A null bundle clears the stored value to empty, which the getter reports as null. A
        // bundle without a non-empty extra returns early and leaves any earlier value in place.
        if (jPusBundle != null) {
            if (jPusBundle.getString("cn.jpush.android.EXTRA") == null || jPusBundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                return;
            }
            // The value is stored as the extra, a comma, then the flag. For example, extra
            // {"id":1} with isLoging true becomes {"id":1},true.
            String shareStr = jPusBundle.getString("cn.jpush.android.EXTRA") + "," + jPusBundle.getBoolean("isLoging", false);
            sharePre.put(OilBenefit_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, shareStr);
            sharePre.commit();
        } else {//清空存储的bundle
            sharePre.put(OilBenefit_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
            sharePre.commit();
        }


    }

    /**
     * 获取jPushBundle
     *
     * @return
     */
    public Bundle sharePre_GetJpushBundle() {
        String jPusString = sharePre.getString(OilBenefit_CommonModule_SharedPreferences_Key.JPUSH_BUNDLE, "");
        Bundle bundle = new Bundle();
        if (!jPusString.isEmpty()) {

            // the extra itself may contain commas; the login flag follows the last one
            int splitIndex = jPusString.lastIndexOf(",");
            bundle.putString("cn.jpush.android.EXTRA", jPusString.substring(0, splitIndex));
            // If the text after the last comma contains true, the flag is set to true. Anything
            // else, including false, sets it to false.
            if (jPusString.substring(splitIndex + 1).contains("true")) {
                bundle.putBoolean("isLoging", true);
            } else {
                bundle.putBoolean("isLoging", false);
            }
        } else {
            // An empty stored value, whether never set or cleared by a null bundle, returns null
            // rather than an empty Bundle.
            bundle = null;
        }

        return bundle;
    }

    /**
     * sharePre存储cookie
     *
     * @param cookieMapBean
     */
    public void sharePre_PutCookieCache(OilBenefit_CommonModule_CookieMapBean cookieMapBean) {
        // The bean is converted to the public-project cookie bean by a JSON round trip, so values
        // carry over only for fields whose names match in both bean types.
        String json = JSONObject.toJSONString(cookieMapBean);
        PublicProject_CommonModule_CookieMapBean commonModuleCookieMapBean = JSONObject.parseObject(json, PublicProject_CommonModule_CookieMapBean.class);
        PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutCookieCache(commonModuleCookieMapBean);
    }


    /**
     * sharePre获取cookie
     */
    public OilBenefit_CommonModule_CookieMapBean sharePre_GetCookieCache() {
        // This reverses the conversion in the put method: the public store's bean is serialised
        // and parsed back into this module's cookie bean type.
        String json = JSONObject.toJSONString(PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetCookieCache());
        return JSONObject.parseObject
                (json, OilBenefit_CommonModule_CookieMapBean.class);
    }


}
