/*
 * Wraps a native element that holds the active draw buffer as an integer, with Java reading and
 * writing it through static native calls keyed by a native state handle. The nested enum gets each
 * buffer kind's integer from native code while the enum class initializes, so the mapping comes
 * from the native library rather than from Java literals. set writes an enum's integer into a
 * state, and get maps the stored integer back to an enum through IntegerValuedEnumHelper. The
 * no-argument constructor builds a native object, then registers the runtime class with native
 * code and caches the stack index and element key it returns in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

/**
 * <b>An element containing the active draw buffer.<br>
 * <br>
 * SoDrawBufferElement contains the buffer that is active for drawing.
 * </b>
 */
public class SoDrawBufferElement extends SoInt32Element {

    static {
        // Runs once when the class is initialized, so the native side is prepared before any
        // constructor or static method of this class executes.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    @Override
    protected void init(SoState state) {
        // A null state is passed on as ZeroHandle instead of raising an exception here; the same
        // null-to-ZeroHandle conversion is used by every state and node argument below.
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : ZeroHandle));
    }

    /**
     * Constructor
     */
    protected SoDrawBufferElement() {
        // Delegates to the handle-taking constructor with a fresh native object from ctorImpl, so
        // getNativeResourceHandle is valid for the registration calls that follow.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> clazz = this.getClass();
        // getClass yields the runtime class, so a subclass registers under its own native type
        // name, and it passes back any index and key saved earlier for that class; the returned
        // array holds the stack index at position 0 and the element key at position 1.
        int[] stackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap
                .processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager
                .getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        // Saving both values per class means the next construction of the same class hands them
        // back to initCustomClass.
        ElementManager.saveClassStackIndex(clazz, stackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(clazz, stackIndexAndElementKey[1]);
    }

    /**
     * Draw buffer types.
     */
    public enum SoDrawBufferTypes implements IntegerValuedEnum {
        /**
         * Front left buffer
         */
        FRONT_LEFT(getFRONTLEFT()),
        /**
         * Front right buffer
         */
        FRONT_RIGHT(getFRONTRIGHT()),
        /**
         * Back left buffer
         */
        BACK_LEFT(getBACKLEFT()),
        /**
         * Back right buffer
         */
        BACK_RIGHT(getBACKRIGHT()),
        /**
         * Front buffer
         */
        FRONT(getFRONT()),
        /**
         * Back buffer
         */
        BACK(getBACK()),
        /**
         * Left buffers
         */
        LEFT(getLEFT()),
        /**
         * Right buffers
         */
        RIGHT(getRIGHT()),
        /**
         * Front and back buffers
         */
        FRONT_AND_BACK(getFRONTANDBACK());

        /**
         * Filled once from the native getter passed to the constant's constructor, and never
         * changed afterwards.
         */
        private int value;

        SoDrawBufferTypes(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * {@inheritDoc}
         */
        static public SoDrawBufferTypes valueOf(int value) {
            // Overloads the compiler-generated valueOf(String) with an int variant that searches
            // the constants by their native value.
            return IntegerValuedEnumHelper.fromIntValue(SoDrawBufferTypes.class, value);
        }

        private static native int getFRONTLEFTNative();

        /**
         * Each constant getter calls checkInit before its native call, because these calls run
         * during enum class initialization, which can happen before anything else has touched the
         * JNI layer.
         */
        private static int getFRONTLEFT() {
            JniInitializer.checkInit();
            return getFRONTLEFTNative();
        }

        private static native int getFRONTRIGHTNative();

        private static int getFRONTRIGHT() {
            JniInitializer.checkInit();
            return getFRONTRIGHTNative();
        }

        private static native int getBACKLEFTNative();

        private static int getBACKLEFT() {
            JniInitializer.checkInit();
            return getBACKLEFTNative();
        }

        private static native int getBACKRIGHTNative();

        private static int getBACKRIGHT() {
            JniInitializer.checkInit();
            return getBACKRIGHTNative();
        }

        private static native int getFRONTNative();

        private static int getFRONT() {
            JniInitializer.checkInit();
            return getFRONTNative();
        }

        private static native int getBACKNative();

        private static int getBACK() {
            JniInitializer.checkInit();
            return getBACKNative();
        }

        private static native int getLEFTNative();

        private static int getLEFT() {
            JniInitializer.checkInit();
            return getLEFTNative();
        }

        private static native int getRIGHTNative();

        private static int getRIGHT() {
            JniInitializer.checkInit();
            return getRIGHTNative();
        }

        private static native int getFRONTANDBACKNative();

        private static int getFRONTANDBACK() {
            JniInitializer.checkInit();
            return getFRONTANDBACKNative();
        }
    }

    /**
     * This sets the active draw buffer of this element.
     */
    protected void setElt(SoDrawBufferTypes mode) {
        // Writes into this instance's own native element; a null mode throws NullPointerException
        // from getValue before any native call.
        setEltImpl(getNativeResourceHandle(), mode.getValue());
    }

    /**
     * Sets the active draw buffer in the state.
     */
    static public void set(SoState state, SoDrawBufferTypes mode) {
        // Unlike setElt, this is static and acts on whichever element the given state holds, not
        // on a Java instance.
        setImpl(((state != null) ? state.getNativeResourceHandle() : ZeroHandle), mode.getValue());
    }

    /**
     * Returns the active draw buffer.
     * 
     * @return draw buffer
     */
    public static SoDrawBufferTypes get(SoState state) {
        // The native integer is converted back to the matching constant, so a value that no
        // constant carries depends on how IntegerValuedEnumHelper handles misses.
        return IntegerValuedEnumHelper.fromIntValue(SoDrawBufferTypes.class, getImpl(((state != null) ? state
                .getNativeResourceHandle() : ZeroHandle)));
    }

    /**
     * Returns the global stack index of this class.
     * 
     * @return index
     */
    @Deprecated(since = "9.3.0.0")
    static public int getClassStackIndex() {
        // The generic SoElement.getClassStackIndex(Class) reads the index from ElementManager
        // instead of from this class's native call.
        return getClassStackIndexImpl();
    }

    /**
     * Both protected constructors run initializeFields after the superclass has attached the
     * native handle.
     */
    protected SoDrawBufferElement(Inventor.ConstructorCommand command, String tagString,
            Object... tagParams) {
        super(command, tagString, tagParams);
        this.initializeFields();
    }

    protected SoDrawBufferElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        this.initializeFields();
    }

    private static native long ctorImpl();

    private static native void initImpl(long handle, long state);

    private static native void setEltImpl(long handle, int mode);

    private static native void setImpl(long state, int mode);

    private static native int getImpl(long state);

    private static native int getClassStackIndexImpl();

    /**
     * Returns the stack index and element key as a two-element array, which the no-argument
     * constructor unpacks by position.
     */
    private static native int[] initCustomClass(long handle, Inventor instance, boolean isDerivedFromInventor,
            String typeId, int stackIndex, int elementKey);
}
