/*
 * Wraps a native separator node whose methods link vertex attribute names to buffer objects. A
 * node is created through ctorImpl, and its five public fields are bound by name to managed
 * wrappers. The instance methods pass the node's native handle, together with the caller's
 * arguments, to static native implementations. registerFeedback and unregisterFeedback both key on
 * an attribute name, and getGeneratedPrimitivesCount reads a count from the node. BufferModes and
 * PrimitiveTypes take their integer values from native code when each enum first initializes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

public class SoVertexAttribFeedback extends SoSeparator {
    private static native long ctorImpl();

    /**
     * Static, and it takes a state handle instead of a node handle, so the check needs no node
     * instance.
     */
    private static native boolean isSupportedImpl(long state);

    /**
     * The last two arguments arrive already converted: a null buffer becomes Inventor.ZeroHandle,
     * and the two-argument overload supplies -1.
     */
    private static native void registerFeedbackImpl(long handle, String attributeName, long bufferObject, int dataPerVertexAttribute);

    static native java.lang.String getClassTypeId();

    private static native void unregisterFeedbackImpl(long handle, String attributeName);

    private static native int getGeneratedPrimitivesCountImpl(long handle);

    /**
     * Values come from native getters at class initialization, not from ordinals. Reordering
     * INTERLEAVED and SEPARATE therefore changes nothing sent to native code.
     */
    public enum BufferModes implements IntegerValuedEnum  {

        INTERLEAVED(getINTERLEAVED()),

        SEPARATE(getSEPARATE());

        private static native int getINTERLEAVEDNative();

        /**
         * checkInit() comes before the native call because this runs while the enum class
         * initializes.
         */
        private static int getINTERLEAVED() {
            JniInitializer.checkInit();
            return getINTERLEAVEDNative();
        }

        private static native int getSEPARATENative();

        private static int getSEPARATE() {
            JniInitializer.checkInit();
            return getSEPARATENative();
        }

        BufferModes(int value) {
            this.value = value;
        }
        private int value;

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Maps a native integer back to its constant through IntegerValuedEnumHelper. It overloads
         * the generated valueOf(String).
         */
        public static BufferModes valueOf(int value) {
            return IntegerValuedEnumHelper.<BufferModes>fromIntValue(BufferModes.class, value);
        }
    }

    /**
     * Follows the same pattern as BufferModes. Each constant's integer is fetched from native
     * code, and declaration order only sets the ordinal.
     */
    public enum PrimitiveTypes implements IntegerValuedEnum {

        LINES(getLINES()),

        POINTS(getPOINTS()),

        TRIANGLES(getTRIANGLES());

        private static int getPOINTS() {
            JniInitializer.checkInit();
            return getPOINTSNative();
        }

        private static native int getPOINTSNative();

        private static int getLINES() {
            JniInitializer.checkInit();
            return getLINESNative();
        }

        PrimitiveTypes(int value) {
            this.value = value;
        }
        private static native int getLINESNative();

        private int value;

        private static int getTRIANGLES() {
            JniInitializer.checkInit();
            return getTRIANGLESNative();
        }

        private static native int getTRIANGLESNative();

        @Override
        public int getValue() {
            return this.value;
        }

        public static PrimitiveTypes valueOf(int value) {
            return IntegerValuedEnumHelper.<PrimitiveTypes>fromIntValue(PrimitiveTypes.class, value);
        }
    }
    /**
     * Each public field wraps the native field whose string name is used in the protected
     * constructor, and each is assigned there once.
     */
    public final SoSFBool disableFragmentProcessing;
    public final SoSFBool autoResizeBuffers;
    public final SoSFBool queryGeneratedPrimitivesCount;
    /**
     * The enum fields carry their enum class, so the wrapper converts between native integers and
     * BufferModes or PrimitiveTypes constants.
     */
    public final SoSFEnum<BufferModes> buffersMode;
    public final SoSFEnum<PrimitiveTypes> primitiveType;

    protected SoVertexAttribFeedback(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        // Field setup runs before the five lookups below. Each lookup fetches a field handle by
        // its string name from the node's native handle.
        this.initializeFields();
        this.disableFragmentProcessing = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "disableFragmentProcessing"));
        this.autoResizeBuffers = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "autoResizeBuffers"));
        this.queryGeneratedPrimitivesCount = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "queryGeneratedPrimitivesCount"));
        this.buffersMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "buffersMode"), BufferModes.class);
        this.primitiveType = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "primitiveType"), PrimitiveTypes.class);
    }

    public SoVertexAttribFeedback() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Asks the native node on every call; nothing is stored on the Java side.
     */
    public int getGeneratedPrimitivesCount() {
        return getGeneratedPrimitivesCountImpl(this.getNativeResourceHandle());
    }

    public static boolean isSupported(SoState state) {
        // A null state is sent as Inventor.ZeroHandle, so isSupported(null) reaches the native
        // check instead of throwing in Java.
        return isSupportedImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public void registerFeedback(String attributeName, SoBufferObject bufferObject) {
        // Delegates with -1 for dataPerVertexAttribute, and native code receives that value
        // unchanged.
        this.registerFeedback(attributeName, bufferObject, -1);
    }

    public void registerFeedback(String attributeName, SoBufferObject bufferObject, int dataPerVertexAttribute) {
        // A null bufferObject is sent as Inventor.ZeroHandle. attributeName is passed through as
        // it is.
        registerFeedbackImpl(this.getNativeResourceHandle(), attributeName, bufferObject != null ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, dataPerVertexAttribute);
    }

    public void unregisterFeedback(String attributeName) {
        // Identifies the entry by attribute name alone, the same key registerFeedback takes.
        unregisterFeedbackImpl(this.getNativeResourceHandle(), attributeName);
    }


}
