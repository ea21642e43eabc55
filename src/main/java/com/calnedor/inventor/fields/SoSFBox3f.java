/*
 * Holds a 3D float box in a native field. A whole SbBox3f, its min and max corners, or six
 * separate coordinates can each be set, and each form uses its own native entry. getValue copies
 * the native value into a new SbBox3f, and equals compares two fields through native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;

public class  SoSFBox3f extends SoSField {

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType, float[] value);
    private static native void setValueImpl(long nativeResourceHandle,  float[] value);
    private static native boolean equalsImpl(long a_resourceHandle, long b_resourceHandle);
    private static native void getValueImpl(long nativeResourceHandle, float[] value );
    private static native void setValueImpl1(long nativeResourceHandle,  float xmin, float ymin, float zmin, float xmax, float ymax, float zmax);
    private static native long ctorImpl();
    private static native void setValueImpl2(long nativeResourceHandle,  float[] min, float[] max);

    protected SoSFBox3f(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    public void setValue( SbVec3f min, SbVec3f max ) {
        // Null corners are passed on as null arrays.
        setValueImpl2(getNativeResourceHandle(), min != null ? min.array : null, max != null ? max.array : null);
    }

    public SbBox3f getValue() {
        // Creates a new box on each call and fills it through its backing array.
        SbBox3f value = new SbBox3f();
        getValueImpl(getNativeResourceHandle(), value.array);
        return value;
    }

    public SoSFBox3f(SoFieldContainer c, String fieldName, FieldTypes fieldType, SbBox3f value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The starting value goes in as the box's array; a null value is sent as null, and a null
        // container as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue(), value != null ? value.array : null);
    }

    public void setValue( SbBox3f value ) {
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Another SoSFBox3f is compared natively by handle; any other object is unequal.
        if (o instanceof SoSFBox3f) {
            SoSFBox3f rhs = (SoSFBox3f)o;
            return equalsImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
        }
        return false;
    }

    public void setValue( float xmin, float ymin, float zmin, float xmax, float ymax, float zmax ) {
        // For example, setValue(0, 0, 0, 1, 2, 3) gives min (0, 0, 0) and max (1, 2, 3), because
        // all min coordinates come before all max coordinates.
        setValueImpl1(getNativeResourceHandle(), xmin, ymin, zmin, xmax, ymax, zmax);
    }
}
