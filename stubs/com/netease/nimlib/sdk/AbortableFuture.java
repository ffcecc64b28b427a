/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), a service that cannot be reached here: a request that can be given up before its answer arrives.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
