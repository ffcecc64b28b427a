/*
 * Implements Umeng's share listener by posting an EventBus_Share event whenever a share ends.
 * onResult posts success true. onError and onCancel both post false, so subscribers cannot tell a
 * failure from a cancellation. onStart posts nothing.
 */
package com.teltarex.publicproject.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_Share;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信分享 监听：分享结束（成功、失败或取消）时发出 EventBus_Share
 */
public class PublicProject_CommonModule_WXShareLintener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_Share(true, platform));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_Share(false, platform));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_Share(false, platform));
    }
}
