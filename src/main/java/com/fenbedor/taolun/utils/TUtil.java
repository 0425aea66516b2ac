package com.fenbedor.taolun.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter and model of an MVP screen from its superclass's type arguments.
 */
public class TUtil {
    /** A new instance of the i-th type argument of o's generic superclass; null for raw types. */
    public static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[i]).newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
