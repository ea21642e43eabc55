package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * The level of simplification node can be used as a grouping node, similarly to the SoLOD node, to provide several variants of the
 * objects.
 *
 */
public class SoLevelOfSimplification extends SoLOD {
    /**
     * The expected percentages of data to keep for the levels under this node.
     *
     */
    public final SoMFFloat percentages;

    /**
     * The expected number of triangles.
     *
     */
    public final SoSFInt32 numTriangles;

    /**
     * numChildren is a sizing hint passed unchanged to native code.
     */
    private native static long ctorImpl1(int numChildren);

    private native static long ctorImpl();

    /**
     * The SoLOD constructor binds range and center first. This one then adds percentages and
     * numTriangles, so initialization runs once per class in the chain.
     */
    protected SoLevelOfSimplification(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        percentages = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "percentages"));
        numTriangles = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "numTriangles"));
    }

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoLevelOfSimplification() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Constructor (with hint for number of children).
     *
     */
    public SoLevelOfSimplification(int numChildren) {
        // The hint is used only at native construction.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(numChildren));
    }
}
