/*
 * Contract for cell extraction on curvilinear surface meshes, built on the IJ range interface.
 * Data sets come in IJ-indexed and go out as single-index sets that match the unstructured result.
 * Static interface methods are not inherited, so getNewInstance here always builds an
 * IjCellExtractor.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.IjCellExtractor;

/**
 * Extracts the chosen cells of a mesh as a surface mesh (each cell scaled by factor), and the data sets onto it.
 */
public interface MiCellExtractIj extends MiExtractorIj {

    /**
     * Ids come as a flat long array; the other overload takes no id list.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(long[] cellIds, double factor, MiCellFilterIj cellFilter);

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double factor, MiCellFilterIj cellFilter);

    /**
     * Returns a value of the same mesh type that extractCell returns.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();

    /**
     * Takes an IJ-indexed set and returns one indexed by a single I, the indexing of the extracted
     * mesh.
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetIj scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj vec3Set);

    /**
     * Factory: the mesh is the only argument to IjCellExtractor's constructor.
     */
    public static MiCellExtractIj getNewInstance(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        return new IjCellExtractor(mesh);
    }
}
