package jspy.weixin.pay.config;

import android.content.Context;

/**
 * Settings of the WeChat pay channel. HTTP_URL, the channel's order server, comes from the system
 * property "jspy.pay.url" and is empty when none is set: the channel's server is not something
 * the app can reach on its own, so without it no order is placed.
 */
public class Config {
    /** order server of the pay channel */
    public static String HTTP_URL = System.getProperty("jspy.pay.url", "");
    /** WeChat app id of the merchant, from the system property "jspy.pay.appid" */
    public static String APP_ID = System.getProperty("jspy.pay.appid", "");
    /** Activity the channel reports to; set by JshyPay.initSDK */
    public static Context CONGFIG_CONTEXT;
    /** trade number of the last order the server answered */
    public static String TRADIO_ON = "";
}
