/*
 * Same holder pattern as the global-info helper, but for the per-user SharePre: getInstance builds
 * a new instance when either static is null, and the constructor fills the static store.
 */
package com.teltarex.fightGroup.userinfomodule.Util;

import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_Application_Utils;
import com.utlis.lib.SharePre;

public class FightGroup_UserInfoModule_SharePer_UserInfo {
	private static FightGroup_UserInfoModule_SharePer_UserInfo single = null;

	private static SharePre sharePre = null;

	private FightGroup_UserInfoModule_SharePer_UserInfo() {
		getSharePre();
	}

	public static FightGroup_UserInfoModule_SharePer_UserInfo getInstance() {
		if (single == null||sharePre==null) {
			single = new FightGroup_UserInfoModule_SharePer_UserInfo();
		}
		return single;
	}


	/**
	 * Static and re-fetched on each call, so callers can use it without going through getInstance.
	 */
	public static SharePre getSharePre() {
		sharePre = FightGroup_UserInfoModule_Application_Utils.getApplication().getUserSharedPreferences();
		return sharePre;
	}
}
