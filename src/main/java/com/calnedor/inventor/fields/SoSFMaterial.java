/*
 * Holds a reference to a native material node as a field value and ties disposal of that node to
 * disposal of the field.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFMaterial extends SoSFFieldContainer {

    protected SoSFMaterial(Inventor.ConstructorCommand cmd, long h) {
        super(cmd,h);
        initializeFields();
    }

    /**
     * The steps run in a fixed order. The current material is read before detaching, and
     * setValue(null) clears the field so it no longer refers to the node. Only then is the node
     * disposed, and only if it reports itself disposable; super.internalDispose runs last.
     */
    @Override
    protected void internalDispose() {
        com.calnedor.inventor.nodes.SoMaterial lastContainer = getValue();

        // De-attach first so it can be managed properly
        setValue(null);

        if (null != lastContainer && lastContainer.isDisposable()) {
            lastContainer.dispose();
        }

        super.internalDispose();
    }

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static native long getValueImpl(long h);

    private static native void addFieldToContainerNative(long h, long thisHandle, String name, int defaultValue, long valueValue);

    public SoSFMaterial(SoFieldContainer c, String name, FieldTypes val, SoFieldContainer valueValue) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null initial material is sent as ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), c ==null ? ZeroHandle : c.getNativeResourceHandle(), name, val.getValue(), valueValue != null ? valueValue.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    @Override
    public com.calnedor.inventor.nodes.SoMaterial getValue() {
        // ObjectManager maps the native handle to a managed SoMaterial wrapper.
        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoMaterial.class, getValueImpl(getNativeResourceHandle()));
    }

}
