package com.calnedor.meshviz.misc.callbacks;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.misc.callbacks.NCallback;
import com.calnedor.meshviz.graph.PoBase;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * Callback invoked around the rebuild of a MeshViz node.
 *
 */
public class PoRebuildCB extends NCallback {

    // this is used to check the jar is initialized
    static {
        JarInitializer.checkInit();
    }
    
    /**
     * Default constructor.
     */
    public PoRebuildCB() {
        super(constructor());
    }
    
    private native static long constructor();
    
    // Called from native code
    private void invokeNativ(long base) {
        // The native handle is wrapped through ObjectManager so the override receives a PoBase,
        // not a raw handle.
        PoBase p = ObjectManager.getManagedObjectFor(PoBase.class, Long.valueOf(base));
        invoke(p);
    }
    
    /**
     * Method invoked by the callback.
     */
    public void invoke(PoBase base) {
        // Default implementation
    }
    
}
