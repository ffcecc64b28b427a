/*
 * Lazily creates one holder for the global shared-preferences store, taken from the module's
 * application utilities. getInstance rebuilds the holder whenever the static store is still null.
 * Every getSharePre call fetches the store again and overwrites that static field.
 */
package com.teltarex.oilBenefit.userinfomodule.Util;

import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * Describe: 通用信息
 */
public class OilBenefit_UserInfoModule_SharePer_GlobalInfo {
    private OilBenefit_UserInfoModule_SharePer_GlobalInfo() {
        getSharePre();
    }

    private static OilBenefit_UserInfoModule_SharePer_GlobalInfo single = null;

    public static OilBenefit_UserInfoModule_SharePer_GlobalInfo getInstance() {
        if (single == null || sharePre == null) {
            single = new OilBenefit_UserInfoModule_SharePer_GlobalInfo();
        }
        return single;
    }

    private static SharePre sharePre = null;

    public static SharePre getSharePre() {
        sharePre = OilBenefit_UserInfoModule_Application_Utils.getApplication().getGlobalSharedPreferences();
        return sharePre;
    }

}
