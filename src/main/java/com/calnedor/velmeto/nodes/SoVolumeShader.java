package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoShaderProgram;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

/**
 * Shader program for volume rendering; its shader objects replace stages of the volume shaders.
 */
public class SoVolumeShader extends SoShaderProgram {

    static {
        JarInitializer.checkInit();
    }

    /**
     * Positions of the shader objects in the program, read from native code while the enum
     * initializes. Pass getValue() as the index of setFragmentShader.
     */
    public enum ShaderPositions implements IntegerValuedEnum {
        FRAGMENT_COMPUTE_COLOR(getFRAGMENTCOMPUTECOLOR());

        private int value;
        ShaderPositions(int value) { this.value = value; }
        public int getValue() { return value; }
        public static ShaderPositions valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ShaderPositions.class, value); }

        private static int getFRAGMENTCOMPUTECOLOR() { JniInitializer.checkInit(); return getFRAGMENTCOMPUTECOLORNative(); }
        private static native int getFRAGMENTCOMPUTECOLORNative();
    }

    private static native long ctorImpl();

    public SoVolumeShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoVolumeShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
