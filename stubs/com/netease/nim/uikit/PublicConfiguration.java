/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), part of an IM service that cannot be reached here: values the app hands the UI kit after an IM login.
 */
package com.netease.nim.uikit;

public class PublicConfiguration {
    public static String packageName;
    public static String imgHost;
}
