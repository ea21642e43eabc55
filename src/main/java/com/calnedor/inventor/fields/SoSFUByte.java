package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * The field value crosses the native boundary as a Java byte, which is signed.
 */
public class SoSFUByte extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFUByte(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, byte initialValues);

    private static native void setValueImpl(long handle, byte initialValue);

    private static native byte getValueImpl(long handle);

    private static native long ctorImpl();

    public byte getValue()
    {
        // A Java byte is signed, so values above 127 read back negative. Use getValue() & 0xFF to
        // get 0 to 255; for example, -56 gives 200.
        return getValueImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFUByte)
        {
            // Only another SoSFUByte can be equal, and the two peers are compared natively.
            return equalsImpl(getNativeResourceHandle(), ((SoSFUByte) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFUByte(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final byte initialValue)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), initialValue);
    }

    public void setValue(byte initialValue)
    {
        // To store 200, pass (byte) 200, which is -56 in Java.
        setValueImpl(getNativeResourceHandle(), initialValue);
    }
}
