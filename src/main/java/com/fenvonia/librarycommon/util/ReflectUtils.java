/*
 * Fluent reflection helper. reflect loads a class by name. newInstance picks the first declared
 * constructor whose parameters fit the arguments and wraps the new object. method finds and
 * invokes a matching method, then wraps the result for the next call. Failures are rethrown as the
 * unchecked ReflectException.
 */
package com.fenvonia.librarycommon.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 反射调用：reflect(类名).newInstance(参数...).method(方法名, 参数...)
 */
public class ReflectUtils {

    /**
     * type is the class searched for constructors and methods. object is the receiver; it is null
     * after reflect, so instance methods need newInstance first.
     */
    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(String className) {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public ReflectUtils newInstance(Object... args) {
        // Declared constructors include private ones, which are made accessible before use; the
        // first match in reflection's order wins.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (matches(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return new ReflectUtils(type, constructor.newInstance(args));
                } catch (Exception e) {
                    throw new ReflectException(e);
                }
            }
        }
        throw new ReflectException(new NoSuchMethodException(type.getName() + ".<init>"));
    }

    public ReflectUtils method(String name, Object... args) {
        // Searches the class and then each superclass, so inherited private methods are found too;
        // interfaces are not searched.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                        Object result = method.invoke(object, args);
                        // A null result continues as type Object with a null receiver.
                        return new ReflectUtils(result == null ? Object.class : result.getClass(), result);
                    } catch (Exception e) {
                        throw new ReflectException(e);
                    }
                }
            }
        }
        throw new ReflectException(new NoSuchMethodException(type.getName() + "." + name));
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument matches any parameter type, even a primitive one. Primitives are
            // compared through their wrapper class, so an Integer fits an int parameter but not a
            // long one.
            if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        return Short.class;
    }

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
