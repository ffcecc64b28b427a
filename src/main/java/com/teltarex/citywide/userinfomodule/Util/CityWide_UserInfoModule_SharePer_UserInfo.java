/*
 * A lazily created singleton whose only work is to fetch the user-scoped SharePre from the
 * application into a static field. getInstance builds a new instance whenever the instance or that
 * field is null.
 */
package com.teltarex.citywide.userinfomodule.Util;

import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.utlis.lib.SharePre;

public class CityWide_UserInfoModule_SharePer_UserInfo {

    private static SharePre mSharePre = null;
    private static CityWide_UserInfoModule_SharePer_UserInfo single = null;

    // 初始化SharePre
    private CityWide_UserInfoModule_SharePer_UserInfo() {
        getSharePre();
    }

    /**获得CityWide_UserInfoModule_SharePer_UserInfo对象
     *
     * @return CityWide_UserInfoModule_SharePer_UserInfo对象
     */
    public static CityWide_UserInfoModule_SharePer_UserInfo getInstance() {
        if (single == null || mSharePre == null) {
            single = new CityWide_UserInfoModule_SharePer_UserInfo();
        }
        return single;
    }

    /**获取SharePre
     *
     * @return SharePre
     */
    public static SharePre getSharePre(){
        // Fetches the user store again on every call, replacing the cached field. This store is
        // separate from the global one that the GlobalInfo helper reads.
        mSharePre = CityWide_UserInfoModule_Application_Utils.getApplication().getUserSharedPreferences();
        return mSharePre;
    }

}
