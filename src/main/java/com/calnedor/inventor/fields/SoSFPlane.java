package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbPlane;

/**
 * Use SFPlane to store a plane equation in a single field.  Use
 * {@link #getValue()} and {@link #setValue(com.calnedor.inventor.SbPlane)}
 * to access and modify the field's value.
 */
public class SoSFPlane extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFPlane(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, float[] defaultValue);

    private static native long ctorImpl();

    private static native void setValueImpl(long SFPlaneHandle, float[] initialValues);

    private static native void getValueImpl(long SFPlaneHandle, float[] values);

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        // Only another SoSFPlane can be equal, and the two peers are compared natively.
        if (obj instanceof SoSFPlane)
        {
            return equalsImpl(getNativeResourceHandle(), ((SoSFPlane) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SbPlane getValue()
    {
        // Each call returns a new SbPlane filled natively through its array, so changing the
        // result leaves the field as it is until setValue is called.
        final SbPlane rVal = new SbPlane();
        getValueImpl(getNativeResourceHandle(), rVal.array);
        return rVal;
    }

    public SoSFPlane(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final SbPlane initialValues)
    {
        // The peer is created before registration. A null container is sent as handle 0 and a null
        // plane as a null array.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), initialValues != null ? initialValues.array : null);
    }

    public void setValue(final SbPlane values)
    {
        // A null plane is not checked here; it reaches the native side as a null array.
        setValueImpl(getNativeResourceHandle(), values != null ? values.array : null);
    }
}
