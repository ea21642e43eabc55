package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * This field wraps an instance of a node. See {@link SoField}
 * for documentation on fields in general.
 */
public class SoSFNode extends SoSField
{
    /**
     * Constructor that takes an externally created peer pointer.
     * @param cmd Decides whether or not to create or assign a peer object.
     * @param nativeHandle The address of a peer pointer in native space.
     */
    protected SoSFNode(Inventor.ConstructorCommand cmd, long nativeHandle)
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
     * Creates the peer, then registers it. A null container becomes handle 0, and a null node
     * becomes Inventor.ZeroHandle, which leaves the field empty.
     */
    public SoSFNode(final SoFieldContainer container, final String fieldName, final FieldTypes fieldType, final SoNode nodeVal)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());

        addFieldToContainerNative(getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldType.getValue(), nodeVal != null ? nodeVal.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public void setValue(final SoNode nodeVal)
    {
        // Passing null stores Inventor.ZeroHandle, which clears the field.
        setValueImpl(getNativeResourceHandle(), nodeVal != null ? nodeVal.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    public SoNode getValue()
    {
        // Maps the native node handle back to its managed SoNode through ObjectManager.
        return ObjectManager.getManagedObjectFor(SoNode.class, getValueImpl(getNativeResourceHandle()));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;

        if (obj instanceof SoSFNode)
        {
            return equalsImpl(getNativeResourceHandle(), ((SoSFNode) obj).getNativeResourceHandle());
        }

        return false;
    }
    
    /**
     * manage memory when managed object are freed.
     */
    @Override
    protected void internalDispose()
    {
        // The node must be read before the field is cleared, or it could no longer be reached for
        // disposal.
        final SoNode node = getValue();
        // Clearing the field first means the field no longer refers to the node when that node is
        // disposed.
        setValue(null);
        // Only a node that reports itself disposable is freed; any other node is left alive.
        if ( null != node &&
             node.isDisposable()
            )
        {
            node.dispose();
        }
        // Parent cleanup runs last, after the held node has been dealt with.
        super.internalDispose();
    }

    private native static boolean equalsImpl(long pNativeResourceHandle, long pNativeResourceHandle1);


}
