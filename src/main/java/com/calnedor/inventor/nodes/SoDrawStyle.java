/*
 * Wraps a native draw style node, binding its style, point size, line width, line pattern and
 * pattern scale factor as Java fields. Styles constants hold integers fetched from native getters
 * while the enum class initializes, and getValue hands that number back. Construction either
 * creates a fresh native node or wraps a supplied handle. It then calls initializeFields and binds
 * each field by its native name, in that order.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Draw style node
*/
public class SoDrawStyle extends SoNode {
    
    /**
    * Drawing styles
    */
    public enum Styles implements IntegerValuedEnum {
        /**
         * Five styles, each valued by a native call at enum initialization rather than by
         * declaration order.
         */
        FILLED(getFILLED()),
        LINES(getLINES()),
        POINTS(getPOINTS()),
        INVISIBLE(getINVISIBLE()),
        MARKERS(getMARKERS());
        
        /**
         * The native value; ordinal() is unrelated to it and must not be sent to native code.
         */
        private int value;
        
        Styles(int x) {
            value = x;
        }
        
        private static int getMARKERS() {
            // checkInit precedes every native lookup, so any of the five constants can be the
            // first initialized.
            JniInitializer.checkInit();
            return getMARKERSNative();
        }
        private static native int getMARKERSNative();
        
        private static int getINVISIBLE() {
            JniInitializer.checkInit();
            return getINVISIBLENative();
        }
        private static native int getINVISIBLENative();
        
        private static int getFILLED() {
            JniInitializer.checkInit();
            return getFILLEDNative();
        }
        private static native int getFILLEDNative();
        
        private static int getLINES() {
            JniInitializer.checkInit();
            return getLINESNative();
        }
        private static native int getLINESNative();
        
        private static int getPOINTS() {
            JniInitializer.checkInit();
            return getPOINTSNative();
        }
        private static native int getPOINTSNative();
        
        @Override
        public int getValue() {
            return value;
        }
        
        /**
        * Returns enumerated value corresponding to specified integer value.
        */
        public static Styles valueOf(int intValue) {
            // Maps a native int back to a Styles constant through the shared helper.
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, intValue);
        }
    };
    /**
    * Style used to render objects.
    * @see Styles
    */
    public final SoSFEnum<Styles> style;
    
    /**
    * Size used to render points.
    */
    public final SoSFFloat pointSize;
    
    /**
    * Width used to render lines.
    */
    public final SoSFFloat lineWidth;
    
    /**
    * Line pattern used to render lines.
    */
    public final SoSFUShort linePattern;
    
    /**
    * Line pattern scale factor used to render lines.
    */
    public final SoSFInt32 linePatternScaleFactor;
    
    /**
     * Returns a handle to a newly built native draw style node.
     */
    private static native long ctorImpl();
    
    public SoDrawStyle() {
        // The native node exists before the wrapper constructor runs, and CreateInstance marks it
        // as new.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    //
    // wrapper-only constructor
    //
    protected SoDrawStyle( Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Must follow super, since the lookups below read the handle it stored.
        initializeFields();
        
        // Bind the Java fields to the native fields of this node.
        style =  (SoSFEnum<Styles>)
            ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "style"), SoDrawStyle.Styles.class ) ;
        // Names must match the native fields exactly; pointSize and lineWidth are float fields.
        pointSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "pointSize")) ;
        lineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lineWidth")) ;
        // linePattern binds to an unsigned short field and linePatternScaleFactor to a 32-bit int
        // field, matching their native types.
        linePattern = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "linePattern")) ;
        linePatternScaleFactor = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "linePatternScaleFactor")) ;
        
    }
    
    /**
     * Package-private native query for the class type id.
     */
    static native String getClassTypeId();
}
