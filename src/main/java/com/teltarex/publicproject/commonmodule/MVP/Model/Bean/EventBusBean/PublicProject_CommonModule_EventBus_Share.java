/*
 * Immutable share outcome holding a success flag and the Umeng platform, both fixed in the
 * constructor. The share listener posts it with false for both errors and cancellations.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * EventBus：分享结果
 */
public class PublicProject_CommonModule_EventBus_Share {
    private boolean isShareSuccess;
    private SHARE_MEDIA platform;

    public PublicProject_CommonModule_EventBus_Share(boolean isShareSuccess, SHARE_MEDIA platform) {
        this.isShareSuccess = isShareSuccess;
        this.platform = platform;
    }

    public boolean isShareSuccess() {
        return isShareSuccess;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
