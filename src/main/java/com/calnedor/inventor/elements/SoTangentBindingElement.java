/*
 * Binding for a native integer element whose value is one of the Bindings constants, built on
 * SoInt32Element. The enum's numbers are not fixed in Java: each constant is initialized at class
 * load from a native getter, guarded by JniInitializer.checkInit. Public get, getDefault and set
 * convert between those constants and native ints through getValue() and
 * IntegerValuedEnumHelper.fromIntValue, and replace a null state or node with Inventor.ZeroHandle.
 * The no-argument constructor registers the runtime class natively and caches its indices in
 * ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTangentBindingElement extends  SoInt32Element {

    /**
     * Each constant's int comes from native code when the enum class initializes, so the mapping
     * follows whatever the native library reports.
     */
    public static enum Bindings implements IntegerValuedEnum {
        OVERALL(getOVERALL()),
        PER_PART(getPERPART()),
        PER_PART_INDEXED(getPERPARTINDEXED()),
        PER_FACE(getPERFACE()),
        PER_FACE_INDEXED(getPERFACEINDEXED()),
        PER_VERTEX(getPERVERTEX()),
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        /**
         * Set once by the constructor and only read afterwards, through getValue.
         */
        private int value;

        private Bindings(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the generated valueOf(String) so that this version looks up a constant by its
         * native int instead of by name.
         */
        public static Bindings valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, val);
        }

        private static native int getOVERALLNative();
        /**
         * JniInitializer.checkInit is called before each native read because these getters run
         * while the enum is still initializing, ahead of any other use of the class.
         */
        private static int getOVERALL() { JniInitializer.checkInit(); return getOVERALLNative(); }
        private static native int getPERPARTNative();
        private static int getPERPART() { JniInitializer.checkInit(); return getPERPARTNative(); }
        private static native int getPERPARTINDEXEDNative();
        private static int getPERPARTINDEXED() { JniInitializer.checkInit(); return getPERPARTINDEXEDNative(); }
        private static native int getPERFACENative();
        private static int getPERFACE() { JniInitializer.checkInit(); return getPERFACENative(); }
        private static native int getPERFACEINDEXEDNative();
        private static int getPERFACEINDEXED() { JniInitializer.checkInit(); return getPERFACEINDEXEDNative(); }
        private static native int getPERVERTEXNative();
        private static int getPERVERTEX() { JniInitializer.checkInit(); return getPERVERTEXNative(); }
        private static native int getPERVERTEXINDEXEDNative();
        private static int getPERVERTEXINDEXED() { JniInitializer.checkInit(); return getPERVERTEXINDEXEDNative(); }
    }

    static {nativeDerivedClassInit();}

    /**
     * Runs once from the static initializer when the outer class loads.
     */
    private static native void nativeDerivedClassInit();


    static native String getClassTypeId();

    private native static long ctorImpl();


    private static native int[] initCustomClass(long nativeHandle, Inventor javaObj, boolean enabled, String className, int stackIndex, int handleIndex);




    private static native void setImpl1(final long state, final long node, final int value);
    public static void set(final com.calnedor.inventor.misc.SoState state, final com.calnedor.inventor.nodes.SoNode node, final com.calnedor.inventor.elements.SoTangentBindingElement.Bindings value) {
        // value must be non-null, since value.getValue() is called to get the int sent to native
        // code. The node handle is forwarded alongside the state handle.
        setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, value.getValue());
    }

    private static native int getDefaultImpl();
    public static com.calnedor.inventor.elements.SoTangentBindingElement.Bindings getDefault() {
        // The native default int is turned back into a Bindings constant by matching getValue().
        return IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.elements.SoTangentBindingElement.Bindings.class, getDefaultImpl());
    }

    private static native void initImpl(final long self, final long ptr);
    @Override
    protected void init(final com.calnedor.inventor.misc.SoState ptr) {
        initImpl(getNativeResourceHandle(), ptr != null ? ptr.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native int getImpl(final long state);
    public static com.calnedor.inventor.elements.SoTangentBindingElement.Bindings get(final com.calnedor.inventor.misc.SoState state) {
        // Applies the same int-to-constant mapping as getDefault to the value read from the given
        // state.
        return (IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.elements.SoTangentBindingElement.Bindings.class, getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle)));
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()  {
        return getClassStackIndexImpl();
    }

    private static native void setImpl(final long constructorHandle,int arg0);
    public static void set(final com.calnedor.inventor.misc.SoState state, final com.calnedor.inventor.elements.SoTangentBindingElement.Bindings value) {
        // Sends only the state handle and the constant's int, whereas the overload above also
        // passes a node.
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, value.getValue());
    }


    protected SoTangentBindingElement(final ConstructorCommand disambiguator, final String nativeTypeName, Object... originalArguments) {
        super(disambiguator, nativeTypeName, originalArguments);
        initializeFields();
    }

    protected SoTangentBindingElement(final ConstructorCommand disambiguator, final long nativeHandle) {
        super(disambiguator, nativeHandle);
        initializeFields();
    }

    protected SoTangentBindingElement() {
        // The native object from ctorImpl must exist before initCustomClass runs. initCustomClass
        // then returns the stack index and element key, which are saved under getClass().
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        final Class<?> cls = getClass();

        int[] indices;

        // Register the runtime class natively and cache its stack index and element key
        indices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),  NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls), ElementManager.getSavedClassElementKey(cls));

        ElementManager.saveClassStackIndex(cls, indices[0]);
        ElementManager.saveClassElementKey(cls, indices[1]);

    }


}
