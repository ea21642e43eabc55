/*
 * Holds a 3D box of short coordinates in a native field. A whole SbBox3s, its min and max corners,
 * or six shorts can each be set, and each form uses its own native entry. getValue fills a new
 * SbBox3s from the native value, and equals compares two fields through native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3s;
import com.calnedor.inventor.SbVec3s;

public class  SoSFBox3s extends SoSField {

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType, short[] value);
    private static native void setValueImpl(long nativeResourceHandle,  short[] value);
    private static native boolean equalsImpl(long a_resourceHandle, long b_resourceHandle);
    private static native void getValueImpl(long nativeResourceHandle, short[] value );
    private static native void setValueImpl1(long nativeResourceHandle,  short xmin, short ymin, short zmin, short xmax, short ymax, short zmax);
    private static native long ctorImpl();
    private static native void setValueImpl2(long nativeResourceHandle,  short[] min, short[] max);

    protected SoSFBox3s(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    public void setValue( SbVec3s min, SbVec3s max ) {
        // Null corners are passed on as null arrays.
        setValueImpl2(getNativeResourceHandle(), min != null ? min.array : null, max != null ? max.array : null);
    }

    public SbBox3s getValue() {
        // Creates a new box on each call and fills it through its backing array.
        SbBox3s value = new SbBox3s();
        getValueImpl(getNativeResourceHandle(), value.array);
        return value;
    }

    public SoSFBox3s(SoFieldContainer c, String fieldName, FieldTypes fieldType, SbBox3s value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The starting value goes in as the box's array; a null value is sent as null, and a null
        // container as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue(), value != null ? value.array : null);
    }

    public void setValue( SbBox3s value ) {
        setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Another SoSFBox3s is compared natively by handle; any other object is unequal.
        if (o instanceof SoSFBox3s) {
            SoSFBox3s rhs = (SoSFBox3s)o;
            return equalsImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
        }
        return false;
    }

    public void setValue( short xmin, short ymin, short zmin, short xmax, short ymax, short zmax ) {
        // Callers passing int literals must cast them, for example setValue((short) 0, (short) 0,
        // (short) 0, (short) 8, (short) 8, (short) 8).
        setValueImpl1(getNativeResourceHandle(), xmin, ymin, zmin, xmax, ymax, zmax);
    }
}
