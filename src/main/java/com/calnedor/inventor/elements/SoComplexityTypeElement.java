/*
 * Java binding for an integer-valued complexity type in an SoState, exposed through the Types
 * enum. set converts a Types constant to its int with getValue before passing it to native code.
 * get and getDefault turn the native int back into a constant through IntegerValuedEnumHelper. The
 * enum's int values are themselves read from native code when the enum is initialized.
 */
package com.calnedor.inventor.elements;

import java.util.Objects;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoComplexityTypeElement extends SoInt32Element{

    static {
        // Registers the native class at load time, before any native method of this class is used.
        nativeDerivedClassInit();
    }    
    
    /** This sets the complexity type in the current state. */
    public static void set(SoState stateArg, Types complexityTypeArg) {
        // A null state is sent as ZeroHandle, but complexityTypeArg is dereferenced directly, so a
        // null type throws NullPointerException before native code is reached.
        setImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), complexityTypeArg.getValue ());
    } 
    private static native void setImpl (long stateArg, int complexityTypeArg);

    /** This sets the complexityType for the given node. */
    public static void set(SoState stateArg, SoNode complexityTypeNode, Types complexityTypeArg) {
        // The state and the node are each mapped to a handle or ZeroHandle, and the type is sent
        // as its int value.
        setImpl1 (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (complexityTypeNode) ? Inventor.ZeroHandle : complexityTypeNode.getNativeResourceHandle ().longValue (), complexityTypeArg.getValue ());
    } 
    private static native void setImpl1 (long stateArg, long complexityTypeNode, int complexityTypeArg);

    /** Returns the current complexity type in a given state. */
    public static Types get(SoState stateArg) {
        // The native int is matched against the values of the Types constants, so which constant
        // comes back depends on the numbers native code assigned when the enum was initialized.
        return IntegerValuedEnumHelper.fromIntValue (Types.class, getImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ()));
    } 
    private static native int getImpl (long stateArg);

    /** Returns the default complexity type. */
    public static Types getDefault() {
        return IntegerValuedEnumHelper.fromIntValue (Types.class, getDefaultImpl ());
    } 
    private static native int getDefaultImpl ();

    /**
     * The constants take their numbers from native getters rather than from literals, so the
     * mapping follows whatever values the native library reports.
     */
    public static enum Types implements IntegerValuedEnum {
        /** Complexity value is a percentage of the number of object-space parts of an object that will be rendered. */
        OBJECT_SPACE(getOBJECTSPACE ()),
        /** Complexity value is a percentage of the screen area an object will cover. */
        SCREEN_SPACE(getSCREENSPACE ()),
        /** Complexity value specifies the number of parts to render. */
        BOUNDING_BOX(getBOUNDINGBOX ()),;

        private static native int getOBJECTSPACENative();
        private int value;
        private Types (int value) { this.value = value; }
        /**
         * Calls JniInitializer.checkInit before the native getter, because enum constants are
         * built during class initialization and that can be the first use of native code; the two
         * getters below follow the same order.
         */
        private static int getOBJECTSPACE () {
            JniInitializer.checkInit ();
            return getOBJECTSPACENative ();
        }
        @Override
        public int getValue () { return value; }

        /**
         * Converts an int to a constant with the same helper that get and getDefault use, so all
         * these conversions agree.
         */
        public static Types valueOf (int value) {
            return IntegerValuedEnumHelper.fromIntValue (Types.class , value);
        }

        private static native int getSCREENSPACENative();
        private static int getSCREENSPACE () {
            JniInitializer.checkInit ();
            return getSCREENSPACENative ();
        }

        private static native int getBOUNDINGBOXNative();
        private static int getBOUNDINGBOX () {
            JniInitializer.checkInit ();
            return getBOUNDINGBOXNative ();
        }
    };

    /** SoComplexityType constructor. */
    protected SoComplexityTypeElement() {
        // Builds the native object first, so that initCustomClass on the following lines has a
        // handle to receive.
        this (ConstructorCommand.CreateFromInstance, ctorImpl ());
        Class<?> cls = getClass ();
        // Exchanges the per-class stack index and element key with native code; the returned
        // stack[0] and stack[1] are saved so the next instance of this class reuses them.
        int[] stack = initCustomClass (getNativeResourceHandle (), this, NativeTypeMap.processCustomClass (cls), NativeTypeMap.getNativeTypeName (cls), ElementManager.getSavedClassStackIndex (cls), ElementManager.getSavedClassElementKey (cls));        
        ElementManager.saveClassStackIndex (cls, stack[0]);
        ElementManager.saveClassElementKey (cls, stack[1]);
    } 
    private static native long ctorImpl ();

    /** Implements standard element initialization. */
    @Override
    protected void init(SoState stateArg) {
        initImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void initImpl (long _this_, long stateArg);


    private static native void nativeDerivedClassInit();
    protected SoComplexityTypeElement (ConstructorCommand cmd, String nativeTypeId, Object... argValues) {
        super (cmd, nativeTypeId, argValues);
        initializeFields ();
    }
    protected SoComplexityTypeElement (ConstructorCommand cmd, long instanceHandle) {
        super (cmd, instanceHandle);
        initializeFields ();
    }
    static native String getClassTypeId ();
    private static native int[] initCustomClass (long _this_, Inventor _thisObj_, boolean processCustomClass, String nativeTypeName, int classStackIndex, int classElementKey);
    
    /**
     * @deprecated as of Open Inventor 9.3.0.0.
     */
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() { 
        return getClassStackIndexImpl();
    } 
    private static native int getClassStackIndexImpl();
}
