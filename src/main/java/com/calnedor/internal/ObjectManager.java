package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBasic;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.errors.SoError;
import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.misc.SoBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;

/**
 * Manages creation and lookup for all the objects used in the program.
*/
public class ObjectManager {

    private ObjectManager() {} // Non instantiable

    /**
     * Keyed by package name, so one helper serves every class of a package, and a later
     * registration from the same package replaces the earlier one.
     */
    private static Hashtable<String, ClassHelper> registeredHelpers = new Hashtable<>();
    /**
     * Read once when the class loads. ProcessReferenceQueueBounded uses it to choose between
     * releasing queued resources from a timer sensor and releasing them at once on the calling
     * thread.
     */
    final static boolean DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD =
            SoPreferences.getBoolean("DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD", false);

    /**
     * Any value above zero logs each helper registration to standard output.
     */
    private static final int VERBOSE_LEVEL = SoPreferences.getInteger("OIV_JAVA_VERBOSE_LEVEL", 0);

    public static void registerHelper(ClassHelper helper) {
        if (VERBOSE_LEVEL > 0)
            System.out.println("Register helper for " + helper.getClass().getPackage().getName());
        registeredHelpers.put(helper.getClass().getPackage().getName(), helper);
    }

    /**
     * The lookup is lazy. If nothing is registered for the package, loading its PackageAccess
     * class is expected to register a helper. A package that has no PackageAccess class gets the
     * shared helper instead, so the result is not null.
     */
    public static ClassHelper helperFor(Class<?> cls) {
        ClassHelper helper = registeredHelpers.get(cls.getPackage().getName());
        if (helper == null) {
            try {
                // Registering the helper for package happens in PackageAccess class.
                // Load this class to make sure the helper exists.
                Class.forName(cls.getPackage().getName() + ".PackageAccess");
            }
            catch (ClassNotFoundException e) {
                // No PackageAccess class: the shared helper serves the package.
                registeredHelpers.putIfAbsent(cls.getPackage().getName(), new ClassHelper());
            } finally {
                helper = registeredHelpers.get(cls.getPackage().getName());
            }
        }
        return helper;
    }

    /**
     * Returns a managed object.
     */
    private static <T extends Inventor> T getManagedObjectForInternal(Class<T> cls, long handle) {
        return getManagedObjectFor(cls, handle, (Class<?>[])null);
    }

