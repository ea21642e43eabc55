package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * Single-value field whose name text lives in the native peer. getValue reads it again on every
 * call.
 */
public class SoSFName extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFName(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, String initialValue);

    private static native void setValueImpl(long handle, String initialValue);

    private static native String getValueImpl(long handle);

    private static native long ctorImpl();

    public String getValue()
    {
        return getValueImpl(getNativeResourceHandle());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        // Only another SoSFName can be equal, and the comparison itself is done natively.
        if (obj instanceof SoSFName)
        {
            return equalsImpl(getNativeResourceHandle(), ((SoSFName) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFName(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final String initialValue)
    {
        // The peer is created before it is added to the container. A null container becomes handle
        // 0, and the initial value, null included, is passed through as given.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), fieldName, fieldType.getValue(), initialValue);
    }

    public void setValue(String initialValue)
    {
        // The string, null included, is passed to the native side without any check here.
        setValueImpl(getNativeResourceHandle(), initialValue);
    }
}
