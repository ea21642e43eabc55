/*
 * Wraps a native single-value field that refers to another field container. The public constructor
 * creates the native instance through ctorImpl and registers it in the owning container with an
 * optional initial value. getValue maps the stored native handle back to a SoFieldContainer with
 * ObjectManager, and setValue passes the value's handle, or ZeroHandle for null. Disposal clears
 * the field before it disposes the container it referred to.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFFieldContainer extends SoSField {

    protected SoSFFieldContainer(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    @Override
    protected void internalDispose() {
        // The referenced container is read and the field cleared first, so no field still points
        // at it when it is disposed; only containers whose isDisposable returns true are disposed.
        SoFieldContainer existing = getValue();
        setValue(null);
        if (null != existing && existing.isDisposable()) {
            existing.dispose();
        }

        super.internalDispose();
    }

    static native String getClassTypeId();

    public SoSFFieldContainer(SoFieldContainer ownerContainer, String name, SoField.FieldTypes type, SoFieldContainer value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null owner and a null initial value are each passed as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);



    }

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int type, long value);

    public void setValue(SoFieldContainer value) {
        // Only the native field is updated; no Java-side copy of the reference is kept.
        setValueImpl(getNativeResourceHandle(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void setValueImpl(long handle, long value);

    public SoFieldContainer getValue() {
        // The native handle is looked up through ObjectManager to return the SoFieldContainer
        // wrapper.
        return ObjectManager.getManagedObjectFor(SoFieldContainer.class, getValueImpl(getNativeResourceHandle()));
    }

    private static native long getValueImpl(long handle);

    private static native boolean equalsImpl(long a, long b);

    public boolean equals(Object obj) {
        if ( obj == this ) return true;

        if ( obj instanceof SoSFFieldContainer ) {
            SoSFFieldContainer otherField = (SoSFFieldContainer)obj;

            // Two fields are equal when equalsImpl reports that their native handles match.
            return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
        }

        return false;
    }
}
