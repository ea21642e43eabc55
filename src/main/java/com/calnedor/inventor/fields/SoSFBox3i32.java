/*
 * Holds a 3D integer box in a native field. It can be set from a whole SbBox3i32, from int or
 * short corner pairs, or from six ints, and each form goes to its own native entry. getValue fills
 * a new SbBox3i32 from the native value, and equals compares two fields through native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec3s;

public class  SoSFBox3i32 extends SoSField {

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType, int[] value);
    private static native boolean equalsImpl(long a_resourceHandle, long b_resourceHandle);
    private static native void setValueImpl(long nativeResourceHandle,  int[] value);
    private static native void getValueImpl(long nativeResourceHandle, int[] value );
    private static native void setValueImpl1(long nativeResourceHandle,  int xmin, int ymin, int zmin, int xmax, int ymax, int zmax);
    private static native void setValueImpl2(long nativeResourceHandle,  int[] min, int[] max);
    private static native long ctorImpl();
    private static native void setValueImpl3(long nativeResourceHandle,  short[] min, short[] max);

    protected SoSFBox3i32(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SoSFBox3i32) {
            // Another SoSFBox3i32 is compared natively by handle; any other object is unequal.
            SoSFBox3i32 rhs = (SoSFBox3i32)o;
            return equalsImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
        }

        return false;
    }

    public SoSFBox3i32(SoFieldContainer c, String fieldName, FieldTypes fieldType, SbBox3i32 value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The starting value goes in as the box's array; a null value is sent as null, and a null
        // container as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue(), value != null ? value.array : null);
    }

    public void setValue( SbVec3s min, SbVec3s max ) {
        // Short corners go through the separate entry setValueImpl3 as short arrays; null corners
        // are passed as null arrays.
        setValueImpl3(getNativeResourceHandle(), min != null ? min.array : null, max != null ? max.array : null);
    }

    public void setValue( SbVec3i32 min, SbVec3i32 max ) {
        // Int corners go to setValueImpl2; null corners are passed as null arrays.
        setValueImpl2(getNativeResourceHandle(), min != null ? min.array : null, max != null ? max.array : null);
    }

    public SbBox3i32 getValue() {
        // Creates a new box on each call and fills it through its backing array.
        SbBox3i32 value = new SbBox3i32();
        getValueImpl(getNativeResourceHandle(), value.array);
        return value;
    }

    public void setValue( SbBox3i32 value ) {
        // Sends the whole box as one array; a null box is sent as null.
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

    public void setValue( int xmin, int ymin, int zmin, int xmax, int ymax, int zmax ) {
        // For example, setValue(-1, 0, 0, 5, 5, 5) gives min (-1, 0, 0) and max (5, 5, 5).
        setValueImpl1(getNativeResourceHandle(), xmin, ymin, zmin, xmax, ymax, zmax);
    }
}
