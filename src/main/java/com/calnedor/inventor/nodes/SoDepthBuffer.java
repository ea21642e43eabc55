/*
 * Wraps a native depth buffer node, binding its test and write flags, comparison function, range
 * and clear flag as Java fields. DepthWriteFunctions lists eight comparison functions, each taking
 * its integer value from a native getter when the enum class initializes. The public constructor
 * makes a new native node through ctorImpl, and the protected one adopts an existing handle. Both
 * finish by calling initializeFields and binding every public field to the native field of the
 * same name. The node offers no other methods.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Depth buffer node.
*/
public class SoDepthBuffer extends SoNode {
    
    /**
    * Depth comparison functions
    */
    public enum DepthWriteFunctions implements IntegerValuedEnum {

        /**
         * All eight values are read from native code once, during enum class initialization, and
         * are fixed afterwards.
         */
        NEVER(getNEVER()),
        LESS(getLESS()),
        EQUAL(getEQUAL()),
        LEQUAL(getLEQUAL()),
        GREATER(getGREATER()),
        NOTEQUAL(getNOTEQUAL()),
        GEQUAL(getGEQUAL()),
        ALWAYS(getALWAYS());

        /**
         * Holds the native value, not the ordinal, so getValue is the number native code
         * understands.
         */
        private int value;

        DepthWriteFunctions(int x) {
            value = x;
        }

        private static int getNEVER() {
            // checkInit is called ahead of each native getter so the values are fetched only after
            // initialization, whichever constant runs first.
            JniInitializer.checkInit();
            return getNEVERNative();
        }
        private static native int getNEVERNative();

        private static int getLESS() {
            JniInitializer.checkInit();
            return getLESSNative();
        }
        private static native int getLESSNative();

        private static int getEQUAL() {
            JniInitializer.checkInit();
            return getEQUALNative();
        }
        private static native int getEQUALNative();

        private static int getLEQUAL() {
            JniInitializer.checkInit();
            return getLEQUALNative();
        }
        private static native int getLEQUALNative();

        private static int getGREATER() {
            JniInitializer.checkInit();
            return getGREATERNative();
        }
        private static native int getGREATERNative();

        private static int getNOTEQUAL() {
            JniInitializer.checkInit();
            return getNOTEQUALNative();
        }
        private static native int getNOTEQUALNative();

        private static int getGEQUAL() {
            JniInitializer.checkInit();
            return getGEQUALNative();
        }
        private static native int getGEQUALNative();

        private static int getALWAYS() {
            JniInitializer.checkInit();
            return getALWAYSNative();
        }
        private static native int getALWAYSNative();

        /**
         * Implements IntegerValuedEnum, which lets shared helpers read the native int from any
         * such enum.
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
        * Returns enumerated value corresponding to specified integer value.
        */
        public static DepthWriteFunctions valueOf(int intValue) {
            // Overloads the generated valueOf(String): it turns a native int back into a constant
            // through the shared helper.
            return IntegerValuedEnumHelper.fromIntValue(DepthWriteFunctions.class, intValue);
        }
    };
    /**
    * Enables/disables depth test.
    */
    public final SoSFBool test;

    /**
    * Enables/disables writing to the depth buffer.
    * @see #test
    */
    public final SoSFBool write;

    /**
    * Depth comparison function.
    * @see DepthWriteFunctions
    */
    public final SoSFEnum<DepthWriteFunctions> function;

    /**
    * Depth range.
    */
    public final SoSFVec2f range;

    /**
    *  Set this field to TRUE to clear the depth buffer.
    */
    public final SoSFBool clearBuffer;

    /**
     * Returns the handle of a newly created native depth buffer node.
     */
    private static native long ctorImpl();

    public SoDepthBuffer() {
        // CreateInstance together with the fresh handle tells the wrapper constructor it is
        // wrapping a node just made.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    //
    // wrapper-only constructor
    //
    protected SoDepthBuffer( Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Must run after super and before the lookups below, which need the handle.
        initializeFields();

        // Bind the Java fields to the native fields of this node.
        test = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "test")) ;
        // Each field is found by its native name, so these strings must match the native node's
        // field names.
        write = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "write")) ;
        // Raw SoSFEnum.class cannot carry the type parameter, hence the cast; the enum class is
        // passed so the field knows its constants.
        function =  (SoSFEnum<DepthWriteFunctions>)
            ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "function"), SoDepthBuffer.DepthWriteFunctions.class ) ;
        range = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "range")) ;
        // clearBuffer is bound like the other fields; this wrapper adds no logic of its own for
        // it.
        clearBuffer = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clearBuffer")) ;

    }

    /**
     * Package-private native call returning the class type id as a String.
     */
    static native String getClassTypeId();
}
