/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), a service that cannot be
 * reached here. No platform server is available, so every sign-in fails: the listener is told
 * onStart and then onError, on the main thread, and no user data is ever returned. A share to
 * WeChat or Weibo goes to that client when it is installed on the device, and the client's answer
 * comes back through the app's callback screen (WXCallbackActivity, WBShareCallBackActivity).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Action codes passed to UMAuthListener. */
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    /** The share handed to a client, waiting for the client's answer. */
    private SHARE_MEDIA sharePlatform;
    private UMShareListener shareListener;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Asks the platform for the signed-in user's profile: fails, the service is unavailable. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_GET_PROFILE, listener);
    }

    /** Asks the platform to authorise the app: fails, the service is unavailable. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_AUTHORIZE, listener);
    }

    /** Removes an authorisation: there is none to remove, which counts as done. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new java.util.HashMap<String, String>());
            }
        });
    }

    /** Whether the platform's client (WeChat, Weibo) is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String client = client(platform);
        try {
            return client != null && activity.getPackageManager().getPackageInfo(client, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static String client(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "com.tencent.mm";
        }
        return platform == SHARE_MEDIA.SINA ? "com.sina.weibo" : null;
    }

    /** Hands a share to the platform's installed client, which answers through the callback screen. */
    void share(Activity activity, SHARE_MEDIA platform, UMShareListener listener) {
        sharePlatform = platform;
        shareListener = listener;
        if (listener != null) {
            listener.onStart(platform);
        }
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(client(platform)));
    }

    /**
     * The client's answer, as the callback screen received it (0 shared, 1 cancelled, 2 failed),
     * told to the listener of the share waiting for that client.
     */
    public void shareAnswered(SHARE_MEDIA client, int result, String message) {
        UMShareListener listener = shareListener;
        SHARE_MEDIA platform = sharePlatform;
        if (listener == null || !client(client).equals(client(platform))) {
            return;
        }
        shareListener = null;
        if (result == 0) {
            listener.onResult(platform);
        } else if (result == 1) {
            listener.onCancel(platform);
        } else {
            listener.onError(platform, new IllegalStateException(message));
        }
    }

    /** Nothing is ever authorised. */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** No platform screen is ever opened, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    static void fail(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, action, new IllegalStateException("第三方登录服务不可用"));
            }
        });
    }
}
