package com.calnedor.meshvizxlm.extractors.streamline;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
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
public interface MiStreamlineExtractHexahedronIjk extends MiStreamlineExtractIjk {

    /** Integrates the vector set from each start point: one line per start point. */
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetI vec3Set, MiCellFilterIjk cellFilter, double[][] startPoints);

    public List<MeXScalardSetI> extractScalarSet(MiScalardSetI scalarSet);

    public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI vec3Set);

    public static MiStreamlineExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        return new StreamlineTracer.Ijk(mesh);
    }
}
