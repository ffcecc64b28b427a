/*
 * Singleton-style access to the application's global SharePre store. getInstance builds a new
 * instance whenever the instance or the cached store is null. Each construction and each
 * getSharePre call re-reads the store from the application object and overwrites the static cache.
 */
package com.teltarex.fightGroup.fightGroupModule.Util;

import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * 项目名称：fightGroup(拼团)
 * 类描述：fightGroup module - 全局配置 全局配置SharePreference访问类
 **/
public class FightGroup_BusinessModule_SharePer_GlobalInfo {

    private static FightGroup_BusinessModule_SharePer_GlobalInfo single = null;

    private static SharePre sharePre = null;

    private FightGroup_BusinessModule_SharePer_GlobalInfo() {

        getSharePre();
    }

    public static FightGroup_BusinessModule_SharePer_GlobalInfo getInstance() {
        if (single == null || sharePre == null) {

            single = new FightGroup_BusinessModule_SharePer_GlobalInfo();

        }

        return single;
    }

    /**
     * Static, so it works without getInstance; each call refreshes the shared cache.
     */
    public static SharePre getSharePre() {

        sharePre = FightGroup_BusinessModule_Application_Utils.getApplication().getGlobalSharedPreferences();

        return sharePre;
    }


}
