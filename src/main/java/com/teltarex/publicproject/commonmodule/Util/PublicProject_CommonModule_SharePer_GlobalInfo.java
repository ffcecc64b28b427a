/*
 * Wraps the global SharedPreferences file in a lazily created singleton. getInstance builds the
 * object, whose constructor pulls the shared store from the application object into a static field
 * that every method, static or not, reads. Values go in as strings, with the cookie bean turned
 * into JSON by fastjson and parsed back on read, and each write is followed by commit.
 */
package com.teltarex.publicproject.commonmodule.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * 全局信息存储管理类
 */
public class PublicProject_CommonModule_SharePer_GlobalInfo {
    /**
     * Static so the static event image methods below can reach it; it stays null until the first
     * getInstance call.
     */
    private static SharePre sharePre = null;// 访问基本数据类
    private static PublicProject_CommonModule_SharePer_GlobalInfo single;

    private PublicProject_CommonModule_SharePer_GlobalInfo() {
        this.getSharePre();
    }

    public static PublicProject_CommonModule_SharePer_GlobalInfo getInstance() {
        // A missing store also forces a rebuild, so the next call fetches the store from the
        // application again even when a singleton exists.
        if (single == null||sharePre==null) {
            single = new PublicProject_CommonModule_SharePer_GlobalInfo();
        }
        return single;
    }

    private SharePre getSharePre() {
        sharePre = PublicProject_CommonModule_Application.getInstance().getGlobalSharedPreferences();
        return sharePre;
    }


    /********************************************************************
     * -------------------------------  Cookie 缓存------------------------------
     *******************************************************************/

    /**
     * 保存 Cookie信息
     *
     * @param bean
     */
    public void sharePre_PutCookieCache(PublicProject_CommonModule_CookieMapBean bean) {
        String JSONS = JSONObject.toJSONString(bean);
        sharePre.put(PublicProject_CommonModule_SharedPreferences_Key.COOKIE_CACHE, JSONS);
        sharePre.commit();
    }

    /**
     * 获取Cookie 缓存
     */
    public PublicProject_CommonModule_CookieMapBean sharePre_GetCookieCache() {
        // With no cookie saved the default text is parsed and the result goes straight back to the
        // caller without a null check.
        String JSONS = sharePre.getString(PublicProject_CommonModule_SharedPreferences_Key.COOKIE_CACHE, "");
        return JSON.parseObject(JSONS, PublicProject_CommonModule_CookieMapBean.class);
    }

    /********************************************************************
     * -------------------------------  版本缓存相关------------------------------
     *******************************************************************/
    /**
     * 保存 版本 缓存
     *
     * @param lastestVersion
     */
    public void sharePre_PutLatestVersion(String lastestVersion) {
        sharePre.put(PublicProject_CommonModule_SharedPreferences_Key.LATEST_VERSION, lastestVersion);
        sharePre.commit();
    }

    /**
     * 获取 版本 缓存
     */
    public String sharePre_GetLatestVersion() {
        // Returns null, not an empty string, until a version has been saved.
        return sharePre.getString(PublicProject_CommonModule_SharedPreferences_Key.LATEST_VERSION, null);
    }

    /********************************************************************
     * -------------------------------  活动图片显示标记缓存------------------------------
     *******************************************************************/

    /**
     * 保存 活动图片显示标记
     *
     * @param eventTag
     */
    public static void sharePre_PutIsShowEventImg(String eventTag) {
        // Static but reliant on the shared store, so getInstance must have run at least once
        // before this or the getter below is called.
        sharePre.put(PublicProject_CommonModule_SharedPreferences_Key.IS_SHOW_EVENTIMG, eventTag);
        sharePre.commit();
    }

    /**
     * 获取 活动图片显示标记
     */
    public static String sharePre_GetIsShowEventImg() {
        return sharePre.getString(PublicProject_CommonModule_SharedPreferences_Key.IS_SHOW_EVENTIMG, "");
    }


}
