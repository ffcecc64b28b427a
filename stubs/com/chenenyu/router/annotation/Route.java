/*
 * Small working replacement for the router's @Route annotation: names the route strings of an
 * activity and the interceptors that guard it. The route tables (com.chenenyu.router.*RouteTable,
 * *TargetInterceptors) are written from these annotations; the router reads the tables.
 */
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Route {
    /** Route strings (scheme://host/path) that open the annotated class. */
    String[] value();

    /** Names of the interceptors (as registered with @Interceptor) that run before it opens. */
    String[] interceptors() default {};
}
