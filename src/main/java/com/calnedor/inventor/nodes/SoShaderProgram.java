package com.calnedor.inventor.nodes;

import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * The SoShaderProgram node aggregates shaders of different types which
 * together make a complete shader program.
 */
public class SoShaderProgram extends com.calnedor.inventor.nodes.SoNode {
    /**
     * Static native lookup of this class's type id, readable without an instance.
     */
    static native String getClassTypeId();

    /**
     * Set a tessellation evaluation shader.
     * @param index the shader index
     * @param source the shader source
     * @return an SoTessellationEvaluationShader
     */
    public SoTessellationEvaluationShader setTessellationEvaluationShader(int index, String source) {
        // The two-argument form always treats source as a file name. The valueOf round trip
        // through the native integer ends at the constant that carries FILENAME's value. To pass
        // shader text directly, use the three-argument form with GLSL_PROGRAM.
        return setTessellationEvaluationShader(index, source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.valueOf(com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.FILENAME.getValue()));
    }
    /**
     * Get the fragment shader at the specified index.
     * @param index the shader index
     * @return an SoFragmentShader at specified index.
     */
    public SoFragmentShader getFragmentShader(int index) {
        // Wraps the native shader handle at index in its managed Java object. The index is passed
        // through unchecked.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoFragmentShader.class, getFragmentShaderImpl(getNativeResourceHandle(), index));
    }

    /**
     * Set a fragment shader.
     * @param index the shader index
     * @param source the shader source
     * @return an SoFragmentShader
     */
    public SoFragmentShader setFragmentShader(int index, String source) {
        // Defaults to FILENAME, so source must name a file. Inline shader text needs the
        // three-argument overload.
        return setFragmentShader(index, source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.valueOf(com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.FILENAME.getValue()));
    }
    /**
     * SoShaderProgram GeometryInputTypes enumeration.
     */
    public static enum GeometryInputTypes implements com.calnedor.inventor.IntegerValuedEnum {
        /**
         * Integer value for POINTS_INPUT geometry input type.
         */
        POINTS_INPUT (getPOINTSINPUT()),

        /**
         * Integer value for LINES_INPUT geometry input type.
         */
        LINES_INPUT (getLINESINPUT()),

        /**
         * Integer value for TRIANGLES_INPUT geometry input type.
         */
        TRIANGLES_INPUT (getTRIANGLESINPUT())
;
        /**
         * The geometry input ints are read from native code while the enum initializes. checkInit
         * must run first so the native library is ready.
         */
        private static native int getPOINTSINPUTNative();
        private static int getPOINTSINPUT() {
            JniInitializer.checkInit();
            return getPOINTSINPUTNative();
        }
        private static native int getLINESINPUTNative();
        private static int getLINESINPUT() {
            JniInitializer.checkInit();
            return getLINESINPUTNative();
        }
        private static native int getTRIANGLESINPUTNative();
        private static int getTRIANGLESINPUT() {
            JniInitializer.checkInit();
            return getTRIANGLESINPUTNative();
        }

        GeometryInputTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static GeometryInputTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(GeometryInputTypes.class, value);
        }

