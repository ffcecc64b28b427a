/*
 * Small working replacement for the rxretrofit helper library: receives the result of one
 * request made through an HTTP manager.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

public abstract class HttpOnNextListener<T> {
    /** The request succeeded with this result. */
    public abstract void onNext(T t);

    /** A cached result, delivered before (or instead of) the network one. */
    public void onCacheNext(String string) {
    }

    /** The request failed. */
    public void onError(Throwable e) {
    }

    /** The request was cancelled (unsubscribed) before it finished. */
    public void onCancel() {
    }
}
