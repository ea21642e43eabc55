/*
 * Wraps a native single-value field that refers to an engine and works through the native handle.
 * The public constructor creates the instance with ctorImpl and registers it in the owning
 * container with an optional initial engine. Reads map the stored native handle back to an
 * SoEngine through ObjectManager, and writes pass the engine's handle, or ZeroHandle for null.
 * Disposal clears the field and then disposes the engine it held.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngine;

public class SoSFEngine extends SoSField {

    protected SoSFEngine(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    @Override
    protected void internalDispose() {
        // The engine is fetched and the field set to null before disposal, so the field does not
        // refer to a disposed engine; it is disposed only if isDisposable returns true.
        SoEngine existing = getValue();
        setValue(null);
        if (null != existing && existing.isDisposable()) {
            existing.dispose();
        }

        super.internalDispose();
    }

    static native String getClassTypeId();

    public SoSFEngine(SoFieldContainer ownerContainer, String name, SoField.FieldTypes type, SoEngine value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null owner or a null initial engine is passed as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);



    }

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int type, long value);

    public void setValue(SoEngine value) {
        // Unlike SoSFBufferObject, no Java reference is kept, so the native field is the only
        // record of the value.
        setValueImpl(getNativeResourceHandle(), (value != null) ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void setValueImpl(long handle, long value);

    public SoEngine getValue() {
        // ObjectManager turns the native handle into an SoEngine wrapper.
        return ObjectManager.getManagedObjectFor(SoEngine.class, getValueImpl(getNativeResourceHandle()));
    }

    private static native long getValueImpl(long handle);

    private static native boolean equalsImpl(long a, long b);

    public boolean equals(Object obj) {
        if ( obj == this ) return true;

        if ( obj instanceof SoSFEngine) {
            SoSFEngine otherField = (SoSFEngine)obj;

            // Equality is decided by the native comparison of both handles.
            return equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
        }

        return false;
    }
}
