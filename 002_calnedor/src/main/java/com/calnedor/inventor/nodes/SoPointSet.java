package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Point set shape node.
 */
public class SoPointSet extends SoVertexShape {

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoPointSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoPointSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
