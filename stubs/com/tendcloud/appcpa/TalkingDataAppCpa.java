/*
 * Stand-in for the TalkingData ad-tracking SDK (com.tendcloud.appcpa), a service that cannot be
 * reached here: nothing is sent; events are only logged.
 */
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {
    private static final String TAG = "TalkingDataAppCpa";

    public static void init(Context context, String appId, String channel) {
        Log.d(TAG, "init channel=" + channel + ": tracking service unavailable, nothing is sent");
    }

    public static void onRegister(String accountId) {
        Log.d(TAG, "register " + accountId);
    }

    public static void onLogin(String accountId) {
        Log.d(TAG, "login " + accountId);
    }

    public static void onCustEvent1() {
        Log.d(TAG, "custom event 1");
    }

    public static void onCustEvent2() {
        Log.d(TAG, "custom event 2");
    }

    public static void onCustEvent3() {
        Log.d(TAG, "custom event 3");
    }

    public static void onCustEvent4() {
        Log.d(TAG, "custom event 4");
    }
}
