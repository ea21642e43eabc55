/*
 * Common data-set contract of binding, name and timestamp, with typed accessors in subtypes.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiDataSet {
    public DataBinding getBinding();
    public String getName();
    public long getTimeStamp();
}
