/*
 * Wraps a native GPU buffer object whose access frequency and access nature are fixed when it is
 * constructed and can be read back later. Both enums take their integer values from native code
 * when their constants are created. The constructors convert the chosen constants to ints for
 * ctorImpl, and the getters convert native ints back to constants through IntegerValuedEnumHelper.
 * Calls on the native object, and its lifetime, go through the SoBufferObject base class.
 */
package com.calnedor.inventor.devices;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.internal.JniInitializer;

//! wrapper class for SoGpuBufferObject
public class SoGpuBufferObject extends SoBufferObject {

    /**
     * Constant values are not literals; each is fetched from native code while the enum class
     * initializes, so JNI must be ready at that point.
     */
    public enum BufferAccessFrequencies implements IntegerValuedEnum {
        STATIC(getSTATIC()),
        DYNAMIC(getDYNAMIC());

        private int value;

        private static native int getSTATICNative();

        private static int getSTATIC() {
            // checkInit must come first because this runs inside enum static initialization,
            // possibly before any other class has loaded the native library.
            JniInitializer.checkInit();
            return getSTATICNative();
        }

        private static native int getDYNAMICNative();

        private static int getDYNAMIC() {
            JniInitializer.checkInit();
            return getDYNAMICNative();
        }

        BufferAccessFrequencies(final int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Overloads the built-in name-based valueOf with a lookup by integer value through
         * IntegerValuedEnumHelper.
         */
        public static BufferAccessFrequencies valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BufferAccessFrequencies.class, value);
        }
    };

    /**
     * Built like BufferAccessFrequencies, with each constant value read from native code during
     * class initialization.
     */
    public enum BufferAccessNatures implements IntegerValuedEnum {
        SHARED(getSHARED()),
        DEVICE(getDEVICE());

        private int value;

        private static native int getSHAREDNative();

        private static int getSHARED() {
            // Same ordering as in BufferAccessFrequencies: checkInit runs before the first native
            // read during enum initialization.
            JniInitializer.checkInit();
            return getSHAREDNative();
        }

        private static native int getDEVICENative();

        private static int getDEVICE() {
            JniInitializer.checkInit();
            return getDEVICENative();
        }

        BufferAccessNatures(final int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static BufferAccessNatures valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BufferAccessNatures.class, value);
        }
    }

    protected SoGpuBufferObject(final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    /**
     * Package-private static native lookup; nothing in this class calls it.
     */
    static native String getClassTypeId();

    /**
     * Defaults to STATIC frequency and SHARED nature, each looked up through valueOf of its own
     * integer value.
     */
    public SoGpuBufferObject() {
        this(BufferAccessFrequencies.valueOf(BufferAccessFrequencies.STATIC.getValue()),
                BufferAccessNatures.valueOf(BufferAccessNatures.SHARED.getValue()));
    }

    public SoGpuBufferObject(final BufferAccessFrequencies accessFrequency) {
        this(accessFrequency, BufferAccessNatures.valueOf(BufferAccessNatures.SHARED.getValue()));
    }

    /**
     * Both arguments are dereferenced through getValue before ctorImpl runs, so a null argument
     * throws NullPointerException and no native object is created.
     */
    public SoGpuBufferObject(final BufferAccessFrequencies accessFrequency, final BufferAccessNatures accessNature) {
        this(ConstructorCommand.CreateInstance, ctorImpl(accessFrequency.getValue(), accessNature.getValue()));
    }

    /**
     * Converts the native int back to a constant; the result for an int that matches no constant
     * depends on IntegerValuedEnumHelper.fromIntValue.
     */
    public BufferAccessFrequencies getAccessFrequency() {
        return IntegerValuedEnumHelper.fromIntValue(BufferAccessFrequencies.class, getAccessFrequencyImpl(getNativeResourceHandle()));
    }

    public BufferAccessNatures getAccessNature() {
        return IntegerValuedEnumHelper.fromIntValue(BufferAccessNatures.class, getAccessNatureImpl(getNativeResourceHandle()));
    }
    // JNI Calls

    private static native int getAccessFrequencyImpl(final long nativeHandle);

    private static native int getAccessNatureImpl(final long nativeHandle);

    private static native long ctorImpl(int accessFrequency, int accessNature);
}
