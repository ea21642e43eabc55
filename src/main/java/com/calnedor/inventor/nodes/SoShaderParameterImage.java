package com.calnedor.inventor.nodes;

import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * The SoShaderParameterImage node represents a parameter to a shader
 * object that accesses an image node.
 */
public class SoShaderParameterImage extends com.calnedor.inventor.nodes.SoShaderParameter {
    /**
     * Static native lookup of this class's type id, readable without an instance.
     */
    static native String getClassTypeId();

    static private native long ctorImpl();
    /**
     * Creates a shader parameter image object with default settings.
     */
    public SoShaderParameterImage() {
        // ctorImpl allocates the native node, and the protected constructor then binds the Java
        // field wrappers to it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * SoShaderParameterImage AccessModes enumeration.
     */
    public static enum AccessModes implements com.calnedor.inventor.IntegerValuedEnum {
        /**
         * Integer constant for READ access mode.
         */
        READ (getREAD()),

        /**
         * Integer constant for WRITE access mode.
         */
        WRITE (getWRITE()),

        /**
         * Integer constant for READ_WRITE access mode.
         */
        READ_WRITE (getREADWRITE())
;
        /**
         * The access mode ints come from native code during enum initialization, each one behind a
         * checkInit call.
         */
        private static native int getREADNative();
        private static int getREAD() {
            JniInitializer.checkInit();
            return getREADNative();
        }
        private static native int getWRITENative();
        private static int getWRITE() {
            JniInitializer.checkInit();
            return getWRITENative();
        }
        private static native int getREADWRITENative();
        private static int getREADWRITE() {
            JniInitializer.checkInit();
            return getREADWRITENative();
        }

        AccessModes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Looks up a constant by native integer, not by name.
         */
        public static AccessModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(AccessModes.class, value);
        }

        private int value;
    }

    /**
     * SoSFEnum containing the access mode of one of READ, WRITE, or READ_WRITE.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<AccessModes> accessMode;

    /**
     * Texture to bind for access.
     */
    public final com.calnedor.inventor.fields.SoSFNode texture;

    /**
     * Layer in the texture to access.
     */
    public final com.calnedor.inventor.fields.SoSFInt32 layer;

    /**
     * The field lookups follow initializeFields. They run in a different order from the
     * declarations, which has no effect because each final field is assigned exactly once.
     */
    protected SoShaderParameterImage(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        texture = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "texture"));
        layer = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "layer"));
        // Passing AccessModes.class ties the native ints of this field to READ, WRITE and
        // READ_WRITE.
        accessMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "accessMode"), AccessModes.class);
    }
}
