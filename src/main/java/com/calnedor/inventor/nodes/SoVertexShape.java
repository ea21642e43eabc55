/*
 * Abstract base for shape nodes that reference a node through a vertexProperty field. It binds
 * that field by name and hands out the node's normal and tangent caches as managed wrappers around
 * handles returned from native code.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.caches.SoNormalCache;
import com.calnedor.inventor.caches.SoTangentCache;
import com.calnedor.inventor.fields.SoSFNode;

public abstract class SoVertexShape extends SoShape {
    private static native long getNormalCacheImpl(long handle);

    private static native long getTangentCacheImpl(long handle);
    static native java.lang.String getClassTypeId();
    /**
     * Holds a node reference, assigned once in the constructor from the native field named
     * "vertexProperty".
     */
    public final SoSFNode vertexProperty;

    protected SoVertexShape(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        this.initializeFields();
        this.vertexProperty = ObjectManager.getManagedObjectFor(SoSFNode.class, this.getFieldHandle(this.getNativeResourceHandle(), "vertexProperty"));
    }

    /**
     * Fetches the native cache handle on every call and lets ObjectManager supply the wrapper for
     * it. getTangentCache works the same way.
     */
    public SoNormalCache getNormalCache() {
        return ObjectManager.getManagedObjectFor(SoNormalCache.class, getNormalCacheImpl(this.getNativeResourceHandle()));
    }

    public SoTangentCache getTangentCache() {
        return ObjectManager.getManagedObjectFor(SoTangentCache.class, getTangentCacheImpl(this.getNativeResourceHandle()));
    }


}