    /**
     * Returns a managed object
     */
    @SuppressWarnings("unchecked")
    private static <T extends Inventor> T getManagedObjectForInternal(String className, long handle) {
        try {
            // A class name that cannot be loaded prints a trace and yields null instead of
            // throwing.
            return getManagedObjectFor((Class<T>) Class.forName(className), handle, (Class<?>[])null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the enum constant of the given class for the given value.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Enum<?>> T getEnumValueOf(String className, int handle) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
            // The enum class must declare a static valueOf(int). Any reflection failure prints a
            // trace and returns null.
            Method valueOf = cls.getMethod("valueOf", int.class);
            Object val = valueOf.invoke(null, handle);
            return (T) val;
        } catch (ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new instance of type T
     */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(String className) {
        try {
            return (T) newInstance(Class.forName(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new instance of type T. Uses Java reflection to create the instance.
     */
    static <T> T newInstance(Class<T> classInfo) {
        // Runs under doPrivileged, so reflective access is checked against this class's
        // permissions rather than the caller's.
        return AccessController.doPrivileged(new PrivilegedAction<T>() {
            public T run(){
                T instance = null;
                try {
                    // For an inner class, an instance of the enclosing class is built first,
                    // recursively, and passed as the only constructor argument.
                    Class<?> outerClass = classInfo.getEnclosingClass();
                    try{
                        if (outerClass == null || Modifier.isStatic(classInfo.getModifiers())) {
                            Constructor<T> privateConstructor = classInfo.getDeclaredConstructor();
                            instance = privateConstructor.newInstance();
                        }
                        else {
                            // Inner class: construct it with an instance of its enclosing class.
                            Object outerClassInstance = newInstance(outerClass);
                            Constructor<T> privateConstructor = classInfo.getDeclaredConstructor(outerClass);
                            privateConstructor.setAccessible(true);
                            instance = privateConstructor.newInstance(outerClassInstance);
                        }
                    }
                    catch(IllegalAccessException ex){
                        // Retry with the declared constructor made accessible.
                        Constructor<T> privateConstructor = classInfo.getDeclaredConstructor();
                        privateConstructor.setAccessible(true);
                        instance = privateConstructor.newInstance();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw new SoInternalError("ObjectManager.createInstance: " + classInfo + " class does not define a default constructor.");
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    throw new SoInternalError("ObjectManager.createInstance: " + classInfo + " class does not define a default constructor.");
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    throw new SoInternalError("ObjectManager.createInstance: " + classInfo + " class does not define a default constructor.");
                } catch (IllegalArgumentException e) {
                    // Exceptions thrown by the constructor itself are only printed, so the method
                    // returns null.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return instance;
            }
        });
    };


    /**
     * Returns a shared pointer to the Java object associated to the given FieldContainer object
     */
    private static long getSharedPointerHandleFor(long fieldContainerNativeHandle) {
        // A native handle with no shared pointer registered gives Inventor.ZeroHandle rather than
        // null.
        Long sharedPtHandle = NativeHandleMap.instance.lookupSharedPointerHandle(fieldContainerNativeHandle);
        if (sharedPtHandle == null)
            return Inventor.ZeroHandle;
        return sharedPtHandle;
    }


    @SuppressWarnings("unchecked")
    public static <T extends SbBasic> T getBasicObjectFor(Class<T> cls, Long handle) {
        Constructor<T> constructor = null;
        try {
            // NativeHandleMap is not consulted here, so every call builds a new wrapper through
            // the type's (long) constructor.
            constructor = cls.getDeclaredConstructor(new Class<?>[] {long.class});
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new SoInternalError();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new SoInternalError();
        }

        ClassHelper helper = helperFor(cls);
        // The assert is checked only when assertions are enabled. Otherwise a null helper shows up
        // as a NullPointerException on the next line.
        assert(helper != null);

        return (T) helper.newInstance(constructor,
                new Object[] { handle });
    }

    public static <T extends Inventor> T getManagedObjectFor(Class<T> cls, Long handle) {
        return getManagedObjectFor(cls, handle, (Class<?>[])null);
    }

    /**
     * Returns the managed object associated to the given fieldContainerNativeHandle native handle.
     * If no managed object exists for this handle, a new managed object of type SoBase_type is created
     * and returned. m_template is optional parameter. Use it if SoBase_type is SoMultiValueField or
     * SoSFEnum.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Inventor> T getManagedObjectFor(Class<T> SoBase_type, Long fieldContainerNativeHandle, Class<?> ... m_template) {

        // A zero handle maps to null, and a null Long would throw while unboxing. The method is
        // synchronized, so lookup and creation for one handle cannot interleave between threads.
        if (fieldContainerNativeHandle.longValue() == 0L)
            return null;

        // A custom class object from native code takes precedence and bypasses the handle map.
        // Only SoBase, SoDetail and SoElement request types can have one.
        final T customObject = getCustomClassObject(SoBase_type, fieldContainerNativeHandle);
        if (customObject != null) {
            return customObject;
        }

        Class<? extends Inventor> JavaObjectType = null;

        // The requested type only picks which native family to query. The native object's own type
        // name decides the concrete Java class, which may be a subclass of the requested one. The
        // first matching family wins, and for types outside these families JavaObjectType stays
        // null.
        if(SoAction.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoActionNativeObject(fieldContainerNativeHandle);
        }
        else if (SoBase.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoBaseNativeObject(fieldContainerNativeHandle);
        }
        else if (SoDetail.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoDetailNativeObject(fieldContainerNativeHandle);
        }
        else if (SoError.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoErrorNativeObject(fieldContainerNativeHandle);
        }
        else if (SoEvent.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoEventNativeObject(fieldContainerNativeHandle);
        }
        else if (SoField.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoFieldNativeObject(fieldContainerNativeHandle);
        }
        else if (SoElement.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoElementNativeObject(fieldContainerNativeHandle);
        }
        else if (SoBufferObject.class.isAssignableFrom(SoBase_type)) {
            JavaObjectType = getManagedClassForSoBufferObjectNativeObject(fieldContainerNativeHandle);
        }
        // A cached wrapper is reused only if it is an instance of the resolved class, or of the
        // requested class when none was resolved. Otherwise its mapping is dropped and a new
        // wrapper is created below.
        Object obj = NativeHandleMap.instance.lookupHandle(fieldContainerNativeHandle);
        if (obj != null) {
            if (JavaObjectType != null) {
                if (JavaObjectType.isAssignableFrom(obj.getClass())) {
                    return (T)obj;
                }
                // If the cast fails, we may need to remove it from the map and create a new object
                else {
                    NativeHandleMap.instance.removeObjectMapping(fieldContainerNativeHandle);
                }
            }
            else {
                if (SoBase_type.isAssignableFrom(obj.getClass())) {
                    return (T)obj;
                }
                // If the cast fails, we may need to remove it from the map and create a new object
                else {
                    NativeHandleMap.instance.removeObjectMapping(fieldContainerNativeHandle);
                }
            }
        }

        // Wrappers made by this lookup are always built with CreateFromInstance.
        if (JavaObjectType != null)
            return createManagedObject((Class<T>) JavaObjectType, fieldContainerNativeHandle, m_template);
        else
            return createManagedObject(SoBase_type, fieldContainerNativeHandle, m_template);
    }

    private static <T extends Inventor> T createManagedObject(Class<T> cls, Long fieldContainerNativeHandle, Class<?>[] m_template) {
        return createManagedObject(cls, fieldContainerNativeHandle, m_template, Inventor.ConstructorCommand.CreateFromInstance);
    }

    public static <T extends Inventor> T createManagedObject(Class<T> cls, Long fieldContainerNativeHandle, Inventor.ConstructorCommand constructorCommand) {
        return createManagedObject(cls, fieldContainerNativeHandle, null, constructorCommand);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Inventor> T createManagedObject(Class<T> cls,
            Long fieldContainerNativeHandle, Class<?>[] m_template, Inventor.ConstructorCommand constructorCommand) {
        // Create constructorSignature array to use when searching the right constructor.
        int paramNum = 2 + (m_template != null ? m_template.length : 0);
        // getDeclaredConstructor needs an exact match. The signature is (ConstructorCommand, long)
        // followed by one Class per template entry. For example, one template class gives paramNum
        // 3: (ConstructorCommand, long, Class).
        Class<?>[] constructorSignature = new Class<?>[paramNum];
        constructorSignature[0] = Inventor.ConstructorCommand.class;
        constructorSignature[1] = long.class;
        for (int i = 2; i < paramNum; ++i) {
            constructorSignature[i] = Class.class;
        }

        Constructor<T> constructor = null;
        try {
            constructor = cls.getDeclaredConstructor(constructorSignature);
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new SoInternalError();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new SoInternalError();
        }

        // Create parameters array that is passed when creating the new instance.
        Object[] parameters = new Object[paramNum];;
        // Arguments must follow the signature order. Reflection unboxes the Long handle into the
        // long parameter.
        parameters[0] = constructorCommand;
        parameters[1] = fieldContainerNativeHandle;
        for (int i = 2; i < paramNum; ++i) {
            parameters[i] = m_template[i-2];
        }

        ClassHelper helper = helperFor(cls);
        assert(helper != null);

        //Create the new instance
        return (T) helper.newInstance(constructor, parameters);
    }


    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoErrorNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoErrorNativeTypeName(classPtr));
    }

    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoDetailNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoDetailNativeTypeName(classPtr));
    }

    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoBaseNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoBaseNativeTypeName(classPtr));
    }

    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoActionNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoActionNativeTypeName(classPtr));
    }

    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoFieldNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoFieldNativeTypeName(classPtr));
    }

    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoEventNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoEventNativeTypeName(classPtr));
    }

    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoElementNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoElementNativeTypeName(classPtr));
    }

    /**
     * Returns the object type that represents the native near classPtr object
     */
    private static Class<? extends Inventor> getManagedClassForSoBufferObjectNativeObject(Long classPtr) {
        return NativeTypeMap.getJavaClass(getSoBufferObjectNativeTypeName(classPtr));
    }


    /**
     * Returns the native type name near the given classPtr object.
     */
    private static native String getSoEventNativeTypeName(long classPtr);

    /**
     * Returns the native type name near the given classPtr object.
     */
    private static native String getSoElementNativeTypeName(long classPtr);

    /**
     * Returns the native type name near the given classPtr object.
     */
    private static native String getSoFieldNativeTypeName(long classPtr);

    /**
     * Returns the native type name near the given classPtr object.
     */
    private static native String getSoActionNativeTypeName(long classPtr);

    /**
     * Returns the native type name near the given classPtr object.
     */
    private static native String getSoBaseNativeTypeName(long classPtr);

    /**
     * Returns the native type name near the given classPtr object.
     */
    private static native String getSoDetailNativeTypeName(long classPtr);

    /**
     * Returns the native type name near the given classPtr object.
     */
    private static native String getSoErrorNativeTypeName(long classPtr);

    private static native String getSoBufferObjectNativeTypeName(long classPtr);

    /**
     * Returns the custom class object mapped to the given native object, or null if there is none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Inventor> T getCustomClassObject(Class<T> javaClass, Long classPtr) {
        // Other families have no custom lookup and return null.
        if (SoBase.class.isAssignableFrom(javaClass))
            return (T)getCustomSoBaseClass(classPtr);
        else if (SoDetail.class.isAssignableFrom(javaClass))
            return (T)getCustomSoDetailClass(classPtr);
        else if (SoElement.class.isAssignableFrom(javaClass))
            return (T)getCustomSoElementClass(classPtr);
        return null;
    }
    private static native Object getCustomSoBaseClass(long SoBasePtr);
    private static native Object getCustomSoDetailClass(long SoDetailPtr);
    private static native Object getCustomSoElementClass(long SoElementPtr);
}
