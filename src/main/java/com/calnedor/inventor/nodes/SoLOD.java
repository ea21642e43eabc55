package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Level of detail node.
 *
 */
public class SoLOD extends SoGroup {
    /**
     * Values to be used for transitions between levels of detail.
     *
     */
    public final SoMFFloat range;

    /**
     * Center of the LOD calculation.
     *
     */
    public final SoSFVec3f center;

    /**
     * numChildren is a sizing hint passed unchanged to native code.
     */
    private native static long ctorImpl1(int numChildren);

    private native static long ctorImpl();

    /**
     * Binds range and center by name. Subclasses rely on these being set before their own fields
     * are bound.
     */
    protected SoLOD(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        range = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "range"));
        center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(this.getNativeResourceHandle(), "center"));
    }

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoLOD() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Constructor (with hint for number of children).
     *
     */
    public SoLOD(int numChildren) {
        // The hint is used only at native construction.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(numChildren));
    }
}
