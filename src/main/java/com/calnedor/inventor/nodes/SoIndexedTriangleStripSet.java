package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Shape that draws a set of triangle strips using indices.
 *
 */
public class SoIndexedTriangleStripSet extends SoIndexedShape {
    /**
     * The End Strip marker.
     *
     */
    public final static int SO_END_STRIP_INDEX = -1;

    private native static long ctorImpl();

    /**
     * The second handle is the state. Inventor.ZeroHandle means no state was given.
     */
    private native static int getNumTrianglesImpl(long self, long state);

    private native static int getNumStripsImpl(long self, long state);

    protected SoIndexedTriangleStripSet(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoIndexedTriangleStripSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Returns the number of triangles that can be potentially generated when this object is used with the given state, or the current
     * context if state is null.
     *
     */
    public int getNumTriangles(SoState state) {
        // A null state is sent as Inventor.ZeroHandle, which selects the current context.
        return getNumTrianglesImpl(this.getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the number of triangles that can be potentially generated when this object is used with the current context.
     *
     */
    public int getNumTriangles() {
        // Delegates with a null state, so the result is for the current context.
        return getNumTriangles((SoState) null);
    }

    /**
     * Returns the number of triangle strips in this set for the given state, or the current context if state is null.
     *
     */
    public int getNumStrips(SoState state) {
        // The null-state mapping is the same as in getNumTriangles.
        return getNumStripsImpl(this.getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Returns the number of triangle strips in this set.
     *
     */
    public int getNumStrips() {
        return getNumStrips((SoState) null);
    }
}
