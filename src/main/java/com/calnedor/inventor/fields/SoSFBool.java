/*
 * Boolean field backed by a native field handle. getValue and setValue read and write the native
 * value directly, with nothing cached in Java, and equals compares two fields through native code.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

public class  SoSFBool extends SoSField {

    static native String getClassTypeId();

    private static native boolean equalsImpl(long a_resourceHandle, long b_resourceHandle);
    private static native void addFieldToContainerNative(long resourceHandle, long containerResourceHandle, String fieldName, int fieldType, boolean value);
    private static native void setValueImpl(long nativeResourceHandle,  boolean value);
    private static native boolean getValueImpl(long nativeResourceHandle );
    private static native long ctorImpl();

    /**
     * Wraps an existing native handle and then initialises fields.
     */
    protected SoSFBool(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
        super(constructorCommand, nativeResourceHandle);
        this.initializeFields();
    }

    @Override
    public boolean equals(Object o) {
        // The same object is equal at once, another SoSFBool is compared natively by handle, and
        // any other object, including null, is unequal.
        if (o == this) return true;
        if (o instanceof SoSFBool) {
            SoSFBool rhs = (SoSFBool)o;
            return equalsImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
        }
        return false;
    }

    public boolean getValue() {
        return getValueImpl(getNativeResourceHandle());
    }

    public SoSFBool(SoFieldContainer c, String fieldName, FieldTypes fieldType, boolean defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // Registers the new native field under fieldName with its default value; a null container
        // is sent as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c == null ? ZeroHandle : c.getNativeResourceHandle(), fieldName, fieldType.getValue(), defaultValue);
    }

    public void setValue( boolean value ) {
        setValueImpl(getNativeResourceHandle(), value);
    }
}
