/*
 * Small working replacement for com.utlis.lib.AppUtils, written from its callers in this project:
 * the app's own version name/code, and opening its settings page or a store page.
 */
package com.utlis.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class AppUtils {

    private AppUtils() {
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** versionName of this app ("" when unknown). */
    public static String getAppVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Same as getAppVersionName. */
    public static String getVersionName(Context context) {
        return getAppVersionName(context);
    }

    /** versionCode of this app (0 when unknown). */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = info(context);
        if (info == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /** Opens the system settings page of this app (permissions etc.). */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e("AppUtils", "no settings page: " + e.getMessage());
        }
    }

    /** Opens the app-store page of {@code appPackage}; returns false when no store can show it. */
    public static boolean launchAppDetail(Context context, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            L.e("AppUtils", "no app store: " + e.getMessage());
            return false;
        }
    }
}
