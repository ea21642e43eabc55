package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshCellDetail;
import unnamed.SurfaceExtractorCurvilinear;
import unnamed.SurfaceExtractorUnstructured;

/**
 * A surface extractor manager for unstructured and curvilinear surface meshes.
 *
 */
public class MxSurfaceExtractorManager extends MxExtractorManager {

    /**
     * Extract a surface
     *
     * @param state     Inventor state
     * @return The extracted surface.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSurface(SoState state) {
        if (unstructuredExtractor != null) {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            return ((SurfaceExtractorUnstructured) unstructuredExtractor).extract(cellFilter);
        } else if (ijExtractor != null) {
            MiCellFilterIj cellFilter = MxAttributesManager.getCellFilterIj(state);
            return ((SurfaceExtractorCurvilinear) ijExtractor).extract(cellFilter);
        }
        return null;
    }

    /**
     * Constructor.
     *
     * @param mesh     The surface mesh.
     * @param meshType The mesh type.
     */
    public MxSurfaceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
        switch (meshType) {
            case SURFACE_MESH_UNSTRUCTURED:
                this.unstructuredExtractor = SurfaceExtractorUnstructured.create((MiSurfaceMeshUnstructured) mesh);
                break;
            case SURFACE_MESH_CURVILINEAR:
                this.ijExtractor = SurfaceExtractorCurvilinear.create((MiSurfaceMeshCurvilinear) mesh);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Extract a scalar set.
     *
     * @param state       Inventor state.
     * @param node        The node the scalar set is resolved from
     * @param index       The scalar set index
     * @param cellDetail  The hit detail to get the mesh index
     * @return The extract.
     */
    public MeXScalardSetI extractScalarSet(SoState state, SoNode node, int index, MeshCellDetail cellDetail) {
        if (unstructuredExtractor != null) {
            MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(state, node, index, cellDetail);
            if (set != null)
                return ((SurfaceExtractorUnstructured) unstructuredExtractor).extractScalarSet(set);
        } else if (ijExtractor != null) {
            MiScalardSetIj set = MoMeshRepresentation.resolveScalarSetIj(state, node, index, cellDetail);
            if (set != null)
                return ((SurfaceExtractorCurvilinear) ijExtractor).extractScalarSet(set);
        }
        return null;
    }
}
