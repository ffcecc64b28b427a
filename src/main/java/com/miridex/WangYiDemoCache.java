package com.miridex;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * What the NetEase IM part keeps while the app runs: the application context, the signed-in IM
 * account (null until a login succeeds), the message of the last failed login and the status bar
 * notification settings.
 */
public class WangYiDemoCache {
    private static Context context;
    private static String account;
    private static String logingFailMsg;
    private static StatusBarNotificationConfig notificationConfig;

    public static void clear() {
        account = null;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        WangYiDemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        WangYiDemoCache.account = account;
    }

    public static String getLogingFailMsg() {
        return logingFailMsg;
    }

    public static void setLogingFailMsg(String logingFailMsg) {
        WangYiDemoCache.logingFailMsg = logingFailMsg;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        WangYiDemoCache.notificationConfig = notificationConfig;
    }
}
