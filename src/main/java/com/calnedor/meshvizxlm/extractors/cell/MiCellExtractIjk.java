/*
 * Contract for cell extraction on vertex hexahedron IJK meshes, built on the IJK range interface.
 * Data sets come in IJK-indexed and go out as single-index sets that match the unstructured
 * surface result. getNewInstance always builds an IjkCellExtractor, and subinterfaces must declare
 * their own factory, because static interface methods are not inherited.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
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

import unnamed.IjkCellExtractor;

/**
 * Extracts the chosen cells of a mesh as a surface mesh (each cell scaled by factor), and the data sets onto it.
 */
public interface MiCellExtractIjk extends MiExtractorIjk {

    /**
     * Ids come as a flat int array, unlike the long ids of the IJ variant.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(int[] cellIds, double factor, MiCellFilterIjk cellFilter);

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double factor, MiCellFilterIjk cellFilter);

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();

    /**
     * Takes an IJK-indexed set and returns one indexed by a single I, the indexing of the
     * extracted mesh.
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set);

    /**
     * Factory: the mesh is the only argument to IjkCellExtractor's constructor.
     */
    public static MiCellExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        return new IjkCellExtractor(mesh);
    }
}
