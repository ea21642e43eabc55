package com.calnedor.internal;

import com.calnedor.inventor.errors.SoInternalError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls non-public constructors and methods of wrapper classes for ObjectManager. One helper is
 * registered per package (see ObjectManager.helperFor).
 */
public class ClassHelper {

    /**
     * Calls the constructor with the given arguments. An unchecked exception thrown by the
     * constructor reaches the caller unchanged.
     */
    public Object newInstance(Constructor<?> constructor, Object[] parameters) {
        try {
            constructor.setAccessible(true);
            return constructor.newInstance(parameters);
        } catch (InvocationTargetException e) {
            throw rethrow(constructor, e);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new SoInternalError("ClassHelper: " + constructor + " cannot be called: " + e);
        }
    }

    /**
     * Calls the method on the target (null for a static method), whatever its access.
     */
    public Object invokeMethod(Method method, Object target, Object[] parameters) {
        try {
            method.setAccessible(true);
            return method.invoke(target, parameters);
        } catch (InvocationTargetException e) {
            throw rethrow(method, e);
        } catch (IllegalAccessException e) {
            throw new SoInternalError("ClassHelper: " + method + " cannot be called: " + e);
        }
    }

    private static RuntimeException rethrow(Object member, InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException)
            throw (RuntimeException) cause;
        if (cause instanceof Error)
            throw (Error) cause;
        throw new SoInternalError("ClassHelper: " + member + " failed: " + cause);
    }
}
