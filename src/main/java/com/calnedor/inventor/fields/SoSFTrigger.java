package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * Field that carries no value: setValue takes no argument and getValue returns nothing.
 */
public class SoSFTrigger extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFTrigger(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType);

    private static native void getValueImpl(long TimeObjHandle);

    private static native void setValueImpl(long TimeObjHandle);

    private static native long ctorImpl();

    /**
     * Nothing is returned, so this call matters only for what the native side does with the
     * handle.
     */
    public void getValue()
    {
        getValueImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFTrigger)
        {
            // Only another SoSFTrigger can be equal, and the two peers are compared natively.
            return equalsImpl(getNativeResourceHandle(), ((SoSFTrigger) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFTrigger(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The peer is created before registration. A null container becomes handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }

    /**
     * Takes no value; each call forwards only the field handle to the native side.
     */
    public void setValue()
    {
        setValueImpl(getNativeResourceHandle());
    }
}
