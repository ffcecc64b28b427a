/*
 * Small working replacement for the router's RouteInterceptor. intercept returns true to stop the
 * route (the interceptor may start another one itself), false to let it go on.
 */
package com.chenenyu.router;

import android.content.Context;

public interface RouteInterceptor {
    boolean intercept(Context context, RouteRequest routeRequest);
}
