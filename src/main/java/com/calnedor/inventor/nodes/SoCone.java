/*
 * Wraps a native cone shape, exposing its parts bitmask, base radius and height as fields bound to
 * the native node. It also offers calls that add, remove or test visible parts. PartType constants
 * hold native integer values read while the enum initializes. addPart, removePart and hasPart send
 * a constant's value with the node handle to static native functions. Construction creates or
 * wraps the native node first, then binds the fields by name.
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
* Simple cone node.
*/
public class SoCone extends SoShape {
    
    /**
    * Cone part types
    */
    public enum PartType implements IntegerValuedEnum {
        /**
         * SIDES, BOTTOM and ALL get their ints from native getters when PartType initializes; the
         * parts field is a bitmask over these constants.
         */
        SIDES(getSIDES()),
        BOTTOM(getBOTTOM()),
        ALL(getALL());
        
        /**
         * Native value, not the ordinal; getValue is what the part methods send.
         */
        private int value;
        
        PartType(int x) {
            value = x;
        }
        
        private static int getALL() {
            // checkInit precedes each native lookup, whatever the order in which the constants
            // initialize.
            JniInitializer.checkInit();
            return getALLNative();
        }
        private static native int getALLNative();
        
        private static int getBOTTOM() {
            JniInitializer.checkInit();
            return getBOTTOMNative();
        }
        private static native int getBOTTOMNative();
        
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
            return IntegerValuedEnumHelper.fromIntValue(PartType.class, intValue);
        }
    };
    /**
    * Parts of the cone to display.
    * @see PartType
    */
    public final SoSFBitMask<PartType> parts;
    
    /**
    * Radius of the base
    */
    public final SoSFFloat bottomRadius;
    
    /**
    * Height of the cone
    */
    public final SoSFFloat height;
    
    /**
     * The part natives take the raw handle and an int, so no Java enum crosses into native code.
     */
    private static native boolean hasPartImpl(long _this, int p);
    
    private static native void removePartImpl(long _this, int p);
    
    private static native void addPartImpl(long _this, int p);
    
    private static native long ctorImpl();
    
    public SoCone() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    //
    // wrapper-only constructor
    //
    protected SoCone( Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Must follow super so that getNativeResourceHandle already returns this node's handle for
        // the field lookups.
        initializeFields();
        
        // Bind the Java fields to the native fields of this node.
        parts =  (SoSFBitMask<PartType>)
            ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "parts"), SoCone.PartType.class ) ;
        // The name string must match the native field name exactly.
        bottomRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "bottomRadius")) ;
        height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height")) ;
        
    }
    
    static native String getClassTypeId();
    
    /**
    * Removes a part from visibility.
    */
    public void removePart(PartType part) {
        // A null part throws NullPointerException at part.getValue() before any native call.
        removePartImpl(getNativeResourceHandle(), part.getValue());
    }
    
    /**
    * Adds a part to visibility.
    */
    public void addPart(PartType part) {
        // Sends one constant's value; passing ALL sends ALL's own native value in a single call.
        addPartImpl(getNativeResourceHandle(), part.getValue());
    }
    
    /**
    * Returns TRUE if a part is visible.
    */
    public boolean hasPart(PartType part) {
        // The answer comes entirely from the native node, not from any state held in Java.
        return hasPartImpl(getNativeResourceHandle(), part.getValue());
    }
}
