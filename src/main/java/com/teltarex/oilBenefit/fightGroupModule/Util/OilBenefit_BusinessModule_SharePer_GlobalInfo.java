/*
 * Gives access to the application's global SharePre store through a lazily created singleton;
 * getInstance rebuilds the singleton whenever either static field is null, and the private
 * constructor fills the store field by calling getSharePre.
 */
package com.teltarex.oilBenefit.fightGroupModule.Util;

import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.utlis.lib.SharePre;

public class OilBenefit_BusinessModule_SharePer_GlobalInfo {
    private static SharePre sharePre = null;
    private static OilBenefit_BusinessModule_SharePer_GlobalInfo single = null;

    private OilBenefit_BusinessModule_SharePer_GlobalInfo() {
        getSharePre();
    }

    public static OilBenefit_BusinessModule_SharePer_GlobalInfo getInstance() {
        if (single == null || sharePre == null) {
            single = new OilBenefit_BusinessModule_SharePer_GlobalInfo();
        }

        return single;
    }

    /**
     * Each call reads the store from the application again and overwrites the static field before
     * returning it.
     */
    public static SharePre getSharePre() {
        sharePre = OilBenefit_BusinessModule_Application_Utils.getApplication().getGlobalSharedPreferences();
        return sharePre;
    }
}
