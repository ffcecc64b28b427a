/*
 * Small working replacement for the rxretrofit helper library: one file download (source url,
 * target path, listener) and its progress, as the download managers keep it.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;

public class DownInfo {
    private long id;
    private String url;
    private String savePath;
    private HttpDownOnNextListener listener;
    /** Total length in bytes, -1 while unknown. */
    private long countLength = -1;
    /** Bytes written so far. */
    private long readLength;
    /** Connect timeout in seconds. */
    private int connectonTime = 6;
    private DownState state = DownState.START;

    public DownInfo(String url, String savePath, HttpDownOnNextListener listener) {
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
    }

    public DownInfo(String url, HttpDownOnNextListener listener) {
        this(url, null, listener);
    }

    public DownInfo(String url) {
        this(url, null, null);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public HttpDownOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpDownOnNextListener listener) {
        this.listener = listener;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public int getConnectonTime() {
        return connectonTime;
    }

    public void setConnectonTime(int connectonTime) {
        this.connectonTime = connectonTime;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }
}
