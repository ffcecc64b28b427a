/*
 * Singleton holder for the application's per-user SharedPreferences, built the same way as the
 * global one: getInstance creates the instance, and its constructor fills the static sharePre
 * through getSharePre.
 */
package com.teltarex.citywide.cityWideModule.Util;

import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_Application_Utils;
import com.utlis.lib.SharePre;

public class CityWide_BusinessModule_SharePer_UserInfo {

	private static CityWide_BusinessModule_SharePer_UserInfo single = null;
	private static SharePre sharePre = null;
	
	
	private CityWide_BusinessModule_SharePer_UserInfo(){
		getSharePre();
	}
	
	public static CityWide_BusinessModule_SharePer_UserInfo getInstance(){
		// The instance is rebuilt whenever sharePre is null, and rebuilding re-fetches the user
		// preferences.
		if (single == null || sharePre == null){
			single = new CityWide_BusinessModule_SharePer_UserInfo();
		}
		return single;
	}

	public static SharePre getSharePre() {
		sharePre = CityWide_BusinessModule_Application_Utils.getApplication().getUserSharedPreferences();
		return sharePre;
	}

}
