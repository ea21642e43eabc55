package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

public class SoSFUShort extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFUShort(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, short initialValue);

    private static native void setValueImpl(long handle, short initialValue);

    private static native short getValueImpl(long handle);

    private static native long ctorImpl();

    /**
     * The value comes back as a signed short. Use getValue() & 0xFFFF to get 0 to 65535; for
     * example, -1 becomes 65535.
     */
    public short getValue()
    {
        return getValueImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFUShort)
        {
            // Only another SoSFUShort can be equal, and the two peers are compared natively.
            return equalsImpl(getNativeResourceHandle(), ((SoSFUShort) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFUShort(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final short initialValue)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The peer is created before registration. A null container is sent as handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), initialValue);
    }

    public void setValue(short initialValue)
    {
        // Values above 32767 are passed as their bit pattern; for example, (short) 40000 is
        // -25536.
        setValueImpl(getNativeResourceHandle(), initialValue);
    }
}
