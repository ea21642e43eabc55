package com.calnedor.meshvizxlm.extractors.pointprobe;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

import unnamed.VolumePointProbe;

/**
 * Probes an unstructured volume mesh at a point: finds the cell that holds it and interpolates the data sets there.
 */
public interface MiPointProbeUnstructured extends MiExtractorUnstructured {

    /** Moves the probe to point, starting the search at cell startCellId; false if no kept cell holds it. */
    public boolean moveLocation(double[] point, long startCellId, MiCellFilterI cellFilter);

    public long getCellId();

    public double getValue(MiScalardSetI scalarSet);

    public double[] getValue(MiVec3dSetI vec3Set);

    public static MiPointProbeUnstructured getNewInstance(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        return new VolumePointProbe.Unstructured(mesh);
    }
}
