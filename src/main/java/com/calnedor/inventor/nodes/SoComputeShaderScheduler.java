package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFTrigger;
import com.calnedor.inventor.fields.SoSFVec3i32;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Schedules the dispatching of compute shaders.
*/
public class SoComputeShaderScheduler extends SoNode {
    
    /**
    * This enum is used to select the execution policy.
    */
    public enum Policies implements IntegerValuedEnum {
        /**
         * Both policy values come from native code at class initialization; code must not assume
         * EACH_FRAME is 0 or rely on declaration order.
         */
        EACH_FRAME(getEACHFRAME()),
        ON_TRIGGER(getONTRIGGER());

        private int value;

        Policies(int x) {
            value = x;
        }

        private static int getEACHFRAME() {
            // JNI initialization is checked first because enum initialization may be the first
            // native access in the process.
            JniInitializer.checkInit();
            return getEACHFRAMENative();
        }
        private static native int getEACHFRAMENative();

        @Override
        public int getValue() {
            return value;
        }

        /**
        * Returns enumerated value corresponding to specified integer value.
        */
        public static Policies valueOf(int intValue) {
            // Looks up by native integer value, not by ordinal or name.
            return IntegerValuedEnumHelper.fromIntValue(Policies.class, intValue);
        }
        private static int getONTRIGGER() {
            JniInitializer.checkInit();
            return getONTRIGGERNative();
        }
        private static native int getONTRIGGERNative();

    };
    /**
    * Number of work groups in each of the three dimensions.
    */
    public final SoSFVec3i32 numWorkGroups;

    /**
    * Execution policy.
    * @see Policies
    */
    public final SoSFEnum<Policies> policy;

    /**
    * Trigger used with the ON_TRIGGER policy.
    */
    public final SoSFTrigger trigger;

    private static native long ctorImpl();

    public SoComputeShaderScheduler() {
        // The native node is created first and its handle handed to the wrapper constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    //
    // wrapper-only constructor
    //
    protected SoComputeShaderScheduler( Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Fields are bound after super stores the handle; the strings must name existing native
        // fields, and the enum class lets policy convert integers to Policies.
        initializeFields();

        // Bind the Java fields to the native fields of this node.
        numWorkGroups = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "numWorkGroups")) ;
        policy =  (SoSFEnum<Policies>)
            ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "policy"), SoComputeShaderScheduler.Policies.class ) ;
        trigger = ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "trigger")) ;

    }

    static native String getClassTypeId();
}
