package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.ProcessReferenceQueueBounded;
import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.internal.JarInitializer;

import java.util.Vector;

/**
 * Base for objects backed by a native resource handle. The handle can be set only once, and
 * disposing enqueues it for the cleaner instead of freeing it here.
 */
public abstract class Inventor {
    /**
     * FOR INTERNAL USE ONLY
     * @return true - object is closed, false - object is open
     */
    protected synchronized boolean hasDispose() {
        return m_hasDispose;
    }

    /**
     * FOR INTERNAL USE ONLY
     * @return reference count
     */
    protected int getRefCount() {
        return nativeResourceHandle.DangerousRefCounter();
    }

    /**
     * FOR INTERNAL USE ONLY
     * After call of this method object cannot be used.
     * @return true - object is closed, false - object is open
     */
    @Deprecated(since = "9.0")
    public boolean dispose() {
        // Returns false instead of throwing when the object is already disposed, has no handle, or
        // its handle is invalid, closed or already enqueued; internalDispose throws in those same
        // cases.
        if (m_hasDispose) return false;
        final boolean result =  nativeResourceHandle != null && !nativeResourceHandle.isInvalid() && !nativeResourceHandle.isClosed() && !nativeResourceHandle.isEnqueued();
        if (result) {
            internalDispose();
        }
        return result;
    }

    /**
     * The order matters. preMortenClean runs while m_hasDispose is still false, so overrides can
     * still call getNativeResourceHandle. Once the flag is set, that getter throws.
     */
    protected synchronized void internalDispose() {
        if (VERBOSE_LEVEL>1) {
            System.out.println("Dispose object of class "+ getClass() + " with handle=" + getNativeResourceHandle());
        }

        // Use dispose function only with objects supports this functionality.
        if (nativeResourceHandle == null) {
            throw new java.lang.IllegalStateException("Object does not hold any native resource.");
        }

        if (m_hasDispose || nativeResourceHandle.isInvalid() || nativeResourceHandle.isClosed()) {
            throw new java.lang.IllegalStateException("Object already disposed.");
        }

        if (nativeResourceHandle.isEnqueued()) {
            throw new SoInternalError("Object already registered to be disposed.");
        }

        // pre-morten clean actions
        preMortenClean();

        // make object for garbage collector cleaner thread
        boolean status = nativeResourceHandle.enqueue();
        // enqueue was ruled out above, so a false result is unexpected. It is checked only when
        // assertions are enabled.
        assert status;

        m_hasDispose = true;

        // Perform async dispose of all resources here, immediately and in any case.
        ProcessReferenceQueueBounded.run();
    }

    /**
     * It allows to execute some clean code before native resource is released.
     */
    protected void preMortenClean() {
        // empty by default
    }

    /**
     * FOR INTERNAL USE ONLY
     *
     * Gets the resource handle for native object.
     */
    public synchronized Long getNativeResourceHandle() {
        // Use this method only with objects supports this functionality.
        if (nativeResourceHandle == null) {
            throw new java.lang.IllegalStateException("Object does not hold any native resource.");
        }
        // The closed check comes before the m_hasDispose check, so a handle that is both closed
        // and disposed reports "already closed".
        if (nativeResourceHandle.isClosed()) {
            throw new SoInternalError("Trying to use a native handle already closed.");
        }
        // To use handle we want to be sure that object is not beeing closed in parallel.
        if (m_hasDispose) {
            throw new SoInternalError("Trying to use a native handle beeing closed.");
        }
        return nativeResourceHandle.getHandle();
    }

    /**
     * Unboxes the handle and throws the same exceptions as getNativeResourceHandle.
     */
    private long getNativeResourceHandleInternal() {
        return getNativeResourceHandle().longValue();
    }

    /**
     * FOR INTERNAL USE ONLY
     *
     * Set the native resource handle for the object.
     *
     * @param command Create instance.
     * @param ptr Native resource handle.
     */
    protected void setNativeResourceHandle(ConstructorCommand command, final Long ptr) {
        // The handle is write-once. A second call throws, even with the same pointer.
        if (nativeResourceHandle != null) {
            throw new SoInternalError("Trying to set twice native resource handle for the same object.");
        }
        // The extra reference added just after this keeps the handle from being released when the
        // reference queue is flushed. It is only released through dispose.
        nativeResourceHandle = createHandleForNativeResource(command, ptr);
        // To avoid trying to destroy by flush all objects inside ReferenceQueue, we manipulate reference counter.
        nativeResourceHandle.DangerousAddRef();
    }

