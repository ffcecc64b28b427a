/*
 * Singleton-style access to the application's user SharePre store. getInstance rebuilds the
 * instance whenever the instance or the cached store is null. Each construction and each
 * getSharePre call re-reads the store from the application object and replaces the static cache.
 */
package com.teltarex.fightGroup.fightGroupModule.Util;

import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * 项目名称：fightGroup(拼团)
 * 类名称：FightGroup_BusinessModule_SharePer_UserInfo
 * 类描述：FightGroup_BusinessModule_SharePer_UserInfo
 **/
public class FightGroup_BusinessModule_SharePer_UserInfo {

    private static FightGroup_BusinessModule_SharePer_UserInfo single = null;

    private static SharePre sharePre = null;

    private FightGroup_BusinessModule_SharePer_UserInfo() {

        getSharePre();
    }

    public static FightGroup_BusinessModule_SharePer_UserInfo getInstance() {
        if (single == null || sharePre == null) {

            single = new FightGroup_BusinessModule_SharePer_UserInfo();

        }

        return single;
    }

    /**
     * Static and callable directly; each call refreshes the cache used by getInstance.
     */
    public static SharePre getSharePre() {

        sharePre = FightGroup_BusinessModule_Application_Utils.getApplication().getUserSharedPreferences();

        return sharePre;
    }


}
