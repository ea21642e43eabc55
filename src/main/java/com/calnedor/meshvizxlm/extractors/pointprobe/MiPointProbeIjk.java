package com.calnedor.meshvizxlm.extractors.pointprobe;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import unnamed.VolumePointProbe;

/**
 * Probes an IJK mesh at a point: finds the cell that holds it and interpolates the data sets there.
 */
public interface MiPointProbeIjk extends MiExtractorIjk {

    /** Moves the probe to point, starting the search at cell (i, j, k); false if no kept cell holds it. */
    public boolean moveLocation(double[] point, int i, int j, int k, MiCellFilterIjk cellFilter);

    /** The (i, j, k) of the cell that holds the probe. */
    public int[] getCellId();

    public double getValue(MiScalardSetIjk scalarSet);

    public double[] getValue(MiVec3dSetIjk vec3Set);

    public static MiPointProbeIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        return new VolumePointProbe.Ijk(mesh);
    }
}
