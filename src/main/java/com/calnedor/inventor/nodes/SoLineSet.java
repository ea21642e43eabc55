/*
 * Line set wrapper with a per-polyline vertex count field. The public constructor creates the
 * native node, and the protected constructor binds numVertices.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

/**
 * Polyline shape node.
 */
public class SoLineSet extends SoVertexShape {

    /**
     * Number of vertices per polyline.
     */
    public final SoMFInt32 numVertices;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoLineSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoLineSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // numVertices is bound last, after super and initializeFields, by looking up the native
        // field named "numVertices".
        numVertices = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "numVertices"));
    }
}
