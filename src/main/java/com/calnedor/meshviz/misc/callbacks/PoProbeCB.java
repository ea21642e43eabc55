package com.calnedor.meshviz.misc.callbacks;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.misc.callbacks.NCallback;
import com.calnedor.meshviz.data.PbCell;
import com.calnedor.meshviz.data.PoMeshProbePoint;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * Callback invoked by a mesh probe point.
 *
 */
public class PoProbeCB extends NCallback {

    // this is used to check the jar is initialized
    static {
        JarInitializer.checkInit();
    }
    
    /**
     * Default constructor.
     */
    public PoProbeCB() {
        // The native constructor returns the handle of the native callback object, which NCallback
        // then owns.
        super(constructor());
    }
    
    private native static long constructor();
    
    // Called from native code
    private void invokeNativ(long domain, long cell) {
        // The first native handle wraps as a PoMeshProbePoint even though the parameter is named
        // domain.
        PoMeshProbePoint p = ObjectManager.getManagedObjectFor(PoMeshProbePoint.class, 
                Long.valueOf(domain));
        PbCell c = ObjectManager.getManagedObjectFor(PbCell.class, Long.valueOf(cell));
        // Both wrappers are resolved before invoke, so overrides never see raw handles.
        invoke(p, c);
    }
    
    /**
     * Method invoked by the callback.
     */
    public void invoke(PoMeshProbePoint domain, PbCell cell) {
        // Default implementation
    }
    
}
