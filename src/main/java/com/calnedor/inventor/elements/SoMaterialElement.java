/*
 * Exposes a native material element to Java by forwarding every member to a JNI method, turning
 * each Java wrapper argument into its native resource handle, or Inventor.ZeroHandle when the
 * argument is null. Color getters allocate a fresh SbColor and let the native side fill its array.
 * Setters pass the color array, or null, and pass every array together with its length, 0 when
 * absent. Most queries and updates exist twice: once with a Faces value, and once without it as a
 * deprecated overload, each bound to its own native entry point. The nested enums read their
 * integer values from native code when they are first initialized.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Declares no fields of its own. Every value a method reads or writes lives on the native side and
 * is reached only through the handles passed to the native entry points.
 */
public class SoMaterialElement extends SoReplacedElement {
    static {
        // Calls nativeDerivedClassInit once, when the JVM initializes this class. That happens
        // before any constructor or static method of this class runs. Initializing the nested
        // Masks or Faces enum does not trigger this block.
        nativeDerivedClassInit();
    }

    /**
     * The native entry points mostly come in pairs. The ...Impl form takes the Faces value as an
     * int, and the ...Impl1 form omits it and backs the deprecated overloads. Their long
     * parameters carry native resource handles.
     */
    private static native int getClassStackIndexImpl();

    static native String getClassTypeId();

    private static native float getDefaultSpecularFactorImpl();

    private static native int getNumTransparenciesImpl(long handle, int faces);

    /**
     * Declared to return Object. getDirectColorIndices casts the result to ByteBuffer, so the
     * native side must hand back a ByteBuffer or that cast throws ClassCastException.
     */
    private static native Object getDirectColorIndicesImpl(long handle, int faces);

    private static native float getDefaultTransparencyImpl();

    private static native float getShininessImpl(long handle, int faces);

    /**
     * Color out-parameter: the caller passes the float array of a new SbColor, and native code
     * writes the components into it instead of returning an object.
     */
    private static native void getDefaultEmissiveImpl(float[] colorReturn);

    private static native float getSpecularFactorImpl1(long handle);

    private static native boolean isTransparentImpl(long handle);

    private static native void getDefaultDiffuseImpl(float[] colorReturn);

    private static native boolean getColorMaterialImpl1(long handle);

    private static native void getEmissiveImpl(long handle, int faces, float[] colorReturn);

    private static native boolean getColorMaterialImpl(long handle, int faces);

    private static native float getShininessImpl1(long handle);

    private static native void getSpecularImpl1(long handle, float[] colorReturn);

    private static native void pushImpl(long handle, long stateHandle);

    private static native int getNumTransparenciesImpl1(long handle);

    private static native void getEmissiveImpl1(long handle, float[] colorReturn);

    private static native float getDefaultShininessImpl();

    private static native float getDefaultAmbientIntensityImpl();

    private static native void setSpecularFactorImpl(long handle, int faces, long node, float f);

    private static native void setSpecularFactorImpl1(long handle, long node, float f);

    private static native float getRoughnessImpl1(long handle);

    private static native void setShininessImpl1(long handle, long node, float shininess);

    private static native void setDiffuseImpl1(long handle, long node, int numColors, Object[] colors);

    private static native void setDiffuseImpl(long handle, int faces, long node, int numColors, Object[] colors);

    private static native void setShininessImpl(long handle, int faces, long node, float shininess);

    private static native void setRoughnessImpl(long handle, int faces, long node, float roughness);

    /**
     * Diffuse and color-index counts come back as long, while the transparency counts use int, so
     * callers cannot assume one integer width for every size.
     */
    private static native long getNumDiffuseImpl(long handle, int faces);

    private static native void getDefaultAmbientImpl(float[] colorReturn);

    private static native float getRoughnessImpl(long handle, int faces);

    private static native void setAmbientImpl(long handle, int faces, long node, float[] colorReturn);

    private static native long getNumDiffuseImpl1(long handle);

    private static native void popImpl(long handle, long stateHandle, long childHandle);

