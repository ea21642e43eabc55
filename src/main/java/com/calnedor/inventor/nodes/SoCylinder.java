/*
 * Wraps a native cylinder shape with its parts bitmask, radius and height bound as Java fields. It
 * adds methods that change or query which parts are shown. Part constants are fetched from native
 * code while PartType initializes. Each part method forwards the chosen constant's native int
 * together with this node's handle. The constructors create or adopt the native node, call
 * initializeFields, and only then look up each field by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Cylinder node.
*/
public class SoCylinder extends SoShape {
    
    /**
    * Cylinder part types
    */
    public enum PartType implements IntegerValuedEnum {
        /**
         * Four parts, each valued by a native getter at enum initialization; parts is a bitmask
         * over them.
         */
        SIDES(getSIDES()),
        TOP(getTOP()),
        BOTTOM(getBOTTOM()),
        ALL(getALL());

        /**
         * Stores the native value; ordinal() would give a different number and must not be sent to
         * native code.
         */
        private int value;

        PartType(int x) {
            value = x;
        }

        private static int getALL() {
            // checkInit guards every native constant lookup, so any constant can be the first one
            // initialized.
            JniInitializer.checkInit();
            return getALLNative();
        }
        private static native int getALLNative();

        private static int getBOTTOM() {
            JniInitializer.checkInit();
            return getBOTTOMNative();
        }
        private static native int getBOTTOMNative();

        private static int getTOP() {
            JniInitializer.checkInit();
            return getTOPNative();
        }
        private static native int getTOPNative();

        private static int getSIDES() {
            JniInitializer.checkInit();
            return getSIDESNative();
        }
        private static native int getSIDESNative();

        @Override
        public int getValue() {
            return value;
        }

        /**
        * Returns enumerated value corresponding to specified integer value.
        */
        public static PartType valueOf(int intValue) {
            // Maps an int read from native code back to a PartType through the shared helper.
            return IntegerValuedEnumHelper.fromIntValue(PartType.class, intValue);
        }
    };
    /**
    * Parts of the cylinder to display.
    * @see PartType
    */
    public final SoSFBitMask<PartType> parts;

    /**
    * Radius of the base
    */
    public final SoSFFloat radius;

    /**
    * Height of the cylinder
    */
    public final SoSFFloat height;

    /**
     * Static natives taking the handle explicitly, so instance methods pass
     * getNativeResourceHandle() on each call.
     */
    private static native boolean hasPartImpl(long _this, int p);

    private static native void removePartImpl(long _this, int p);

    private static native void addPartImpl(long _this, int p);

    private static native long ctorImpl();

    public SoCylinder() {
        // The native node is built by ctorImpl before the Java wrapper exists, and CreateInstance
        // marks the handle as newly created.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    //
    // wrapper-only constructor
    //
    protected SoCylinder( Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Field binding below needs the handle stored by super, hence this order.
        initializeFields();

        // Bind the Java fields to the native fields of this node.
        parts =  (SoSFBitMask<PartType>)
            ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "parts"), SoCylinder.PartType.class ) ;
        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius")) ;
        // Looked up by name; the string must equal the native field's name.
        height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height")) ;

    }

    static native String getClassTypeId();

    /**
    * Removes a part from visibility.
    */
    public void removePart(PartType part) {
        // A null part fails with NullPointerException at getValue, before native code runs.
        removePartImpl(getNativeResourceHandle(), part.getValue());
    }

    /**
    * Adds a part to visibility.
    */
    public void addPart(PartType part) {
        // Passing TOP sends only TOP's native value; other visible parts are left to the native
        // node.
        addPartImpl(getNativeResourceHandle(), part.getValue());
    }

    /**
    * Returns TRUE if a part is visible.
    */
    public boolean hasPart(PartType part) {
        // Queries the native node each time; nothing is cached in Java.
        return hasPartImpl(getNativeResourceHandle(), part.getValue());
    }
}
