/*
 * Small working replacement for the rxretrofit helper library: receives the progress and result
 * of one file download.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

public abstract class HttpDownOnNextListener<T> {
    /** The download finished; the argument is the finished download's info. */
    public abstract void onNext(T t);

    /** The download started. */
    public abstract void onStart();

    /** The download ended (after onNext or onError). */
    public abstract void onComplete();

    /** Bytes read so far and the total length (-1 when the server gives none). */
    public abstract void updateProgress(long readLength, long countLength);

    /** The download failed. */
    public void onError(Throwable e) {
    }

    /** The download was paused. */
    public void onPuase() {
    }

    /** The download was stopped. */
    public void onStop() {
    }
}