    /**
     * FOR INTERNAL USE ONLY
     *
     * Method which is used to create the NativeResourceHandle object.
     */
    protected abstract AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long ptr);

    /**
     * FOR INTERNAL USE ONLY
     *
     * Initialize java side only fields.
     */
    protected void initializeFields(){
    }


    /***
     *  Base Constructor
     */

    public enum ConstructorCommand { CreateInstance, DontCreateInstance, CreateFromInstance };

    /**
     * Has to be overridden on java-only class.
     */
    protected long createNativeObject(String name, Object... params) {
        throw new java.lang.UnsupportedOperationException("Cannot create native object! createNativeObject method must be overridden.");
    }

    /**
     * You use that constructor when you create object for java side only class. You have to override createNativeObject method.
     */
    protected Inventor(ConstructorCommand command, String name, Object... params) {
        // DontCreateInstance leaves the handle null. Later getNativeResourceHandle or
        // internalDispose calls then throw IllegalStateException, and dispose returns false.
        if (command == ConstructorCommand.DontCreateInstance) return;

        // createNativeObject is called from this constructor, before subclass field initializers
        // run. The default version throws UnsupportedOperationException.
        setNativeResourceHandle(command, createNativeObject(name, params));

        //run reference cleaner at least once in one thread
        ProcessReferenceQueueBounded.run();
    }


    /**
     * Constructor used to create a new object in java from native resource handle.
     */
    protected Inventor(ConstructorCommand command, long objectHandle) {
        if (command == ConstructorCommand.DontCreateInstance) return;

        setNativeResourceHandle(command, objectHandle);

        //run reference cleaner at least once in one thread
        ProcessReferenceQueueBounded.run();
    }

    // internal fields

    private AbstractNativeResourceHandle nativeResourceHandle = null;

    private boolean m_hasDispose = false;
    public static final int VERBOSE_LEVEL;
    static {
        JarInitializer.checkInit();
        // Read once at class load. Values above 1 print a line for every dispose.
        VERBOSE_LEVEL = SoPreferences.getInteger("OIV_JAVA_VERBOSE_LEVEL", 0);
        // The manifest is printed only when either license-debug preference is set.
        if (SoPreferences.getValue("VSG_LICENSE_DEBUG") == null && SoPreferences.getValue("OIV_LICENSE_DEBUG")==null) {
            // no license debug awaited
        } else {
            Package javaPackage=null;
            // A class loaded by the bootstrap loader has a null class loader, so the lookup falls
            // back to the system loader.
            if (SoPreferences.class.getClassLoader() != null) {
                javaPackage = SoPreferences.class.getClassLoader().getDefinedPackage("com.calnedor.inventor");
            } else {
                javaPackage = ClassLoader.getSystemClassLoader().getDefinedPackage("com.calnedor.inventor");
            }
            if (javaPackage != null) {
                System.out.println();
                System.out.println("************************** Jar manifest content **************************");
                System.out.println("Specification Title    : "+javaPackage.getSpecificationTitle());
                System.out.println("Specification vendor   : "+javaPackage.getSpecificationVendor());
                System.out.println("Specification version  : "+javaPackage.getSpecificationVersion());
                System.out.println("Implementation version : "+javaPackage.getImplementationVersion());
                System.out.println("**************************************************************************");
                System.out.println();
            }
        }
    }
    public static final long ZeroHandle = 0;

    static void doStaticInit() {

    }
    protected static <T extends Inventor> Vector<T> toVector(Class<T> klass, long[] ptrs) {
        Vector<T> r = new Vector<T>();
        // A null or empty ptrs array gives an empty vector, never null.
        if (ptrs != null && ptrs.length > 0) {
            for (int i = 0; i < ptrs.length; i++) {
                T e = ObjectManager.getManagedObjectFor(klass, ptrs[i]);
                r.add(e);
            }
        }
        return r;
    }

    private static void printErrorMessage(final String ptrMsg) {
        System.err.println(ptrMsg);
    }

}
