/*
 * Wraps a single-value time field held by a native peer. Unlike the array-based fields, time
 * values cross the boundary as handles of native SbTime peers rather than as Java arrays. getValue
 * creates a new SbTime and has the native side write into that peer. setValue and the public
 * constructor pass the SbTime's handle, or ZeroHandle when it is null.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

public class SoSFTime extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFTime(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native void addFieldToContainerNative(long pNativeResourceHandle, long pParentNative, String fieldName, int fieldType, long initialValuesHandle);

    private static native void setValueImpl(long timeObjHandle, long initialValueHandle);

    private static native void getValueImpl(long handle, long timeObjHandle);

    private static native long ctorImpl();

    public SbTime getValue()
    {
        SbTime sbTime = new SbTime();
        // The SbTime must exist first so that its peer handle can be given to the native copy as
        // the destination.
        getValueImpl(getNativeResourceHandle(), sbTime.getNativeResourceHandle());
        return sbTime;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFTime)
        {
            // Compares the two native fields by their handles rather than by Java identity.
            return equalsImpl(getNativeResourceHandle(), ((SoSFTime) obj).getNativeResourceHandle());
        }
        return false;
    }


    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);

    public SoSFTime(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final SbTime initialValue)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // The peer is created and initialised by the delegated constructor before this
        // registration. A null initial time is passed as Inventor.ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), initialValue != null ? initialValue.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public void setValue(SbTime initialValues)
    {
        // The time is passed by its peer handle, and a null argument becomes Inventor.ZeroHandle.
        setValueImpl(getNativeResourceHandle(), initialValues != null ? initialValues.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
