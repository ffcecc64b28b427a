/*
 * Keeps the first-install flag in the global preference store, using a SharePre that is fetched
 * once when the class loads.
 */
package com.teltarex.ddtplatform.app.Util;

import com.teltarex.ddtplatform.app.Base.Main_Application;
import com.teltarex.ddtplatform.commonmodule.Public.DdtPlatform_CommonModule_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * @Description: 基础SharePer的存取
 */
public class Main_SharePer_GlobalInfo {
    /**
     * This is resolved once, when the class loads, so Main_Application must already be able to
     * return its global store by then.
     */
    static SharePre sharePre = Main_Application.getInstance().getGlobalSharedPreferences();

    public static SharePre getSharePre() {
        return sharePre;
    }

    //是否是第一次安装,用于引导页
    public static void sharePre_PutFirstInstall(boolean isFirst){
        sharePre.put(DdtPlatform_CommonModule_SharedPreferences_Key.FIRSTINSTALL, isFirst);
        sharePre.commit();
    }
    //获取是否第一次安装
    public static boolean sharePre_GetFirstInstall(){
        // The default is true, so until something has been stored the app counts as a first
        // install.
        return sharePre.getBoolean(DdtPlatform_CommonModule_SharedPreferences_Key.FIRSTINSTALL, true);
    }
}
