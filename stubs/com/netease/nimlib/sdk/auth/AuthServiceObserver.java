/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), a service that cannot be reached here: watching the account's online state.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    /** Adds (register true) or removes (false) an observer of the online state. */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
