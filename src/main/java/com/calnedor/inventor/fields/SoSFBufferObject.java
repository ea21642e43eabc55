/*
 * Wraps a native single-value field whose value is a buffer object, and passes its handle to
 * native methods to create it, register it in a container, read it, write it and compare it. The
 * public constructor first creates the native instance through ctorImpl, then registers it by name
 * and type in the owning container with an initial value. setValue writes both m_value and the
 * native field, while getValue always reads back through the native handle and ObjectManager.
 * Disposal clears the field before it disposes the previous value.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;

public class SoSFBufferObject extends SoSField {

    /**
     * Java reference to the last value given to the constructor or setValue; holding it keeps that
     * wrapper reachable, though getValue never reads it.
     */
    private SoBufferObject m_value;

    protected SoSFBufferObject(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    @Override
    protected void internalDispose() {
        // The current value is fetched and the field set to null first, so the native field no
        // longer refers to the object when it is disposed; only values whose isDisposable returns
        // true are disposed.
        SoBufferObject existing = getValue();
        setValue(null);
        if (null != existing && existing.isDisposable()) {
            existing.dispose();
        }

        super.internalDispose();
    }

    static native String getClassTypeId();

    public SoSFBufferObject(SoFieldContainer ownerContainer, String name, SoField.FieldTypes type, SoBufferObject value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null owner or a null initial value is passed as ZeroHandle rather than a real handle.
        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? Inventor.ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
        this.m_value = value;



    }

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int type, long value);

    public void setValue(SoBufferObject value) {
        this.m_value = value;
        setValueImpl(getNativeResourceHandle(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void setValueImpl(long handle, long value);

    public SoBufferObject getValue() {
        // The native side returns a handle, and ObjectManager looks up the SoBufferObject wrapper
        // for it.
        return ObjectManager.getManagedObjectFor(SoBufferObject.class, getValueImpl(getNativeResourceHandle()));
    }

    private static native long getValueImpl(long handle);

    private static native boolean equalsImpl(long a, long b);

    public boolean equals(Object obj) {
        if ( obj == this ) return true;

        if ( obj instanceof SoSFBufferObject ) {
            SoSFBufferObject otherField = (SoSFBufferObject)obj;

            // Two fields are equal when the native comparison of their handles says so, not by
            // Java identity alone.
            return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
        }

        return false;
    }
}
