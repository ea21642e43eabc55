package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * This field wraps the string data type. See {@link SoField}
 * for documentation on fields in general.
 */
public class SoSFString extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFString(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, String initialValue);

    private static native String getValueImpl(long handle);

    private static native boolean equalsImpl(long handle, long rhsHandle);

    private static native long ctorImpl();

    private static native void setValueImpl(long pNativeResourceHandle, String newValue);

    /**
     * Reads the text from the peer on every call; nothing is cached here.
     */
    public String getValue()
    {
        return getValueImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        // Only another SoSFString can be equal, and the two peers are compared natively.
        if (obj instanceof SoSFString)
        {
            return equalsImpl(getNativeResourceHandle(), ((SoSFString) obj).getNativeResourceHandle());
        }
        return false;
    }


    public SoSFString(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final String defaultVal)
    {
        // The peer is created before registration. A null container becomes handle 0, and
        // defaultVal, null included, is passed as given.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), defaultVal);
    }

    public void setValue(String newValue)
    {
        // newValue, null included, goes to the native side without any check here.
        setValueImpl(getNativeResourceHandle(), newValue);
    }
}
