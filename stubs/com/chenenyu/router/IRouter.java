/*
 * Small working replacement for the router's builder interface: what Router.build(url) returns.
 * Each setter fills the RouteRequest; go(...) runs the interceptors and starts the target.
 */
package com.chenenyu.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface IRouter {
    IRouter with(Bundle bundle);

    IRouter with(String key, Object value);

    IRouter requestCode(int requestCode);

    IRouter addFlags(int flags);

    IRouter setFlags(int flags);

    IRouter anim(int enterAnim, int exitAnim);

    IRouter callback(RouteCallback callback);

    IRouter skipInterceptors();

    IRouter addInterceptors(String... names);

    IRouter removeInterceptors(String... names);

    RouteRequest getRouteRequest();

    /** The intent that go(context) would start, or null when no route matches. No interceptors run. */
    Intent getIntent(Context context);

    void go(Context context);

    void go(android.app.Fragment fragment);

    void go(android.support.v4.app.Fragment fragment);
}
