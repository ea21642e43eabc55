/*
 * Uses the same pattern for a 64-bit integer: each method passes the native handle to a native
 * call, and the Java object keeps no copy of the long value.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

public class SoSFInt64 extends com.calnedor.inventor.fields.SoSField {

    protected SoSFInt64(Inventor.ConstructorCommand cmd, long h) {
        super(cmd,h);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static native boolean equalsImpl(long h, long other);

    private static native long getValueImpl(long h);

    private static native void addFieldToContainerNative(long h, long thisHandle, String name, int defaultValue, long valueValue);

    private static native void setValueImpl(long h, long initialValue);

    /**
     * Checks identity first, then type; a native comparison of both handles then gives the result.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SoSFInt64)) return false;
        SoSFInt64 that = (SoSFInt64)o;
        return this.equalsImpl(this.getNativeResourceHandle(), that.getNativeResourceHandle());
    }

    /**
     * Returns the full 64-bit value with no narrowing on the Java side.
     */
    public long getValue() {
        return getValueImpl(getNativeResourceHandle());
    }

    /**
     * Builds the native field with ctorImpl, then attaches it to c with name, field type and the
     * initial long value; a null c is sent as ZeroHandle.
     */
    public SoSFInt64(SoFieldContainer c, String name, SoField.FieldTypes val, long valueValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), c ==null ? ZeroHandle : c.getNativeResourceHandle(), name, val.getValue(), valueValue);
    }

    public void setValue(long initialValue) {
        setValueImpl(getNativeResourceHandle(), initialValue);
    }

}
