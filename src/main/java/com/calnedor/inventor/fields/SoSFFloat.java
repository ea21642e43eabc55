/*
 * Wraps a native single-value float field: the public constructor creates the native instance
 * through ctorImpl and registers it in the owning container with a default value, and setValue and
 * getValue go straight through the native handle with no Java-side copy.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

public class SoSFFloat extends SoSField {

    protected SoSFFloat(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    public SoSFFloat(SoFieldContainer ownerContainer, String name, FieldTypes type, float defaultValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null owner is passed as ZeroHandle, and the default float is stored in the native
        // field.
        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), defaultValue);



    }

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long handle, long ownerContainerHandle, String name, int type, float defaultValue);

    public void setValue(float newValue) {
        // Writes directly to the native field; no range or NaN check is made in Java.
        setValueImpl(getNativeResourceHandle(), newValue);
    }

    private static native void setValueImpl(long handle, float newValue);

    public float getValue() {
        return getValueImpl(getNativeResourceHandle());
    }

    private static native float getValueImpl(long handle);

    private static native boolean equalsImpl(long a, long b);

    public boolean equals(Object obj) {
        if ( obj == this ) return true;

        if ( obj instanceof SoSFFloat) {
            SoSFFloat otherField = (SoSFFloat)obj;

            // Any other SoSFFloat is compared natively by handle, after the same-object shortcut;
            // other types give false.
            return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
        }

        return false;
    }
}
