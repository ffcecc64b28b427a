/*
 * Lazily creates one holder for the user shared-preferences store, taken from the module's
 * application utilities. getInstance rebuilds the holder whenever the static store is still null.
 * Every getSharePre call fetches the store again and overwrites that static field.
 */
package com.teltarex.oilBenefit.userinfomodule.Util;

import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * Describe: 用户信息
 */
public class OilBenefit_UserInfoModule_SharePer_UserInfo {
    private OilBenefit_UserInfoModule_SharePer_UserInfo() {
        getSharePre();
    }

    private static OilBenefit_UserInfoModule_SharePer_UserInfo single = null;

    public static OilBenefit_UserInfoModule_SharePer_UserInfo getInstance() {
        if (single == null || sharePre == null) {
            single = new OilBenefit_UserInfoModule_SharePer_UserInfo();
        }
        return single;
    }

    private static SharePre sharePre = null;

    public static SharePre getSharePre() {
        sharePre = OilBenefit_UserInfoModule_Application_Utils.getApplication().getUserSharedPreferences();
        return sharePre;
    }

}
