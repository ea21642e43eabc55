package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Octree of the tiles of a data set, as returned by SoDataSet.getLDMTopoOctree.
 * The native object belongs to its data set, so this wrapper never deletes it.
 */
public class SoLDMTopoOctree extends Inventor {

    static {
        JarInitializer.checkInit();
    }

    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
    }

    protected SoLDMTopoOctree(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
