/*
 * Presents a curvilinear line mesh as an unstructured line mesh. The topology is a
 * SegmentLineTopology built over the source topology. The geometry is the source mesh's own, so
 * the segments are read against the source mesh's nodes.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

/**
 * A curvilinear line mesh (a polyline) seen as an unstructured line mesh of segments, sharing its geometry.
 */
public class CurvilinearLineMesh implements MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> {

    private final MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> sourceMesh;
    private final SegmentLineTopology topology;

    public CurvilinearLineMesh(MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> sourceMesh) {
        this.sourceMesh = sourceMesh;
        // The wrapper is made once, here, and getTopology returns this same instance on every
        // call.
        this.topology = new SegmentLineTopology(sourceMesh.getTopology());
    }

    public MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> getSourceMesh() {
        return sourceMesh;
    }

    @Override
    public MeXLineTopologyExplicitI<MeXLineCell> getTopology() {
        return topology;
    }

    @Override
    public MeXGeometryI getGeometry() {
        // This is not cached, so each call asks the source mesh again.
        return sourceMesh.getGeometry();
    }
}
