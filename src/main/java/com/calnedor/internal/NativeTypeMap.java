package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps Java wrapper classes to native type names and back. A toolkit class names its native type
 * through its own static getClassTypeId. Any other class (a custom subclass) is a custom class:
 * its native type name is its Java class name made compliant by DynamicTypeManager.
 */
public class NativeTypeMap {

    private NativeTypeMap() {}

    /** Native type names already resolved, with their Java class. */
    private static final Map<String, Class<? extends Inventor>> javaClasses = new ConcurrentHashMap<>();

    /**
     * Returns true when the class does not declare its own getClassTypeId, i.e. it is a custom
     * class whose native type the native side must create.
     */
    public static boolean processCustomClass(Class<?> cls) {
        return getClassTypeIdMethod(cls) == null;
    }

    /**
     * Returns the native type name of the class, or null for a null class or a toolkit class
     * whose getClassTypeId gives no name.
     */
    public static String getNativeTypeName(Class<?> cls) {
        if (cls == null)
            return null;
        Method getClassTypeId = getClassTypeIdMethod(cls);
        String name;
        if (getClassTypeId == null)
            name = DynamicTypeManager.getCompliantTypeName(cls.getName());
        else {
            try {
                name = (String) getClassTypeId.invoke(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException)
                    throw (RuntimeException) cause;
                if (cause instanceof Error)
                    throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
        if (name != null && Inventor.class.isAssignableFrom(cls))
            javaClasses.put(name, cls.asSubclass(Inventor.class));
        return name;
    }

    /**
     * Returns the Java class of the native type name: a class already named by getNativeTypeName,
     * else the Inventor class whose compliant name it is; null when there is none.
     */
    public static Class<? extends Inventor> getJavaClass(String nativeTypeName) {
        if (nativeTypeName == null)
            return null;
        Class<? extends Inventor> cls = javaClasses.get(nativeTypeName);
        if (cls != null)
            return cls;
        try {
            Class<?> found = Class.forName(DynamicTypeManager.getClassName(nativeTypeName), false,
                    NativeTypeMap.class.getClassLoader());
            if (Inventor.class.isAssignableFrom(found)) {
                cls = found.asSubclass(Inventor.class);
                javaClasses.put(nativeTypeName, cls);
            }
        } catch (ClassNotFoundException e) {
            // not a Java class name: no class for it
        }
        return cls;
    }

    private static Method getClassTypeIdMethod(Class<?> cls) {
        try {
            Method m = cls.getDeclaredMethod("getClassTypeId");
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
