package com.calnedor.meshvizxlm.mapping.nodes;

/**
 * How the data sets are bound to the mesh: per cell, per node, or AUTO to let the representation choose.
 */
public class MoDataBinding {

    public enum DataBinding {
        AUTO,
        PER_CELL,
        PER_NODE
    }
}