    private static native float getTransparencyImpl(long handle, int faces, int index);

    private static native void initImpl(long handle, long action);

    private static native long getNumColorIndicesImpl1(long handle);

    private static native float getTransparencyImpl1(long handle, int index);

    private static native float getDefaultMetallicImpl();

    private static native float getDefaultRoughnessImpl();

    private static native void getDefaultSpecularImpl(float[] colorReturn);

    private static native void getAmbientImpl1(long handle, float[] colorReturn);

    private static native void setRoughnessImpl1(long handle, long node, float roughness);

    private static native float getSpecularFactorImpl(long handle, int faces);

    private static native void setSpecularImpl1(long handle, long node, float[] colorReturn);

    private static native int getDefaultColorIndexImpl();

    private static native void setEmissiveImpl(long handle, int faces, long node, float[] colorReturn);

    private static native void setEmissiveImpl1(long handle, long node, float[] colorReturn);

    private static native void getSpecularImpl(long handle, int faces, float[] colorReturn);

    private static native void setMetallicImpl(long handle, int faces, long node, float metallic);

    private static native void setColorMaterialImpl1(long handle, long node, boolean on);

    private static native int[] getColorIndicesImpl(long handle, int faces);

    private static native float getMetallicImpl1(long handle);

    private static native void getDiffuseImpl1(long handle, int index, float[] colorReturn);

    private static native void getDiffuseImpl(long handle, int faces, int index, float[] colorReturn);

    /**
     * Returns an int array that the no-argument constructor reads as a pair. Entry 0 is stored as
     * the class stack index and entry 1 as the class element key.
     */
    private static native int[] initCustomClass(long handle, Inventor instance, boolean enabled, String nativeType, int classStackIndex, int classElementKey);

    private static native long copyMatchInfoImpl(long handle);

    private static native boolean matchesImpl(long handle, long element);

    private static native long getPackedColorsImpl1(long handle);

    private static native void getAmbientImpl(long handle, int faces, float[] colorReturn);

    private static native float getMetallicImpl(long handle, int faces);

    private static native void setPackedImpl(long handle, int faces, long node, int numColors, int[] colors);

    private static native void setMetallicImpl1(long handle, long node, float metallic);

    private static native void setTransparencyImpl(long handle, int faces, long node, int numColors, float[] colors);

    private static native void setColorMaterialImpl(long handle, int faces, long node, boolean on);

    private static native long getNumColorIndicesImpl(long handle, int faces);

    private static native void setSpecularImpl(long handle, int faces, long node, float[] colorReturn);

    private static native void setAmbientImpl1(long handle, long node, float[] colorReturn);

    private static native void nativeDerivedClassInit();

    private static native long getPackedColorsImpl(long handle, int faces);

    private static native void setPackedImpl1(long handle, long node, int numColors, int[] colors);

    private static native void setTransparencyImpl1(long handle, long node, int numColors, float[] colors);

    private static native int getColorIndexImpl1(long handle, int index);

    private static native void setColorIndicesImpl(long handle, int faces, long node, int numColors, int[] colors);

    private static native void setColorIndicesImpl1(long handle, long node, int numColors, int[] colors);

    private static native int getColorIndexImpl(long handle, int faces, int index);

    /**
     * Creates a new native element and returns its handle. Only the no-argument constructor calls
     * it.
     */
    private static native long ctorImpl();

    /**
     * Wraps a native object named by a string handle plus constructor arguments. initializeFields
     * runs only after the superclass constructor has returned.
     */
    protected SoMaterialElement(Inventor.ConstructorCommand command, String handle, Object ... ctorArgs) {
        super(command, handle, ctorArgs);
        this.initializeFields();
    }

    /**
     * Wraps a native object given by its numeric handle. The no-argument constructor also comes
     * through here, with the handle from ctorImpl.
     */
    protected SoMaterialElement(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();
    }

