/*
 * Small working replacement for the router's InterceptorTable: a generated table that puts
 * interceptor name -> interceptor class into the router's map.
 */
package com.chenenyu.router;

import java.util.Map;

public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> interceptors);
}
