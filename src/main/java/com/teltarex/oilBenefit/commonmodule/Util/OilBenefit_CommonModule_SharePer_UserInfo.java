/*
 * Holds a lazily built singleton that copies the application's per-user SharePre store into a
 * static field when constructed.
 */
package com.teltarex.oilBenefit.commonmodule.Util;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.utlis.lib.SharePre;

public class OilBenefit_CommonModule_SharePer_UserInfo {

    private static OilBenefit_CommonModule_SharePer_UserInfo single = null;
    private static SharePre sharePre = null;


    private OilBenefit_CommonModule_SharePer_UserInfo() {
        getSharePre();
    }

    /**
     * A new instance is built whenever either static is null, and building it re-reads the user
     * store from the application object.
     */
    public static OilBenefit_CommonModule_SharePer_UserInfo getInstance() {
        if (single == null || sharePre == null) {
            single = new OilBenefit_CommonModule_SharePer_UserInfo();
        }
        return single;
    }

    /**
     * 获取登录用户SharePre
     */
    private SharePre getSharePre() {
        sharePre = OilBenefit_CommonModule_Application.getInstance().getUserSharedPreferences();
        return sharePre;
    }
}