    /**
     * Initializes the native element for the given state. A null state is not rejected in Java; it
     * is sent as Inventor.ZeroHandle.
     */
    @Override
    protected void init(SoState state) {
        SoMaterialElement.initImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Leaves the whole comparison to native code. A null element is sent as Inventor.ZeroHandle,
     * and no Java-side type check is made first.
     */
    @Override
    protected boolean matches(SoElement elt) {
        return SoMaterialElement.matchesImpl(this.getNativeResourceHandle(), elt != null ? elt.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Creates a new native element first, then registers the runtime class with native code.
     * Registration needs a valid handle, so the order matters.
     */
    protected SoMaterialElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        // getClass yields the concrete runtime class, which may be a subclass. Each class
        // therefore keeps its own saved stack index and element key in ElementManager.
        Class<?> classObj = this.getClass();
        // The saved index and key are read before the native call and sent with the custom-class
        // flag and native type name. Native code returns the pair to use from now on.
        int[] indices = initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classObj), NativeTypeMap.getNativeTypeName(classObj), ElementManager.getSavedClassStackIndex(classObj), ElementManager.getSavedClassElementKey(classObj));
        // Stores the returned pair so the next construction of the same class passes it back.
        // indices must hold at least two entries, or these lines throw
        // ArrayIndexOutOfBoundsException.
        ElementManager.saveClassStackIndex(classObj, indices[0]);
        ElementManager.saveClassElementKey(classObj, indices[1]);
    }

    @Override
    protected SoElement copyMatchInfo() {
        // Asks native code for a copy of the match information. It returns the SoElement wrapper
        // that ObjectManager supplies for the resulting handle.
        return ObjectManager.getManagedObjectFor(SoElement.class, SoMaterialElement.copyMatchInfoImpl(this.getNativeResourceHandle()));
    }

    /**
     * Mask constants for the material components. All eight values, ALL_MASK included, are read
     * from native code while the enum is initialized; none is computed in Java.
     */
    public enum Masks implements IntegerValuedEnum {
        COLOR_MATERIAL_MASK(getCOLORMATERIALMASK()),
        DIFFUSE_MASK(getDIFFUSEMASK()),
        AMBIENT_MASK(getAMBIENTMASK()),
        EMISSIVE_MASK(getEMISSIVEMASK()),
        SPECULAR_MASK(getSPECULARMASK()),
        SHININESS_MASK(getSHININESSMASK()),
        TRANSPARENCY_MASK(getTRANSPARENCYMASK()),
        ALL_MASK(getALLMASK());

        /**
         * Set once by the constructor from the native value, and returned unchanged by getValue.
         */
        private int value;

        private static native int getCOLORMATERIALMASKNative();

        /**
         * Each getter runs JniInitializer.checkInit before its native read. Initializing this
         * nested enum does not run SoMaterialElement's static block, so the enum cannot count on
         * that initialization having happened.
         */
        private static int getCOLORMATERIALMASK() {
            JniInitializer.checkInit();
            return getCOLORMATERIALMASKNative();
        }

        private static native int getSHININESSMASKNative();

        private static int getSHININESSMASK() {
            JniInitializer.checkInit();
            return getSHININESSMASKNative();
        }

        private static native int getTRANSPARENCYMASKNative();

        private static int getTRANSPARENCYMASK() {
            JniInitializer.checkInit();
            return getTRANSPARENCYMASKNative();
        }

        private static native int getALLMASKNative();

        private static int getALLMASK() {
            JniInitializer.checkInit();
            return getALLMASKNative();
        }

        private static native int getDIFFUSEMASKNative();

        private static int getDIFFUSEMASK() {
            JniInitializer.checkInit();
            return getDIFFUSEMASKNative();
        }

        private static native int getAMBIENTMASKNative();

        private static int getAMBIENTMASK() {
            JniInitializer.checkInit();
            return getAMBIENTMASKNative();
        }

        private static native int getEMISSIVEMASKNative();

        private static int getEMISSIVEMASK() {
            JniInitializer.checkInit();
            return getEMISSIVEMASKNative();
        }

        private static native int getSPECULARMASKNative();

