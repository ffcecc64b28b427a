/*
 * Stand-in for the Geetest captcha SDK (com.geetest.gt3unbindsdk), a service that cannot be
 * reached here. The captcha cannot be fetched, so a verification never passes: getGeetest()
 * reports an error to the listener (gt3DialogOnError, on the main thread) and no result is given.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

public class GT3GeetestUtilsBind {

    /** The SDK's callbacks; the app overrides the ones it needs. */
    public abstract static class GT3Listener {
        public void gt3CloseDialog() {
        }

        public void gt3CancelDialog() {
        }

        public void gt3DialogReady() {
        }

        public void gt3FirstGo() {
        }

        public void gt3FirstResult(JSONObject jsonObject) {
        }

        public Map<String, String> captchaApi1() {
            return null;
        }

        public boolean gtSetIsCustom() {
            return false;
        }

        public void gt3GetDialogResult(String result) {
        }

        public void gt3GetDialogResult(boolean status, String result) {
        }

        public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
        }

        public Map<String, String> gt3SecondResult() {
            return null;
        }

        public void gt3DialogSuccessResult(String result) {
        }

        public void gt3AjaxResult(String result) {
        }

        public void gereg_21() {
        }

        public void gt3DialogOnError(String error) {
        }
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GT3Listener listener;
    private String api1Url;
    private String api2Url;
    private boolean dialogTouch;
    private boolean cancelled;

    public GT3GeetestUtilsBind(Context context) {
        this.context = context;
    }

    /** Sets the server urls the captcha would use (first and second check). */
    public void gtDologo(String captchaURL, String validateURL, Map<String, String> params) {
        this.api1Url = captchaURL;
        this.api2Url = validateURL;
    }

    public void setDialogTouch(boolean touch) {
        this.dialogTouch = touch;
    }

    public void setGtListener(GT3Listener listener) {
        this.listener = listener;
    }

    /** Starts a verification: the captcha service cannot be reached, so it ends in an error. */
    public void getGeetest(Context ctx) {
        cancelled = false;
        final GT3Listener target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    target.gt3DialogOnError("验证服务不可用");
                }
            }
        });
    }

    /** Closes the dialog after a passed check (none is ever shown here). */
    public void gt3TestFinish() {
    }

    /** Closes the dialog after a failed check (none is ever shown here). */
    public void gt3TestClose() {
    }

    /** Drops any pending work. */
    public void cancelAllTask() {
        cancelled = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
