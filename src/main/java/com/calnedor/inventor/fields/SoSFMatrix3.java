package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix3;

/**
 * Single-value field holding a 3x3 matrix in a native peer. Every read and write goes through the
 * peer handle, so no value is cached on the Java side.
 */
public class SoSFMatrix3 extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFMatrix3(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, float[] initialValues);

    /**
     * The nine floats reach the native side unchanged, in the order a to i.
     */
    public void setValue(float a, float b, float c, float d, float e, float f, float g, float h, float i)
    {
        setValueImpl1(getNativeResourceHandle(), a, b, c, d, e, f, g, h, i);
    }

    public SbMatrix3 getValue()
    {
        // Each call builds a new SbMatrix3 and lets the native side fill its array, so editing the
        // result does not change the field until setValue is called.
        final SbMatrix3 rVal = new SbMatrix3();
        getValueImpl(getNativeResourceHandle(), rVal.array);
        return rVal;
    }

    private static native long ctorImpl();

    static private native void setValueImpl1(long SFMatrix3Handle, float a, float b, float c, float d, float e, float f, float g, float h, float i);

    static private native void getValueImpl(long SFMatrix3Handle, float[] values);

    /**
     * Get indication of whether or not two SoField are equal.  Only deals
     * with other {@link SoSFMatrix3}.
     * @param obj Another object to test for equality
     * @return True if the object is equal to this object
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        // Only another SoSFMatrix3 can be equal, and the two peers are compared natively.
        if (obj instanceof SoSFMatrix3)
        {
            return equalsImpl(getNativeResourceHandle(), ((SoSFMatrix3) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFMatrix3(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final SbMatrix3 initialValues)
    {
        // The peer must exist before it can be registered, so the chained constructor runs first.
        // A null container is sent as handle 0 and a null initial matrix as a null array.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), fieldName, fieldType.getValue(), initialValues != null ? initialValues.array : null);
    }

    public void setValue(SbMatrix3 initialValues)
    {
        // A null matrix is not rejected here; it is forwarded as a null array.
        setValueImpl(getNativeResourceHandle(), initialValues != null ? initialValues.array : null);
    }

    private native static void setValueImpl(long pNativeResourceHandle, float[] array);

}
