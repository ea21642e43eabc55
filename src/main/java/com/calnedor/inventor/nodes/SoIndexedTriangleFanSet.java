package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shape node which constructs one or more sets of triangle fans from indexed definitions.
 *
 */
public class SoIndexedTriangleFanSet extends SoIndexedShape {
    private native static long ctorImpl();

    /**
     * Both counters take only the node handle, unlike the strip set, so they always use the
     * current context.
     */
    private native static int getNumTrianglesImpl(long self);

    private native static int getNumFansImpl(long self);

    /**
     * This node has no fields of its own to bind. Initialization still runs after the base class
     * is built.
     */
    protected SoIndexedTriangleFanSet(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoIndexedTriangleFanSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Returns the number of triangles that can be potentially generated when this object is used with the current context.
     *
     */
    public int getNumTriangles() {
        return getNumTrianglesImpl(this.getNativeResourceHandle());
    }

    /**
     * Returns the number of triangle fans in this set.
     *
     */
    public int getNumFans() {
        return getNumFansImpl(this.getNativeResourceHandle());
    }
}
