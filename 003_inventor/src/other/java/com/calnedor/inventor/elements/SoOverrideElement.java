/*
 * Exposes a natively implemented element to Java as static boolean override flags queried and set
 * through an SoState, plus the instance hooks that SoElement declares. Each public method turns
 * its Java arguments into native handles, sending ZeroHandle in place of a null object, and
 * forwards to a private native method of matching name. The flag values are held and decided by
 * those native calls, not by Java code here. Loading the class runs a native class setup once. The
 * no-argument constructor then creates a native instance and records per-class registration values
 * in ElementManager, which later instances of the same class reuse.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Subclasses reach native registration only through the protected no-argument constructor; the two
 * constructors taking a ConstructorCommand build through the superclass and run initializeFields,
 * but never call initCustomClass.
 */
public class SoOverrideElement extends SoElement {

    /**
     * Native entry points: set forms take two handles and the flag, get forms take one state
     * handle and return the flag. They are private, so callers go through the public wrappers
     * below, which do the null-to-ZeroHandle conversion.
     */
    private static native void setSpecularColorOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getEnvironmentMapOverrideImpl( long state );
    private static native boolean getEnvironmentOverrideImpl( long state );
    private static native boolean getTransparencyTypeOverrideImpl( long state );
    private static native void setTransparencyOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setMetallicOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setSpecularFactorOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getFullSceneAntialiasingOverrideImpl( long state );
    private static native boolean getPatternOverrideImpl( long state );
    private static native boolean getPolygonOffsetOverrideImpl( long state );
    private static native void setRoughnessOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getRoughnessOverrideImpl( long state );
    private static native void setPolygonOffsetOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setPatternOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setFullSceneAntialiasingOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getSpecularFactorOverrideImpl( long state );
    private static native boolean getMetallicOverrideImpl( long state );
    private static native boolean getTransparencyOverrideImpl( long state );
    private static native void setTransparencyTypeOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setEnvironmentOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setEnvironmentMapOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getSpecularColorOverrideImpl( long state );
    private static native void setLightModelOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setCreaseAngleOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setComplexityTypeOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setComplexityOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setLinePatternOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setFontRenderStyleOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setFontNameOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setDrawStyleOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setDiffuseColorOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setNeighborToleranceOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setFontSizeOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getDepthBufferFunctionOverrideImpl( long state );
    private static native void setPointSizeOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setShapeHintsOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setShininessOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getDepthBufferRangeOverrideImpl( long state );
    private static native boolean getBBoxTypeOverrideImpl( long state );
    private static native void setColorIndexOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setLineWidthOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setMaterialBindingOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setPickStyleOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setAmbientColorOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native void setEmissiveColorOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getDrawStyleOverrideImpl( long state );
    private static native boolean getColorIndexOverrideImpl( long state );
    private static native boolean getDiffuseColorOverrideImpl( long state );
    /**
     * Creates the native element and returns its handle; only the no-argument constructor calls
     * it, wrapping the result with CreateFromInstance.
     */
    private static native long ctorImpl();
    private static native boolean getFontNameOverrideImpl( long state );
    private static native boolean getAmbientColorOverrideImpl( long state );
    private static native boolean getEmissiveColorOverrideImpl( long state );
    /**
     * Takes the element's own handle first and the state's handle second; push uses the same
     * order.
     */
    private static native void initImpl( long nativeHandle, long state );
    private static native boolean getComplexityTypeOverrideImpl( long state );
    private static native void pushImpl( long nativeHandle, long state );
    private static native boolean getComplexityOverrideImpl( long state );
    /**
     * Compares two element handles natively; the second one is ZeroHandle when matches is given
     * null.
     */
    private static native boolean matchesImpl( long nativeHandle, long elt );
    private static native boolean getNeighborToleranceOverrideImpl( long state );
    /**
     * Returns a native element handle, which copyMatchInfo wraps as a Java object through
     * ObjectManager.
     */
    private static native long copyMatchInfoImpl( long nativeHandle );
    private static native boolean getCreaseAngleOverrideImpl( long state );
    private static native boolean getFontSizeOverrideImpl( long state );
    private static native boolean getPointSizeOverrideImpl( long state );
    private static native void setBBoxTypeOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getMaterialBindingOverrideImpl( long state );
    private static native void setRenderingModelOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getShapeHintsOverrideImpl( long state );
    private static native void setDepthBufferRangeOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getPickStyleOverrideImpl( long state );
    private static native void setDepthBufferFunctionOverrideImpl( long nativeHandle, long state, boolean _flag );
    private static native boolean getShininessOverrideImpl( long state );
    /**
     * Registers the Java class with native code and returns an array whose first entry is a stack
     * index and whose second is an element key. The constructor passes in the values saved earlier
     * for the same class and saves whatever comes back.
     */
    private static native int[] initCustomClass(long handle, Inventor owner, boolean bCustom, String type, int ourStartIndex, int elementKey);
    private static native boolean getLightModelOverrideImpl( long state );
    private static native int getClassStackIndexImpl();
    private static native boolean getFontRenderStyleOverrideImpl( long state );
    private static native boolean getLineWidthOverrideImpl( long state );
    private static native boolean getLinePatternOverrideImpl( long state );
    /**
     * Called only from the static initializer below.
     */
    private static native void nativeDerivedClassInit();

