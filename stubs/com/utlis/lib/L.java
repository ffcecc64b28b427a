/*
 * Small working replacement for com.utlis.lib.L, written from its callers in this project:
 * a logger over android.util.Log that writes only while isDebug is on.
 */
package com.utlis.lib;

import android.util.Log;

public class L {

    /** Set by the Application from its build config; logging is on until it is told otherwise. */
    public static boolean isDebug = true;

    private static final String TAG = "L";

    private L() {
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void D(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void D(String tag, String msg) {
        if (isDebug) Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
