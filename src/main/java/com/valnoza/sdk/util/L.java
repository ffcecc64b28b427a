/*
 * Sends Log.d output only while isDebug is true; String.valueOf turns a null message into "null".
 */
package com.valnoza.sdk.util;

import android.util.Log;

/** Debug log of the pay SDK. */
public class L {
	private static final String TAG = "valnoza_sdk";
	public static boolean isDebug = true;

	public static void D(String msg) {
		if (isDebug) {
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void D(String tag, String msg) {
		if (isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}
}
