/*
 * Small working replacement for the router's RouteResult: how a route ended.
 */
package com.chenenyu.router;

public enum RouteResult {
    /** The target was started. */
    SUCCEED,
    /** An interceptor stopped the route. */
    INTERCEPTED,
    /** No target matched the url, or starting it failed. */
    FAILED
}
