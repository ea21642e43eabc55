package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Indexed point set shape node.
 */
public class SoIndexedPointSet extends SoIndexedShape {

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoIndexedPointSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoIndexedPointSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