    static {
        // Runs once, when the JVM initializes this class, so it precedes every constructor and
        // every static method call made on this class.
        nativeDerivedClassInit();
    }

    /**
     * Wraps an existing element identified by nativeHandle; how cmd is used is left to the
     * superclass. initializeFields runs only after the superclass constructor has returned.
     */
    protected SoOverrideElement( ConstructorCommand cmd, long nativeHandle ) {
        super( cmd, nativeHandle );
        initializeFields();
    }

    /**
     * Builds through the superclass from a type name and variable arguments; unlike the
     * no-argument constructor, it does no class registration.
     */
    protected SoOverrideElement( ConstructorCommand cmd, String type, Object ...args ) {
        super( cmd, type, args );
        initializeFields();
    }

    /**
     * Native static returning the type identifier string; it is package-private, so only code in
     * this package can call it.
     */
    static native String getClassTypeId();
    @Override
    protected boolean matches(SoElement element) {
        // A null element is sent as ZeroHandle rather than rejected, so the native comparison
        // decides the result for that case.
        return matchesImpl( getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Meant for subclass constructors: it creates a native instance, then registers the concrete
     * runtime class. Because getClass() is used, a subclass registers itself, not
     * SoOverrideElement.
     */
    protected SoOverrideElement() {
        this( ConstructorCommand.CreateFromInstance, ctorImpl() );

        // This Class object is the key for both values saved in ElementManager, so each subclass
        // keeps its own stack index and element key.
        Class thisClass = getClass();

        // The third argument is whatever NativeTypeMap.processCustomClass reports for thisClass.
        // The last two are the values stored by an earlier instance of the same class, so the
        // first instance and later ones may send different inputs.
        int[] startIdxKey = initCustomClass( getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( thisClass ), NativeTypeMap.getNativeTypeName( thisClass ), ElementManager.getSavedClassStackIndex( thisClass ),
                ElementManager.getSavedClassElementKey( thisClass ) );

        // The returned array must hold at least two entries; a shorter one makes these reads throw
        // ArrayIndexOutOfBoundsException after the native object already exists.
        ElementManager.saveClassStackIndex( thisClass, startIdxKey[ 0 ] );
        // Saving after every construction feeds the result to the next instance: if the first call
        // returns {4, 9}, the next instance of the same class passes 4 and 9 into initCustomClass.
        ElementManager.saveClassElementKey( thisClass, startIdxKey[ 1 ] );

    }
    @Override
    protected void init(SoState state) {
        // Unlike the static setters, this sends the element's own handle first, so it acts on this
        // particular native element and needs a constructed instance.
        initImpl( getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    @Override
    protected SoElement copyMatchInfo() {
        // getManagedObjectFor maps the returned native handle to a Java object typed as SoElement,
        // so a caller wanting this class must cast the result.
        return ObjectManager.getManagedObjectFor( SoElement.class, copyMatchInfoImpl( getNativeResourceHandle() ) );
    }

    /**
     * Pattern shared by every static getter here: only the state's handle is sent, with no node or
     * element handle, and the native boolean is returned unchanged. A null state is sent as
     * ZeroHandle.
     */
    public static boolean getLineWidthOverride( SoState state ) {
        return getLineWidthOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Pattern shared by every static setter here: the state's handle goes first, the node's handle
     * second and the flag last, each null object sent as ZeroHandle. No element instance is needed
     * because the call is static.
     */
    public static void setBBoxTypeOverride( SoState state, SoNode n, boolean _flag ) {
        setBBoxTypeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Being static, it can be called before any instance of this class has been created, since
     * class initialization runs the native setup first.
     */
    public static boolean getLinePatternOverride( SoState state ) {
        return getLinePatternOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getPickStyleOverride( SoState state ) {
        return getPickStyleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getPointSizeOverride( SoState state ) {
        return getPointSizeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * There is no matching getter for this flag in the class; only the setter form is exposed.
     */
    public static void setRenderingModelOverride( SoState state, SoNode n, boolean _flag ) {
        setRenderingModelOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getMaterialBindingOverride( SoState state ) {
        return getMaterialBindingOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * The flag is passed through as given; no Java code checks or combines it with the current
     * value.
     */
    public static void setFullSceneAntialiasingOverride( SoState state, SoNode n, boolean _flag ) {
        setFullSceneAntialiasingOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getSpecularFactorOverride( SoState state ) {
        return getSpecularFactorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setPatternOverride( SoState state, SoNode n, boolean _flag ) {
        setPatternOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Roughness and metallic are read by separate native calls; reading one says nothing about the
     * other.
     */
    public static boolean getRoughnessOverride( SoState state ) {
        return getRoughnessOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setDepthBufferRangeOverride( SoState state, SoNode n, boolean _flag ) {
        setDepthBufferRangeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getMetallicOverride( SoState state ) {
        return getMetallicOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getShapeHintsOverride( SoState state ) {
        return getShapeHintsOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getShininessOverride( SoState state ) {
        return getShininessOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setDepthBufferFunctionOverride( SoState state, SoNode n, boolean _flag ) {
        setDepthBufferFunctionOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    @Override
    public void push(SoState state) {
        // Instance method, unlike the static accessors: it passes this element's own handle before
        // the state's handle, so it needs a constructed element.
        pushImpl( getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Complexity and complexity type are distinct flags with distinct native calls, so a caller
     * needing both must make two calls.
     */
    public static boolean getComplexityOverride( SoState state ) {
        return getComplexityOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getCreaseAngleOverride( SoState state ) {
        return getCreaseAngleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getComplexityTypeOverride( SoState state ) {
        return getComplexityTypeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Marked deprecated. It reads the stack index straight from native code, not from the value
     * the constructor saves in ElementManager.
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * Takes the same state, node and flag arguments as the other setters; the node may be null, in
     * which case ZeroHandle is sent for it.
     */
    public static void setNeighborToleranceOverride( SoState state, SoNode n, boolean _flag ) {
        setNeighborToleranceOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getColorIndexOverride( SoState state ) {
        return getColorIndexOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Ambient, diffuse, emissive and specular color each have their own native getter; a caller
     * that needs all four must make four native calls.
     */
    public static boolean getAmbientColorOverride( SoState state ) {
        return getAmbientColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Font size, font name and font render style are three separate flags, each read by its own
     * native call.
     */
    public static boolean getFontSizeOverride( SoState state ) {
        return getFontSizeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getFontNameOverride( SoState state ) {
        return getFontNameOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getLightModelOverride( SoState state ) {
        return getLightModelOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getFontRenderStyleOverride( SoState state ) {
        return getFontRenderStyleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getDiffuseColorOverride( SoState state ) {
        return getDiffuseColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Its setter, setNeighborToleranceOverride, sits higher in the class; the two reach native
     * code through separate methods.
     */
    public static boolean getNeighborToleranceOverride( SoState state ) {
        return getNeighborToleranceOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getEmissiveColorOverride( SoState state ) {
        return getEmissiveColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static boolean getDrawStyleOverride( SoState state ) {
        return getDrawStyleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Polygon offset has both this setter and a getter near the end of the class.
     */
    public static void setPolygonOffsetOverride( SoState state, SoNode n, boolean _flag ) {
        setPolygonOffsetOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setMaterialBindingOverride( SoState state, SoNode n, boolean _flag ) {
        setMaterialBindingOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Color index has its own setter, separate from the diffuse, ambient, emissive and specular
     * color setters.
     */
    public static void setColorIndexOverride( SoState state, SoNode n, boolean _flag ) {
        setColorIndexOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setLineWidthOverride( SoState state, SoNode n, boolean _flag ) {
        setLineWidthOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setComplexityOverride( SoState state, SoNode n, boolean _flag ) {
        setComplexityOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setPickStyleOverride( SoState state, SoNode n, boolean _flag ) {
        setPickStyleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Reads the flag set through setBBoxTypeOverride, one of the first setters in the class.
     */
    public static boolean getBBoxTypeOverride( SoState state ) {
        return getBBoxTypeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setShapeHintsOverride( SoState state, SoNode n, boolean _flag ) {
        setShapeHintsOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setAmbientColorOverride( SoState state, SoNode n, boolean _flag ) {
        setAmbientColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setPointSizeOverride( SoState state, SoNode n, boolean _flag ) {
        setPointSizeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Setting the complexity type does not call the complexity setter; callers needing both flags
     * must set each one.
     */
    public static void setComplexityTypeOverride( SoState state, SoNode n, boolean _flag ) {
        setComplexityTypeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setDrawStyleOverride( SoState state, SoNode n, boolean _flag ) {
        setDrawStyleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setFontSizeOverride( SoState state, SoNode n, boolean _flag ) {
        setFontSizeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setEmissiveColorOverride( SoState state, SoNode n, boolean _flag ) {
        setEmissiveColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * The font name flag is independent of the font size and font render style setters next to it.
     */
    public static void setFontNameOverride( SoState state, SoNode n, boolean _flag ) {
        setFontNameOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setDiffuseColorOverride( SoState state, SoNode n, boolean _flag ) {
        setDiffuseColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setCreaseAngleOverride( SoState state, SoNode n, boolean _flag ) {
        setCreaseAngleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setLinePatternOverride( SoState state, SoNode n, boolean _flag ) {
        setLinePatternOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static void setFontRenderStyleOverride( SoState state, SoNode n, boolean _flag ) {
        setFontRenderStyleOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * The same call pattern as every other setter, and there is a matching getLightModelOverride
     * above.
     */
    public static void setLightModelOverride( SoState state, SoNode n, boolean _flag ) {
        setLightModelOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Environment and environment map are separate flags with separate native calls; reading this
     * one does not report the map flag.
     */
    public static boolean getEnvironmentOverride( SoState state ) {
        return getEnvironmentOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Transparency type and transparency each have their own setter; setting one leaves the other
     * to its own call.
     */
    public static void setTransparencyTypeOverride( SoState state, SoNode n, boolean _flag ) {
        setTransparencyTypeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getEnvironmentMapOverride( SoState state ) {
        return getEnvironmentMapOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setTransparencyOverride( SoState state, SoNode n, boolean _flag ) {
        setTransparencyOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getTransparencyTypeOverride( SoState state ) {
        return getTransparencyTypeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setEnvironmentMapOverride( SoState state, SoNode n, boolean _flag ) {
        setEnvironmentMapOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Specular color is distinct from specular factor, which has its own setter further down.
     */
    public static boolean getSpecularColorOverride( SoState state ) {
        return getSpecularColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setEnvironmentOverride( SoState state, SoNode n, boolean _flag ) {
        setEnvironmentOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getTransparencyOverride( SoState state ) {
        return getTransparencyOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setSpecularColorOverride( SoState state, SoNode n, boolean _flag ) {
        setSpecularColorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Depth buffer range and depth buffer function are separate flags, each with its own getter
     * and setter.
     */
    public static boolean getDepthBufferRangeOverride( SoState state ) {
        return getDepthBufferRangeOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    public static void setSpecularFactorOverride( SoState state, SoNode n, boolean _flag ) {
        setSpecularFactorOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getDepthBufferFunctionOverride( SoState state ) {
        return getDepthBufferFunctionOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Shininess is set separately from the specular color and specular factor flags.
     */
    public static void setShininessOverride( SoState state, SoNode n, boolean _flag ) {
        setShininessOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * Reads the flag that setFullSceneAntialiasingOverride writes, through a separate native
     * getter.
     */
    public static boolean getFullSceneAntialiasingOverride( SoState state ) {
        return getFullSceneAntialiasingOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Metallic and roughness have separate setters, so each material flag has to be set on its
     * own.
     */
    public static void setMetallicOverride( SoState state, SoNode n, boolean _flag ) {
        setMetallicOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    public static boolean getPolygonOffsetOverride( SoState state ) {
        return getPolygonOffsetOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }

    /**
     * Last setter in the class; it follows the same state, node, flag order as every other setter.
     */
    public static void setRoughnessOverride( SoState state, SoNode n, boolean _flag ) {
        setRoughnessOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle, n != null ? n.getNativeResourceHandle() : ZeroHandle, _flag );
    }

    /**
     * A separate flag from the one read by getLinePatternOverride, each with its own native call.
     */
    public static boolean getPatternOverride( SoState state ) {
        return getPatternOverrideImpl( state != null ? state.getNativeResourceHandle() : ZeroHandle );
    }
}
