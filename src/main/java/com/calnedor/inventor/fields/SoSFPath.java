package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

/**
 * This field wraps an instance of a path. See {@link SoField}
 * for documentation on fields in general.
 */
public class SoSFPath extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFPath(Inventor.ConstructorCommand cmd, long nativeHandle)
    {
        super(cmd, nativeHandle);

        // Create fields, call parent class method
        initializeFields();
    }

    static native String getClassTypeId();

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long pNativeHandle, long containerNativeHandle, String fieldName, int type, long defaultValueObjectHandle);

    private static native void setValueImpl(long fieldHandle, long sbPathHandleOrZero);

    private static native long getValueImpl(long fieldHandle);

    /**
     * Creates the peer, then registers it. A null container becomes handle 0, and a null path
     * becomes Inventor.ZeroHandle, which leaves the field empty.
     */
    public SoSFPath(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final SoPath pathVal)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());

        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), pathVal != null ? pathVal.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public void setValue(final SoPath pathVal)
    {
        // Passing null stores Inventor.ZeroHandle, which clears the field.
        setValueImpl(getNativeResourceHandle(), pathVal != null ? pathVal.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public SoPath getValue()
    {
        // Maps the native path handle back to its managed SoPath through ObjectManager.
        return ObjectManager.getManagedObjectFor(SoPath.class, getValueImpl(getNativeResourceHandle()));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFPath)
        {
            return equalsImpl(getNativeResourceHandle(), ((SoSFPath) obj).getNativeResourceHandle());
        }

        return false;
    }

    /**
     * manage memory when managed object are freed.
     */
    @Override
    protected void internalDispose()
    {
        // The path must be read before the field is cleared, or it could no longer be reached for
        // disposal.
        final SoPath path = getValue();
        // Clearing the field first means the field no longer refers to the path when that path is
        // disposed.
        setValue(null);
        // Only a path that reports itself disposable is freed; any other path is left alive.
        if ( null != path &&
             path.isDisposable()
            )
        {
            path.dispose();
        }
        // Parent cleanup runs last, after the held path has been dealt with.
        super.internalDispose();
    }

    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);


}
