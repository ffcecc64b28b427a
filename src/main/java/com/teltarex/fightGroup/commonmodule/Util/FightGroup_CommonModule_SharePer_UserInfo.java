/*
 * Keeps a lazily created singleton bound to the per-user preference store that the common
 * application supplies, and exposes that binding only through getInstance.
 */
package com.teltarex.fightGroup.commonmodule.Util;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.utlis.lib.SharePre;

/**
 *
 * 功      能：全局共享资源配置类  UserSharedPreferences
 *           【存储相对不边的数据，例如：开关、操作次数】
 * =====================================================================================
 */
public class FightGroup_CommonModule_SharePer_UserInfo {
    private static FightGroup_CommonModule_SharePer_UserInfo single = null;

    private static SharePre sharePre = null;

    private FightGroup_CommonModule_SharePer_UserInfo() {
        getSharePre();
    }

    public static FightGroup_CommonModule_SharePer_UserInfo getInstance() {
        // As in the global counterpart, a null store forces a new instance, whose constructor
        // rebinds the static store.
        if (single == null || sharePre == null) {
            single = new FightGroup_CommonModule_SharePer_UserInfo();
        }
        return single;
    }

    private SharePre getSharePre(){
        sharePre = FightGroup_CommonModule_Application.getInstance().getUserSharedPreferences();
        return sharePre;
    }

}
