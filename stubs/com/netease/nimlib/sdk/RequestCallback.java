/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), a service that cannot be reached here: the answer to one request.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    /** The server refused or could not be reached; code tells why. */
    void onFailed(int code);

    void onException(Throwable exception);
}
