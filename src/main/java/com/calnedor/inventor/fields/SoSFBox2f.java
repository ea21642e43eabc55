/*
 * Holds a 2D float box in a native field. Three setValue overloads accept a whole SbBox2f, its min
 * and max corners, or four separate coordinates, and each overload uses its own native entry.
 * getValue fills a new SbBox2f from the native value, and equals compares two fields through
 * native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2f;
import com.calnedor.inventor.SbVec2f;

public class  SoSFBox2f extends SoSField {

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType, float[] value);
    private static native void setValueImpl(long nativeResourceHandle,  float[] value);
    private static native boolean equalsImpl(long a_resourceHandle, long b_resourceHandle);
    private static native void getValueImpl(long nativeResourceHandle, float[] value );
    private static native void setValueImpl1(long nativeResourceHandle,  float xmin, float ymin, float xmax, float ymax);
    private static native long ctorImpl();
    private static native void setValueImpl2(long nativeResourceHandle,  float[] min, float[] max);

    protected SoSFBox2f(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    public void setValue( SbVec2f min, SbVec2f max ) {
        // Null corners are passed on as null arrays.
        setValueImpl2(getNativeResourceHandle(), min != null ? min.array : null, max != null ? max.array : null);
    }

    public SbBox2f getValue() {
        // Creates a new box on each call and fills it through its backing array.
        SbBox2f value = new SbBox2f();
        getValueImpl(getNativeResourceHandle(), value.array);
        return value;
    }

    public SoSFBox2f(SoFieldContainer c, String fieldName, FieldTypes fieldType, SbBox2f value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The starting value goes in as the box's array; a null value is sent as null, and a null
        // container as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue(), value != null ? value.array : null);
    }

    public void setValue( SbBox2f value ) {
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Another SoSFBox2f is compared natively by handle; any other object is unequal.
        if (o instanceof SoSFBox2f) {
            SoSFBox2f rhs = (SoSFBox2f)o;
            return equalsImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
        }
        return false;
    }

    public void setValue( float xmin, float ymin, float xmax, float ymax ) {
        // For example, setValue(0, 0, 4, 2) passes xmin 0, ymin 0, xmax 4, ymax 2 to native code
        // in that order.
        setValueImpl1(getNativeResourceHandle(), xmin, ymin, xmax, ymax);
    }
}
