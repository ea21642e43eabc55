/*
 * Line-mesh form of the representation detail. It adds the extracted line mesh that MoLineDetail
 * checks when deciding whether to keep the representation and whether to remap indices for dead
 * cells.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class MoLineMeshDetail extends MoMeshRepresentationDetail<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> implements Cloneable {
    public MoLineMeshDetail() {
        extractedMesh = null;
    }

    /**
     * Shares the extracted mesh reference with origin; the base constructor likewise shares the
     * mesh and the scalar set.
     */
    public MoLineMeshDetail(MoLineMeshDetail origin) {
        super(origin);
        extractedMesh = origin.extractedMesh;
    }

    @Override
    public MoLineMeshDetail clone() {
        return new MoLineMeshDetail(this);
    }

    /**
     * Null means there is no extracted mesh, in which case MoLineDetail discards this
     * representation.
     */
    public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractedMesh;
    public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtractedMesh() {
        return extractedMesh;
    }
}
