/*
 * Outline contract for vertex hexahedron IJK meshes, built on the IJK range interface.
 * extractOutline returns an unstructured line mesh, and the data-set methods turn IJK-indexed sets
 * into single-index ones. The factory builds IjkOutlineExtractorDefault, which differs from the
 * class the hexahedron subinterface uses.
 */
package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.IjkOutlineExtractorDefault;

/**
 * Extracts the outline of a vertex hexahedron IJK mesh, and the data sets onto it.
 */
public interface MiOutlineExtractIjk extends MiExtractorIjk {

    /**
     * The only input is an IJK cell filter; the mesh was fixed at construction.
     */
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIjk cellFilter);

    /**
     * Takes an IJK-indexed set and returns a single-index set.
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set);

    /**
     * Builds IjkOutlineExtractorDefault; MiOutlineExtractHexahedronIjk.getNewInstance uses
     * IjkOutlineExtractorImpl.
     */
    public static MiOutlineExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        return new IjkOutlineExtractorDefault(mesh);
    }
}
