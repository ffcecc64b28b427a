/*
 * Small working replacement for the rxretrofit helper library: the base of one HTTP request.
 * A subclass names its url and builds its rx Observable from the shared Retrofit; the base holds
 * the settings that the HTTP managers read (timeouts, progress dialog, cache, retry).
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import retrofit2.Retrofit;
import rx.Observable;

public abstract class BaseApi {
    /** Whether a progress dialog is shown while the request runs. */
    private boolean showProgress = true;
    /** Whether the progress dialog may be cancelled (which unsubscribes the request). */
    private boolean cancel = true;
    /** Whether the answer may come from the HTTP cache. */
    private boolean cache = false;
    private String baseUrl = "";
    private String method = "";
    /** Timeouts in seconds. */
    private int connectionTime = 15;
    private int readTimeout = 20;
    private int writeTimeout = 20;
    /** Cache ages in seconds, with and without network. */
    private int cookieNetWorkTime = 60;
    private int cookieNoNetWorkTime = 24 * 60 * 60 * 30;
    /** Retries on network failure and the delays between them, in milliseconds. */
    private int retryCount = 1;
    private long retryDelay = 100;
    private long retryIncreaseDelay = 10;

    /** Builds the request's Observable from the shared Retrofit. */
    public abstract Observable getObservable(Retrofit retrofit);

    /** The full url of the request; by default base url + method. */
    public String getUrl() {
        return baseUrl + method;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(int connectionTime) {
        this.connectionTime = connectionTime;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public int getCookieNetWorkTime() {
        return cookieNetWorkTime;
    }

    public void setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
    }

    public int getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }

    public void setCookieNoNetWorkTime(int cookieNoNetWorkTime) {
        this.cookieNoNetWorkTime = cookieNoNetWorkTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    public long getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    public void setRetryIncreaseDelay(long retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
    }
}
