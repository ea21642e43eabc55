/*
 * Abstract base for background nodes: its only constructor passes the command and native handle to
 * SoNode, then runs initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Abstract base class for background nodes.
 */
public abstract class SoBackground extends SoNode {

    static native String getClassTypeId();

    protected SoBackground(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
