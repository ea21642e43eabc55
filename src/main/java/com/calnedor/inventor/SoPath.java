package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoBase;

/**
 * A path through the scene graph: a chain of nodes from a head node down to a tail node.
 */
public class SoPath extends SoBase {

    static {
        JniInitializer.checkInit();
    }

    static native String getClassTypeId();

    /**
     * The same path seen in full, hidden children (node kit parts) included.
     */
    public final SoGeneralPath full;

    protected SoPath(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        full = new SoGeneralPath(this);
    }
}
