/*
 * Binds a native integer element that records how text is rendered. It exposes the style as the
 * RenderStyles enum, whose codes are read from native code. set and get convert between constants
 * and those codes, and a null state or node is replaced by ZeroHandle. The protected no-argument
 * constructor registers Java subclasses with native code and saves a stack index and element key
 * for each class.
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

/**
 * Font render style types which indicate how fonts are rendered
 * - POLYGON: polygon rendering
 * - TEXTURE: texture rendering
 * - TEXTURE_DELAYED: delayed texture rendering
 * - POLYGON_AND_OUTLINE: render font outline and polygon fill
 */
public class SoFontRenderStyleElement extends SoInt32Element {
    /**
     * Each constant's value is fetched from native code while the enum initializes, so getValue
     * returns the native code rather than the ordinal.
     */
    public static enum RenderStyles implements IntegerValuedEnum {
        POLYGON(getPOLYGON()),
        TEXTURE(getTEXTURE()),
        TEXTURE_DELAYED(getTEXTUREDELAYED()),
        POLYGON_AND_OUTLINE(getPOLYGONANDOUTLINE());
        
        private int value;
        RenderStyles(int value) {
            this.value = value;
        }
        public int getValue() {return value;}
        /**
         * Converts a native integer back to a constant through
         * IntegerValuedEnumHelper.fromIntValue, the same lookup get and getDefault use.
         */
        public static RenderStyles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, value);            
        }
        
        private static native int getPOLYGONNative();
        /**
         * JniInitializer.checkInit runs before each native read, since these getters run during
         * enum class initialization.
         */
        private static int getPOLYGON() {
            JniInitializer.checkInit();
            return getPOLYGONNative();
        }
        private static native int getTEXTURENative();
        private static int getTEXTURE() {
            JniInitializer.checkInit();
            return getTEXTURENative();
        }
        private static native int getTEXTUREDELAYEDNative();
        private static int getTEXTUREDELAYED() {
            JniInitializer.checkInit();
            return getTEXTUREDELAYEDNative();
        }
        private static native int getPOLYGONANDOUTLINENative();
        private static int getPOLYGONANDOUTLINE() {
            JniInitializer.checkInit();
            return getPOLYGONANDOUTLINENative();
        }

    }
    
    protected SoFontRenderStyleElement(ConstructorCommand ctorCommand, String typeId, Object ... args) {
        super(ctorCommand, typeId, args);
        initializeFields();
    }
    protected SoFontRenderStyleElement(ConstructorCommand ctorCommand, long hNativeResource) {
        super(ctorCommand, hNativeResource);
        initializeFields();
    }
    
    private static native void setImpl(long hState, int style);
    public static void set(SoState state, RenderStyles style) {
        // style is dereferenced for getValue, so a null style throws NullPointerException; a null
        // state is instead sent as ZeroHandle.
        setImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, style.getValue());
    }
    private static native void setImpl1(long hState, long hNode, int style);
    public static void set(SoState state, SoNode node, RenderStyles style) {
        // Node-taking overload routed to setImpl1. Null rules match the other set: null state and
        // node become ZeroHandle, null style throws.
        setImpl1((state != null) ? state.getNativeResourceHandle() : ZeroHandle, (node != null) ? node.getNativeResourceHandle() : ZeroHandle, style.getValue());
    }

    private static native int getImpl(long hState);
    public static RenderStyles get(SoState state) {
        // Native code returns an integer, which is mapped back to a RenderStyles constant through
        // fromIntValue.
        return IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, getImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle));
    }
    
    private static native int getDefaultImpl();
    public static RenderStyles getDefault() {
        // Uses the same integer-to-constant mapping as get, applied to the native default.
        return IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, getDefaultImpl());
    }
    
    private static native long ctorImpl();
    /**
     * The native object is built first, then initCustomClass registers this peer, and the returned
     * stack index and element key are saved for the concrete class.
     */
    protected SoFontRenderStyleElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> targetClass = getClass();
        int[] newStackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(targetClass), NativeTypeMap.getNativeTypeName(targetClass), ElementManager.getSavedClassStackIndex(targetClass), ElementManager.getSavedClassElementKey(targetClass));
        ElementManager.saveClassStackIndex(targetClass, newStackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(targetClass, newStackIndexAndElementKey[1]);
    }
    static native String getClassTypeId();
    
    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    private static native int[] initCustomClass(long hClassType, Inventor peer, boolean fromJava, String nativeTypeId, int parentClassStackIndex, int parentElementKey);    
    private static native void initImpl(long hThis, long hState);
    @Override
    protected void init(SoState state) {
        // A null state is forwarded as ZeroHandle.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native void nativeDerivedClassInit();
    static {
        // Runs once when the class loads, before any of the native methods above are reached.
        nativeDerivedClassInit();
    }

}
