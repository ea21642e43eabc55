/*
 * Gives Java code access to a set of on/off override flags kept in a native traversal state, one
 * for each rendering attribute such as material colors, draw style, fonts, complexity,
 * transparency and depth-buffer settings. Each public static getter turns an SoState into its
 * native handle and returns the boolean that a native call gives back. Each setter passes a state
 * handle, an SoNode handle and a flag to a native call and returns nothing. The instance methods
 * copyMatchInfo, matches, init and push forward this element's own handle in the same way. The
 * class declares no Java fields, so every answer comes from a native call, and the static
 * initializer always runs before any of these methods.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Every wrapper here follows one pattern: a null Java argument becomes Inventor.ZeroHandle instead
 * of throwing a NullPointerException in Java, and the native call decides what a zero handle
 * means. Renaming a private native declaration breaks its link to the native implementation, so
 * the Java wrappers are the place to rename things.
 */
public class    SoOverrideElement extends SoElement
{
    static {
        // Java runs this once, during class initialization and before any static or instance
        // method of the class can execute, so the native setup for this type is done before the
        // first native call.
        nativeDerivedClassInit();
    }

    /**
     * The native bindings share one convention: stateHandle is the traversal state's handle, the
     * long named value receives the handle of the node that sets the override, and override is the
     * flag itself. Getter bindings take only the state handle and return the flag.
     */
    private static native boolean getShininessOverrideImpl(long stateHandle);
    private static native void setTransparencyOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getEnvironmentOverrideImpl(long stateHandle);
    private static native void setSpecularColorOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getEnvironmentMapOverrideImpl(long stateHandle);
    private static native void setMetallicOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getPolygonOffsetOverrideImpl(long stateHandle);
    private static native void setRoughnessOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getPatternOverrideImpl(long stateHandle);
    private static native void setSpecularFactorOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getFullSceneAntialiasingOverrideImpl(long stateHandle);
    private static native boolean getTransparencyTypeOverrideImpl(long stateHandle);
    private static native boolean getSpecularFactorOverrideImpl(long stateHandle);
    private static native void setPatternOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getRoughnessOverrideImpl(long stateHandle);
    private static native void setPolygonOffsetOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getMetallicOverrideImpl(long stateHandle);
    private static native void setEnvironmentMapOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getSpecularColorOverrideImpl(long stateHandle);
    private static native void setEnvironmentOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getTransparencyOverrideImpl(long stateHandle);
    private static native void setTransparencyTypeOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setShininessOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setLinePatternOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setComplexityTypeOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setLightModelOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setCreaseAngleOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setFontRenderStyleOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setNeighborToleranceOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setFontSizeOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setDiffuseColorOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setFontNameOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setDrawStyleOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setComplexityOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getDepthBufferRangeOverrideImpl(long stateHandle);
    private static native void setShapeHintsOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getDepthBufferFunctionOverrideImpl(long stateHandle);
    private static native void setPointSizeOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getBBoxTypeOverrideImpl(long stateHandle);
    private static native void setPickStyleOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setAmbientColorOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setMaterialBindingOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setColorIndexOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setLineWidthOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setFullSceneAntialiasingOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getDrawStyleOverrideImpl(long stateHandle);
    /**
     * Takes this element's handle as well as the state handle, so it acts on one element instance,
     * unlike the static override bindings that take only the state.
     */
    private static native void pushImpl(long handle, long stateHandle);
    private static native boolean getEmissiveColorOverrideImpl(long stateHandle);
    private static native boolean getColorIndexOverrideImpl(long stateHandle);
    private static native boolean getFontNameOverrideImpl(long stateHandle);
    private static native boolean getFontSizeOverrideImpl(long stateHandle);
    /**
     * Returns the handle of a newly created native element; only the protected no-argument
     * constructor calls it.
     */
    private static native long ctorImpl();
    private static native boolean getComplexityTypeOverrideImpl(long stateHandle);
    /**
     * Returns a raw handle, which copyMatchInfo converts into a Java SoElement.
     */
    private static native long copyMatchInfoImpl(long handle);
    private static native boolean getCreaseAngleOverrideImpl(long stateHandle);
    private static native boolean matchesImpl(long handle, long element);
    private static native boolean getNeighborToleranceOverrideImpl(long stateHandle);
    private static native void initImpl(long handle, long stateHandle);
    private static native boolean getDiffuseColorOverrideImpl(long stateHandle);
    private static native boolean getAmbientColorOverrideImpl(long stateHandle);
    private static native void setRenderingModelOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getPointSizeOverrideImpl(long stateHandle);
    private static native void setBBoxTypeOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getPickStyleOverrideImpl(long stateHandle);
    private static native void setDepthBufferFunctionOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getShapeHintsOverrideImpl(long stateHandle);
    private static native void setDepthBufferRangeOverrideImpl(long stateHandle, long value, boolean override);
    private static native void setEmissiveColorOverrideImpl(long stateHandle, long value, boolean override);
    private static native boolean getMaterialBindingOverrideImpl(long stateHandle);
    private static native boolean getFontRenderStyleOverrideImpl(long stateHandle);
    /**
     * Takes no handle at all, so its result can depend only on the class, never on an instance or
     * a state.
     */
    private static native int getClassStackIndexImpl();
    private static native boolean getLightModelOverrideImpl(long stateHandle);
    /**
     * The returned array is read at positions 0 and 1 as the stack index and element key, so it
     * must hold at least two entries, or the no-argument constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    private static native int[] initCustomClass(long handle, Inventor instance, boolean isCustom, String typeId, int parentStackIndex, int parentElementKey);
    private static native boolean getLinePatternOverrideImpl(long stateHandle);
    /**
     * Called only from the static initializer.
     */
    private static native void nativeDerivedClassInit();
    private static native boolean getLineWidthOverrideImpl(long stateHandle);
    private static native boolean getComplexityOverrideImpl(long stateHandle);

