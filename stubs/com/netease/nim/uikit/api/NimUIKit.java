/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), part of an IM service that cannot be reached here: keeps the context and settings it is started with.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

public class NimUIKit {
    private static Context context;
    private static UIKitOptions options;

    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = uiKitOptions != null ? uiKitOptions : new UIKitOptions();
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }
}
