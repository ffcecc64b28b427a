/*
 * Small working replacement for the rxretrofit helper library (com.wzgiceman.rxretrofitlibrary):
 * holds the Application that the HTTP helpers (cache interceptor, downloads) need.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

import android.app.Application;

public class RxRetrofitApp {
    private static Application application;
    private static boolean debug = true;

    /** Remembers the application; may be called more than once (the last call wins). */
    public static void init(Application app) {
        init(app, true);
    }

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
