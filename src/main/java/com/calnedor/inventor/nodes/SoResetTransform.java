/*
 * Wraps a native transformation node whose whatToReset bitmask field chooses what it resets, with
 * ResetTypes giving the native numbers for the two choices, TRANSFORM and BBOX. The public
 * constructor creates the native node, and the handle constructor binds the field by name after
 * initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.internal.JniInitializer;

/** Transformation node that resets the accumulated transform to the identity matrix.
*/

public class SoResetTransform extends SoTransformation 
{
    /** What to reset.
    @OIVJSdoc_type ITSelectBitmask
    */
    public final SoSFBitMask<ResetTypes> whatToReset;


    static native String getClassTypeId();

    private static native long ctorImpl();
    public SoResetTransform() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Both constant values are read from the native library during enum initialization, after
     * checkInit, so they are native numbers and not ordinals.
     */
    public enum ResetTypes implements IntegerValuedEnum
    {
        TRANSFORM(getTRANSFORM()),
        BBOX(getBBOX());

        private int value;

        ResetTypes (int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ResetTypes valueOf(int valueToFind) {
            return IntegerValuedEnumHelper.fromIntValue(ResetTypes.class, valueToFind);
        }

        private static native int getTRANSFORMNative();
        private static int getTRANSFORM() {
            JniInitializer.checkInit();
            return getTRANSFORMNative();
        }

        private static native int getBBOXNative();
        private static int getBBOX() {
            JniInitializer.checkInit();
            return getBBOXNative();
        }
    };


        //////////////////////////////////////////////////////////////////////
        //
        // Create from handle
        //
        //////////////////////////////////////////////////////////////////////
        protected SoResetTransform(Inventor.ConstructorCommand command, long handle) {
            super(command, handle);
            this.initializeFields();

        // Passing ResetTypes.class ties the bitmask field to the ResetTypes constants.
        whatToReset 
            = 
            ObjectManager.getManagedObjectFor(SoSFBitMask.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "whatToReset")), ResetTypes.class);
        }

    } // End SoResetTransform
