/*
 * Wraps a native units transformation node for Java. The public constructor asks native code to
 * create the node, and the protected constructor binds the node's one enum field to a managed Java
 * wrapper. UnitsType does not use ordinals as its values. Each constant's integer is fetched from
 * native code while the enum class initializes, so the Java and native numbers are not written
 * down twice. Code that reads or writes the units field converts through getValue and
 * valueOf(int), not ordinal().
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoUnits extends SoTransformation
{
    /**
     * Creates the native node and returns its handle. Only the public constructor calls it, and it
     * passes the result on with CreateInstance.
     */
    private static native long ctorImpl();
    static native java.lang.String getClassTypeId();

    /**
     * Constant order here matters only to Java. The integer each constant carries comes from its
     * native getter, so reordering constants does not change what is sent to native code.
     */
    public enum UnitsType implements IntegerValuedEnum  {

        METERS(getMETERS()),

        CENTIMETERS(getCENTIMETERS()),

        MILLIMETERS(getMILLIMETERS()),

        MICROMETERS(getMICROMETERS()),

        MICRONS(getMICRONS()),

        NANOMETERS(getNANOMETERS()),

        ANGSTROMS(getANGSTROMS()),

        KILOMETERS(getKILOMETERS()),

        FEET(getFEET()),

        INCHES(getINCHES()),

        POINTS(getPOINTS()),

        YARDS(getYARDS()),

        MILES(getMILES()),

        NAUTICAL_MILES(getNAUTICALMILES());

        /**
         * Assigned only in the constructor, once per constant, from the number the matching native
         * getter returned.
         */
        private int value;
        private static native int getMETERSNative();

        /**
         * Each getter of this shape calls JniInitializer.checkInit() before its native lookup. The
         * check then runs ahead of the native call even when UnitsType is the first class to reach
         * native code.
         */
        private static int getMETERS() {
            JniInitializer.checkInit();
            return getMETERSNative();
        }

        private static native int getPOINTSNative();

        private static int getPOINTS() {
            JniInitializer.checkInit();
            return getPOINTSNative();
        }

        private static native int getINCHESNative();

        private static int getINCHES() {
            JniInitializer.checkInit();
            return getINCHESNative();
        }

        private static native int getFEETNative();

        private static int getFEET() {
            JniInitializer.checkInit();
            return getFEETNative();
        }

        private static native int getYARDSNative();

        UnitsType(int value) {
            this.value = value;
        }


        private static native int getNAUTICALMILESNative();

        private static int getNAUTICALMILES() {
            JniInitializer.checkInit();
            return getNAUTICALMILESNative();
        }

        private static native int getMILESNative();

        private static int getMILES() {
            JniInitializer.checkInit();
            return getMILESNative();
        }

        /**
         * Declared apart from getYARDSNative but works the same way: the check first, then the
         * native lookup.
         */
        private static int getYARDS() {
            JniInitializer.checkInit();
            return getYARDSNative();
        }

        private static native int getKILOMETERSNative();

        private static int getKILOMETERS() {
            JniInitializer.checkInit();
            return getKILOMETERSNative();
        }

        private static int getMICROMETERS() {
            JniInitializer.checkInit();
            return getMICROMETERSNative();
        }

        private static native int getMICROMETERSNative();

        private static native int getMILLIMETERSNative();

        private static int getMILLIMETERS() {
            JniInitializer.checkInit();
            return getMILLIMETERSNative();
        }

        private static int getCENTIMETERS() {
            JniInitializer.checkInit();
            return getCENTIMETERSNative();
        }

        private static native int getCENTIMETERSNative();

        private static int getMICRONS() {
            JniInitializer.checkInit();
            return getMICRONSNative();
        }

        private static native int getNANOMETERSNative();

        private static native int getMICRONSNative();

        private static int getNANOMETERS() {
            JniInitializer.checkInit();
            return getNANOMETERSNative();
        }

        private static int getANGSTROMS() {
            JniInitializer.checkInit();
            return getANGSTROMSNative();
        }

        private static native int getANGSTROMSNative();

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Overloads the compiler-generated valueOf(String) and maps a native integer back to its
         * constant through IntegerValuedEnumHelper. For example, the number getMETERS returned
         * yields METERS.
         */
        public static UnitsType valueOf(int value) {
            return IntegerValuedEnumHelper.<UnitsType>fromIntValue(UnitsType.class, value);
        }
    }

    /**
     * Wrapper over the native field named "units", typed with UnitsType so reads and writes use
     * the enum. It is final and set once in the protected constructor.
     */
    public final SoSFEnum<UnitsType> units;

    protected SoUnits(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        // Field setup runs before any field handle is fetched below.
        this.initializeFields();
        // The string "units" is the lookup key for getFieldHandle, so it must name the native
        // field whatever the Java field is called. UnitsType.class tells the wrapper which enum to
        // convert to.
        this.units = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "units"), UnitsType.class);
    }

    public SoUnits() {
        // ctorImpl() is evaluated as the argument before the delegated constructor runs, so the
        // native node exists before super receives its handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }


}
