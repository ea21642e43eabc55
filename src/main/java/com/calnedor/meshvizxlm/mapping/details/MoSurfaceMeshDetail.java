/*
 * Surface-mesh form of the representation detail. It adds the extracted surface mesh that
 * MoFaceDetail checks when deciding whether to keep the representation and whether to remap face
 * indices for dead cells.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class MoSurfaceMeshDetail extends MoMeshRepresentationDetail<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> implements Cloneable  {
    /**
     * Shares the extracted mesh reference with the source; the base constructor shares the mesh
     * and the scalar set the same way.
     */
    public MoSurfaceMeshDetail(MoSurfaceMeshDetail moSurfaceMeshDetail) {
        super(moSurfaceMeshDetail);
        extractedMesh = moSurfaceMeshDetail.extractedMesh;
    }

    public MoSurfaceMeshDetail() {
        extractedMesh = null;
    }

    @Override
    public MoSurfaceMeshDetail clone() {
        return new MoSurfaceMeshDetail(this);
    }

    /**
     * Null means there is no extracted mesh, in which case MoFaceDetail discards this
     * representation and getValue yields Double.MAX_VALUE.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractedMesh;
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtractedMesh() {
        return extractedMesh;
    }
}
