/*
 * Stand-in for the SwiftPass payment SDK (com.switfpass.pay), a payment service that cannot be
 * reached here. No payment app or server is available, so a payment is never made: the order
 * stays unpaid and the user is told so.
 */
package com.switfpass.pay.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    private static final String TAG = "PayPlugin";

    /** Starts an in-app payment: the service is unavailable, the order stays unpaid. */
    public static void unifiedAppPay(Context context, RequestMsg msg) {
        Log.w(TAG, "payment service unavailable, order " + (msg == null ? null : msg.getOutTradeNo()) + " unpaid");
        if (context != null) {
            Toast.makeText(context, "支付服务不可用，订单未支付", Toast.LENGTH_SHORT).show();
        }
    }
}
