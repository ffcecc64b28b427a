/*
 * Holds shared static constants for the common module: identifiers for third-party SDKs, names of
 * HTTP request header parameters with the Android app values sent under them, the HTTPDNS
 * credentials and switch, the SMS countdown length, and the main activity route. Callers read the
 * fields directly. The route is copied from the public project's message class when this class is
 * initialised.
 */
package com.teltarex.ddtplatform.commonmodule.Public;

import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;

/*******************************************************************************
 * Description:这里是common项目常用的一些常量
 *******************************************************************************/

public class DdtPlatform_CommonModule_PublicMsg{
    //***************************************第三方库的ID***********************************************//
    public static final String AES_ENCRYPT_KEY = "YOUR_AES_ENCRYPT_KEY";
    /**
     * Application identifiers and keys for third-party login and sharing SDKs; each id is listed
     * next to the key or secret that belongs with it.
     */
    public static final String WB_APPKEY = "YOUR_WB_APPKEY";
    public static final String WB_APPID = "YOUR_WB_APPID";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";
    /**
     * TalkingDataAppCpa
     */
    public static final String TalkingDataAppCpa_APPKEY = "YOUR_TALKINGDATA_APPCPA_APPKEY";
    /**
     * TCAgent
     */
    public static final String TCAgent_APPKEY = "YOUR_TCAGENT_APPKEY";
    /**
     * 腾讯buglyAPPKEY
     */
    public static final String TENCENT_BUGLY_APPKEY = "YOUR_BUGLY_APPKEY";
    //http头部参数
    public static final String Post_PARAM_APPKEY = "appkey";
    /**
     * These strings are header parameter names, not values; the Android-specific values are the
     * separate constants defined below.
     */
    public static final String Post_PARAM_SIGNA = "signa";
    public static final String Post_PARAM_TS = "ts";
    public static final String Client = "client";
    public static final String Post_APP_VERSION = "appversion";
    public static final String Post_APPSECRET_ANDROID = "YOUR_APPSECRET_ANDROID";
    public static final String Post_APPKEY_ANDROID = "YOUR_APPKEY_ANDROID";
    public static final String appType = "appType";
    /**
     * HTTPDNS
     */
    public static boolean OPENHTTPDNS = false;
    /**
     * Credentials for the HTTPDNS service. OPENHTTPDNS above is not final and starts false, so it
     * can be switched at runtime.
     */
    public static final String HTTPDNS_APPKEY = "YOUR_HTTPDNS_APPKEY";
    public static final String HTTPDNS_SECRETKEY = "YOUR_HTTPDNS_SECRETKEY";

    //***************************************公共参数***********************************************//
    /**
     * 短信验证码的时间
     */
    public static long millisInFuture = 1000 * 120;
    /**
     * 主Activity页面的Url
     */
    public static String ROUTER_MAINACTIVITY = PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY;


}
