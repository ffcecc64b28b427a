/*
 * Small working replacement for com.utlis.lib.TUtil, written from its callers in this project:
 * creates an object of the class given as a type argument of an object's generic superclass
 * (base views use it to make their presenter from <T, ...>).
 */
package com.utlis.lib;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {

    private TUtil() {
    }

    /**
     * Walks up from the class of {@code o} to the first generic superclass whose type argument
     * {@code i} is a concrete class and returns a new instance of it (no-argument constructor);
     * null when there is none or it cannot be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        if (o == null || i < 0) {
            return null;
        }
        Class<?> clazz = o.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length) {
                    Type arg = args[i];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        try {
                            java.lang.reflect.Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
                            constructor.setAccessible(true);
                            return (T) constructor.newInstance();
                        } catch (Exception e) {
                            L.e("TUtil", "cannot create " + arg + ": " + e);
                            return null;
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

}
