/*
 * Clipping node backed by a native object; its static block loads the package JNI library before
 * any native call.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;

/**
 * Node that clips volume rendering against a uniform grid.
 */
public class SoUniformGridClipping extends SoNode {

    static {
        JarInitializer.checkInit();
    }

    /**
     * Callers pass the command and native handle; initializeFields runs after super has taken
     * both.
     */
    protected SoUniformGridClipping(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
