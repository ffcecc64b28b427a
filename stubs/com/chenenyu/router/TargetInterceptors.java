/*
 * Small working replacement for the router's TargetInterceptors: a generated table that puts
 * target class -> names of the interceptors to run before it opens.
 */
package com.chenenyu.router;

import java.util.Map;

public interface TargetInterceptors {
    void handle(Map<Class<?>, String[]> interceptors);
}
