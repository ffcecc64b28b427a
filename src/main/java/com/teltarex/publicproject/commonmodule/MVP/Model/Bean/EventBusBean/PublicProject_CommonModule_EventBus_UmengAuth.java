/*
 * Authorization result event with a three-way outcome code, the platform and the platform's data
 * map. The auth listener fills data only for SHARE_SUCCESS and passes null for the other two
 * codes, so subscribers need to null-check it. isReceive starts false and is the only mutable
 * field.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * EventBus：第三方授权结果
 */
public class PublicProject_CommonModule_EventBus_UmengAuth {
    public enum ShareCode {
        SHARE_SUCCESS, SHARE_FAIL, SHARE_CANCEL
    }

    private ShareCode shareCode;
    private SHARE_MEDIA platform;
    private Map<String, String> data;
    private boolean isReceive = false;

    public PublicProject_CommonModule_EventBus_UmengAuth(ShareCode shareCode, SHARE_MEDIA platform, Map<String, String> data) {
        this.shareCode = shareCode;
        this.platform = platform;
        this.data = data;
    }

    public ShareCode getShareCode() {
        return shareCode;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public Map<String, String> getData() {
        return data;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
