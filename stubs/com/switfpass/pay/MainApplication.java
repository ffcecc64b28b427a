/*
 * Stand-in for the SwiftPass payment SDK (com.switfpass.pay), a payment service that cannot be
 * reached here: its trade-type names.
 */
package com.switfpass.pay;

public class MainApplication {
    /** WeChat in-app payment. */
    public static final String WX_APP_TYPE = "pay.weixin.app";
    /** Alipay in-app payment. */
    public static final String ZFB_APP_TYPE = "pay.alipay.app";
}
