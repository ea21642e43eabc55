package com.calnedor.inventor.nodes;

import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * The SoShaderParameterBufferObject node represents a parameter to a shader
 * object that holds a buffer object.
 */
public class SoShaderParameterBufferObject extends com.calnedor.inventor.nodes.SoShaderParameter {
    /**
     * Static native lookup of this class's type id, readable without an instance.
     */
    static native String getClassTypeId();

    static private native long ctorImpl();
    /**
     * Creates a shader parameter buffer object with default settings.
     */
    public SoShaderParameterBufferObject() {
        // ctorImpl creates the native node first. Its handle is then passed to the protected
        // constructor, which wires up the Java field wrappers.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * SoShaderParameterBufferObject BufferTypes enumeration.
     */
    public static enum BufferTypes implements com.calnedor.inventor.IntegerValuedEnum {
        /**
         * Integer constant for SHADER_STORAGE_BUFFER buffer type.
         */
        SHADER_STORAGE_BUFFER (getSHADERSTORAGEBUFFER()),

        /**
         * Integer constant for UNIFORM_BUFFER buffer type.
         */
        UNIFORM_BUFFER (getUNIFORMBUFFER())
;
        /**
         * The buffer type ints are read from native code while this enum initializes. checkInit
         * must run before each native call, or the enum class can fail to load.
         */
        private static native int getSHADERSTORAGEBUFFERNative();
        private static int getSHADERSTORAGEBUFFER() {
            JniInitializer.checkInit();
            return getSHADERSTORAGEBUFFERNative();
        }
        private static native int getUNIFORMBUFFERNative();
        private static int getUNIFORMBUFFER() {
            JniInitializer.checkInit();
            return getUNIFORMBUFFERNative();
        }

        BufferTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Looks up a constant by native integer, not by name.
         */
        public static BufferTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BufferTypes.class, value);
        }

        private int value;
    }

    /**
     * BufferObject containing the buffer values that will be copied to the shader.
     */
    public final com.calnedor.inventor.fields.SoSFBufferObject buffer;

    /**
     * SoSFEnum containing the buffer type used to determine if this is a
     * UNIFORM_BUFFER or a SHADER_STORAGE_BUFFER.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<BufferTypes> bufferType;

    /**
     * The field wrappers are looked up after initializeFields. The strings "buffer" and
     * "bufferType" must match the native field names.
     */
    protected SoShaderParameterBufferObject(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        buffer = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "buffer"));
        // Passing BufferTypes.class maps the native ints of this field to SHADER_STORAGE_BUFFER
        // and UNIFORM_BUFFER.
        bufferType = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "bufferType"), BufferTypes.class);
    }
}
