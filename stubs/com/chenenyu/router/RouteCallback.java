/*
 * Small working replacement for the router's RouteCallback: told how a route ended.
 */
package com.chenenyu.router;

import android.net.Uri;

public interface RouteCallback {
    void callback(RouteResult state, Uri uri, String message);
}
