/*
 * Gives access to the application's global SharePre store through a lazily created singleton.
 * getInstance builds a new instance whenever the instance or the cached store is null, and
 * construction refreshes the store.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.Util;

import com.teltarex.ddtplatform.ddtPlatformModule.Base.DdtPlatform_BusinessModule_Application_Utils;
import com.utlis.lib.SharePre;

public class DdtPlatform_BusinessModule_SharePer_GlobalInfo {
    //SharedPreferences;
    private static SharePre sharePre = null;
    private static DdtPlatform_BusinessModule_SharePer_GlobalInfo single = null;


    private DdtPlatform_BusinessModule_SharePer_GlobalInfo() {
        getSharePre();
    }

    public static DdtPlatform_BusinessModule_SharePer_GlobalInfo getInstance() {
        // If the application yields a null store, a new instance is built on every call.
        if (single == null || sharePre == null) {
            single = new DdtPlatform_BusinessModule_SharePer_GlobalInfo();
        }

        return single;
    }

    // SharedPreferences
    public static SharePre getSharePre() {
        // Fetched again on each call, so callers may use this without getInstance.
        sharePre = DdtPlatform_BusinessModule_Application_Utils.getApplication().getGlobalSharedPreferences();
        return sharePre;
    }

}
