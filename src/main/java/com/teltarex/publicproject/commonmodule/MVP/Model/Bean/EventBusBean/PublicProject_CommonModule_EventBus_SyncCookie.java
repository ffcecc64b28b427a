/*
 * Immutable event with a single flag, fixed at construction, reporting whether the web page
 * cookies were synced.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

/**
 * EventBus：网页Cookie同步结果
 */
public class PublicProject_CommonModule_EventBus_SyncCookie {
    private boolean isSyncCookie;

    public PublicProject_CommonModule_EventBus_SyncCookie(boolean isSyncCookie) {
        this.isSyncCookie = isSyncCookie;
    }

    public boolean isSyncCookie() {
        return isSyncCookie;
    }
}
