/*
 * Holds app-wide constants: third-party keys, the parameter names for signed POST requests, a
 * main-activity route, and a channel tag kept in static state with a getter and setter.
 */
package com.teltarex.publicproject.commonmodule.Public;

/**
 * 公共常量
 */
public abstract class PublicProject_CommonModule_PublicMsg {

    public static final String AMAP_KEY = "YOUR_AMAP_KEY";

    /**
     * Not final, so any code can switch this flag at run time; it starts off false.
     */
    public static boolean OPENHTTPDNS = false;    // 是否开启HTTPHDNS


    public static final String WANG_YI_APPKEY = "YOUR_WANG_YI_APPKEY";
    public static final String appType = "appType";

    ///////////////////////////// POST加密 Start////////////////////////////////////
    public static final String POST_AES_KEY = "YOUR_POST_AES_KEY";
    public static final String POST_MD5_KEY = "YOUR_POST_MD5_KEY";


    /**
     * Each constant holds a key name, such as "ts" or "signa", not the value sent under it.
     */
    public static final String Client = "client";
    public static final String Post_APP_VERSION = "appversion";
    public static final String Post_PARAM_SIGNA = "signa";
    public static final String Post_PARAM_APPKEY = "appkey";
    public static final String Post_PARAM_TS = "ts";


    ///////////////////////////// POST加密 END////////////////////////////////////

    /********************************************************************
     * --------------------组件化路由 相关定义------------------------------
     *******************************************************************/
    public static String ROUTER_MAINACTIVITY = "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity";


    /********************************************************************
     * -------------------------------渠道包相关---------------------------------
     *******************************************************************/

    // 渠道标记
    private static String channelPackageStr = "";

    /**
     * Returns the static channel tag, which stays at its initial value until setChannelPackageStr
     * runs; the value is shared by every caller in the process.
     */
    public static String getChannelPackageStr() {
        return channelPackageStr;
    }

    /**
     * Stores the given tag as is, with no check, so null or blank input replaces the current tag.
     */
    public static void setChannelPackageStr(String channelPackageStr) {
        PublicProject_CommonModule_PublicMsg.channelPackageStr = channelPackageStr;
    }
}
