/*
 * Hands out one shared instance that holds the user-info SharedPreferences wrapper taken from the
 * Application. The class defines no accessors beyond getInstance.
 */
package com.teltarex.ddtplatform.commonmodule.Util;

import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_Application;
import com.utlis.lib.SharePre;

/*******************************************************************************
 * Description:用户信息的sharedpreference文件
 *******************************************************************************/

public class DdtPlatform_CommonModule_SharePer_UserInfo {

    private static DdtPlatform_CommonModule_SharePer_UserInfo single = null;

    private static SharePre sharePre = null;

    /**
     * 单例模式
     */
    private DdtPlatform_CommonModule_SharePer_UserInfo() {
    this.getSharePre();
    }

    /**
     * 静态工厂方法
     */
    public static DdtPlatform_CommonModule_SharePer_UserInfo getInstance() {
        // A null sharePre also triggers a rebuild, which fetches the user preferences from the
        // Application again through getSharePre.
        if (single == null||sharePre==null) {
            single = new DdtPlatform_CommonModule_SharePer_UserInfo();
        }
        return single;
    }


    private SharePre getSharePre(){
        sharePre = DdtPlatform_CommonModule_Application.getInstance().getUserSharedPreferences();
        return sharePre;
    }

}
