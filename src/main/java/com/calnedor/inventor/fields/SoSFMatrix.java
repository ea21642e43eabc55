/*
 * Wraps a native 4x4 matrix field. A read copies the native matrix into a new SbMatrix's float
 * array. A write takes an SbMatrix, sixteen separate floats, or a double-precision SbMatrixd, and
 * each form goes to its own native entry point.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbMatrixd;

public class SoSFMatrix extends com.calnedor.inventor.fields.SoSField {

    protected SoSFMatrix(Inventor.ConstructorCommand cmd, long h) {
        super(cmd,h);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static native boolean equalsImpl(long h, long other);

    /**
     * Native code writes the matrix into the float array passed in rather than returning a new
     * array.
     */
    private static native void getValueImpl(long h, float[] returnMatrix);

    private static native void setValueImpl(long h, float[] matrixValue);

    private static native void setValueImpl1(long h, float v00, float v01, float v02, float v03, float v10, float v11, float v12, float v13, float v20, float v21, float v22, float v23, float v30, float v31, float v32, float v33);

    private static native void setValueImpl2(long h, double[] matrixValue);

    private static native void addFieldToContainerNative(long h, long thisHandle, String name, int defaultValue, float[] value);

    /**
     * After the identity and type checks, native code decides equality from the two handles.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SoSFMatrix)) return false;
        SoSFMatrix that = (SoSFMatrix)o;
        return this.equalsImpl(this.getNativeResourceHandle(), that.getNativeResourceHandle());
    }

    /**
     * Each call returns a new SbMatrix whose array native code has just filled.
     */
    public SbMatrix getValue() {
        SbMatrix retVal = new SbMatrix();
        getValueImpl(getNativeResourceHandle(), retVal.array);
        return retVal;
    }

    /**
     * Creates the native field, then adds it to c (ZeroHandle if c is null) with name, field type
     * and the initial matrix; a null matrix is sent as a null array.
     */
    public SoSFMatrix(SoFieldContainer c, String name, SoField.FieldTypes val, SbMatrix value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), c==null?ZeroHandle:c.getNativeResourceHandle(), name, val.getValue(), value != null ? value.array : null);
    }

    public void setValue(SbMatrix matrixValue) {
        setValueImpl(getNativeResourceHandle(), matrixValue != null ? matrixValue.array : null);
    }

    /**
     * The sixteen values are passed in mRC order, row index first, from m00 through m33.
     */
    public void setValue(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
        setValueImpl1(getNativeResourceHandle(), m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33);
    }

    /**
     * The double matrix goes through setValueImpl2; a null SbMatrixd is sent as a null array.
     */
    public void setValue(SbMatrixd matrixdValue) {
        setValueImpl2(getNativeResourceHandle(), matrixdValue != null ? matrixdValue.array : null);
    }

}
