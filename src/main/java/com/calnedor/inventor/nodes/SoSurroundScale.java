package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Transformation node with two int fields bound by their native field names.
 */
public class SoSurroundScale extends SoTransformation {

    private static native long ctorImpl();
    static native String getClassTypeId();

    /**
     * Number of nodes up the path to the container.
     */
    public final SoSFInt32 numNodesUpToContainer;
    /**
     * Number of nodes up the path to the reset point.
     */
    public final SoSFInt32 numNodesUpToReset;

    /**
     * Receives the node's native handle from invalidate().
     */
    private static native void invalidateImpl(long metaId);


    /**
     * Creates a surround scale node.
     */
    public SoSurroundScale() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoSurroundScale(Inventor.ConstructorCommand command, long h) {
        super(command, h);
        // Fields are initialized before the handle lookups below.
        initializeFields();
        numNodesUpToContainer = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numNodesUpToContainer"));
        numNodesUpToReset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numNodesUpToReset"));
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////
    /////////////// Methods
    ///////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Invalidates the surround scale so that it is recomputed.
     */
    public void invalidate() {
        // Only this node's native handle is passed on; no Java-side state changes.
        invalidateImpl(getNativeResourceHandle());
    }



}
