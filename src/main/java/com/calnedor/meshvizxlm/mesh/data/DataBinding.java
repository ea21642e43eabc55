/*
 * Binding of a data set's values: one value per cell or one per node.
 */
package com.calnedor.meshvizxlm.mesh.data;

public enum DataBinding {
    PER_CELL,
    PER_NODE
}
