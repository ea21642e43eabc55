/*
 * Wraps a native gesture event and reports which stage of a gesture it is in. The nested
 * GestureStates enum takes its three integer values from native getters. Those values are set when
 * the enum class initializes, not fixed in Java. getGestureState reads the native state as an int
 * and maps it back to a constant through the shared IntegerValuedEnumHelper, the same path
 * valueOf(int) uses.
 */
package com.calnedor.inventor.gestures.events;

import com.calnedor.inventor.internal.JniInitializer;

public class SoGestureEvent extends com.calnedor.inventor.events.SoEvent
{
    static native String getClassTypeId();

    public static enum GestureStates implements com.calnedor.inventor.IntegerValuedEnum
    {

        /**
         * Each constant's int comes from a private getter rather than a literal, so the Java
         * values always follow what the native library reports.
         */
        BEGIN(getBEGIN()),
        DELTA(getDELTA()),
        END(getEND());

        private int value;
        GestureStates(int value) {
            this.value = value;
        }

        /* (non-Javadoc)
         * @see com.calnedor.inventor.IntegerValuedEnum#getValue()
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Creates an enum from the underlying int.
         *
         */
        public static GestureStates valueOf(int i)
        {
            // Delegates to the generic helper, which matches i against the getValue() of the
            // GestureStates constants.
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(GestureStates.class, i);
        }
        private static native int getBEGINNative();

        private static int getBEGIN() {
            // checkInit is called before each native read so the native side is initialized, even
            // when this enum is the first class to touch native code.
            JniInitializer.checkInit();
            return getBEGINNative();
        }

        private static native int getDELTANative();

        private static int getDELTA() {
            JniInitializer.checkInit();
            return getDELTANative();
        }

        private static native int getENDNative();

        private static int getEND() {
            JniInitializer.checkInit();
            return getENDNative();
        }

    }
    

    /**
     * Default constructor
     */
    public SoGestureEvent()
    {
        // The handle returned by the native ctorImpl is passed on with CreateInstance to the
        // protected constructor.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoGestureEvent(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }



    private static native int getGestureStateImpl(long gestureEvent);

    /**
     * Gets the gesture's recognized state, like start, delta or end state.
     */
    public GestureStates getGestureState()
    {
        // Passes this event's native handle and converts the returned int with the same helper as
        // GestureStates.valueOf(int).
        return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(GestureStates.class, getGestureStateImpl(getNativeResourceHandle()));
    }
}
