package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoColorPacker;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Based on the Open Inventor class SoLazyElement. Holds "lazy" (or reverse
 * ordered) elements.
 *
 * @deprecated since 10.0.0.0
 *
 */
@Deprecated(since = "10.0.0.0")
public class SoLazyElement extends SoElement {
    static {
        // This runs once, when the JVM initializes the class. It runs before any constructor or
        // static method of this class, so native class setup precedes every other native call made
        // from here.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    protected SoLazyElement(Inventor.ConstructorCommand cc, String createCppMethod, Object... args) {
        super(cc, createCppMethod, args);
        // Both constructors call initializeFields() after the superclass constructor, so the
        // native handle is already in place when fields are set up. Any added constructor needs
        // the same call.
        initializeFields();
    }

    protected SoLazyElement(Inventor.ConstructorCommand cc, long instanceHandle) {
        super(cc, instanceHandle);
        initializeFields();
    }

    /**
     * This is package-private and static, and returns the type id as a String rather than as a
     * type object.
     */
    native static String getClassTypeId();

    /**
     * Initializes the element.
     *
     * <p>
     * Native method:
     * <code>static void initImpl(void* __handle, jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>virtual void init(SoState *state);</code>
     *
     * @param state Specific instance of SoState.
     */
    @Override
    protected void init(SoState state) {
        // A null state is sent as Inventor.ZeroHandle instead of throwing in Java. Every state,
        // node, element and packer argument in this class is mapped the same way.
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The element's own handle is passed alongside the state handle, so init acts on this
        // particular instance.
        SoLazyElement.initImpl(getNativeResourceHandle(), stateHandle);
    }

    private static native void initImpl(long __handle, long stateHandle);

    /**
     * Checks whether element "matches" another element. This should return TRUE
     * if the element belongs to order-of-magnitude same "class" as another
     * instance. For example, the Material element might have ints as internal
     * data. However, it "matches" an element with an internal float[4].
     *
     * <p>
     * Native method:
     * <code>static jboolean matchesImpl(void* __handle, jlong elementHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>virtual SbBool matches(const SoElement *element)</code>
     *
     * @param element Element to check for a match with
     * @return true if the element matches another instance
     */
    @Override
    protected boolean matches(SoElement element) {
        // A null element is compared as Inventor.ZeroHandle, so no NullPointerException is raised
        // in Java.
        long elementHandle = (element != null)
                ? element.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        return SoLazyElement.matchesImpl(getNativeResourceHandle(), elementHandle);
    }

    private static native boolean matchesImpl(long __handle, long elementHandle);

    /**
     * Creates a copy of the element instance with only a partial copy of the
     * data. This is only used for cache dependencies to save memory and time.
     *
     * <p>
     * Native method:
     * <code>static jlong copyMatchInfoImpl(void* __handle)</code>
     * <p>
     * Calls down to native method:
     * <code>virtual SoElement* copyMatchInfo();</code>
     *
     * @return Copy of the element instance with a partial copy of the data
     */
    @Override
    protected SoElement copyMatchInfo() {
        // Native code returns a raw pointer. ObjectManager turns it into the Java SoElement that
        // represents that handle.
        return ObjectManager.getManagedObjectFor(SoElement.class,
                Long.valueOf(SoLazyElement.copyMatchInfoImpl(getNativeResourceHandle())));
    }

    private static native long copyMatchInfoImpl(long __handle);

    /**
     * Register a set as "redundant". We still do setElt but record that this
     * element was redundant (not changing the current state). See
     * SoLazyElement::registerRedundantSet().
     *
     * <p>
     * Native method:
     * <code>static void registerRedundantSetImpl(void* __handle, jlong stateHandle, jint elementIndexIndicator)</code>
     * <p>
     * Calls down to native method:
     * <code>void registerRedundantSet(SoState *state, SoLazyElement::Masks flagsIndicator);</code>
     *
     * @param state State managed by the element
     * @param elementIndexIndicator Element index indicator
     */
    protected void registerRedundantSet(SoState state, int elementIndexIndicator) {
        // elementIndexIndicator is forwarded unchanged. The native side receives it as a
        // SoLazyElement::Masks value, so callers should pass Masks.getValue() for the mask
        // concerned, not an ordinal or a Cases value.
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SoLazyElement.registerRedundantSetImpl(getNativeResourceHandle(), stateHandle, elementIndexIndicator);
    }

    private static native void registerRedundantSetImpl(long __handle, long stateHandle, int elementIndexIndicator);

    /**
     * Returns number of patterns available.
     *
     * <p>
     * Native method:
     * <code>static jint getNumPatternsImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static int getNumPatterns();</code>
     *
     * @return Number of patterns available
     */
    protected static int getNumPatterns() {
        // This is a static query with no state or handle, so it does not depend on any element
        // instance.
        return getNumPatternsImpl();
    }

    private static native int getNumPatternsImpl();

    /**
     * The no-argument constructor first creates the native object through ctorImpl() and wraps its
     * handle via this(...). Only then does it register the concrete Java class with the native
     * type system. That registration needs getNativeResourceHandle(), so it cannot run before the
     * delegating constructor call.
     */
    protected SoLazyElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

