/*
 * Small working replacement for the ID-photo camera library (chzh.windy.camera): keeps the
 * application context the camera helpers use.
 */
package chzh.windy.camera.app;

import android.content.Context;

public class App {
    private static Context context;

    public static void initCamera(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
