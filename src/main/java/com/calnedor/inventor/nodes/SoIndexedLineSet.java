/*
 * Indexed line set wrapper: the no-argument constructor creates the native node through ctorImpl
 * and hands its handle, with CreateInstance, to the protected constructor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Indexed polyline shape node.
 */
public class SoIndexedLineSet extends SoIndexedShape {

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoIndexedLineSet() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoIndexedLineSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
