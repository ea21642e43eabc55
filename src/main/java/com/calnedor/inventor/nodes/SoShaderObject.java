package com.calnedor.inventor.nodes;

import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * The SoShaderObject class is the abstract base class for all shader objects.
 * It contains fields for defining and controlling shader source code and for
 * setting program uniform parameters to values.
 * Unless the sourceType field is changed to FILENAME, the sourceProgram field
 * must contain an in-memory copy of the shader's source code.
 *
 * Uniform parameters for a shader are specified as shader parameter nodes
 * in the shader's parameter field.
 *
 * @see SoVertexShader
 * @see SoGeometryShader
 * @see SoFragmentShader
 * @see SoComputeShader
 */
public abstract class SoShaderObject extends com.calnedor.inventor.nodes.SoNode {
    /**
     * Static native lookup of this class's type id, so it can be read without a node instance.
     */
    static native String getClassTypeId();

    /**
     * Return the type of shader represented by this shader object.
     * @return type of shader represented by this shader object
     */
    public ShaderTypes getShaderType() {
        // The native side reports the stage as a plain int, which is mapped back through the
        // ShaderTypes constants. A constant is found only when the native int equals one of their
        // values, and those values are also read from native code.
        return IntegerValuedEnumHelper.fromIntValue(ShaderTypes.class, getShaderTypeImpl(getNativeResourceHandle()));
    }
    /**
     * Static and handle-based: the caller passes its own native handle instead of the native side
     * holding a Java reference.
     */
    static private native int getShaderTypeImpl(long handle);

    /**
     * SoShaderObject SourceTypes enumeration.
     */
    public static enum SourceTypes implements com.calnedor.inventor.IntegerValuedEnum {
        /**
         * Integer constant for ARB_PROGRAM source type. (Deprecated.)
         */
        @Deprecated(since = "10.0.0.0")
        ARB_PROGRAM (getARBPROGRAM()),

        /**
         * Integer constant for CG_PROGRAM source type. (Deprecated.)
         */
        @Deprecated(since = "10.0.0.0")
        CG_PROGRAM (getCGPROGRAM()),

        /**
         * Integer constant for GLSL_PROGRAM source type.
         */
        GLSL_PROGRAM (getGLSLPROGRAM()),

        /**
         * Integer constant for FILENAME source type.
         */
        FILENAME (getFILENAME())
;
        /**
         * The ints of the enum constants are fetched from the native library, not hard-coded, so
         * the Java and native numbering cannot drift apart. The fetch runs while the enum class is
         * being initialized.
         */
        private static native int getARBPROGRAMNative();
        /**
         * checkInit comes before the native call because this getter runs during enum class
         * initialization, possibly before anything else has loaded the native library. Without it
         * the native method could fail to link, and the whole enum class would then fail to
         * initialize.
         */
        private static int getARBPROGRAM() {
            JniInitializer.checkInit();
            return getARBPROGRAMNative();
        }
        private static native int getCGPROGRAMNative();
        private static int getCGPROGRAM() {
            JniInitializer.checkInit();
            return getCGPROGRAMNative();
        }
        private static native int getGLSLPROGRAMNative();
        private static int getGLSLPROGRAM() {
            JniInitializer.checkInit();
            return getGLSLPROGRAMNative();
        }
        private static native int getFILENAMENative();
        private static int getFILENAME() {
            JniInitializer.checkInit();
            return getFILENAMENative();
        }

        /**
         * Receives the value fetched from native code by the matching getter above.
         */
        SourceTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Looks up a constant by its native integer. This is separate from the built-in
         * valueOf(String), which matches by constant name.
         */
        public static SourceTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(SourceTypes.class, value);
        }

