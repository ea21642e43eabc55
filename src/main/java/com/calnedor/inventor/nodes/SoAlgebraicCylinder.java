/*
 * Java wrapper of a native algebraic cylinder node. The public constructor creates the native
 * object through ctorImpl, and the protected constructor binds the radius and height fields to its
 * fields by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Algebraic cylinder shape node.
 */
public class SoAlgebraicCylinder extends SoAlgebraicShape {

    /**
     * Radius of the cylinder.
     */
    public final SoSFFloat radius;

    /**
     * Height of the cylinder.
     */
    public final SoSFFloat height;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoAlgebraicCylinder() {
        // ctorImpl runs first, so the handle of a new native cylinder is what the protected
        // constructor binds its fields against.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoAlgebraicCylinder(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
        height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));
    }
}
