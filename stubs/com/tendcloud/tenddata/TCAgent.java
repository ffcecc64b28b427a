/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), a service that cannot be
 * reached here: nothing is sent; events are only logged when LOG_ON is set.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    public static boolean LOG_ON = false;
    private static final String TAG = "TCAgent";

    public static void init(Context context, String appId, String channel) {
        log("init channel=" + channel + ": analytics service unavailable, nothing is sent");
    }

    public static void setReportUncaughtExceptions(boolean report) {
        log("setReportUncaughtExceptions " + report);
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onPageStart(Context context, String page) {
        log("page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        log("page end " + page);
    }

    private static void log(String msg) {
        if (LOG_ON) {
            Log.i(TAG, msg);
        }
    }
}
