/*
 * Callback pair given to extractors; each end is told whether the mesh, topology or data changed.
 */
package com.calnedor.meshvizxlm.extractors;

public interface MiExtractorCallback {
    public void beginCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged);
    public void endCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged);
}
