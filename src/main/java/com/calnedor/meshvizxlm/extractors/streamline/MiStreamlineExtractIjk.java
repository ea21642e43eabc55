package com.calnedor.meshvizxlm.extractors.streamline;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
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
public interface MiStreamlineExtractIjk extends MiStreamlineExtractBase, MiExtractorIjk {

    /** Integrates the vector set from each start point: one line per start point. */
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetIjk vec3Set, MiCellFilterIjk cellFilter, double[][] startPoints);

    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract();

    public List<MeXScalardSetI> extractScalarSet(MiScalardSetIjk scalarSet);

    public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetIjk vec3Set);

    public static MiStreamlineExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        return new StreamlineTracer.Ijk(mesh);
    }
}
