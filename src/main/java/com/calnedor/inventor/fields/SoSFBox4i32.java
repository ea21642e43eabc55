/*
 * Holds a four-component integer box in a native field. A whole SbBox4i32, its min and max
 * corners, or eight separate ints can each be set, and each form uses its own native entry.
 * getValue fills a new SbBox4i32 from the native value, and equals compares two fields through
 * native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox4i32;
import com.calnedor.inventor.SbVec4i32;

public class  SoSFBox4i32 extends SoSField {

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType, int[] value);
    private static native void setValueImpl(long nativeResourceHandle,  int[] value);
    private static native boolean equalsImpl(long a_resourceHandle, long b_resourceHandle);
    private static native void getValueImpl(long nativeResourceHandle, int[] value );
    private static native void setValueImpl1(long nativeResourceHandle,  int xmin, int ymin, int zmin, int wmin, int xmax, int ymax, int zmax, int wmax);
    private static native long ctorImpl();
    private static native void setValueImpl2(long nativeResourceHandle,  int[] min, int[] max);

    protected SoSFBox4i32(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    public void setValue( SbVec4i32 min, SbVec4i32 max ) {
        // Null corners are passed on as null arrays.
        setValueImpl2(getNativeResourceHandle(), min != null ? min.array : null, max != null ? max.array : null);
    }

    public SbBox4i32 getValue() {
        // Creates a new box on each call and fills it through its backing array.
        SbBox4i32 value = new SbBox4i32();
        getValueImpl(getNativeResourceHandle(), value.array);
        return value;
    }

    public SoSFBox4i32(SoFieldContainer c, String fieldName, FieldTypes fieldType, SbBox4i32 value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The starting value goes in as the box's array; a null value is sent as null, and a null
        // container as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue(), value != null ? value.array : null);
    }

    public void setValue( SbBox4i32 value ) {
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Another SoSFBox4i32 is compared natively by handle; any other object is unequal.
        if (o instanceof SoSFBox4i32) {
            SoSFBox4i32 rhs = (SoSFBox4i32)o;
            return equalsImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
        }
        return false;
    }

    public void setValue( int xmin, int ymin, int zmin, int wmin, int xmax, int ymax, int zmax, int wmax ) {
        // All four min components, ending with w, come before the four max components; for
        // example, setValue(0, 0, 0, 0, 1, 1, 1, 1) gives min (0, 0, 0, 0) and max (1, 1, 1, 1).
        setValueImpl1(getNativeResourceHandle(), xmin, ymin, zmin, wmin, xmax, ymax, zmax, wmax);
    }
}
