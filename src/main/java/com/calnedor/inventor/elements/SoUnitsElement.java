/*
 * Stores the current measurement units in a native integer element and converts them to and from
 * the nested Units enum. set sends units.getValue(), optionally together with a node handle; get
 * and getDefault map the returned int back with IntegerValuedEnumHelper.fromIntValue. Each Units
 * constant takes its int from a native getter during enum initialization, and each getter calls
 * JniInitializer.checkInit before reading the native value. The static initializer runs
 * nativeDerivedClassInit when the class loads. The no-argument constructor creates a native
 * instance and registers the runtime class, saving the stack index and element key that native
 * returns.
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

public class SoUnitsElement extends SoInt32Element {

    /**
     * Units cross the JNI boundary as plain ints, and the enum mapping happens only in Java.
     */
    private native static int getDefaultImpl();
    private native static void setImpl(long stateHandle, int units);
    /**
     * Takes the node's handle in addition to the state handle and the units int.
     */
    private native static void setImpl1(long stateHandle, long nodeContainer, int units);
    private native static int getImpl(long stateHandle);
    private native static int getClassStackIndexImpl();
    private static native int[] initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String superClassNativeTypeName, int superClassNativeClassStackIndex, int superClassNativeClassElementKey);
    private native static long ctorImpl();
    static native String getClassTypeId();
    private native static void nativeDerivedClassInit();
    private native static void initImpl(long instanceHandle, long stateHandle);

    static {
        nativeDerivedClassInit();
    }

    /** Set the current units. **/
    public static void set(SoState state, Units units) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The units argument is dereferenced for getValue, so it must be non-null; a null state,
        // by contrast, becomes Inventor.ZeroHandle.
        setImpl(stateHandle, units.getValue());
    }

    public static void set(SoState state, SoNode node, Units units) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long nodehandle = node !=null ? node.getNativeResourceHandle() : Inventor.ZeroHandle;
        // A null node is sent as Inventor.ZeroHandle, the same way as a null state.
        setImpl1(stateHandle, nodehandle, units.getValue());
    }

    /** Get the current units. **/
    public static Units get(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The raw int from native is looked up among the Units constants by matching getValue.
        return IntegerValuedEnumHelper.fromIntValue(Units.class, getImpl(stateHandle));
    }

    /** Get the default units. **/
    public static Units getDefault() {
        // The default int goes through the same lookup as get.
        return IntegerValuedEnumHelper.fromIntValue(Units.class, getDefaultImpl());
    }

    protected SoUnitsElement(ConstructorCommand commandPurpose, String derivedClassNativeTypeName, Object... derivedClassCtorParams) {
        super(commandPurpose, derivedClassNativeTypeName, derivedClassCtorParams);
        initializeFields();
    }

    protected SoUnitsElement(ConstructorCommand neatians, long instance){
        super(neatians, instance);
        initializeFields();
    }

    protected SoUnitsElement(){
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        Class<?> thisClass = getClass();
        boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
        // The previously saved stack index and element key for this class are passed in, and the
        // returned pair is stored below.
        int[] result = initCustomClass(getNativeResourceHandle(), SoUnitsElement.this, isCustomClass, NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass), ElementManager.getSavedClassElementKey(thisClass));
        ElementManager.saveClassStackIndex(thisClass, result[0]);
        ElementManager.saveClassElementKey(thisClass, result[1]);
    }

    @Override
    protected void init(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // A null state is forwarded as Inventor.ZeroHandle to the native init, together with this
        // element's handle.
        initImpl(getNativeResourceHandle(), stateHandle);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * Available units.
     */
    public enum Units implements IntegerValuedEnum {
        /** Meters */
        METERS(getMETERS()),
        /** Centimeters */
        CENTIMETERS(getCENTIMETERS()),
        /** Millimeters */
        MILLIMETERS(getMILLIMETERS()),
        /** Micrometers, same as "microns" */
        MICROMETERS(getMICROMETERS()),
        /** Expression in Micrometers, same as "micrometers" */
        MICRONS(getMICRONS()),
        /** Nanometers */
        NANOMETERS(getNANOMETERS()),
        /** Angstroms */
        ANGSTROMS(getANGSTROMS()),
        /** kilometer */
        KILOMETERS(getKILOMETERS()),
        /** foot */
        FEET(getFEET()),
        /** inch */
        INCHES(getINCHES()),
        /** dtp unit of measure (72 points to the inch) */
        POINTS(getPOINTS()),
        /** yard */
        YARDS(getYARDS()),
        /** mile */
        MILES(getMILES()),
        /** nautical miles  (1 nautical mile = 1.1508 miles) */
        NAUTICAL_MILES(getNAUTICALMILES());
        /**
         * Holds the native int for this constant; it is set once in the constructor and returned
         * by getValue.
         */
        private int value;

        private static native int getMETERSNative();
        private static int getMETERS() {
            // Constant initializers run while the enum class is being loaded, so this check comes
            // before the native read to make sure the JNI side is initialized.
            JniInitializer.checkInit();
            return getMETERSNative();
        }
        private static native int getCENTIMETERSNative();
        private static int getCENTIMETERS() {
            JniInitializer.checkInit();
            return getCENTIMETERSNative();
        }
        private static native int getMILLIMETERSNative();
        private static int getMILLIMETERS() {
            JniInitializer.checkInit();
            return getMILLIMETERSNative();
        }
        private static native int getMICROMETERSNative();
        private static int getMICROMETERS() {
            JniInitializer.checkInit();
            return getMICROMETERSNative();
        }
        private static native int getMICRONSNative();
        private static int getMICRONS() {
            JniInitializer.checkInit();
            return getMICRONSNative();
        }
        private static native int getNANOMETERSNative();
        private static int getNANOMETERS() {
            JniInitializer.checkInit();
            return getNANOMETERSNative();
        }
        private static native int getANGSTROMSNative();
        private static int getANGSTROMS() {
            JniInitializer.checkInit();
            return getANGSTROMSNative();
        }
        private static native int getKILOMETERSNative();
        private static int getKILOMETERS() {
            JniInitializer.checkInit();
            return getKILOMETERSNative();
        }
        private static native int getFEETNative();
        private static int getFEET() {
            JniInitializer.checkInit();
            return getFEETNative();
        }
        private static native int getINCHESNative();
        private static int getINCHES() {
            JniInitializer.checkInit();
            return getINCHESNative();
        }
        private static native int getPOINTSNative();
        private static int getPOINTS() {
            JniInitializer.checkInit();
            return getPOINTSNative();
        }
        private static native int getYARDSNative();
        private static int getYARDS() {
            JniInitializer.checkInit();
            return getYARDSNative();
        }
        private static native int getMILESNative();
        private static int getMILES() {
            JniInitializer.checkInit();
            return getMILESNative();
        }
        private static native int getNAUTICALMILESNative();
        private static int getNAUTICALMILES() {
            JniInitializer.checkInit();
            return getNAUTICALMILESNative();
        }

        /**
         * Receives the int read from native by the matching getter during enum initialization.
         */
        Units(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * An int overload next to the language-provided valueOf(String); it maps a native int to
         * its constant through IntegerValuedEnumHelper.
         */
        static public Units valueOf(int what) {
            return IntegerValuedEnumHelper.fromIntValue(Units.class, what);
        }
    }
}
