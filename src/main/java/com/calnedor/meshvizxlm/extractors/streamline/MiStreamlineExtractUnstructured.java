package com.calnedor.meshvizxlm.extractors.streamline;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;
import java.util.List;

import unnamed.StreamlineTracer;

/**
 * Extracts the streamlines of a vector set through a mesh; the data sets are extracted along each line.
 */
public interface MiStreamlineExtractUnstructured extends MiStreamlineExtractBase, MiExtractorUnstructured {

    /** Integrates the vector set from each start point: one line per start point. */
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetI vec3Set, MiCellFilterI cellFilter, double[][] startPoints);

    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract();

    public List<MeXScalardSetI> extractScalarSet(MiScalardSetI scalarSet);

    public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI vec3Set);

    public static MiStreamlineExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        return new StreamlineTracer.Unstructured(mesh);
    }
}
