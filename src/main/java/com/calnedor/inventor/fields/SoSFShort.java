package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * Single-value field holding a signed 16-bit short in the native peer.
 */
public class SoSFShort extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFShort(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, short initialValues);

    private static native void setValueImpl(long handle, short initialValue);

    private static native short getValueImpl(long handle);

    private static native long ctorImpl();

    public short getValue()
    {
        return getValueImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFShort)
        {
            // Only another SoSFShort can be equal, and the two peers are compared natively.
            return equalsImpl(getNativeResourceHandle(), ((SoSFShort) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFShort(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final short initialValue)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The peer is created before registration. A null container is sent as handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), fieldName, fieldType.getValue(), initialValue);
    }

    public void setValue(short initialValue)
    {
        // Values must fit in -32768 to 32767. A cast from int wraps around, so (short) 40000
        // stores -25536.
        setValueImpl(getNativeResourceHandle(), initialValue);
    }
}
