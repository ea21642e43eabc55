package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

public class SoSFUInt32 extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFUInt32(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, int initialValues);

    private static native void setValueImpl(long handle, int initialValue);

    private static native int getValueImpl(long handle);

    private static native long ctorImpl();

    /**
     * The value comes back as a signed int, so values above 2147483647 appear negative.
     * Integer.toUnsignedLong recovers them; for example, -1 gives 4294967295.
     */
    public int getValue()
    {
        return getValueImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFUInt32)
        {
            // Only another SoSFUInt32 can be equal, and the two peers are compared natively.
            return equalsImpl(getNativeResourceHandle(), ((SoSFUInt32) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFUInt32(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final int initialValue)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The peer is created before registration. A null container is sent as handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), initialValue);
    }

    public void setValue(int initialValue)
    {
        // Pass large unsigned values by their bit pattern; for example, (int) 4294967295L is -1.
        setValueImpl(getNativeResourceHandle(), initialValue);
    }
}