        // getClass() returns the runtime subclass, not SoLazyElement. A Java class that extends
        // this one is therefore processed and saved under its own class object, and each subclass
        // keeps its own stack index and element key.
        Class<?> instanceClassType = this.getClass();
        boolean isCustomClass = NativeTypeMap.processCustomClass(instanceClassType);
        String nativeTypeName = NativeTypeMap.getNativeTypeName(instanceClassType);
        // The stack index and element key saved by an earlier instance of the same Java class are
        // read before initCustomClass runs and handed to it. The pair it returns is saved back
        // below, so the next instance of that class starts from those values.
        int existingElementStackIndex
                = ElementManager.getSavedClassStackIndex(instanceClassType);
        int existingElementKey
                = ElementManager.getSavedClassElementKey(instanceClassType);

        // initCustomClass returns a two-element array. Index 0 is stored as the class stack index
        // and index 1 as the element key, matching the two save calls that follow. Swapping them
        // would give every later instance of the class the wrong pair.
        int[] classData = initCustomClass(
                getNativeResourceHandle(), this, isCustomClass, nativeTypeName,
                existingElementStackIndex, existingElementKey);
        // The save calls must follow initCustomClass. Moving them earlier would store the values
        // from before this registration rather than the ones native code just returned.
        ElementManager.saveClassStackIndex(instanceClassType, classData[0]);
        ElementManager.saveClassElementKey(instanceClassType, classData[1]);
    }

    private static native int[] initCustomClass(long __handle, Inventor inv, boolean isDerivedSuperclass, String className, int classStackIndex, int elementKey);

    static private native long ctorImpl();

    /**
     * Sets the Ambient element in the state, with a lazy mechanism
     *
     * <p>
     * Native method:
     * <code>static void setAmbientImpl(jlong stateHandle, jlong nodeHandle, jfloatArray color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setAmbient(SoState *state, SoNode *node, const SbColor &color);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param color Ambient colors in RGB format
     */
    public static void setAmbient(SoState state, SoNode node, SbColor color) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The color's own array is passed, not a copy made here. A null color becomes a null array
        // instead of throwing in Java.
        float[] colorArray = (color != null) ? color.array : null;
        SoLazyElement.setAmbientImpl(stateHandle, nodeHandle, colorArray);
    }

    private static native void setAmbientImpl(long stateHandle, long nodeHandle, float[] color);

    /**
     * Gets specified diffuse color.
     *
     * <p>
     * Native method:
     * <code>static void getDiffuseImpl(jlong stateHandle, jint index, jfloatArray &color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getDiffuse(SoState *state, int index, SbColor &color);</code>
     *
     * @param state State managed by the element
     * @param index Index of value to fetch
     * @return Diffuse color
     */
    public static SbColor getDiffuse(SoState state, int index) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // A new SbColor is allocated on every call and native code fills its array in place. Each
        // caller gets its own instance, and changing it does not affect the state.
        SbColor color = new SbColor();
        // index is not range-checked in Java but forwarded as is. Valid indices follow
        // getNumDiffuse() of the current element.
        SoLazyElement.getDiffuseImpl(stateHandle, index, color.array);
        return color;
    }

    private static native void getDiffuseImpl(long stateHandle, int index, float[] color);

    /**
     * Gets specified transparency value.
     *
     * <p>
     * Native method:
     * <code>static jfloat getTransparencyImpl(jlong stateHandle, jint index)</code>
     * <p>
     * Calls down to native method:
     * <code>static float getTransparency(SoState *state, int index);</code>
     *
     * @param state State managed by the element
     * @param index Index of value to fetch
     * @return Transparency
     */
    public static float getTransparency(SoState state, int index) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // There is no bounds check here. The usable range follows getNumTransparencies().
        return SoLazyElement.getTransparencyImpl(stateHandle, index);
    }

    private static native float getTransparencyImpl(long stateHandle, int index);

    /**
     * Gets all packed colors.
     *
     * <p>
     * Native method:
     * <code>static jintArray getPackedColorsImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static const uint32_t *getPackedColors(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return Packed colors
     */
    public static int[] getPackedColors(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // Packed colors are unsigned 32-bit values natively but arrive as signed Java ints. A
        // packed value of 0xFF0000FF therefore reads as -16776961. Use Integer.toUnsignedLong or
        // shifts with masks to extract the channels, not signed comparisons.
        return SoLazyElement.getPackedColorsImpl(stateHandle);
    }

    private static native int[] getPackedColorsImpl(long stateHandle);

    /**
     * Returns color indices as direct buffer. See also "getColorIndex" for
     * usage and "getNumColorIndices()" for size.
     *
     * <p>
     * Native method:
     * <code>static jobject getDirectColorIndicesImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static const int32_t *getColorIndices(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return Direct buffer containing the color indices
     */
    public static IntBuffer getDirectColorIndices(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // Native code returns the buffer typed as Object, hence the cast to ByteBuffer. The order,
        // read-only and int views created below share their content with this buffer and do not
        // copy it, so the result reads the same memory the element exposes.
        ByteBuffer colors = (ByteBuffer) SoLazyElement.getDirectColorIndicesImpl(stateHandle);

        // C++ memory to clients should always be native byte order.
        if (colors.order() != ByteOrder.nativeOrder()) {
            colors = colors.order(ByteOrder.nativeOrder());
        }

        // The read-only view stops callers from writing through the returned buffer. asIntBuffer
        // reads four bytes per element, so a buffer of 40 bytes yields 10 color indices. The count
        // should agree with getNumColorIndices().
        return colors.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    private static native Object getDirectColorIndicesImpl(long stateHandle);

    /**
     * Returns array of color indices. This work for all element types,
     * including RGB and Per-Part modes. See also "getNumColorIndices()".
     *
     * <p>
     * Native method:
     * <code>static jintArray getColorIndicesImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static const int32_t *getColorIndices(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return Array of color indices
     */
    public static int[] getColorIndices(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        return SoLazyElement.getColorIndicesImpl(stateHandle);
    }

    private static native int[] getColorIndicesImpl(long stateHandle);

    /**
     * Returns specified color index. See also "getColorIndices" for usage and
     * "getNumColorIndices()" for size.
     *
     * <p>
     * Native method:
     * <code>static jint getColorIndexImpl(jlong stateHandle, jint index)</code>
     * <p>
     * Calls down to native method:
     * <code>static int32_t getColorIndex(SoState *state, int index);</code>
     *
     * @param state State managed by the element
     * @param index Index of value to fetch
     * @return Color index
     */
    public static int getColorIndex(SoState state, int index) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // index goes straight to native code. Its range follows getNumColorIndices(), the same
        // count that sizes getColorIndices().
        return SoLazyElement.getColorIndexImpl(stateHandle, index);
    }

    private static native int getColorIndexImpl(long stateHandle, int index);

    /**
     * Gets current ambient color.
     *
     * <p>
     * Native method:
     * <code>static void getAmbientImpl(jlong stateHandle, jfloatArray &color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getAmbient(SoState *state, SbColor &color);</code>
     *
     * @param state State managed by the element
     * @return Current ambient color
     */
    public static SbColor getAmbient(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SbColor color = new SbColor();
        // The result is written into a new SbColor's array, so this call allocates a color every
        // time.
        SoLazyElement.getAmbientImpl(stateHandle, color.array);
        return color;
    }

    private static native void getAmbientImpl(long stateHandle, float[] color);

    /**
     * Gets number of color indices in LUT.
     *
     * <p>
     * Native method:
     * <code>static jint getNumColorIndicesImpl(jlong elementHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>int getNumColorIndices() const;</code>
     *
     * @return Number of color indices
     */
    public int getNumColorIndices() {
        // This instance method queries this element's own handle. The static getters above read
        // through a state instead, so the two can refer to different elements.
        return SoLazyElement.getNumColorIndicesImpl(getNativeResourceHandle());
    }

    private static native int getNumColorIndicesImpl(long resourceHandle);

    /**
     * Sets diffuse colors in state
     *
     * <p>
     * Native method:
     * <code>static void setDiffuseImpl(jlong stateHandle, jlong nodeHandle, jint numColors, jobjectArray colors, jlong packerHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setDiffuse(SoState *state, SoNode *node, int32_t numColors, const SbColor *colors, SoColorPacker *packer);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param colors Colors in RGB format
     * @param packer SoColorPacker previously instantiated
     */
    public static void setDiffuse(SoState state, SoNode node, SbColor[] colors, SoColorPacker packer) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The count is taken from the array itself, so native code never receives a count larger
        // than the array it is given. A null array is sent with a count of 0.
        int numColors = (colors != null) ? colors.length : 0;
        // A null packer is passed as Inventor.ZeroHandle rather than failing here.
        long packerHandle = (packer != null)
                ? packer.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SoLazyElement.setDiffuseImpl(stateHandle, nodeHandle, numColors, colors, packerHandle);
    }

    /**
     * The colors are handed over as Object[], so native code receives SbColor objects, not a
     * flattened float array.
     */
    private static native void setDiffuseImpl(long stateHandle, long nodeHandle, int numColors, Object[] colors, long packerHandle);

    /**
     * Returns number of diffuse colors.
     *
     * <p>
     * Native method:
     * <code>static jint getNumDiffuseImpl(jlong elementHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>int getNumDiffuse() const;</code>
     *
     * @return Number of diffuse colors
     */
    public int getNumDiffuse() {
        // The count is read from this element's handle, not from a state. It bounds the index
        // accepted by getDiffuse(SoState, int).
        return SoLazyElement.getNumDiffuseImpl(getNativeResourceHandle());
    }

    private static native int getNumDiffuseImpl(long resourceHandle);

    /**
     * @deprecated since 9.3.0.0
     *
     * Returns the element's class stack index.
     *
     * <p>
     * Native method:
     * <code>static jint getClassStackIndexImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static int getClassStackIndex();</code>
     *
     * @return Element's class stack index
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        // This is static and independent of any instance. It reports the stack index of
        // SoLazyElement itself, not of a Java subclass, whose index is saved separately by the
        // constructor.
        return getClassStackIndexImpl();
    }

    private static native int getClassStackIndexImpl();

    /**
     * Sets the lighting model.
     *
     * <p>
     * Native method:
     * <code>static void setLightModelImpl(jlong stateHandle, jint model)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setLightModel(SoState *state, int model);</code>
     *
     * @param state State managed by the element
     * @param model LightModel
     */
    public static void setLightModel(SoState state, int model) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The model is a plain int with no Java-side validation. getDefaultLightModel() and
        // getLightModel() use the same int form.
        SoLazyElement.setLightModelImpl(stateHandle, model);
    }

    private static native void setLightModelImpl(long stateHandle, int model);

    /**
     * Sets the color indices in the state.
     *
     * <p>
     * Native method:
     * <code>static void setColorIndicesImpl(jlong stateHandle, jlong nodeHandle, jint numIndices, jintArray colorIndices)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setColorIndices(SoState *state, SoNode *node, int32_t numIndices, const int32_t *colorIndices);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param colorIndices Array of color indices to apply
     */
    public static void setColorIndices(SoState state, SoNode node, int[] colorIndices) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The count comes from colorIndices.length, so it always matches the array passed. A null
        // array gives 0 indices with a null array.
        int numIndices = (colorIndices != null) ? colorIndices.length : 0;
        SoLazyElement.setColorIndicesImpl(stateHandle, nodeHandle, numIndices, colorIndices);
    }

    private static native void setColorIndicesImpl(long stateHandle, long nodeHandle, int numIndices, int[] colorIndices);

    /**
     * Sets the emissive color in the state, with a lazy mechanism.
     *
     * <p>
     * Native method:
     * <code>static void setEmissiveImpl(jlong stateHandle, jlong nodeHandle, jfloatArray color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setEmissive(SoState *state, SoNode *node, const SbColor &color);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param color Emissive color in RGB format
     */
    public static void setEmissive(SoState state, SoNode node, SbColor color) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // As in setAmbient, a null color turns into a null array argument.
        float[] colorArray = (color != null) ? color.array : null;
        SoLazyElement.setEmissiveImpl(stateHandle, nodeHandle, colorArray);
    }

    private static native void setEmissiveImpl(long stateHandle, long nodeHandle, float[] color);

    /**
     * Sets specular color in the state.
     *
     * <p>
     * Native method:
     * <code>static void setSpecularImpl(jlong stateHandle, jlong nodeHandle, jfloatArray color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setSpecular(SoState *state, SoNode *node, const SbColor &color);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param color Specular colors in RGB format
     */
    public static void setSpecular(SoState state, SoNode node, SbColor color) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The SbColor's backing array is forwarded directly, and null stays null.
        float[] colorArray = (color != null) ? color.array : null;
        SoLazyElement.setSpecularImpl(stateHandle, nodeHandle, colorArray);
    }

    private static native void setSpecularImpl(long stateHandle, long nodeHandle, float[] color);

    /**
     * Sets packed colors in state.
     *
     * <p>
     * Native method:
     * <code>static void setPackedImpl(jlong stateHandle, jlong nodeHandle, jlong packerHandle, jint numColors, jintArray colors)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setPacked(SoState *state, SoNode *node, SoColorPacker *packer, int32_t numColors, const uint32_t *colors);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param packer SoColorPacker previously instantiated
     * @param colors Packed colors
     */
    public static void setPacked(SoState state, SoNode node, SoColorPacker packer, int[] colors) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long packerHandle = (packer != null)
                ? packer.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The count is derived from the array length. A null array is sent as 0 colors together
        // with null, never a nonzero count with a null array.
        int numColors = (colors != null) ? colors.length : 0;
        SoLazyElement.setPackedImpl(stateHandle, nodeHandle, packerHandle, numColors, colors);
    }

    private static native void setPackedImpl(long stateHandle, long nodeHandle, long packerHandle, int numColors, int[] colors);

    /**
     * Sets the Shininess in the state, with a lazy mechanism
     *
     * <p>
     * Native method:
     * <code>static void setShininessImpl(jlong stateHandle, jlong nodeHandle, jfloat value)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setShininess(SoState *state, SoNode *node, float value);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param shininess Shininess to apply
     */
    public static void setShininess(SoState state, SoNode node, float shininess) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SoLazyElement.setShininessImpl(stateHandle, nodeHandle, shininess);
    }

    private static native void setShininessImpl(long stateHandle, long nodeHandle, float shininess);

    /**
     * Sets transparencies in state.
     *
     * <p>
     * Native method:
     * <code>static void setTransparencyImpl(jlong stateHandle, jlong nodeHandle, jint numColors, jfloatArray transparencies, jlong packerHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setTransparency(SoState *state, SoNode *node, int32_t numColors, const float *transparencies, SoColorPacker *packer);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param packer SoColorPacker previously instantiated
     * @param transparencies transparency values to apply
     */
    public static void setTransparency(SoState state, SoNode node, float[] transparencies, SoColorPacker packer) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // numValues always equals the length of the array sent, or 0 when transparencies is null.
        int numValues = (transparencies != null) ? transparencies.length : 0;
        long packerHandle = (packer != null)
                ? packer.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SoLazyElement.setTransparencyImpl(stateHandle, nodeHandle, numValues, transparencies, packerHandle);
    }

    private static native void setTransparencyImpl(long stateHandle, long nodeHandle, int numValues, float[] transparencies, long packerHandle);

    /**
     * Sets the colorMaterial in the state, with a lazy mechanism
     *
     * <p>
     * Native method:
     * <code>static void setColorMaterialImpl(jlong stateHandle, jlong nodeHandle, jboolean colorMaterial)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setColorMaterial(SoState *state, SoNode *node, SbBool cm);</code>
     *
     * @param state State managed by the element
     * @param node Node to apply changes to
     * @param colorMaterial Element to set
     */
    public static void setColorMaterial(SoState state, SoNode node, boolean colorMaterial) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        long nodeHandle = (node != null)
                ? node.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SoLazyElement.setColorMaterialImpl(stateHandle, nodeHandle, colorMaterial);
    }

    private static native void setColorMaterialImpl(long stateHandle, long nodeHandle, boolean colorMaterial);

    /**
     * Sets the blend flag in the state, with a lazy mechanism
     *
     * <p>
     * Native method:
     * <code>static void setBlendingImpl(jlong stateHandle, jboolean blending)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setBlending(SoState *state, SbBool blending);</code>
     *
     * @param state State managed by the element
     * @param blending Blending mode
     */
    public static void setBlending(SoState state, boolean blending) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SoLazyElement.setBlendingImpl(stateHandle, blending);
    }

    private static native void setBlendingImpl(long stateHandle, boolean blending);

    /**
     * Sets the "smoothing" flag in the state, with a lazy mechanism
     *
     * <p>
     * Native method:
     * <code>static void setSmoothingImpl(jlong stateHandle, jboolean smoothing)</code>
     * <p>
     * Calls down to native method:
     * <code>static void setSmoothing(SoState *state, SbBool smoothing);</code>
     *
     * @param state State managed by the element
     * @param smoothing Smoothing mode
     */
    public static void setSmoothing(SoState state, boolean smoothing) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SoLazyElement.setSmoothingImpl(stateHandle, smoothing);
    }

    private static native void setSmoothingImpl(long stateHandle, boolean smoothing);

    /**
     * Gets current emissive color.
     *
     * <p>
     * Native method:
     * <code>static void getEmissiveImpl(jlong stateHandle, jfloatArray &color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getEmissive(SoState *state, SbColor &color);</code>
     *
     * @param state State managed by the element
     * @return Current emissive color
     */
    public static SbColor getEmissive(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SbColor color = new SbColor();
        // The native call fills a newly created color, and it is not cached.
        SoLazyElement.getEmissiveImpl(stateHandle, color.array);
        return color;
    }

    private static native void getEmissiveImpl(long stateHandle, float[] color);

    /**
     * Returns default ambient intensity.
     *
     * <p>
     * Native method:
     * <code>static jfloat getDefaultAmbientIntensityImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static float getDefaultAmbientIntensity();</code>
     *
     * @return Default ambient intensity
     */
    public static float getDefaultAmbientIntensity() {
        return SoLazyElement.getDefaultAmbientIntensityImpl();
    }

    private static native float getDefaultAmbientIntensityImpl();

    /**
     * Returns default diffuse color.
     *
     * <p>
     * Native method:
     * <code>static void getDefaultDiffuseImpl(jfloatArray &color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getDefaultDiffuse(SbColor &color);</code>
     *
     * @return Default diffuse color
     */
    public static SbColor getDefaultDiffuse() {
        SbColor color = new SbColor();
        // The default is written into a freshly allocated color, so callers may modify the result
        // freely.
        SoLazyElement.getDefaultDiffuseImpl(color.array);
        return color;
    }

    private static native void getDefaultDiffuseImpl(float[] color);

    /**
     * Returns default ambient color.
     *
     * <p>
     * Native method:
     * <code>static void getDefaultAmbientImpl(jfloatArray &color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getDefaultAmbient(SbColor &color);</code>
     *
     * @return Default ambient color
     */
    public static SbColor getDefaultAmbient() {
        SbColor color = new SbColor();
        // A new SbColor is allocated for every call, so the returned default is never shared
        // between callers.
        SoLazyElement.getDefaultAmbientImpl(color.array);
        return color;
    }

    private static native void getDefaultAmbientImpl(float[] color);

    /**
     * Returns default specular color.
     *
     * <p>
     * Native method:
     * <code>static void getDefaultSpecularImpl(jfloatArray &color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getDefaultSpecular(SbColor &color);</code>
     *
     * @return Default specular color
     */
    public static SbColor getDefaultSpecular() {
        SbColor color = new SbColor();
        // The returned color is a new instance filled by native code, one per call.
        SoLazyElement.getDefaultSpecularImpl(color.array);
        return color;
    }

    private static native void getDefaultSpecularImpl(float[] color);

    /**
     * Returns default emissive color.
     *
     * <p>
     * Native method:
     * <code>static void getDefaultEmissiveImpl(jfloatArray &color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getDefaultEmissive(SbColor &color);</code>
     *
     * @return Default emissive color
     */
    public static SbColor getDefaultEmissive() {
        SbColor color = new SbColor();
        // Each call allocates its own SbColor for the default emissive value.
        SoLazyElement.getDefaultEmissiveImpl(color.array);
        return color;
    }

    private static native void getDefaultEmissiveImpl(float[] color);

    /**
     * Returns default shininess.
     *
     * <p>
     * Native method:
     * <code>static jfloat getDefaultShininessImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static float getDefaultShininess();</code>
     *
     * @return Default shininess
     */
    public static float getDefaultShininess() {
        return SoLazyElement.getDefaultShininessImpl();
    }

    private static native float getDefaultShininessImpl();

    /**
     * Returns the default 'packed' value used internally in the lazy element's
     * state
     *
     * <p>
     * Native method:
     * <code>static jint getDefaultPackedInternalImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static uint32_t getDefaultPacked_internal();</code>
     *
     * @return The 'packed' value used internally in the lazy element's state
     */
    public static int getDefaultPackedInternal() {
        // Like getDefaultPacked(), this carries a native uint32_t in a signed int, so the top bit
        // shows up as a negative number.
        return getDefaultPackedInternalImpl();
    }

    private static native int getDefaultPackedInternalImpl();

    /**
     * Returns default 'packed' value which is obtained by converting the normal
     * diffuse color values (packed RGB float values) into float values an
     * packing them a 4-byte packed color without transparency.
     *
     * <p>
     * Native method:
     * <code>static jint getDefaultPackedImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static uint32_t getDefaultPacked();</code>
     *
     * @return Packed color without transparency
     */
    public static int getDefaultPacked() {
        // The returned int holds an unsigned 32-bit packed color. Values with the top bit set come
        // back negative, for example 0xFFFFFFFF reads as -1.
        return getDefaultPackedImpl();
    }

    private static native int getDefaultPackedImpl();

    /**
     * Returns default light model.
     *
     * <p>
     * Native method:
     * <code>static jint getDefaultLightModelImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static int getDefaultLightModel();</code>
     *
     * @return Default light model
     */
    public static int getDefaultLightModel() {
        return getDefaultLightModelImpl();
    }

    private static native int getDefaultLightModelImpl();

    /**
     * Get default color index
     *
     * <p>
     * Native method:
     * <code>static jint getDefaultColorIndexImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static int32_t getDefaultColorIndex();</code>
     *
     * @return Default color index
     */
    public static int getDefaultColorIndex() {
        return SoLazyElement.getDefaultColorIndexImpl();
    }

    private static native int getDefaultColorIndexImpl();

    /**
     * Returns default line width.
     *
     * <p>
     * Native method:
     * <code>static jfloat getDefaultLineWidthImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static float getDefaultLineWidth();</code>
     *
     * @return Default line width
     */
    public static float getDefaultLineWidth() {
        return SoLazyElement.getDefaultLineWidthImpl();
    }

    private static native float getDefaultLineWidthImpl();

    /**
     * Returns instance in action of this element type - this is an instance on
     * stack which may be modified as in immImpl or a class-static method
     * parameter The state MUST contain the element - i.e. it was previously
     * enabled!
     *
     * <p>
     * Native method:
     * <code>static jlong getInstanceImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static SoLazyElement *getInstance(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return Instance in action
     */
    public static SoLazyElement getInstance(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The native pointer is wrapped through ObjectManager as an SoLazyElement. As the doc
        // above requires, the state must already contain this element.
        return ObjectManager.getManagedObjectFor(SoLazyElement.class,
                Long.valueOf(SoLazyElement.getInstanceImpl(stateHandle)));
    }

    private static native long getInstanceImpl(long stateHandle);

    /**
     * Pushes state by one level. This is a lazy element, so it notifies the
     * action.
     *
     * <p>
     * Native method:
     * <code>static void pushImpl(void* __resource, jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>void push(SoState *state);</code>
     *
     * @param state State managed by the element
     */
    @Override
    public void push(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // This forwards both this element's handle and the state handle, so push acts on this
        // instance within that state.
        SoLazyElement.pushImpl(getNativeResourceHandle(), stateHandle);
    }

    private static native void pushImpl(long __resource, long stateHandle);

    /**
     * Gets current specular color.
     *
     * <p>
     * Native method:
     * <code>static void getSpecularImpl(jlong stateHandle, jfloatArray color)</code>
     * <p>
     * Calls down to native method:
     * <code>static void getSpecular(SoState *state, SbColor &color);</code>
     *
     * @param state State managed by the element
     * @return Specular color
     */
    public static SbColor getSpecular(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        SbColor color = new SbColor();
        // A new SbColor is returned on each call, filled in place by native code.
        SoLazyElement.getSpecularImpl(stateHandle, color.array);
        return color;
    }

    private static native void getSpecularImpl(long stateHandle, float[] color);

    /**
     * Returns whether the element is transparent.
     *
     * <p>
     * Native method:
     * <code>static jboolean isTransparentImpl(jlong resourceHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>boolean isTransparent() const;</code>
     *
     * @return true if transparent, false otherwise
     */
    public boolean isTransparent() {
        // The flag is read from this element instance, not looked up through a state.
        return SoLazyElement.isTransparentImpl(getNativeResourceHandle());
    }

    private static native boolean isTransparentImpl(long resourceHandle);

    /**
     * Gets current shininess element.
     *
     * <p>
     * Native method:
     * <code>static jfloat getShininessImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static float getShininess(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return Shininess
     */
    public static float getShininess(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        return SoLazyElement.getShininessImpl(stateHandle);
    }

    private static native float getShininessImpl(long stateHandle);

    /**
     * Returns true if colors are packed.
     *
     * <p>
     * Native method:
     * <code>static jboolean isPackedImpl(jlong resourceHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>boolean isPacked() const;</code>
     *
     * @return true if colors are packed, false otherwise
     */
    public boolean isPacked() {
        // This reports on this instance, so its answer can differ from the element on top of a
        // given state.
        return SoLazyElement.isPackedImpl(getNativeResourceHandle());
    }

    private static native boolean isPackedImpl(long resourceHandle);

    /**
     * Gets specified color material.
     *
     * <p>
     * Native method:
     * <code>static jboolean getColorMaterialImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static SbBool getColorMaterial(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return true if colorMaterial is used
     */
    public static boolean getColorMaterial(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        return SoLazyElement.getColorMaterialImpl(stateHandle);
    }

    private static native boolean getColorMaterialImpl(long stateHandle);

    /**
     * Gets lightModel (BASE_COLOR or PHONG)
     *
     * <p>
     * Native method:
     * <code>static jint getLightModelImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static int getLightModel(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return Light model
     */
    public static int getLightModel(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        // The light model comes back as a raw int, the same representation that setLightModel
        // accepts.
        return SoLazyElement.getLightModelImpl(stateHandle);
    }

    private static native int getLightModelImpl(long stateHandle);

    /**
     * Gets smoothing flag.
     *
     * <p>
     * Native method:
     * <code>static jboolean getSmoothingImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static SbBool getSmoothing(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return true if the smoothing flag is set
     */
    public static boolean getSmoothing(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        return SoLazyElement.getSmoothingImpl(stateHandle);
    }

    private static native boolean getSmoothingImpl(long stateHandle);

    /**
     * Returns number of transparencies. See also
     * "getTransparency(SoState *, int)".
     *
     * <p>
     * Native method:
     * <code>static jint getNumTransparenciesImpl(jlong elementHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>int getNumTransparencies() const;</code>
     *
     * @return Number of transparencies
     */
    public int getNumTransparencies() {
        // This element's own count bounds the index passed to getTransparency(SoState, int).
        return SoLazyElement.getNumTransparenciesImpl(getNativeResourceHandle());
    }

    private static native int getNumTransparenciesImpl(long resourceHandle);

    /**
     * Gets the blending flag.
     *
     * <p>
     * Native method:
     * <code>static jboolean getBlendingImpl(jlong stateHandle)</code>
     * <p>
     * Calls down to native method:
     * <code>static SbBool getBlending(SoState *state);</code>
     *
     * @param state State managed by the element
     * @return true if blending is set
     */
    public static boolean getBlending(SoState state) {
        long stateHandle = (state != null)
                ? state.getNativeResourceHandle()
                : Inventor.ZeroHandle;
        return SoLazyElement.getBlendingImpl(stateHandle);
    }

    private static native boolean getBlendingImpl(long stateHandle);

    /**
     * Returns default transparency.
     *
     * <p>
     * Native method:
     * <code>static jfloat getDefaultTransparencyImpl()</code>
     * <p>
     * Calls down to native method:
     * <code>static float getDefaultTransparency();</code>
     *
     * @return Default transparency value
     */
    public static float getDefaultTransparency() {
        return SoLazyElement.getDefaultTransparencyImpl();
    }

    private static native float getDefaultTransparencyImpl();

    /**
     * The declaration order here only fixes ordinal(). The int that native code uses is
     * getValue(), which comes from native code and need not equal the ordinal. Always pass
     * getValue() where an int mask is expected, for example to registerRedundantSet.
     */
    public enum Masks implements IntegerValuedEnum {
        /**
         * Each constant's value is fetched from native code while the enum class initializes, once
         * per JVM. After that, getValue() returns the cached field and makes no native call.
         */
        LIGHT_MODEL_MASK(getLIGHTMODELMASK()),
        COLOR_MATERIAL_MASK(getCOLORMATERIALMASK()),
        DIFFUSE_MASK(getDIFFUSEMASK()),
        AMBIENT_MASK(getAMBIENTMASK()),
        EMISSIVE_MASK(getEMISSIVEMASK()),
        SPECULAR_MASK(getSPECULARMASK()),
        SHININESS_MASK(getSHININESSMASK()),
        TRANSPARENCY_MASK(getTRANSPARENCYMASK()),
        BLENDING_MASK(getBLENDINGMASK()),
        SMOOTHING_MASK(getSMOOTHINGMASK()),
        ALL_MASK(getALLMASK()),
        PATTERN_MASK(getPATTERNMASK()),
        LINE_WIDTH_MASK(getLINEWIDTHMASK());

        private int value;

        Masks(int value) {
            this.value = value;
        }

        private static native int getLIGHTMODELMASKNative();

        private static int getLIGHTMODELMASK() {
            // checkInit() comes before every native getter because the constants are built the
            // first time Masks is touched. That can happen before any other JNI setup in the
            // program has run. Dropping the call would make the first enum use depend on earlier
            // native initialization.
            JniInitializer.checkInit();
            return Masks.getLIGHTMODELMASKNative();
        }

        private static native int getCOLORMATERIALMASKNative();

        private static int getCOLORMATERIALMASK() {
            JniInitializer.checkInit();
            return Masks.getCOLORMATERIALMASKNative();
        }

        private static native int getDIFFUSEMASKNative();

        private static int getDIFFUSEMASK() {
            JniInitializer.checkInit();
            return Masks.getDIFFUSEMASKNative();
        }

        private static native int getAMBIENTMASKNative();

        private static int getAMBIENTMASK() {
            JniInitializer.checkInit();
            return Masks.getAMBIENTMASKNative();
        }

        private static native int getEMISSIVEMASKNative();

        private static int getEMISSIVEMASK() {
            JniInitializer.checkInit();
            return Masks.getEMISSIVEMASKNative();
        }

        private static native int getSPECULARMASKNative();

        private static int getSPECULARMASK() {
            JniInitializer.checkInit();
            return Masks.getSPECULARMASKNative();
        }

        private static native int getSHININESSMASKNative();

        private static int getSHININESSMASK() {
            JniInitializer.checkInit();
            return Masks.getSHININESSMASKNative();
        }

        private static native int getTRANSPARENCYMASKNative();

        private static int getTRANSPARENCYMASK() {
            JniInitializer.checkInit();
            return Masks.getTRANSPARENCYMASKNative();
        }

        private static native int getBLENDINGMASKNative();

        private static int getBLENDINGMASK() {
            JniInitializer.checkInit();
            return Masks.getBLENDINGMASKNative();
        }

        private static native int getSMOOTHINGMASKNative();

        private static int getSMOOTHINGMASK() {
            JniInitializer.checkInit();
            return Masks.getSMOOTHINGMASKNative();
        }

        private static native int getALLMASKNative();

        private static int getALLMASK() {
            JniInitializer.checkInit();
            return Masks.getALLMASKNative();
        }

        private static native int getPATTERNMASKNative();

        private static int getPATTERNMASK() {
            JniInitializer.checkInit();
            return Masks.getPATTERNMASKNative();
        }

        private static native int getLINEWIDTHMASKNative();

        private static int getLINEWIDTHMASK() {
            JniInitializer.checkInit();
            return Masks.getLINEWIDTHMASKNative();
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * This maps a native int back to the constant whose getValue() equals it, using
         * IntegerValuedEnumHelper. It matches on value, not on ordinal.
         */
        public static Masks valueOf(int inputValue) {
            return IntegerValuedEnumHelper.fromIntValue(Masks.class, inputValue);
        }
    }

    /**
     * Cases follows the same pattern as Masks, with values fetched from native code when the enum
     * initializes. BLENDING_CASE is declared before TRANSPARENCY_CASE, while Masks declares them
     * the other way round. Only getValue() carries meaning across the native boundary, so ordinals
     * of one enum cannot be used to look up the other.
     */
    public enum Cases implements IntegerValuedEnum {
        LIGHT_MODEL_CASE(getLIGHTMODELCASE()),
        COLOR_MATERIAL_CASE(getCOLORMATERIALCASE()),
        DIFFUSE_CASE(getDIFFUSECASE()),
        AMBIENT_CASE(getAMBIENTCASE()),
        EMISSIVE_CASE(getEMISSIVECASE()),
        SPECULAR_CASE(getSPECULARCASE()),
        SHININESS_CASE(getSHININESSCASE()),
        BLENDING_CASE(getBLENDINGCASE()),
        TRANSPARENCY_CASE(getTRANSPARENCYCASE()),
        PATTERN_CASE(getPATTERNCASE()),
        SMOOTHING_CASE(getSMOOTHINGCASE()),
        LINE_WIDTH_CASE(getLINEWIDTHCASE());

        private int value;

        Cases(int value) {
            this.value = value;
        }

        private static native int getLIGHTMODELCASENative();

        private static int getLIGHTMODELCASE() {
            // As in Masks, checkInit() must run before the native getter because this executes
            // during enum class initialization.
            JniInitializer.checkInit();
            return Cases.getLIGHTMODELCASENative();
        }

        private static native int getCOLORMATERIALCASENative();

        private static int getCOLORMATERIALCASE() {
            JniInitializer.checkInit();
            return Cases.getCOLORMATERIALCASENative();
        }

        private static native int getDIFFUSECASENative();

        private static int getDIFFUSECASE() {
            JniInitializer.checkInit();
            return Cases.getDIFFUSECASENative();
        }

        private static native int getAMBIENTCASENative();

        private static int getAMBIENTCASE() {
            JniInitializer.checkInit();
            return Cases.getAMBIENTCASENative();
        }

        private static native int getEMISSIVECASENative();

        private static int getEMISSIVECASE() {
            JniInitializer.checkInit();
            return Cases.getEMISSIVECASENative();
        }

        private static native int getSPECULARCASENative();

        private static int getSPECULARCASE() {
            JniInitializer.checkInit();
            return Cases.getSPECULARCASENative();
        }

        private static native int getSHININESSCASENative();

        private static int getSHININESSCASE() {
            JniInitializer.checkInit();
            return Cases.getSHININESSCASENative();
        }

        private static native int getBLENDINGCASENative();

        private static int getBLENDINGCASE() {
            JniInitializer.checkInit();
            return Cases.getBLENDINGCASENative();
        }

        private static native int getTRANSPARENCYCASENative();

        private static int getTRANSPARENCYCASE() {
            JniInitializer.checkInit();
            return Cases.getTRANSPARENCYCASENative();
        }

        private static native int getPATTERNCASENative();

        private static int getPATTERNCASE() {
            JniInitializer.checkInit();
            return Cases.getPATTERNCASENative();
        }

        private static native int getSMOOTHINGCASENative();

        private static int getSMOOTHINGCASE() {
            JniInitializer.checkInit();
            return Cases.getSMOOTHINGCASENative();
        }

        private static native int getLINEWIDTHCASENative();

        private static int getLINEWIDTHCASE() {
            JniInitializer.checkInit();
            return Cases.getLINEWIDTHCASENative();
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * This is a reverse lookup by native value, not by ordinal or name.
         */
        public static Cases valueOf(int inputValue) {
            return IntegerValuedEnumHelper.fromIntValue(Cases.class, inputValue);
        }
    }
}
