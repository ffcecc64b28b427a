/*
 * Stores per-user data in the application's user SharePre store: the user id info object, and face
 * recognition data kept as a delta string plus the image bytes encoded as Base64. The accessors
 * are static but use the static store that only getInstance fills, so getInstance must be called
 * before them.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_FaceIdBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserIdInfo;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * Description:用户缓存bean
 */
public class CityWide_CommonModule_SharePer_UserInfo {

    /*---------------------------------------非业务----------------------------------------*/
    private static CityWide_CommonModule_SharePer_UserInfo single = null;
    /**
     * Assigned only through getSharePre, which runs in the constructor.
     */
    private static SharePre sharePre = null;

    /*------------------------------------构造函数等-----------------------------------------*/
    private CityWide_CommonModule_SharePer_UserInfo() {

        getSharePre();
    }

    public static CityWide_CommonModule_SharePer_UserInfo getInstance() {

        // Rebuilds when the store is missing, so calling getInstance also restores the store used
        // by the static methods.
        if (single == null || sharePre == null) {
            single = new CityWide_CommonModule_SharePer_UserInfo();
        }
        return single;
    }

    /*---------------------------------------缓存相关--------------------------------------*/
    /**
     * 获取缓存
     */
    private SharePre getSharePre() {

        sharePre = CityWide_CommonModule_Application.getInstance().getUserSharedPreferences();
        return sharePre;
    }

    /**
     * 保存用户信息对象
     */
    public static void sharePre_PutUserIdInfoBean(CityWide_CommonModule_UserIdInfo commonUserIdInfo) {
        // Throws a NullPointerException if getInstance has not yet set sharePre.
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_IDINFO_BEAN, commonUserIdInfo);
        sharePre.commit();
    }

    /**
     * 获取用户信息对象
     */
    public static CityWide_CommonModule_UserIdInfo sharePre_GetUserIdInfoBean() {
        String JSONS = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.USER_IDINFO_BEAN, "");
        return JSON.parseObject(JSONS, CityWide_CommonModule_UserIdInfo.class);
    }

    /**
     * 保存人脸识别对象
     */
    public static void sharePre_PutFaceIdDataStructBean(String delta, byte[] bytes) {
        // Base64 turns the raw image into text the string store can hold; the line breaks
        // Base64.DEFAULT adds are accepted again by decode.
        String image_best = new String(Base64.encode(bytes, Base64.DEFAULT));
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.FACE_ID_DATA_STRUCT, delta);
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.FACE_ID_DATA_BYTE, image_best);
        sharePre.commit();
    }

    /**
     * 获取人脸识别对象
     */
    public static CityWide_CommonModule_FaceIdBean sharePre_GetFaceIdDataStructBean() {
        CityWide_CommonModule_FaceIdBean cityWide_commonModule_faceIdBean = null;
        String deltaStr = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.FACE_ID_DATA_STRUCT, "");
        String byteStr = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.FACE_ID_DATA_BYTE, "");
        // When nothing was saved, byteStr is empty and decodes to an empty array, so a bean is
        // always returned, with an empty delta and empty bytes.
        byte[] bytes = Base64.decode(byteStr.getBytes(), Base64.DEFAULT);
        cityWide_commonModule_faceIdBean = new CityWide_CommonModule_FaceIdBean();
        cityWide_commonModule_faceIdBean.setDelta(deltaStr);
        cityWide_commonModule_faceIdBean.setBytes(bytes);

        return cityWide_commonModule_faceIdBean;
    }
}