        private static int getSPECULARMASK() {
            JniInitializer.checkInit();
            return getSPECULARMASKNative();
        }

        /**
         * Runs once per constant during enum initialization, receiving the value its static getter
         * has already read from native code.
         */
        Masks(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Maps a native integer back to its constant through IntegerValuedEnumHelper. Because it
         * takes an int, it sits beside the valueOf(String) every Java enum has rather than
         * replacing it.
         */
        public static Masks valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Masks.class, value);
        }
    }

    /**
     * Selects which side a call reads or writes. Every Faces overload calls getValue() on its
     * argument, so a null Faces throws NullPointerException in Java before any native call, while
     * a null state or node does not.
     */
    public enum Faces implements IntegerValuedEnum {
        FRONT(getFRONT()),
        BACK(getBACK());

        private int value;

        private static native int getFRONTNative();

        /**
         * Same checkInit-before-read pattern as the Masks getters, for the same reason.
         */
        private static int getFRONT() {
            JniInitializer.checkInit();
            return getFRONTNative();
        }

        private static native int getBACKNative();

        private static int getBACK() {
            JniInitializer.checkInit();
            return getBACKNative();
        }

        Faces(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Converts a native face value back to FRONT or BACK through the shared helper.
         */
        public static Faces valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Faces.class, value);
        }
    }

    /**
     * The getDefault... methods take no state and no handle; they read fixed defaults from native
     * code.
     */
    public static float getDefaultSpecularFactor() {
        return SoMaterialElement.getDefaultSpecularFactorImpl();
    }

    @Deprecated(since="2025.1")
    public static int getNumTransparencies(SoState state) {
        // Deprecated overload with no Faces argument, bound to the separate ...Impl1 native entry
        // point. A null state becomes Inventor.ZeroHandle.
        return SoMaterialElement.getNumTransparenciesImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static int getNumTransparencies(SoState state, Faces whichFace) {
        return SoMaterialElement.getNumTransparenciesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    /**
     * Returns the face's color indices as a read-only int view over the buffer from native code.
     * The view shares that buffer's memory and does not copy it.
     */
    public static IntBuffer getDirectColorIndices(SoState state, Faces whichFace) {
        ByteBuffer byteBuffer = (ByteBuffer)SoMaterialElement.getDirectColorIndicesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
        // Sets native byte order on the original buffer. order(ByteOrder) changes that buffer in
        // place and returns it.
        if (byteBuffer.order() != ByteOrder.nativeOrder()) {
            byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
        }
        // asReadOnlyBuffer gives its new view big-endian order, so native order must be set again
        // before asIntBuffer fixes the int view's order. The view spans the remaining bytes: 12
        // remaining bytes give 3 indices. Any put on the view throws ReadOnlyBufferException.
        return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    public static float getDefaultTransparency() {
        return SoMaterialElement.getDefaultTransparencyImpl();
    }

    public static float getShininess(SoState state, Faces whichFace) {
        return SoMaterialElement.getShininessImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() {
        return SoMaterialElement.getClassStackIndexImpl();
    }

    public static SbColor getDefaultEmissive() {
        // The SbColor is created here and filled through its array, so each call returns a
        // separate object. Changing that object does not touch the native default.
        SbColor color = new SbColor();
        SoMaterialElement.getDefaultEmissiveImpl(color.array);
        return color;
    }

    @Deprecated(since="2025.1")
    public static float getSpecularFactor(SoState state) {
        return SoMaterialElement.getSpecularFactorImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static boolean isTransparent(SoState state) {
        // Has no Faces form; the whole answer comes from native code for the given state.
        return SoMaterialElement.isTransparentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static SbColor getDefaultDiffuse() {
        SbColor color = new SbColor();
        SoMaterialElement.getDefaultDiffuseImpl(color.array);
        return color;
    }

    @Deprecated(since="2025.1")
    public static boolean getColorMaterial(SoState state) {
        return SoMaterialElement.getColorMaterialImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static SbColor getEmissive(SoState state, Faces whichFace) {
        SbColor color = new SbColor();
        // Native code writes the emissive color for whichFace into color.array before the color is
        // returned.
        SoMaterialElement.getEmissiveImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue(), color.array);
        return color;
    }

    @Deprecated(since="2025.1")
    public static SbColor getEmissive(SoState state) {
        SbColor color = new SbColor();
        SoMaterialElement.getEmissiveImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, color.array);
        return color;
    }

    @Deprecated(since="2025.1")
    public static float getShininess(SoState state) {
        return SoMaterialElement.getShininessImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static boolean getColorMaterial(SoState state, Faces whichFace) {
        return SoMaterialElement.getColorMaterialImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    public static float getRoughness(SoState state, Faces whichFace) {
        return SoMaterialElement.getRoughnessImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    @Deprecated(since="2025.1")
    public static float getRoughness(SoState state) {
        return SoMaterialElement.getRoughnessImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    @Deprecated(since="2025.1")
    public static long getNumColorIndices(SoState state) {
        return SoMaterialElement.getNumColorIndicesImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static long getNumColorIndices(SoState state, Faces whichFace) {
        return SoMaterialElement.getNumColorIndicesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    @Deprecated(since="2025.1")
    public static long getNumDiffuse(SoState state) {
        return SoMaterialElement.getNumDiffuseImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static int[] getColorIndices(SoState state, Faces whichFace) {
        // Returns an int array produced by native code, whereas getDirectColorIndices returns a
        // buffer view. getNumColorIndices reports the count for the same face as a long.
        return SoMaterialElement.getColorIndicesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    public static long getNumDiffuse(SoState state, Faces whichFace) {
        return SoMaterialElement.getNumDiffuseImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    public static SbColor getDefaultAmbient() {
        SbColor color = new SbColor();
        SoMaterialElement.getDefaultAmbientImpl(color.array);
        return color;
    }

    public static SbColor getDefaultSpecular() {
        SbColor color = new SbColor();
        SoMaterialElement.getDefaultSpecularImpl(color.array);
        return color;
    }

    public static float getDefaultMetallic() {
        return SoMaterialElement.getDefaultMetallicImpl();
    }

    public static float getDefaultRoughness() {
        return SoMaterialElement.getDefaultRoughnessImpl();
    }

    @Deprecated(since="2025.1")
    public static SbColor getDiffuse(SoState state, int index) {
        SbColor color = new SbColor();
        // The index goes to native code without any range check in Java.
        SoMaterialElement.getDiffuseImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, index, color.array);
        return color;
    }

    public static SbColor getAmbient(SoState state, Faces whichFace) {
        SbColor color = new SbColor();
        SoMaterialElement.getAmbientImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue(), color.array);
        return color;
    }

    public static float getSpecularFactor(SoState state, Faces whichFace) {
        return SoMaterialElement.getSpecularFactorImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    @Deprecated(since="2025.1")
    public static SoCpuBufferObject getPackedColors(SoState state) {
        // Wraps the returned native buffer handle through ObjectManager, which supplies the
        // SoCpuBufferObject for that handle.
        return ObjectManager.getManagedObjectFor(SoCpuBufferObject.class, SoMaterialElement.getPackedColorsImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    public static SbColor getSpecular(SoState state, Faces whichFace) {
        SbColor color = new SbColor();
        SoMaterialElement.getSpecularImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue(), color.array);
        return color;
    }

    public static int getColorIndex(SoState state, Faces whichFace, int index) {
        return SoMaterialElement.getColorIndexImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue(), index);
    }

    @Deprecated(since="2025.1")
    public static int getColorIndex(SoState state, int index) {
        return SoMaterialElement.getColorIndexImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, index);
    }

    @Deprecated(since="2025.1")
    public static SbColor getSpecular(SoState state) {
        SbColor color = new SbColor();
        SoMaterialElement.getSpecularImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, color.array);
        return color;
    }

    public static float getDefaultShininess() {
        return SoMaterialElement.getDefaultShininessImpl();
    }

    public static float getDefaultAmbientIntensity() {
        return SoMaterialElement.getDefaultAmbientIntensityImpl();
    }

    public static SoCpuBufferObject getPackedColors(SoState state, Faces whichFace) {
        return ObjectManager.getManagedObjectFor(SoCpuBufferObject.class, SoMaterialElement.getPackedColorsImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue()));
    }

    public static float getTransparency(SoState state, Faces whichFace, int index) {
        // Reads one transparency value for whichFace. The index is not range-checked in Java, and
        // getNumTransparencies gives the count for the same face.
        return SoMaterialElement.getTransparencyImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue(), index);
    }

    @Override
    public void push(SoState state) {
        // Instance method, unlike the static getters and setters. It pushes using this element's
        // own handle together with the state's handle.
        SoMaterialElement.pushImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    @Deprecated(since="2025.1")
    public static void setSpecularFactor(SoState state, SoNode node, float f) {
        SoMaterialElement.setSpecularFactorImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, f);
    }

    public static void setTransparency(SoState state, Faces whichFaces, SoNode node, float[] colors) {
        // Passes the float array with its length: three values send a count of 3, and a null array
        // sends null with a count of 0.
        SoMaterialElement.setTransparencyImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, colors != null ? colors.length : 0, colors);
    }

    @Deprecated(since="2025.1")
    public static void setDiffuse(SoState state, SoNode node, SbColor[] colors) {
        // The SbColor array is passed as it is, typed as Object[], with its length, or 0 when
        // null.
        SoMaterialElement.setDiffuseImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, colors != null ? colors.length : 0, colors);
    }

    public static void setDiffuse(SoState state, Faces whichFaces, SoNode node, SbColor[] colors) {
        SoMaterialElement.setDiffuseImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, colors != null ? colors.length : 0, colors);
    }

    @Deprecated(since="2025.1")
    public static void setEmissive(SoState state, SoNode node, SbColor color) {
        // Sends the color's float array directly, or null when no color is given. The node is sent
        // as its handle, or ZeroHandle when null.
        SoMaterialElement.setEmissiveImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, color != null ? color.array : null);
    }

    public static void setColorIndices(SoState state, Faces whichFaces, SoNode node, int[] indices) {
        // Same array-plus-length pattern: four indices send a count of 4, and null sends a count
        // of 0 with a null array.
        SoMaterialElement.setColorIndicesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, indices != null ? indices.length : 0, indices);
    }

    public static void setMetallic(SoState state, Faces whichFaces, SoNode node, float f) {
        // Writes one metallic value for the chosen faces. The node handle is sent alongside it, or
        // ZeroHandle when the node is null.
        SoMaterialElement.setMetallicImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, f);
    }

    public static void setColorMaterial(SoState state, Faces whichFaces, SoNode node, boolean onoff) {
        SoMaterialElement.setColorMaterialImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, onoff);
    }

    @Deprecated(since="2025.1")
    public static void setColorIndices(SoState state, SoNode node, int[] indices) {
        SoMaterialElement.setColorIndicesImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, indices != null ? indices.length : 0, indices);
    }

    public static void setShininess(SoState state, Faces whichFaces, SoNode node, float s) {
        // Sends the shininess value for whichFaces as given; no clamping or range check happens in
        // Java.
        SoMaterialElement.setShininessImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, s);
    }

    public static void setPacked(SoState state, Faces whichFaces, SoNode node, int[] packed) {
        // Packed colors travel as an int array with its length, 0 when null. The Java side neither
        // unpacks nor checks them.
        SoMaterialElement.setPackedImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, packed != null ? packed.length : 0, packed);
    }

    @Deprecated(since="2025.1")
    public static void setSpecular(SoState state, SoNode node, SbColor color) {
        SoMaterialElement.setSpecularImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, color != null ? color.array : null);
    }

    @Deprecated(since="2025.1")
    public static void setTransparency(SoState state, SoNode node, float[] color) {
        SoMaterialElement.setTransparencyImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, color != null ? color.length : 0, color);
    }

    public static int getDefaultColorIndex() {
        return SoMaterialElement.getDefaultColorIndexImpl();
    }

    @Deprecated(since="2025.1")
    public static void setColorMaterial(SoState state, SoNode node, boolean onoff) {
        SoMaterialElement.setColorMaterialImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, onoff);
    }

    @Deprecated(since="2025.1")
    public static void setRoughness(SoState state, SoNode node, float roughness) {
        SoMaterialElement.setRoughnessImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, roughness);
    }

    public static void setEmissive(SoState state, Faces whichFaces, SoNode node, SbColor color) {
        // Face-specific emissive setter. The color array, or null, goes to native code together
        // with the face value and the node handle.
        SoMaterialElement.setEmissiveImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, color != null ? color.array : null);
    }

    @Deprecated(since="2025.1")
    public static void setShininess(SoState state, SoNode node, float shininess) {
        SoMaterialElement.setShininessImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, shininess);
    }

    public static void setRoughness(SoState state, Faces whichFaces, SoNode node, float roughness) {
        // Sends the roughness value for whichFaces as given, with no Java-side range check.
        SoMaterialElement.setRoughnessImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, roughness);
    }

    public static void setSpecular(SoState state, Faces whichFaces, SoNode node, SbColor color) {
        SoMaterialElement.setSpecularImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, color != null ? color.array : null);
    }

    public static void setSpecularFactor(SoState state, Faces whichfaces, SoNode node, float f) {
        // whichfaces here behaves like whichFaces in the other setters. A null value throws
        // NullPointerException at getValue.
        SoMaterialElement.setSpecularFactorImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichfaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, f);
    }

    @Deprecated(since="2025.1")
    public static float getTransparency(SoState state, int index) {
        return SoMaterialElement.getTransparencyImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, index);
    }

    @Deprecated(since="2025.1")
    public static SbColor getAmbient(SoState state) {
        SbColor color = new SbColor();
        SoMaterialElement.getAmbientImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, color.array);
        return color;
    }

    public static SbColor getDiffuse(SoState state, Faces whichFaces, int index) {
        SbColor color = new SbColor();
        // Creates the result color first, then has native code write the diffuse color for
        // whichFaces at index into its array.
        SoMaterialElement.getDiffuseImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), index, color.array);
        return color;
    }

    @Deprecated(since="2025.1")
    public static void setAmbient(SoState state, SoNode node, SbColor color) {
        SoMaterialElement.setAmbientImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, color != null ? color.array : null);
    }

    @Deprecated(since="2025.1")
    public static float getMetallic(SoState state) {
        return SoMaterialElement.getMetallicImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static void setAmbient(SoState state, Faces whichFaces, SoNode node, SbColor color) {
        // Face-specific ambient setter. A null color sends a null array rather than raising an
        // error in Java.
        SoMaterialElement.setAmbientImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFaces.getValue(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, color != null ? color.array : null);
    }

    @Override
    public void pop(SoState state, SoElement childElt) {
        // Pops using this element's handle and the state's handle. childElt is passed by handle,
        // or ZeroHandle when null.
        SoMaterialElement.popImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, childElt != null ? childElt.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public static float getMetallic(SoState state, Faces whichFace) {
        // Reads the metallic value for one face. getMetallic(SoState) is the deprecated form that
        // names no face.
        return SoMaterialElement.getMetallicImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, whichFace.getValue());
    }

    @Deprecated(since="2025.1")
    public static void setMetallic(SoState state, SoNode node, float metallic) {
        SoMaterialElement.setMetallicImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, metallic);
    }

    @Deprecated(since="2025.1")
    public static void setPacked(SoState state, SoNode node, int[] colors) {
        // Deprecated packed-color setter without a face. Like the Faces form, it passes the array
        // with its length, 0 when null.
        SoMaterialElement.setPackedImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, colors != null ? colors.length : 0, colors);
    }
}
