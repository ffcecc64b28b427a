/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), part of an IM service that cannot be reached here: the UI kit's settings.
 */
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Where the kit keeps pictures, voice and logs. */
    public String appCacheDir;
}
