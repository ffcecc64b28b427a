/*
 * Shared constants and runtime switches for the module. They cover a countdown length, the route
 * to the main activity, and keys for third-party sign-in, HTTP DNS, crash reporting, analytics and
 * face comparison. They also hold the parameter names used to sign requests, a paging size and
 * face-result codes.
 */
package com.teltarex.citywide.commonmodule.Public;

public class CityWide_CommonModule_PublicMsg {

    /**
     * 2 * 60 * 1000 = 120000 milliseconds, a two-minute countdown. It is static and not final, so
     * a change applies to every reader.
     */
    public static long millisInFuture = 2 * 60 * 1000;//倒计时

    public static String ROUTER_MAINACTIVITY = "TeltarexCityWideRoute://TeltarexCityWide/mainActivity";


    public final static String WB_APPKEY = "YOUR_WB_APPKEY";
    public final static String WB_APPID = "YOUR_WB_APPID";
    public final static String QQ_APPKEY = "YOUR_QQ_APPKEY";
    public final static String QQ_APPID = "YOUR_QQ_APPID";
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public final static String WX_SECRET = "YOUR_WX_SECRET";

    /**
     * Not final, so HTTP DNS can be switched on at runtime; it starts off.
     */
    public static boolean OPENHTTPDNS = false;//是否启动httpDNS

    public final static String HTTPDNS_APPKEY = "YOUR_HTTPDNS_APPKEY";//httpDNS AppKey
    public final static String HTTPDNS_SECRETKEY = "YOUR_HTTPDNS_SECRETKEY";//httpDNS 密钥

    public final static String TENCENT_BUGLY_APPKEY = "YOUR_TENCENT_BUGLY_APPKEY";
    public final static String TalkingDataAppCpa_APPKEY = "YOUR_TALKINGDATA_APPCPA_APPKEY";
    public final static String TCAgent_APPKEY = "YOUR_TCAGENT_APPKEY";

    /**
     * These four strings are request parameter names, not values: appkey, ts, signa and
     * appversion.
     */
    public final static String Post_PARAM_APPKEY = "appkey";//签名加密--请求参数 param_appkey
    public final static String Post_PARAM_TS = "ts"; //签名加密--请求时间 timestamp
    public final static String Post_PARAM_SIGNA = "signa";//签名加密--签名 signature
    public final static String Post_APP_VERSION = "appversion";//签名加密--app版本号
    public final static String Post_APPKEY_ANDROID = "YOUR_POST_APPKEY_ANDROID";//Android固定appkey
    public final static String Post_APPSECRET_ANDROID = "YOUR_POST_APPSECRET_ANDROID";//加密字符串
    public final static String POST_MD5_KEY = "YOUR_POST_MD5_KEY";

    public static int PAGING_SIZE = 10;//分页每页数量


    public final static String API_KEY_ID = "YOUR_FACE_API_KEY_ID";//人脸KEY
    public final static String API_KEY_SECRET = "YOUR_FACE_API_KEY_SECRET";//人脸密钥

    public final static String AES_ENCRYPT_KEY = "YOUR_AES_ENCRYPT_KEY";//AES加密key

    public final static String IMAGE_KEY = "jsd";//图片URL截取字段


    /**
     * Face results are compared as the strings "0" and "1", not as numbers.
     */
    public static String FACE_RESULT_FAIL = "0";//人脸比对失败
    public static String FACE_RESULT_SUCESS = "1";//人脸比对成功

    /**
     * Two mutable flags select 1v1 (on by default) or 1vN (off) face comparison.
     */
    public static boolean IDENTIFY_FACE_COMPARISON_TYPE1 = true;//人脸比对 1v1认证
    public static boolean IDENTIFY_FACE_COMPARISON_TYPE0 = false;//人脸比对 1vN认证

    public final static String appType = "appType";


    public final static String Client = "client";
}
