/*
 * Forms the Java base for native scene-state elements, forwarding stack operations such as push,
 * pop, capture and match to native code through the instance's handle. Static lookups find an
 * element in a state by its class's native type name plus an index, and the generic overloads take
 * that index from ElementManager and cast the result to the requested class. Native pointers
 * coming back are turned into Java objects through ObjectManager.getManagedObjectFor. Constructors
 * register the concrete class with native code and cache its stack index and element key per
 * class. createHandleForNativeResource decides, by constructor command, whether the Java handle
 * owns and deletes the native object.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

/**
 * <b>SoElement is the base class for all elements.<br>
 * <br>
 * Elements have both a stack index and an element key.<br>
 * <br>
 * The method init() initializes the element in a given state.
 * </b>
 */
abstract public class SoElement extends Inventor {

    static {
        // Runs once at class initialization so native support is ready before any element code
        // executes.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    /**
     * Returns the element of the given class from the state, looked up by its class stack index.
     */
    protected static <E extends SoElement> E getElement(SoState state, Class<E> derivedClass) {
        // Takes the stack index from ElementManager and delegates to the three-argument lookup;
        // Class.cast throws ClassCastException if the managed object is not an E and passes null
        // through.
        return derivedClass.cast(getElement(state, derivedClass, getClassStackIndex(derivedClass)));
    }

    /**
     * Returns the const element of the given class from the state, looked up by its class stack index.
     */
    protected static <E extends SoElement> E getConstElement(SoState state, Class<E> derivedClass) {
        // Same flow as the generic getElement but through the const lookup.
        return derivedClass.cast(getConstElement(state, derivedClass,
                getClassStackIndex(derivedClass)));
    }

    static native String getClassTypeId();

    protected SoElement getNextFree() {
        // The native pointer is wrapped as a Java element by ObjectManager rather than by
        // constructing a new one.
        return ObjectManager.getManagedObjectFor(SoElement.class, getNextFreeImpl(getNativeResourceHandle()));
    }

    /**
     * Looks up by index alone, without the native type name that the class-based overloads
     * require.
     */
    @Deprecated(since = "9.0.0.0")
    static protected SoElement getElement(SoState state, int index) {
        return ObjectManager.getManagedObjectFor(SoElement.class, getElementImpl1(((state != null) ? state
                .getNativeResourceHandle() : ZeroHandle), index));
    }

    protected void setTypeId(Class<? extends Inventor> derivedClass) {
        String nativeTypeName = NativeTypeMap.getNativeTypeName(derivedClass);
        // A class with no native type mapping is rejected with an IllegalArgumentException before
        // anything reaches native code.
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }
        setTypeIdImpl(getNativeResourceHandle(), nativeTypeName);
    }

