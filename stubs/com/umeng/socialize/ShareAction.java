/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), a service that cannot be
 * reached here. A share is built as usual and goes to the platform's client when it is installed
 * (WeChat, Weibo: see UMShareAPI); with no client, sharing fails: the callback is told onStart and
 * then onError, on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the set platform. */
    public void share() {
        share(platform);
    }

    /**
     * Opens the platform choice: the first platform offered whose client is installed is taken;
     * with none, the share fails for the first platform offered.
     */
    public void open() {
        for (int i = 0; displayList != null && i < displayList.length; i++) {
            if (UMShareAPI.get(activity).isInstall(activity, displayList[i])) {
                UMShareAPI.get(activity).share(activity, displayList[i], callback);
                return;
            }
        }
        fail(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    private void share(SHARE_MEDIA target) {
        if (UMShareAPI.get(activity).isInstall(activity, target)) {
            UMShareAPI.get(activity).share(activity, target, callback);
        } else {
            fail(target);
        }
    }

    private void fail(final SHARE_MEDIA target) {
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new IllegalStateException("分享服务不可用"));
            }
        });
    }
}
