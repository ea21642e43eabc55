/*
 * Wraps a native shader-parameter node that picks one render-state matrix and an operation on it,
 * and exposes both choices as enum fields. The public constructor creates the native object
 * through ctorImpl and hands its handle to the protected constructor. That constructor looks up
 * each field handle by name and wraps it. The two nested enums hold integers read from native code
 * when each enum class first loads. Those integers, not the Java ordinals, are what the fields
 * store and what valueOf(int) maps back.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoShaderStateMatrixParameter extends SoUniformShaderParameter {

    private static native long ctorImpl();
    static native String getClassTypeId();

    /**
     * The type of state matrix passed to the shader program.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShaderStateMatrixParameter.MatrixTypes> matrixType;
    /**
     * The operation applied to the matrix before the shader program receives it.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShaderStateMatrixParameter.MatrixTransforms> matrixTransform;

    /**
     * Creates a shader parameter holding a state matrix.
     */
    public SoShaderStateMatrixParameter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Every constructor ends here through this(...), so both final fields are assigned exactly
     * once. The lookups read getNativeResourceHandle() only after super(command, h) has received
     * the handle.
     */
    protected SoShaderStateMatrixParameter(Inventor.ConstructorCommand command, long h) {
        super(command, h);
        initializeFields();
        // The field is found by its string name, so the name must match the native field exactly;
        // the compiler does not catch a misspelling. The enum class is passed along with the
        // handle to tie the wrapper to MatrixTypes.
        matrixType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "matrixType"), com.calnedor.inventor.nodes.SoShaderStateMatrixParameter.MatrixTypes.class);
        matrixTransform = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "matrixTransform"), com.calnedor.inventor.nodes.SoShaderStateMatrixParameter.MatrixTransforms.class);
    }

    /**
     * The type of state matrix passed to the shader program.
     */
    public enum MatrixTypes implements IntegerValuedEnum {
        /**
         * Each constant's integer comes from a native call made in declaration order while the
         * enum class initializes. If that call throws, MatrixTypes fails to initialize and every
         * later use of it fails too.
         */
        MODELVIEW(getMODELVIEW()),
        PROJECTION(getPROJECTION()),
        TEXTURE(getTEXTURE()),
        MODELVIEW_PROJECTION(getMODELVIEWPROJECTION());

        private int v;

        MatrixTypes(int v) {this.v = v;}

        static private int getMODELVIEW() {
            // Runs before the native read, since MatrixTypes may load before any node has been
            // constructed.
            JniInitializer.checkInit();
            return getMODELVIEWNative();
        }
        private static native int getMODELVIEWNative();
        static private int getPROJECTION() {
            JniInitializer.checkInit();
            return getPROJECTIONNative();
        }
        private static native int getPROJECTIONNative();
        static private int getTEXTURE() {
            JniInitializer.checkInit();
            return getTEXTURENative();
        }
        private static native int getTEXTURENative();
        static private int getMODELVIEWPROJECTION() {
            JniInitializer.checkInit();
            return getMODELVIEWPROJECTIONNative();
        }
        private static native int getMODELVIEWPROJECTIONNative();

        public int getValue() {return v;}

        /**
         * Maps a stored native integer back to its constant through IntegerValuedEnumHelper; this
         * overloads Enum's valueOf(String) and does not replace it.
         */
        static public SoShaderStateMatrixParameter.MatrixTypes valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShaderStateMatrixParameter.MatrixTypes.class, v);
        }
    }

    /**
     * The operation applied to the matrix before the shader program receives it.
     */
    public enum MatrixTransforms implements IntegerValuedEnum {
        IDENTITY(getIDENTITY()),
        TRANSPOSE(getTRANSPOSE()),
        INVERSE(getINVERSE()),
        INVERSE_TRANSPOSE(getINVERSETRANSPOSE());

        private int v;

        MatrixTransforms(int v) {this.v = v;}

        static private int getIDENTITY() {
            JniInitializer.checkInit();
            return getIDENTITYNative();
        }
        private static native int getIDENTITYNative();
        static private int getTRANSPOSE() {
            JniInitializer.checkInit();
            return getTRANSPOSENative();
        }
        private static native int getTRANSPOSENative();
        static private int getINVERSE() {
            JniInitializer.checkInit();
            return getINVERSENative();
        }
        private static native int getINVERSENative();
        static private int getINVERSETRANSPOSE() {
            JniInitializer.checkInit();
            return getINVERSETRANSPOSENative();
        }
        private static native int getINVERSETRANSPOSENative();

        public int getValue() {return v;}

        static public SoShaderStateMatrixParameter.MatrixTransforms valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShaderStateMatrixParameter.MatrixTransforms.class, v);
        }
    }
}
