package com.calnedor.meshviz.data;

import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.graph.PoBase;
import com.calnedor.meshviz.internal.JarInitializer;

/**
 * Base class of the meshviz package's mesh nodes, such as PoMeshProbePoint.
 */
public class PoMesh extends PoBase {

    static {
        JarInitializer.checkInit();
    }

    static native String getClassTypeId();

    protected PoMesh(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }
}
