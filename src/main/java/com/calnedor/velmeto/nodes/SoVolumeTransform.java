/*
 * A scene graph node that wraps a native resource handle and fetches its type id from native code.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;

/**
 * Node that transforms the volume data before rendering.
 */
public class SoVolumeTransform extends SoNode {

    static {
        // Runs once, when the class is initialized, before any constructor or native call.
        JarInitializer.checkInit();
    }

    protected SoVolumeTransform(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