    protected void captureThis(SoState state) {
        captureThisImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle()
                : ZeroHandle));
    }

    protected void setPopped(boolean popped) {
        setPoppedImpl(getNativeResourceHandle(), popped);
    }

    protected SoElement getNextInStack() {
        return ObjectManager.getManagedObjectFor(SoElement.class, getNextInStackImpl(getNativeResourceHandle()));
    }

    static protected SoElement getConstElement(SoState state, Class<? extends Inventor> derivedClass,
            int element) {
        // Applies the same type-name check as getElement, so an unmapped class fails here as well.
        String nativeTypeName = NativeTypeMap.getNativeTypeName(derivedClass);
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }
        return ObjectManager.getManagedObjectFor(SoElement.class, getConstElementImpl(((state != null) ? state
                .getNativeResourceHandle() : ZeroHandle), nativeTypeName, element));
    }

    protected SoElement copyMatchInfo() {
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }

    protected boolean isPopped() {
        return isPoppedImpl(getNativeResourceHandle());
    }

    /**
     * Subclasses such as the draw style and draw buffer elements override this to call their own
     * native initImpl.
     */
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : ZeroHandle));
    }

    /**
     * Resolves the native type name of the class and queries the state with it and the given
     * index; the result is wrapped through ObjectManager.
     */
    static protected SoElement getElement(SoState state, Class<? extends Inventor> derivedClass,
            int element) {
        String nativeTypeName = NativeTypeMap.getNativeTypeName(derivedClass);
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }
        return ObjectManager.getManagedObjectFor(SoElement.class, getElementImpl(((state != null) ? state
                .getNativeResourceHandle() : ZeroHandle), nativeTypeName, element));
    }

    protected boolean matches(SoElement element) {
        // A null element is passed as ZeroHandle rather than rejected in Java.
        return matchesImpl(getNativeResourceHandle(), ((element != null) ? element.getNativeResourceHandle()
                : ZeroHandle));
    }

    protected void capture(SoState state) {
        captureImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle()
                : ZeroHandle));
    }

    /**
     * Constructor
     */
    protected SoElement() {
        // SoElement is abstract, so getClass here always returns a concrete subclass, which is
        // what gets registered with native code.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> clazz = this.getClass();
        // Previously saved index and key for this class are passed in, and the returned array
        // carries the stack index at position 0 and the element key at position 1.
        int[] stackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap
                .processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager
                .getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        ElementManager.saveClassStackIndex(clazz, stackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(clazz, stackIndexAndElementKey[1]);
    }

    /**
     * Returns the global stack index of the given element class.
     */
    static public <E extends SoElement> int getClassStackIndex(Class<E> derivedClass) {
        // Reads the index from ElementManager rather than through a native call as the deprecated
        // per-class getClassStackIndex methods do.
        return ElementManager.getClassStackIndex(derivedClass);
    }

    /**
     * Pushes element onto top of stack
     */
    public void push(SoState state) {
        // A null state is forwarded as ZeroHandle.
        pushImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle()
                : ZeroHandle));
    }

    /**
     * Pops element off top of stack
     */
    public void pop(SoState state, SoElement prevTopElement) {
        // Both the state and the previous top element may be null, and each becomes ZeroHandle.
        popImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle()
                : ZeroHandle), ((prevTopElement != null) ? prevTopElement.getNativeResourceHandle()
                : ZeroHandle));
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
        // Only CreateInstance gets the nested deletable handle, whose deleteNativeHandle frees the
        // native object; every other command gets the general handle type.
        if (command != Inventor.ConstructorCommand.CreateInstance) {
            // Fully qualified because the nested class below has the same simple name and would
            // otherwise shadow it.
            return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
        }
        else {
            return new NativeResourceHandle(this, handle, command);
        }
    }
    /**
     * Ties the native object's lifetime to this handle by overriding deleteNativeHandle with a
     * native delete.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // make sure that this class is not used if the JNI interface is not ready
            JniInitializer.checkInit();
        }

        public NativeResourceHandle(Inventor instance, long handle, ConstructorCommand command) {
            super(instance, handle, command);
        }

        private static native void deleteNativeHandleImpl(long handle);

        @Override
        protected void deleteNativeHandle(long handle) {
            // Called by DeletableNativeResourceHandle with the raw handle to release the native
            // element.
            deleteNativeHandleImpl(handle);
        }
    }

    /**
     * Both protected constructors call initializeFields only after the superclass has set up the
     * native handle.
     */
    protected SoElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams) {
        super(command, tagString, tagParams);
        this.initializeFields();
    }

    protected SoElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        this.initializeFields();
    }

    private static native long ctorImpl();

    private static native void initImpl(long handle, long state);

    private static native void pushImpl(long handle, long state);

    private static native void popImpl(long handle, long state, long previousTopMostElement);

    private static native void captureImpl(long handle, long state);

    private static native void captureThisImpl(long handle, long state);

    private static native boolean matchesImpl(long handle, long matchWith);

    private static native long copyMatchInfoImpl(long handle);

    private static native void setTypeIdImpl(long handle, String derivedClassTypeId);

    private static native boolean isPoppedImpl(long handle);

    private static native void setPoppedImpl(long handle, boolean popped);

    private static native long getElementImpl(long state, String derivedClassTypeId, int elementKey);

    private static native long getElementImpl1(long state, int index);

    private static native long getConstElementImpl(long state, String derivedClassTypeId, int elementKey);

    private static native long getNextFreeImpl(long handle);

    private static native long getNextInStackImpl(long handle);

    /**
     * Returns the stack index and element key as a two-element array read by the constructor by
     * position.
     */
    private static native int[] initCustomClass(long handle, Inventor instance, boolean isDerivedFromInventor,
            String typeId, int stackIndex, int elementKey);
}
