/*
 * Small working replacement for the router's RouteRequest: everything one route call carries
 * (url, extras, request code, flags, animations, callback). Interceptors receive it and may read
 * or change it.
 */
package com.chenenyu.router;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RouteRequest {
    private Uri uri;
    private Bundle extras = new Bundle();
    private int flags;
    private int requestCode = -1;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private RouteCallback callback;
    private boolean skipInterceptors;
    private final List<String> addedInterceptors = new ArrayList<>();
    private final List<String> removedInterceptors = new ArrayList<>();

    public RouteRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public void setAnim(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public RouteCallback getCallback() {
        return callback;
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    public boolean isSkipInterceptors() {
        return skipInterceptors;
    }

    public void setSkipInterceptors(boolean skipInterceptors) {
        this.skipInterceptors = skipInterceptors;
    }

    public List<String> getAddedInterceptors() {
        return addedInterceptors;
    }

    public List<String> getRemovedInterceptors() {
        return removedInterceptors;
    }
}
