/*
 * Declares slab extraction for vertex hexahedron IJK meshes. extractSlab turns the cells selected
 * by index, thickness and dimension, limited by the cell filter, into an unstructured surface
 * mesh. The IJK data-set methods then map source data onto that result, and getExtract hands it
 * back.
 */
package com.calnedor.meshvizxlm.extractors.slab;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.IjkSlabMesh;

/**
 * Extracts the slab of cells [index, index + thickness) along a dimension of an IJK mesh as a surface mesh, and the data sets onto it.
 */
public interface MiSlabExtractIjk extends MiExtractorIjk {

    /**
     * index and thickness count along the one axis named by dimension; the cell filter can further
     * drop cells inside that range.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlab(int index, int thickness, Dimension dimension, MiCellFilterIjk cellFilter);

    /**
     * Takes no slab parameters, so it returns an extract the instance already holds instead of
     * cutting a new one.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();

    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set);

    public static MiSlabExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        return new IjkSlabMesh(mesh);
    }
}
