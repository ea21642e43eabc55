/*
 * Wraps a native complexity node so Java code can read and set its four fields through field
 * objects bound to the native node. The nested Types and BboxTypes enums take their integer values
 * from native getters when each enum class initializes, so every constant carries the native
 * numbering, not its ordinal. The public constructor creates a new native node; the protected one
 * wraps an existing handle. Both then run the superclass constructor, initializeFields, and a
 * by-name binding of each public field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Shape complexity node.
*/
public class SoComplexity extends SoNode {
    
    /**
    * Complexity types
    */
    public enum Types implements IntegerValuedEnum {
        /**
         * Each constant's int comes from a native call made during enum class initialization, so
         * the first use of Types triggers all three lookups and the values stay fixed from then
         * on.
         */
        OBJECT_SPACE(getOBJECTSPACE()),
        SCREEN_SPACE(getSCREENSPACE()),
        BOUNDING_BOX(getBOUNDINGBOX());
        
        /**
         * Holds the native value, not the ordinal, so code that talks to native code must use
         * getValue rather than ordinal().
         */
        private int value;
        
        Types(int x) {
            value = x;
        }
        
        private static int getOBJECTSPACE() {
            // checkInit runs before the native getter, so the lookup follows JniInitializer's
            // setup even when Types is the first class touched.
            JniInitializer.checkInit();
            return getOBJECTSPACENative();
        }
        private static native int getOBJECTSPACENative();
        
        @Override
        public int getValue() {
            return value;
        }
        
        /**
        * Returns enumerated value corresponding to specified integer value.
        */
        public static Types valueOf(int intValue) {
            // Overloads the compiler-generated valueOf(String), mapping a native int back to a
            // constant through the shared helper.
            return IntegerValuedEnumHelper.fromIntValue(Types.class, intValue);
        }
        private static int getSCREENSPACE() {
            JniInitializer.checkInit();
            return getSCREENSPACENative();
        }
        private static native int getSCREENSPACENative();
        
        private static int getBOUNDINGBOX() {
            JniInitializer.checkInit();
            return getBOUNDINGBOXNative();
        }
        private static native int getBOUNDINGBOXNative();
        
    };
    /**
    * Bounding box type
    */
    public enum BboxTypes implements IntegerValuedEnum {
        BBOX_AABB(getBBOXAABB()),
        BBOX_OOB(getBBOXOOB());

        private int value;

        BboxTypes(int x) {
            value = x;
        }

        private static int getBBOXAABB() {
            JniInitializer.checkInit();
            return getBBOXAABBNative();
        }
        private static native int getBBOXAABBNative();

        @Override
        public int getValue() {
            return value;
        }

        /**
        * Returns enumerated value corresponding to specified integer value.
        */
        public static BboxTypes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(BboxTypes.class, intValue);
        }
        private static int getBBOXOOB() {
            JniInitializer.checkInit();
            return getBBOXOOBNative();
        }
        private static native int getBBOXOOBNative();

    };
    /**
    * Style of complexity used for displayed objects.
    * @see Types
    */
    public final SoSFEnum<Types> type;

    /**
    * Complexity value.
    * @see #type
    */
    public final SoSFFloat value;

    /**
    * Texture quality.
    */
    public final SoSFFloat textureQuality;

    /**
    * Type of bounding box (axis-aligned or oriented).
    * @see BboxTypes
    */
    public final SoSFEnum<BboxTypes> bboxType;

    private static native long ctorImpl();

    public SoComplexity() {
        // ctorImpl runs first and its new handle is passed on with CreateInstance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    //
    // wrapper-only constructor
    //
    protected SoComplexity( Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Runs after the superclass has taken the handle and before the lookups below read it
        // back.
        initializeFields();

        // Bind the Java fields to the native fields of this node.
        type =  (SoSFEnum<Types>)
            ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "type"), SoComplexity.Types.class ) ;
        value = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "value")) ;
        textureQuality = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "textureQuality")) ;
        // The result is cast because the raw SoSFEnum.class cannot carry the enum type parameter;
        // the enum class travels as the extra argument.
        bboxType =  (SoSFEnum<BboxTypes>)
            ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "bboxType"), SoComplexity.BboxTypes.class ) ;

    }

    /**
     * Package-private native query that returns the node's class type id as a String.
     */
    static native String getClassTypeId();
}
