/*
 * Shows a toast, or does nothing when the context or the message is null.
 */
package com.valnoza.sdk.util;

import android.content.Context;
import android.widget.Toast;

/** Toast helper of the pay SDK. */
public class T {
	public static void show(Context context, CharSequence message, int duration) {
		if (context == null || message == null) {
			return;
		}
		Toast.makeText(context, message, duration).show();
	}
}
