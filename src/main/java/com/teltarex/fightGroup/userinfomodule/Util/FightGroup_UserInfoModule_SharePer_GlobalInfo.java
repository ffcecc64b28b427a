/*
 * Lazily creates one shared holder for the application's global SharePre, which is fetched from
 * the module's application object. The store handle is static and is re-read from the application
 * on every getSharePre call. getInstance rebuilds the holder whenever either static reference is
 * null.
 */
package com.teltarex.fightGroup.userinfomodule.Util;

import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * 存储系统级别的全局信息
 * 全局内存变量是 出现进程强制杀死 所有的都没掉
 */
public class FightGroup_UserInfoModule_SharePer_GlobalInfo {
	private static FightGroup_UserInfoModule_SharePer_GlobalInfo single = null;
    private static SharePre sharePre = null;

    private FightGroup_UserInfoModule_SharePer_GlobalInfo() {
    	getSharePre();
    }

    public static FightGroup_UserInfoModule_SharePer_GlobalInfo getInstance() {
        if (single == null||sharePre==null) {
            single = new FightGroup_UserInfoModule_SharePer_GlobalInfo();
        }
        return single;
    }

	public static SharePre getSharePre() {
		sharePre = FightGroup_UserInfoModule_Application_Utils.getApplication().getGlobalSharedPreferences();
		return sharePre;
	}

}
