/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), a service that cannot be reached here: receives events the SDK reports.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
