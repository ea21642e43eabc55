package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

/**
 * Abstract base class for all indexed vertex-based shapes.
 */
public abstract class SoIndexedShape extends SoVertexShape {

    /**
     * The indices of the coordinates that the shape uses as its vertices.
     */
    public final SoMFInt32 coordIndex;

    /**
     * The indices of the materials that are used for the shape.
     */
    public final SoMFInt32 materialIndex;

    static native String getClassTypeId();

    protected SoIndexedShape(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        coordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "coordIndex"));
        materialIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "materialIndex"));
    }
}
