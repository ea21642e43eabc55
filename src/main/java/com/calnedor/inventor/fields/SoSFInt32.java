/*
 * Gives Java access to a native field that holds one 32-bit integer. Each accessor passes the
 * field's native handle to a static native method, and the Java object caches no value.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

public class SoSFInt32 extends com.calnedor.inventor.fields.SoSField {

    protected SoSFInt32(Inventor.ConstructorCommand cmd, long h) {
        super(cmd,h);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static native boolean equalsImpl(long h, long other);

    private static native int getValueImpl(long h);

    private static native void addFieldToContainerNative(long h, long thisHandle, String name, int defaultValue, int valueValue);

    private static native void setValueImpl(long h, int initialValue);

    /**
     * After the identity and type checks, native code decides equality from the two handles.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SoSFInt32)) return false;
        SoSFInt32 that = (SoSFInt32)o;
        return this.equalsImpl(this.getNativeResourceHandle(), that.getNativeResourceHandle());
    }

    public int getValue() {
        return getValueImpl(getNativeResourceHandle());
    }

    /**
     * ctorImpl creates the native field. It is then added to container c (ZeroHandle when c is
     * null) under name, with field type val and initial value valueValue.
     */
    public SoSFInt32(SoFieldContainer c, String name, SoField.FieldTypes val, int valueValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), c ==null ? ZeroHandle : c.getNativeResourceHandle(), name, val.getValue(), valueValue);
    }

    public void setValue(int initialValue) {
        setValueImpl(getNativeResourceHandle(), initialValue);
    }

}
