/*
 * Wraps a Umeng UMAuthListener that turns each authorization outcome into an EventBus_UmengAuth
 * event on the default EventBus, so subscribers handle the result instead of the caller. The
 * constructor's Context is used only for short toasts on error and cancel. It may be null, in
 * which case only the event is posted. Only the success event carries the platform's returned data
 * map; failure and cancel post null data.
 */
package com.teltarex.publicproject.commonmodule.Lintener;

import android.content.Context;
import android.widget.Toast;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_UmengAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 友盟授权监听器：授权结果以 EventBus_UmengAuth 发出
 */
public class PublicProject_CommonModule_UmengAuthListener {
    private Context context;

    /**
     * Created with each instance and read at callback time, so the context field is whatever the
     * constructor stored.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_UmengAuth(PublicProject_CommonModule_EventBus_UmengAuth.ShareCode.SHARE_SUCCESS, platform, data));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (context != null) {
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
            }
            // The error's Throwable is not forwarded. Subscribers see only the fail code and the
            // platform.
            EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_UmengAuth(PublicProject_CommonModule_EventBus_UmengAuth.ShareCode.SHARE_FAIL, platform, null));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (context != null) {
                Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
            }
            EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_UmengAuth(PublicProject_CommonModule_EventBus_UmengAuth.ShareCode.SHARE_CANCEL, platform, null));
        }
    };

    public PublicProject_CommonModule_UmengAuthListener(Context context) {
        this.context = context;
    }
}
