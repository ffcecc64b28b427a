/*
 * Small working replacement for com.utlis.lib.ToolsUtils, written from its callers in this project:
 * date formatting, network state, and starting an optional module by reflection.
 */
package com.utlis.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToolsUtils {

    private ToolsUtils() {
    }

    /** Formats a millisecond timestamp with the given SimpleDateFormat pattern. */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** True when the device has a connected network. */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Starts a module that may or may not be built in: loads {@code className}, finds the method
     * {@code methodName(types)} and calls it with {@code args} - on the class when it is static,
     * else on the object a static no-argument getInstance() gives, else on a new instance.
     * A module that is missing (class or method) or whose start fails is logged and skipped, so the
     * app still starts. Returns true when the method ran.
     */
    public static boolean initReflectionModule(String className, String methodName, Class[] types, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName, types == null ? new Class[0] : types);
            Object target = null;
            if (!Modifier.isStatic(method.getModifiers())) {
                target = instanceOf(clazz);
            }
            method.invoke(target, args == null ? new Object[0] : args);
            return true;
        } catch (ClassNotFoundException e) {
            L.e("initReflectionModule", "module not present: " + className);
        } catch (NoSuchMethodException e) {
            L.e("initReflectionModule", "no method " + methodName + " in " + className);
        } catch (InvocationTargetException e) {
            L.e("initReflectionModule", className + "." + methodName + " failed: " + e.getTargetException());
        } catch (Exception e) {
            L.e("initReflectionModule", className + "." + methodName + " not started: " + e);
        }
        return false;
    }

    private static Object instanceOf(Class<?> clazz) throws Exception {
        try {
            Method getInstance = clazz.getMethod("getInstance");
            if (Modifier.isStatic(getInstance.getModifiers()) && clazz.isAssignableFrom(getInstance.getReturnType())) {
                Object instance = getInstance.invoke(null);
                if (instance != null) {
                    return instance;
                }
            }
        } catch (NoSuchMethodException ignored) {
            // no singleton accessor: fall back to a new instance
        }
        java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
