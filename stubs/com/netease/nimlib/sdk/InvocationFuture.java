/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), a service that cannot be reached here: a request whose answer arrives later through a callback.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
