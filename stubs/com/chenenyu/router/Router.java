/*
 * Small working replacement for the router's entry point. initialize(...) loads, for every
 * registered module name that has them, the generated classes com.chenenyu.router.<name>RouteTable,
 * <name>InterceptorTable and <name>TargetInterceptors into three maps. build(url) returns a builder
 * whose go(...) matches the url (without its query) against the route map, runs the interceptors
 * named for the target, and starts the target activity with the query parameters (as strings) and
 * the given extras.
 */
package com.chenenyu.router;

import android.net.Uri;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Router {
    static final String TAG = "Router";
    private static final String TABLE_PACKAGE = "com.chenenyu.router.";

    private static final Map<String, Class<?>> routes = new LinkedHashMap<>();
    private static final Map<String, Class<? extends RouteInterceptor>> interceptorClasses = new HashMap<>();
    private static final Map<Class<?>, String[]> targetInterceptors = new HashMap<>();
    private static final Map<String, RouteInterceptor> interceptorInstances = new HashMap<>();
    private static boolean debuggable;

    private Router() {
    }

    public static synchronized void initialize(Configuration configuration) {
        debuggable = configuration.isDebuggable();
        for (String module : configuration.getModules()) {
            RouteTable routeTable = newTable(TABLE_PACKAGE + module + "RouteTable", RouteTable.class);
            if (routeTable != null) {
                routeTable.handle(routes);
            }
            InterceptorTable interceptorTable = newTable(TABLE_PACKAGE + module + "InterceptorTable", InterceptorTable.class);
            if (interceptorTable != null) {
                interceptorTable.handle(interceptorClasses);
            }
            TargetInterceptors targets = newTable(TABLE_PACKAGE + module + "TargetInterceptors", TargetInterceptors.class);
            if (targets != null) {
                targets.handle(targetInterceptors);
            }
        }
        log("initialized: " + routes.size() + " routes, " + interceptorClasses.size() + " interceptors");
    }

    private static <T> T newTable(String className, Class<T> type) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null; // this module has no table of that kind
        }
        if (!type.isAssignableFrom(cls)) {
            return null;
        }
        try {
            return type.cast(cls.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            Log.w(TAG, "cannot create " + className, e);
            return null;
        }
    }

    public static IRouter build(String url) {
        return new RealRouter(Uri.parse(url == null ? "" : url));
    }

    public static IRouter build(Uri uri) {
        return new RealRouter(uri == null ? Uri.EMPTY : uri);
    }

    /** Adds the entries of a table by hand (besides those loaded by initialize). */
    public static synchronized void handleRouteTable(RouteTable table) {
        if (table != null) {
            table.handle(routes);
        }
    }

    public static synchronized void handleInterceptorTable(InterceptorTable table) {
        if (table != null) {
            table.handle(interceptorClasses);
        }
    }

    public static synchronized void handleTargetInterceptors(TargetInterceptors table) {
        if (table != null) {
            table.handle(targetInterceptors);
        }
    }

    public static Map<String, Class<?>> getRouteTable() {
        return Collections.unmodifiableMap(routes);
    }

    public static Map<Class<?>, String[]> getTargetInterceptors() {
        return Collections.unmodifiableMap(targetInterceptors);
    }

    public static Map<String, Class<? extends RouteInterceptor>> getInterceptorTable() {
        return Collections.unmodifiableMap(interceptorClasses);
    }

    /** The class registered for the url without its query and fragment, or null. */
    static synchronized Class<?> findTarget(Uri uri) {
        // Only the exact url string, or the same string without one trailing slash, finds a target
        // in this stub, whereas the real router also tries its registered matchers, such as
        // wildcard and implicit ones.
        String key = routeKey(uri);
        Class<?> target = routes.get(key);
        if (target == null && key.endsWith("/")) {
            target = routes.get(key.substring(0, key.length() - 1));
        }
        return target;
    }

    static String routeKey(Uri uri) {
        String s = uri.toString();
        int cut = s.length();
        int q = s.indexOf('?');
        if (q >= 0) {
            cut = q;
        }
        int h = s.indexOf('#');
        if (h >= 0 && h < cut) {
            cut = h;
        }
        return s.substring(0, cut);
    }

    static synchronized String[] interceptorsOf(Class<?> target) {
        return targetInterceptors.get(target);
    }

    static synchronized RouteInterceptor interceptor(String name) {
        RouteInterceptor instance = interceptorInstances.get(name);
        if (instance != null) {
            return instance;
        }
        Class<? extends RouteInterceptor> cls = interceptorClasses.get(name);
        if (cls == null) {
            Log.w(TAG, "no interceptor registered as " + name);
            return null;
        }
        try {
            instance = cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.w(TAG, "cannot create interceptor " + cls.getName(), e);
            return null;
        }
        interceptorInstances.put(name, instance);
        return instance;
    }

    static void log(String msg) {
        if (debuggable) {
            Log.d(TAG, msg);
        }
    }
}