    /**
     * Wraps a native element that already exists behind handle instead of creating one. The
     * no-argument constructor reaches this one with the handle that ctorImpl returns.
     */
    protected SoOverrideElement(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }
    /**
     * Passes subclassId and args to the SoElement constructor unchanged, then runs
     * initializeFields, just as the handle-based constructor does.
     */
    protected SoOverrideElement(Inventor.ConstructorCommand command, String subclassId, Object... args) {
        super(command, subclassId, args);
        initializeFields();
    }


    /**
     * Package-private and native, so only code in this package can read the type identifier
     * string.
     */
    static native String getClassTypeId();

    /**
     * Asks the native side to copy this element's match information, then turns the returned
     * handle into a managed Java object through ObjectManager. SoElement.class tells ObjectManager
     * which Java type to hand back.
     */
    protected SoElement copyMatchInfo() {
        return ObjectManager.getManagedObjectFor(SoElement.class,
                copyMatchInfoImpl(this.getNativeResourceHandle()));
    }

    /**
     * A null element is sent as Inventor.ZeroHandle, so the comparison is still made by the native
     * call and does not short-circuit to false in Java.
     */
    protected boolean matches(SoElement element) {
        return matchesImpl(this.getNativeResourceHandle(),
                 element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Prepares this element for the given state. A null state is sent as Inventor.ZeroHandle, and
     * any error handling for that case is left to the native call.
     */
    protected void init(SoState state) {
        initImpl(this.getNativeResourceHandle(),
                 state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Used when a Java subclass is instantiated. It creates a native element with ctorImpl, wraps
     * it through the handle constructor, and then registers the subclass and its type name with
     * the native side.
     */
    protected SoOverrideElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance,
            ctorImpl());

        // Register the Java subclass with the native side and remember its stack index and element key
        Class<?> clazz = this.getClass();
        // The saved stack index and element key are read before the call and replaced with the
        // returned values after it. The first instance of a subclass therefore sends whatever
        // ElementManager reports for a class it has not yet seen, and later instances send the
        // pair stored by the previous construction. NativeTypeMap supplies both the custom-class
        // flag and the type name from the runtime class, so a subclass gets its own entry rather
        // than this class's.
        int[] classInfo = initCustomClass(
                getNativeResourceHandle(),
                this,
                NativeTypeMap.processCustomClass(clazz),
                NativeTypeMap.getNativeTypeName(clazz),
                ElementManager.getSavedClassStackIndex(clazz),
                ElementManager.getSavedClassElementKey(clazz));
        // Index 0 is stored as the stack index and index 1 as the element key. Both are keyed by
        // Class, so all instances of one subclass share one pair, which is overwritten each time
        // an instance is built.
        ElementManager.saveClassStackIndex(clazz, classInfo[0]);
        ElementManager.saveClassElementKey(clazz, classInfo[1]);
    }

    /**
     * Reads the specular-factor override flag for the given state. Nothing is cached in Java, so
     * every call makes a fresh native query.
     */
    public static boolean getSpecularFactorOverride(SoState state) {
        return getSpecularFactorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * As with every getter here, a null state is sent as Inventor.ZeroHandle, and the boolean from
     * the native call is returned unchanged.
     */
    public static boolean getMetallicOverride(SoState state) {
        return getMetallicOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the pick-style override flag; only the state handle crosses to native code, because
     * the flag belongs to the state and not to a particular node.
     */
    public static boolean getPickStyleOverride(SoState state) {
        return getPickStyleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sends the state handle, the node's handle and flag in that order. For example,
     * setRenderingModelOverride(state, null, true) becomes a native call with the state's handle,
     * Inventor.ZeroHandle and true.
     */
    public static void setRenderingModelOverride(SoState state, SoNode node, boolean flag) {
        setRenderingModelOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      flag);
    }

    /**
     * Returns the point-size override flag as reported by the native call for this state.
     */
    public static boolean getPointSizeOverride(SoState state) {
        return getPointSizeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * The material-binding flag comes straight from the native call; this method adds no default
     * of its own for a null state.
     */
    public static boolean getMaterialBindingOverride(SoState state) {
        return getMaterialBindingOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the line-width override flag for the state's native handle.
     */
    public static boolean getLineWidthOverride(SoState state) {
        return getLineWidthOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * The node's handle is passed in the native parameter named value. Passing false for flag goes
     * through to native code exactly as true does; Java does not filter it out.
     */
    public static void setBBoxTypeOverride(SoState state, SoNode node, boolean flag) {
        setBBoxTypeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                flag);
    }

    /**
     * Forwards the depth-buffer-range override with the same three arguments and argument order as
     * every other setter in this class.
     */
    public static void setDepthBufferRangeOverride(SoState state, SoNode node, boolean flag) {
        setDepthBufferRangeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                        node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                        flag);
    }

    /**
     * Returns the shininess override flag. It is static because it reads from the state, not from
     * an element instance.
     */
    public static boolean getShininessOverride(SoState state) {
        return getShininessOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the full-scene antialiasing override. A null state and a null node both become
     * Inventor.ZeroHandle independently, so either can be missing without a Java exception.
     */
    public static void setFullSceneAntialiasingOverride(SoState state, SoNode node, boolean flag) {
        setFullSceneAntialiasingOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                             node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                             flag);
    }

    /**
     * Sets the depth-buffer-function override by forwarding the state, node and flag to native
     * code.
     */
    public static void setDepthBufferFunctionOverride(SoState state, SoNode node, boolean flag) {
        setDepthBufferFunctionOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                           node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                           flag);
    }

    /**
     * Returns the roughness override flag; each call goes to native code again, because Java keeps
     * no copy.
     */
    public static boolean getRoughnessOverride(SoState state) {
        return getRoughnessOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the shape-hints override flag for the given state.
     */
    public static boolean getShapeHintsOverride(SoState state) {
        return getShapeHintsOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the pattern override. The node argument goes only as a handle, so the Java SoNode
     * object is not kept by this class after the call.
     */
    public static void setPatternOverride(SoState state, SoNode node, boolean flag) {
        setPatternOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                               node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                               flag);
    }

    /**
     * Returns the line-pattern override flag from the native call.
     */
    public static boolean getLinePatternOverride(SoState state) {
        return getLinePatternOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the crease-angle override flag; a null state becomes Inventor.ZeroHandle before the
     * native call.
     */
    public static boolean getCreaseAngleOverride(SoState state) {
        return getCreaseAngleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Reads the complexity-type flag. It has a separate native binding from getComplexityOverride,
     * so the two are queried independently.
     */
    public static boolean getComplexityTypeOverride(SoState state) {
        return getComplexityTypeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Instance method rather than static: it sends this element's own handle together with the
     * state, so it acts through whichever native element this wrapper holds.
     */
    public void push(SoState state) {
        pushImpl(this.getNativeResourceHandle(),
                 state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the complexity override flag through its own native binding, separate from
     * complexity type.
     */
    public static boolean getComplexityOverride(SoState state) {
        return getComplexityOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the color-index override flag for the state.
     */
    public static boolean getColorIndexOverride(SoState state) {
        return getColorIndexOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the ambient-color override flag; like the other material-color getters, it takes
     * only the state.
     */
    public static boolean getAmbientColorOverride(SoState state) {
        return getAmbientColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Delegates directly to the native binding and stores nothing, unlike the no-argument
     * constructor, which saves a stack index per class in ElementManager.
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * Returns the neighbor-tolerance override flag for the given state.
     */
    public static boolean getNeighborToleranceOverride(SoState state) {
        return getNeighborToleranceOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the light-model override flag from the native call.
     */
    public static boolean getLightModelOverride(SoState state) {
        return getLightModelOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the font render-style override flag. It is one of several font flags, each read
     * through its own binding.
     */
    public static boolean getFontRenderStyleOverride(SoState state) {
        return getFontRenderStyleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the font-size override flag for the state.
     */
    public static boolean getFontSizeOverride(SoState state) {
        return getFontSizeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the font-name override flag for the state.
     */
    public static boolean getFontNameOverride(SoState state) {
        return getFontNameOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the emissive-color override flag, converting a null state to Inventor.ZeroHandle
     * first.
     */
    public static boolean getEmissiveColorOverride(SoState state) {
        return getEmissiveColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the draw-style override flag for the given state.
     */
    public static boolean getDrawStyleOverride(SoState state) {
        return getDrawStyleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the diffuse-color override flag from the native call.
     */
    public static boolean getDiffuseColorOverride(SoState state) {
        return getDiffuseColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the polygon-offset override; the boolean flag is passed unchanged as the last native
     * argument.
     */
    public static void setPolygonOffsetOverride(SoState state, SoNode node, boolean flag) {
        setPolygonOffsetOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                     node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                     flag);
    }

    /**
     * Sets the line-width override. For example, setLineWidthOverride(state, node, false) passes
     * state's handle, node's handle and false, and nothing else happens in Java.
     */
    public static void setLineWidthOverride(SoState state, SoNode node, boolean flag) {
        setLineWidthOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 flag);
    }

    /**
     * Sets the complexity override by handing the state, node and flag to native code.
     */
    public static void setComplexityOverride(SoState state, SoNode node, boolean flag) {
        setComplexityOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  flag);
    }

    /**
     * Sets the material-binding override; a null node is sent as Inventor.ZeroHandle in the value
     * slot.
     */
    public static void setMaterialBindingOverride(SoState state, SoNode node, boolean flag) {
        setMaterialBindingOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                       node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                       flag);
    }

    /**
     * Sets the color-index override through its own native binding.
     */
    public static void setColorIndexOverride(SoState state, SoNode node, boolean flag) {
        setColorIndexOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  flag);
    }

    /**
     * Sets the pick-style override; the call returns nothing, so Java cannot see whether the
     * native side accepted it.
     */
    public static void setPickStyleOverride(SoState state, SoNode node, boolean flag) {
        setPickStyleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 flag);
    }

    /**
     * Sets the ambient-color override with the same null-to-ZeroHandle handling for state and
     * node.
     */
    public static void setAmbientColorOverride(SoState state, SoNode node, boolean flag) {
        setAmbientColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                    node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                    flag);
    }

    /**
     * Sets the point-size override by forwarding state, node and flag.
     */
    public static void setPointSizeOverride(SoState state, SoNode node, boolean flag) {
        setPointSizeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 flag);
    }

    /**
     * Returns the bounding-box-type override flag for the state.
     */
    public static boolean getBBoxTypeOverride(SoState state) {
        return getBBoxTypeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the complexity-type override, which is separate from setComplexityOverride at the
     * native level.
     */
    public static void setComplexityTypeOverride(SoState state, SoNode node, boolean flag) {
        setComplexityTypeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      flag);
    }

    /**
     * Sets the emissive-color override; the node's handle is sent in the native parameter named
     * value.
     */
    public static void setEmissiveColorOverride(SoState state, SoNode node, boolean flag) {
        setEmissiveColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                     node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                     flag);
    }

    /**
     * Sets the font-name override by forwarding state, node and flag.
     */
    public static void setFontNameOverride(SoState state, SoNode node, boolean flag) {
        setFontNameOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                flag);
    }

    /**
     * Sets the draw-style override; only handles and the flag reach native code, and no Java
     * object is kept.
     */
    public static void setDrawStyleOverride(SoState state, SoNode node, boolean flag) {
        setDrawStyleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 flag);
    }

    /**
     * Sets the font-size override through its own native binding.
     */
    public static void setFontSizeOverride(SoState state, SoNode node, boolean flag) {
        setFontSizeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                flag);
    }

    /**
     * Sets the diffuse-color override; a null state or node each becomes Inventor.ZeroHandle.
     */
    public static void setDiffuseColorOverride(SoState state, SoNode node, boolean flag) {
        setDiffuseColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                    node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                    flag);
    }

    /**
     * Sets the font render-style override by forwarding the three arguments.
     */
    public static void setFontRenderStyleOverride(SoState state, SoNode node, boolean flag) {
        setFontRenderStyleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                       node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                       flag);
    }

    /**
     * Sets the light-model override, with state, node and flag passed in that order.
     */
    public static void setLightModelOverride(SoState state, SoNode node, boolean flag) {
        setLightModelOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  flag);
    }

    /**
     * Sets the crease-angle override through the matching native binding.
     */
    public static void setCreaseAngleOverride(SoState state, SoNode node, boolean flag) {
        setCreaseAngleOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                   node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                   flag);
    }

    /**
     * Sets the line-pattern override; it is distinct from setPatternOverride, which has its own
     * binding.
     */
    public static void setLinePatternOverride(SoState state, SoNode node, boolean flag) {
        setLinePatternOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                   node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                   flag);
    }

    /**
     * Sets the shape-hints override by forwarding state, node and flag.
     */
    public static void setShapeHintsOverride(SoState state, SoNode node, boolean flag) {
        setShapeHintsOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                  flag);
    }

    /**
     * Returns the environment-map override flag, which has a separate binding from
     * getEnvironmentOverride.
     */
    public static boolean getEnvironmentMapOverride(SoState state) {
        return getEnvironmentMapOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the transparency override. It is separate from the transparency-type setter, so each
     * flag is changed on its own.
     */
    public static void setTransparencyOverride(SoState state, SoNode node, boolean flag) {
        setTransparencyOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                    node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                    flag);
    }

    /**
     * Returns the environment override flag for the given state.
     */
    public static boolean getEnvironmentOverride(SoState state) {
        return getEnvironmentOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the transparency-type override by forwarding state, node and flag.
     */
    public static void setTransparencyTypeOverride(SoState state, SoNode node, boolean flag) {
        setTransparencyTypeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                        node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                        flag);
    }

    /**
     * Returns the transparency-type override flag from the native call.
     */
    public static boolean getTransparencyTypeOverride(SoState state) {
        return getTransparencyTypeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the environment override; a null node is sent as Inventor.ZeroHandle.
     */
    public static void setEnvironmentOverride(SoState state, SoNode node, boolean flag) {
        setEnvironmentOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                   node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                   flag);
    }

    /**
     * Returns the transparency override flag for the state.
     */
    public static boolean getTransparencyOverride(SoState state) {
        return getTransparencyOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the environment-map override by forwarding the three arguments.
     */
    public static void setEnvironmentMapOverride(SoState state, SoNode node, boolean flag) {
        setEnvironmentMapOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      flag);
    }

    /**
     * Returns the specular-color override flag from the native call.
     */
    public static boolean getSpecularColorOverride(SoState state) {
        return getSpecularColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the specular-color override; the flag is passed through as given.
     */
    public static void setSpecularColorOverride(SoState state, SoNode node, boolean flag) {
        setSpecularColorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                     node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                     flag);
    }

    /**
     * Returns the depth-buffer-function override flag for the state.
     */
    public static boolean getDepthBufferFunctionOverride(SoState state) {
        return getDepthBufferFunctionOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the shininess override with the same three-argument native call as the other setters.
     */
    public static void setShininessOverride(SoState state, SoNode node, boolean flag) {
        setShininessOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 flag);
    }

    /**
     * Returns the depth-buffer-range override flag, converting a null state to
     * Inventor.ZeroHandle.
     */
    public static boolean getDepthBufferRangeOverride(SoState state) {
        return getDepthBufferRangeOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the specular-factor override through its native binding.
     */
    public static void setSpecularFactorOverride(SoState state, SoNode node, boolean flag) {
        setSpecularFactorOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                      flag);
    }

    /**
     * Returns the full-scene antialiasing override flag from the native call.
     */
    public static boolean getFullSceneAntialiasingOverride(SoState state) {
        return getFullSceneAntialiasingOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the roughness override; the node is passed only as a handle.
     */
    public static void setRoughnessOverride(SoState state, SoNode node, boolean flag) {
        setRoughnessOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                 flag);
    }

    /**
     * Returns the pattern override flag for the given state.
     */
    public static boolean getPatternOverride(SoState state) {
        return getPatternOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the metallic override by forwarding state, node and flag.
     */
    public static void setMetallicOverride(SoState state, SoNode node, boolean flag) {
        setMetallicOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                flag);
    }

    /**
     * Returns the polygon-offset override flag from the native call.
     */
    public static boolean getPolygonOffsetOverride(SoState state) {
        return getPolygonOffsetOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Sets the neighbor-tolerance override, with each null argument becoming Inventor.ZeroHandle
     * before the native call.
     */
    public static void setNeighborToleranceOverride(SoState state, SoNode node, boolean flag) {
        setNeighborToleranceOverrideImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                                         node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
                                         flag);
    }
}
