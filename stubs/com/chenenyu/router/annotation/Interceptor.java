/*
 * Small working replacement for the router's @Interceptor annotation: the name under which a
 * RouteInterceptor is registered (see the *InterceptorTable classes).
 */
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Interceptor {
    String value();
}
