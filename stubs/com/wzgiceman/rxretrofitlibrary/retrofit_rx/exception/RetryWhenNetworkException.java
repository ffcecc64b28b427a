/*
 * Small working replacement for the rxretrofit helper library: a retryWhen handler that
 * resubscribes a failed Observable when the failure is a network one (no connection, timeout),
 * a limited number of times with a growing delay. Any other failure is passed on at once.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /** How many times to retry. */
    private int count = 3;
    /** Delay before the first retry, in milliseconds. */
    private long delay = 3000;
    /** Added to the delay for each further retry, in milliseconds. */
    private long increaseDelay = 3000;

    public RetryWhenNetworkException() {
    }

    public RetryWhenNetworkException(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    public RetryWhenNetworkException(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, Wrapper>() {
            @Override
            public Wrapper call(Throwable throwable, Integer index) {
                return new Wrapper(throwable, index);
            }
        }).flatMap(new Func1<Wrapper, Observable<?>>() {
            @Override
            public Observable<?> call(Wrapper wrapper) {
                if (isNetworkFailure(wrapper.throwable) && wrapper.index < count + 1) {
                    return Observable.timer(delay + (wrapper.index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                }
                return Observable.error(wrapper.throwable);
            }
        });
    }

    private static boolean isNetworkFailure(Throwable t) {
        return t instanceof ConnectException
                || t instanceof SocketTimeoutException
                || t instanceof TimeoutException
                || t instanceof UnknownHostException;
    }

    private static class Wrapper {
        private final Throwable throwable;
        private final int index;

        Wrapper(Throwable throwable, int index) {
            this.throwable = throwable;
            this.index = index;
        }
    }
}