        private int value;
    }

    /**
     * Set vertex shader.
     * @param index shader index
     * @param source shader file name
     * @return an SoVertexShader
     */
    public SoVertexShader setVertexShader(int index, String source) {
        // Defaults to FILENAME, matching the javadoc's "shader file name". Inline text needs the
        // overload that takes a SourceTypes.
        return setVertexShader(index, source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.valueOf(com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.FILENAME.getValue()));
    }

    static private native long getTessellationControlShaderImpl(long handle, int index);
    /**
     * Get the tessellation control shader at the specified index.
     * @param index the shader index
     * @return an SoTessellationControlShader at specified index
     */
    public SoTessellationControlShader getTessellationControlShader(int index) {
        // Wraps whatever native handle the index lookup returns. The index is not range-checked on
        // the Java side.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoTessellationControlShader.class, getTessellationControlShaderImpl(getNativeResourceHandle(), index));
    }

    static private native long ctorImpl();
    /**
     * Creates a shader program with default settings.
     */
    public SoShaderProgram() {
        // The native node is created before any Java field wrapper exists. The protected
        // constructor binds them afterwards.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Set the geometry shader at the specified index.
     * @param index the shader index
     * @param source the shader source
     * @param type the shader source type
     * @return an SoGeometryShader
     */
    public SoGeometryShader setGeometryShader(int index, String source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes type) {
        // type.getValue() is evaluated before the native call, so a null type throws
        // NullPointerException in Java and nothing reaches native code.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoGeometryShader.class, setGeometryShaderImpl(getNativeResourceHandle(), index, source, type.getValue()));
    }

    /**
     * SoShaderProgram GeometryOutputTypes enumeration.
     */
    public static enum GeometryOutputTypes implements com.calnedor.inventor.IntegerValuedEnum {
        /**
         * Integer value for POINTS_OUTPUT geometry output type.
         */
        POINTS_OUTPUT (getPOINTSOUTPUT()),

        /**
         * Integer value for LINE_STRIP_OUTPUT geometry output type.
         */
        LINE_STRIP_OUTPUT (getLINESTRIPOUTPUT()),

        /**
         * Integer value for TRIANGLE_STRIP_OUTPUT geometry output type.
         */
        TRIANGLE_STRIP_OUTPUT (getTRIANGLESTRIPOUTPUT())
;
        /**
         * The geometry output ints come from native code during enum initialization, each one
         * behind a checkInit call.
         */
        private static native int getPOINTSOUTPUTNative();
        private static int getPOINTSOUTPUT() {
            JniInitializer.checkInit();
            return getPOINTSOUTPUTNative();
        }
        private static native int getLINESTRIPOUTPUTNative();
        private static int getLINESTRIPOUTPUT() {
            JniInitializer.checkInit();
            return getLINESTRIPOUTPUTNative();
        }
        private static native int getTRIANGLESTRIPOUTPUTNative();
        private static int getTRIANGLESTRIPOUTPUT() {
            JniInitializer.checkInit();
            return getTRIANGLESTRIPOUTPUTNative();
        }

        GeometryOutputTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static GeometryOutputTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(GeometryOutputTypes.class, value);
        }

        private int value;
    }

    static private native int getNumReservedTexturesImpl();
    /**
     * Return the number of texture units reserved for the inventor scene graph.
     * @return number of reserved texture units.
     */
    public static int getNumReservedTextures() {
        // Static, because the reserved count does not depend on any program instance.
        return getNumReservedTexturesImpl();
    }

    static private native long setFragmentShaderImpl(long handle, int index, String sourceProgram, int type);
    /**
     * Set the fragment shader at the specified index.
     * @param index the shader index
     * @param source the shader source
     * @param type the shader source type
     * @return an SoFragmentShader
     */
    public SoFragmentShader setFragmentShader(int index, String source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes type) {
        // A null type fails with NullPointerException at getValue() before the native call. The
        // returned shader is the managed wrapper for the native handle.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoFragmentShader.class, setFragmentShaderImpl(getNativeResourceHandle(), index, source, type.getValue()));
    }

    static private native long setVertexShaderImpl(long handle, int index, String sourceProgram, int type);
    /**
     * Set the vertex shader at the specified index.
     * @param index the shader index
     * @param source the shader source
     * @param type the shader source type
     * @return an SoVertexShader
     */
    public SoVertexShader setVertexShader(int index, String source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes type) {
        // Same contract as setFragmentShader: source is read according to type, and a null type
        // throws before native code runs.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVertexShader.class, setVertexShaderImpl(getNativeResourceHandle(), index, source, type.getValue()));
    }

    /**
     * Set a tessellation control shader at the specified index.
     * @param index the shader index
     * @param source the shader source
     * @return an SoTessellationControlShader
     */
    public SoTessellationControlShader setTessellationControlShader(int index, String source) {
        // The two-argument form defaults to FILENAME, so source is a path, not shader text.
        return setTessellationControlShader(index, source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.valueOf(com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.FILENAME.getValue()));
    }
    /**
     * Get the geometry shader at the specified index.
     * @param index the shader index
     * @return an SoGeometryShader at specified index.
     */
    public SoGeometryShader getGeometryShader(int index) {
        // Wraps the native handle of the geometry shader at index. Java does no bounds checking.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoGeometryShader.class, getGeometryShaderImpl(getNativeResourceHandle(), index));
    }

    static private native long getGeometryShaderImpl(long handle, int index);
    /**
     * Set a compute shader.
     * @param index the shader index
     * @param source the shader source
     * @return an SoComputeShader
     */
    public SoComputeShader setComputeShader(int index, String source) {
        // Defaults to FILENAME. Pass GLSL_PROGRAM to the three-argument form to give source text
        // inline.
        return setComputeShader(index, source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.valueOf(com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.FILENAME.getValue()));
    }

    static private native long setComputeShaderImpl(long handle, int index, String sourceProgram, int type);
    /**
     * Set the compute shader at the specified index.
     * @param index the shader index
     * @param source the shader source
     * @param type the shader source type
     * @return an SoComputeShader
     */
    public SoComputeShader setComputeShader(int index, String source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes type) {
        // A null type throws NullPointerException in Java at getValue(), before the native call.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoComputeShader.class, setComputeShaderImpl(getNativeResourceHandle(), index, source, type.getValue()));
    }

    /**
     * Add a shader image parameter tied to a texture image.
     * @param name the parameter name
     * @param texture the parameter texture
     * @return an SoShaderParameterImage
     */
    public SoShaderParameterImage addShaderParameterImage(String name, com.calnedor.inventor.nodes.SoTexture texture) {
        // A null texture is sent as Inventor.ZeroHandle rather than dereferenced, so Java does not
        // throw and the native side receives a zero handle. Per the field docs, the new parameter
        // is reflected in images.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoShaderParameterImage.class, addShaderParameterImageImpl(getNativeResourceHandle(), name, (texture!=null)?texture.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle));
    }
    static private native long addShaderParameterImageImpl(long handle, String name, long texture);

    /**
     * Get a tessellation evaluation shader at the specified index.
     * @param index the shader index
     * @return an SoTessellationEvaluationShader
     */
    public SoTessellationEvaluationShader getTessellationEvaluationShader(int index) {
        // Wraps the native tessellation evaluation shader at index. The index is passed through
        // unchecked.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoTessellationEvaluationShader.class, getTessellationEvaluationShaderImpl(getNativeResourceHandle(), index));
    }

    static private native long getFragmentShaderImpl(long handle, int index);
    /**
     * Set the tessellation control shader at the specified index.
     * <TABLE BORDER>
     * <TR><TH>Value</TH><TH>Interpretation</TH>
     * <TR><TD>SoShaderObject::ARB_PROGRAM<TD>sourceProgram contains assembly source code for an OpenGL shader (Deprecated.)
     * <TR><TD>SoShaderObject::CG_PROGRAM<TD>sourceProgram contains Nvidia Cg source code for an OpenGL shader (Deprecated.)
     * <TR><TD>SoShaderObject::GLSL_PROGRAM<TD>sourceProgram contains OpenGL Shading Language source code for an OpenGL shader
     * <TR><TD>SoShaderObject::FILENAME<TD>sourceProgram contains the filename of a text file containing the shader source code
     * </TABLE>
     * @param index the shader index
     * @param source the shader source
     * @param type the shader source type
     * @return an SoTessellationControlShader
     */
    public SoTessellationControlShader setTessellationControlShader(int index, String source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes type) {
        // The source type table above applies to every set*Shader overload, not only this one. A
        // null type throws before native code runs.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoTessellationControlShader.class, setTessellationControlShaderImpl(getNativeResourceHandle(), index, source, type.getValue()));
    }

    static private native long setGeometryShaderImpl(long handle, int index, String sourceProgram, int type);
    /**
     * Set a geometry shader at the specified index.
     * @param index the shader index
     * @param source the shader source
     * @return an SoGeometryShader
     */
    public SoGeometryShader setGeometryShader(int index, String source) {
        // Delegates with FILENAME, so source must be a file name.
        return setGeometryShader(index, source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.valueOf(com.calnedor.inventor.nodes.SoShaderObject.SourceTypes.FILENAME.getValue()));
    }

    static private native long getTessellationEvaluationShaderImpl(long handle, int index);
    /**
     * Shader objects making up the program.
     */
    public final com.calnedor.inventor.fields.SoMFNode shaderObject;

    /**
     * SoSFEnum indicating the type of geometry geometry shaders expect for
     * their input.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<GeometryInputTypes> geometryInputType;

    /**
     * SoSFEnum indicating the type of geometry geometry shaders produce
     * as output.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<GeometryOutputTypes> geometryOutputType;

    /**
     * SoSFBool enabling two-sided mode for the vertex program.
     */
    public final com.calnedor.inventor.fields.SoSFBool vertexProgramTwoSide;

    /**
     * SoSFInt32 maximum number of vertices outputted by a geometry shader.
     */
    public final com.calnedor.inventor.fields.SoSFInt32 maxGeometryOutputVertices;

    /**
     * SoSFBool indicating whether the shader generates transparent
     * pixels.
     */
    public final com.calnedor.inventor.fields.SoSFBool generateTransparency;

    /**
     * SoSFInt32 containing the number of vertices composing each patch.
     */
    public final com.calnedor.inventor.fields.SoSFInt32 patchLength;

    /**
     * SoSFBool indicating whether the shader is used for shadows.
     */
    public final com.calnedor.inventor.fields.SoSFBool shadowShader;

    /**
     * Buffer object parameters of the program.
     */
    public final com.calnedor.inventor.fields.SoMFNode bufferObjects;

    /**
     * MF of SoShaderParameterImage objects. This field can be
     * manipulated with addShaderParameterImage().
     */
    public final com.calnedor.inventor.fields.SoMFNode images;

    /**
     * Get a vertex shader at the specified index.
     * @param index the shader index
     * @return an SoVertexShader at specified index.
     */
    public SoVertexShader getVertexShader(int index) {
        // Wraps the native vertex shader handle at index. Java does no bounds checking.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVertexShader.class, getVertexShaderImpl(getNativeResourceHandle(), index));
    }

    static private native long getVertexShaderImpl(long handle, int index);

    static private native long setTessellationControlShaderImpl(long handle, int index, String sourceProgram, int type);

    static private native long setTessellationEvaluationShaderImpl(long handle, int index, String sourceProgram, int type);

    /**
     * Set a tessellation evaluation shader.
     * @param index the shader index
     * @param source the shader source
     * @param sourceType the shader source type
     * @return an SoTessellationEvaluationShader
     */
    public SoTessellationEvaluationShader setTessellationEvaluationShader(int index, String source, com.calnedor.inventor.nodes.SoShaderObject.SourceTypes sourceType) {
        // The native int of sourceType goes to native code. A null sourceType throws
        // NullPointerException before that call.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoTessellationEvaluationShader.class, setTessellationEvaluationShaderImpl(getNativeResourceHandle(), index, source, sourceType.getValue()));
    }

    /**
     * The superclass binds the native handle and initializeFields runs. Only then is each public
     * field looked up by its native name, and every string must match the native field exactly.
     */
    protected SoShaderProgram(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        shaderObject = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "shaderObject"));
        // The enum class argument lets each enum field map native ints to GeometryInputTypes or
        // GeometryOutputTypes constants.
        geometryInputType = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "geometryInputType"), GeometryInputTypes.class);
        geometryOutputType = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "geometryOutputType"), GeometryOutputTypes.class);
        vertexProgramTwoSide = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "vertexProgramTwoSide"));
        shadowShader = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "shadowShader"));
        maxGeometryOutputVertices = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxGeometryOutputVertices"));
        generateTransparency = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "generateTransparency"));
        patchLength = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "patchLength"));
        bufferObjects = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "bufferObjects"));
        // The images field is the one that addShaderParameterImage is documented to manipulate.
        // Both act on the same native field.
        images = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "images"));
    }
}
