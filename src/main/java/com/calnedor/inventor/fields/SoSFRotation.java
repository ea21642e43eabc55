/*
 * Wraps a single-value rotation field held by a native peer, so every method forwards the handle
 * from getNativeResourceHandle to a static native method. Rotations cross the boundary as plain
 * arrays. getValue fills the array of a new SbRotation, and the setters send a float array, four
 * separate components, an axis array with an angle, or a double array from SbRotationd.
 * Construction first creates the peer with ctorImpl, then runs the protected constructor, and only
 * then registers the field with its container.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbRotationd;
import com.calnedor.inventor.SbVec3f;

public class SoSFRotation extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFRotation(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, float[] initialValue);

    private static native void setValueImpl(long SFRotationHandle, float[] initialValues);

    private static native void setValueImpl1(long SFRotationHandle, float w, float x, float y, float z);

    private static native void getValueImpl(long SFRotationHandle, float[] values);

    private static native void setValueImpl2(long SFRotationHandle, float[] values);

    private static native void setValueImpl3(long fieldHandle, float[] v, float angle);

    private static native void setValueImpl4(long fieldHandle, double[] values);

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFRotation)
        {
            // Equality is decided natively from the two peer handles, so two distinct wrapper
            // objects can still compare equal.
            return equalsImpl(getNativeResourceHandle(), ((SoSFRotation) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    private static native long ctorImpl();

    public SoSFRotation(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final SbRotation initialValue)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null container is passed as ZeroHandle and a null initial rotation as a null array, so
        // the native side receives no Java object in either case.
        addFieldToContainerNative(getNativeResourceHandle(), (container == null ? ZeroHandle : container.getNativeResourceHandle()), fieldName, fieldType.getValue(), initialValue != null ? initialValue.array : null);
    }

    public void setValue(SbRotation initialValues)
    {
        setValueImpl(getNativeResourceHandle(), initialValues != null ? initialValues.array : null);
    }

    public void setValue(float w, float x, float y, float z)
    {
        setValueImpl1(getNativeResourceHandle(), w, x, y, z);
    }

    public void setValue(float[] values)
    {
        // A null array throws NullPointerException here. An array of any other length, such as 3,
        // is rejected before the native field is touched.
        if (values.length != 4)
        {
            throw new IllegalArgumentException("Expected size is 4");
        }
        setValueImpl2(getNativeResourceHandle(), values);
    }

    public SbRotation getValue()
    {
        final SbRotation rVal = new SbRotation();
        // The native side writes the field's components into rVal.array, so each call returns a
        // fresh SbRotation.
        getValueImpl(getNativeResourceHandle(), rVal.array);
        return rVal;
    }

    public void setValue(SbVec3f axis, float angleRad)
    {
        // A null axis is sent as a null array together with the angle.
        setValueImpl3(getNativeResourceHandle(), axis != null ? axis.array : null, angleRad);
    }

    public void setValue(final SbRotationd rotationd)
    {
        // Double-precision rotations go through their own native entry point rather than being
        // narrowed to floats in Java.
        setValueImpl4(getNativeResourceHandle(), rotationd != null ? rotationd.array : null);
    }

}
