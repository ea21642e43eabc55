package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * This field has no value accessors here. It can only be created, added to a container and
 * compared.
 */
public class SoSFMemObj extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFMemObj(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType);

    private static native long ctorImpl();

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        // Equality is decided natively, and only against another SoSFMemObj.
        if (obj instanceof SoSFMemObj)
        {
            return equalsImpl(getNativeResourceHandle(), ((SoSFMemObj) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFMemObj(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType)
    {
        // The peer is created first so that its handle exists for registration. A null container
        // is sent as handle 0.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), fieldName, fieldType.getValue());
    }

}
