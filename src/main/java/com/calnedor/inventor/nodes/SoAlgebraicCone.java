/*
 * Java wrapper of a native algebraic cone node. The public constructor has native code create the
 * object, and the protected constructor binds the radius and height fields to that object's fields
 * by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Algebraic cone shape node.
 */
public class SoAlgebraicCone extends SoAlgebraicShape {

    /**
     * Radius of the base of the cone.
     */
    public final SoSFFloat radius;

    /**
     * Height of the cone.
     */
    public final SoSFFloat height;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoAlgebraicCone() {
        // ctorImpl is evaluated before the delegation, so a native cone exists and its handle
        // goes, with CreateInstance, to the protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoAlgebraicCone(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Bound after super and initializeFields; each name string is the key passed to
        // getFieldHandle.
        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
        height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));
    }
}
