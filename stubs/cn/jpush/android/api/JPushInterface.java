/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), a service that cannot be reached here.
 * Nothing is registered with a push server, so no message ever arrives; setting an alias fails
 * as an unreachable server would (the callback gets a non-zero code, not the timeout code that
 * the app retries on); push can be stopped and resumed locally.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    /** Intent actions and extras of push broadcasts (none are sent by this stand-in). */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    /** Failure code given when the push server cannot be reached. */
    private static final int CODE_SERVER_UNREACHABLE = 6001;

    private static boolean debug;
    private static boolean stopped;
    private static boolean initialised;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        initialised = true;
        log("init: push service unavailable, no registration made");
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** There is no registration without the push server. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** The server cannot be reached: the callback is told that setting the alias failed. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        log("setAliasAndTags(" + alias + "): push service unavailable");
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(CODE_SERVER_UNREACHABLE, alias, tags);
            }
        });
    }

    private static void log(String msg) {
        if (debug) {
            Log.i(TAG, msg + (initialised ? "" : " (not initialised)"));
        }
    }
}
