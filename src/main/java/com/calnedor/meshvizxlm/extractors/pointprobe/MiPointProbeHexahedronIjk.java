/*
 * Point-probe contract narrowed to hexahedron IJK meshes, adding single-index value getters next
 * to the inherited IJK ones. It builds the same VolumePointProbe.Ijk class as the parent.
 */
package com.calnedor.meshvizxlm.extractors.pointprobe;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

import unnamed.VolumePointProbe;

/**
 * Probes a hexahedron IJK mesh at a point, with per-node data sets.
 */
public interface MiPointProbeHexahedronIjk extends MiPointProbeIjk {

    public double getValue(MiScalardSetI scalarSet);

    /**
     * Returns the vector value as a double array.
     */
    public double[] getValue(MiVec3dSetI vec3Set);

    public static MiPointProbeHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        return new VolumePointProbe.Ijk(mesh);
    }
}
