/*
 * Exposes a texture-coordinate binding element to Java as thin JNI wrappers. Static methods set or
 * read the binding held in an SoState, and instance methods initialize or push one native element
 * object through its handle. Each wrapper turns a null SoState or SoNode into Inventor.ZeroHandle
 * rather than failing in Java, then passes plain handles and ints to native code. Bindings
 * constants cross the boundary as their integer values and come back through
 * IntegerValuedEnumHelper, so Java never relies on enum ordinals.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureCoordinateBindingElement extends SoReplacedTextureElement {
    private static native int getDefaultImpl();

    private static native void pushImpl(long handle, long stateHandle);

    private static native int getImpl(long stateHandle, int unit);

    private static native void setImpl1(long stateHandle, long nodeHandle, int binding);

    private static native void initImpl(long handle, long stateHandle);

    private static native void setImpl(long stateHandle, int binding);

    private static native long ctorImpl();

    private static native int[] initCustomClass(long handle, Inventor instance, boolean isCustom, String typeName, int stackIndex, int elementKey);

    private static native void nativeDerivedClassInit();

    private static native int getClassStackIndexImpl();

    /**
     * Wraps a native element whose handle already exists; initializeFields runs only after the
     * superclass constructor has received that handle.
     */
    protected SoTextureCoordinateBindingElement(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    protected SoTextureCoordinateBindingElement(Inventor.ConstructorCommand command, String typeName, Object... args) {
        super(command, typeName, args);
        initializeFields();
    }

    /**
     * Both constants take their integers from native code when this enum is first initialized, so
     * getValue() matches the native numbering rather than the declaration order.
     */
    public enum Bindings implements IntegerValuedEnum {
        PER_VERTEX(getPERVERTEX()),
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        private int value;

        private static native int getPERVERTEXNative();

        private static int getPERVERTEX() {
            // The check comes first because this nested enum can be loaded apart from the outer
            // class and its static block, so nothing else guarantees it ran before the native
            // getter.
            JniInitializer.checkInit();
            return getPERVERTEXNative();
        }

        private static native int getPERVERTEXINDEXEDNative();

        private static int getPERVERTEXINDEXED() {
            JniInitializer.checkInit();
            return getPERVERTEXINDEXEDNative();
        }

        Bindings(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Overloads the implicit valueOf(String) to map a native integer back to a constant, the
         * same lookup the outer getters use.
         */
        public static Bindings valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
        }
    }

    /**
     * Shorthand that reads unit 0.
     */
    public static Bindings get(SoState state) {
        return get(state, 0);
    }

    static {
        // Java runs this once when the class initializes, before any constructor or static wrapper
        // of this class can run.
        nativeDerivedClassInit();
    }

    /**
     * Meant for subclasses: it creates a new native element and then registers the runtime class,
     * which may be a subclass, with native code.
     */
    protected SoTextureCoordinateBindingElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> clazz = getClass();
        // Needs the handle set up by this(...) above, so it cannot move earlier. The stack index
        // and element key saved for this exact class are passed in, and native code returns the
        // pair to keep, with the index at [0] and the key at [1].
        int[] classInfo = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        // Saving both values lets the next instance of the same class pass them back in on its own
        // construction.
        ElementManager.saveClassStackIndex(clazz, classInfo[0]);
        ElementManager.saveClassElementKey(clazz, classInfo[1]);
    }

    @Override
    protected void init(SoState state) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        initImpl(getNativeResourceHandle(), stateHandle.longValue());
    }

    public static Bindings getDefault() {
        int value = getDefaultImpl();
        return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * A null binding throws NullPointerException at getValue() before native code is reached,
     * whereas a null state is sent as ZeroHandle.
     */
    public static void set(SoState state, Bindings binding) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        setImpl(stateHandle.longValue(), binding.getValue());
    }

    /**
     * Like the two-argument set, but also sends the node's handle, or ZeroHandle for a null node,
     * through setImpl1.
     */
    public static void set(SoState state, SoNode node, Bindings binding) {
        Long stateHandle;
        Long nodeHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        if (node != null) {
            nodeHandle = node.getNativeResourceHandle();
        } else {
            nodeHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        setImpl1(stateHandle.longValue(), nodeHandle.longValue(), binding.getValue());
    }

    /**
     * Example: if native code returns the integer held by PER_VERTEX_INDEXED, the helper maps it
     * back to that constant.
     */
    public static Bindings get(SoState state, int unit) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        int value = getImpl(stateHandle.longValue(), unit);
        return IntegerValuedEnumHelper.fromIntValue(Bindings.class, value);
    }

    /**
     * Hands native code this element's own handle together with the state's handle.
     */
    @Override
    public void push(SoState state) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        pushImpl(getNativeResourceHandle(), stateHandle.longValue());
    }
}
