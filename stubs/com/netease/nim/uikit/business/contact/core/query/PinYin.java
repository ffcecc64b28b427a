/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), part of an IM service that cannot be reached here: the pinyin table used to search contacts. This stand-in carries no table, so after init
 * validate() reports that it is not usable.
 */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    /** Whether the pinyin table is loaded: never, in this stand-in. */
    public static boolean validate() {
        return false;
    }
}
