/*
 * Exposes the user preference store, fetched once from Main_Application when the class loads.
 */
package com.teltarex.ddtplatform.app.Util;

import com.teltarex.ddtplatform.app.Base.Main_Application;
import com.utlis.lib.SharePre;

/**
 * @Description: 基础SharePer的存取
 */
public class Main_SharePer_UserInfo {
    static SharePre sharePre = Main_Application.getInstance().getUserSharedPreferences();

    public static SharePre getSharePre() {
        return sharePre;
    }
}