        /**
         * The native integer for this constant, assigned once by the constructor.
         */
        private int value;
    }

    /**
     * SoShaderObject ShaderTypes enumeration.
     */
    public static enum ShaderTypes implements com.calnedor.inventor.IntegerValuedEnum {
        /**
         * Integer constant for VERTEX_SHADER shader type.
         */
        VERTEX_SHADER (getVERTEXSHADER()),

        /**
         * Integer constant for GEOMETRY_SHADER shader type.
         */
        GEOMETRY_SHADER (getGEOMETRYSHADER()),

        /**
         * Integer constant for FRAGMENT_SHADER shader type.
         */
        FRAGMENT_SHADER (getFRAGMENTSHADER()),

        /**
         * Integer constant for TESSELLATION_CONTROL_SHADER shader type
         */
        TESSELLATION_CONTROL_SHADER (getTESSELLATIONCONTROLSHADER()),

        /**
         * Integer constant for TESSELLATION_EVALUATION_SHADER shader type
         */
        TESSELLATION_EVALUATION_SHADER (getTESSELLATIONEVALUATIONSHADER()),

        /**
         * Integer constant for COMPUTE_SHADER shader type
         */
        COMPUTE_SHADER (getCOMPUTESHADER()),

        /**
         * Integer constant for RAY_GEN_SHADER shader type
         */
        RAY_GEN_SHADER (getRAYGENSHADER()),

        /**
         * Integer constant for RAY_MISS_SHADER shader type
         */
        RAY_MISS_SHADER (getRAYMISSSHADER()),

        /**
         * Integer constant for ANY_HIT_SHADER shader type
         */
        ANY_HIT_SHADER (getANYHITSHADER()),

        /**
         * Integer constant for CLOSEST_HIT_SHADER shader type
         */
        CLOSEST_HIT_SHADER (getCLOSESTHITSHADER()),

        /**
         * Integer constant for INTERSECTION_SHADER shader type
         */
        INTERSECTION_SHADER (getINTERSECTIONSHADER())
;
        /**
         * Same pattern as SourceTypes: each stage value comes from native code during enum
         * initialization, and each fetch sits behind a checkInit call.
         */
        private static native int getVERTEXSHADERNative();
        private static int getVERTEXSHADER() {
            JniInitializer.checkInit();
            return getVERTEXSHADERNative();
        }
        private static native int getGEOMETRYSHADERNative();
        private static int getGEOMETRYSHADER() {
            JniInitializer.checkInit();
            return getGEOMETRYSHADERNative();
        }
        private static native int getFRAGMENTSHADERNative();
        private static int getFRAGMENTSHADER() {
            JniInitializer.checkInit();
            return getFRAGMENTSHADERNative();
        }
        private static native int getTESSELLATIONCONTROLSHADERNative();
        private static int getTESSELLATIONCONTROLSHADER() {
            JniInitializer.checkInit();
            return getTESSELLATIONCONTROLSHADERNative();
        }
        private static native int getTESSELLATIONEVALUATIONSHADERNative();
        private static int getTESSELLATIONEVALUATIONSHADER() {
            JniInitializer.checkInit();
            return getTESSELLATIONEVALUATIONSHADERNative();
        }
        private static native int getCOMPUTESHADERNative();
        private static int getCOMPUTESHADER() {
            JniInitializer.checkInit();
            return getCOMPUTESHADERNative();
        }
        private static native int getRAYGENSHADERNative();
        private static int getRAYGENSHADER() {
            JniInitializer.checkInit();
            return getRAYGENSHADERNative();
        }
        private static native int getRAYMISSSHADERNative();
        private static int getRAYMISSSHADER() {
            JniInitializer.checkInit();
            return getRAYMISSSHADERNative();
        }
        private static native int getANYHITSHADERNative();
        private static int getANYHITSHADER() {
            JniInitializer.checkInit();
            return getANYHITSHADERNative();
        }
        private static native int getCLOSESTHITSHADERNative();
        private static int getCLOSESTHITSHADER() {
            JniInitializer.checkInit();
            return getCLOSESTHITSHADERNative();
        }
        private static native int getINTERSECTIONSHADERNative();
        private static int getINTERSECTIONSHADER() {
            JniInitializer.checkInit();
            return getINTERSECTIONSHADERNative();
        }

        ShaderTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * getShaderType goes through the same helper to turn the native stage int back into a
         * constant.
         */
        public static ShaderTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ShaderTypes.class, value);
        }

        private int value;
    }

    /**
     * Multi-valued field containing the parameters used by this shader.
     */
    public final com.calnedor.inventor.fields.SoMFUniformShaderParameter parameter;

    /**
     * SoSFFilePathString containing the program code for the shader
     * or the name of a file containing the program.
     */
    public final com.calnedor.inventor.fields.SoSFFilePathString sourceProgram;

    /**
     * SoSFEnum indicating the type of the shader source.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<SourceTypes> sourceType;

    /**
     * SoSFBool enabling or disabling the shader.
     */
    public final com.calnedor.inventor.fields.SoSFBool isActive;

    /**
     * Order matters here. The superclass binds the native handle, initializeFields runs, and only
     * after that are the public field wrappers looked up. Each lookup goes by a string name, and
     * that name must match the native field exactly.
     */
    protected SoShaderObject(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        // Every public field is the managed wrapper for the native field with that name, so reads
        // and writes act on this node's native field.
        isActive = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));
        // Passing SourceTypes.class lets the enum field convert between native ints and
        // SourceTypes constants.
        sourceType = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "sourceType"), SourceTypes.class);
        sourceProgram = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "sourceProgram"));
        parameter = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFUniformShaderParameter.class, getFieldHandle(getNativeResourceHandle(), "parameter"));
    }
}
