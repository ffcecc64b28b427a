/*
 * Small working replacement for com.utlis.lib.AppSystemUtil, written from its callers in this
 * project: device facts sent with requests (system version, model, brand, Android ID, serial).
 */
package com.utlis.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class AppSystemUtil {

    private AppSystemUtil() {
    }

    /** Android release, e.g. "14". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Device model, e.g. "Pixel 7". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Device brand, e.g. "google". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** The Settings.Secure ANDROID_ID of this app/device ("" when none). */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The hardware serial as the system reports it to apps ("unknown" where it is withheld). */
    @SuppressWarnings("deprecation")
    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        return Build.SERIAL == null ? "unknown" : Build.SERIAL;
    }
}
