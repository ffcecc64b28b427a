/*
 * Saves the welcome page bean as a fastjson string in the SD-card preference store and reads it
 * back by parsing that string into the bean class.
 */
package com.teltarex.ddtplatform.app.Util;

import com.alibaba.fastjson.JSON;
import com.teltarex.ddtplatform.app.Base.Main_Application;
import com.teltarex.ddtplatform.app.MVP.Model.Bean.ResponseBean.Main_WelcomePageBean;
import com.teltarex.ddtplatform.commonmodule.Public.DdtPlatform_CommonModule_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * @Description: sd卡SharePer的存取
 */
public class Main_SharePer_SdCard_Info {
    static SharePre sharePre = Main_Application.getInstance().getSdCardSharedPreferences();

    public static SharePre getSharePre() {
        return sharePre;
    }

    public static void sharePre_PutWelcomePageBean(Main_WelcomePageBean mainWelcomePageBean) {
        // A null bean is stored as the empty string instead of being skipped, so saving null
        // overwrites any earlier bean.
        String JSONS = "";
        if (mainWelcomePageBean != null) {
            JSONS = JSON.toJSONString(mainWelcomePageBean);
        }
        sharePre.put(DdtPlatform_CommonModule_SharedPreferences_Key.WELCOME_PAGE_BEAN, JSONS);
        sharePre.commit();
    }

    public static Main_WelcomePageBean sharePre_GetWelcomePageBean() {
        String JSONS = sharePre.getString(DdtPlatform_CommonModule_SharedPreferences_Key.WELCOME_PAGE_BEAN, "");
        // When nothing has been saved, or null was saved, the empty string reaches fastjson's
        // parseObject, which returns null for empty text, so callers must handle a null bean.
        return JSON.parseObject(JSONS, Main_WelcomePageBean.class);
    }

}
