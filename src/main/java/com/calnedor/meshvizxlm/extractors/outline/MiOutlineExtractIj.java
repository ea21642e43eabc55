/*
 * Outline contract for curvilinear surface meshes, built on the IJ range interface. extractOutline
 * returns an unstructured line mesh, and the data-set methods turn IJ-indexed sets into
 * single-index sets that fit that line mesh. getNewInstance always builds an IjOutlineExtractor
 * bound to the given mesh.
 */
package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.IjOutlineExtractor;

/**
 * Extracts the outline of a curvilinear surface mesh, and the data sets onto it.
 */
public interface MiOutlineExtractIj extends MiExtractorIj {

    /**
     * The only input is an IJ cell filter; the mesh itself was fixed when the instance was built.
     */
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIj cellFilter);

    /**
     * Takes an IJ-indexed set and returns a single-index set.
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetIj scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj vec3Set);

    /**
     * Factory: the mesh is the only argument to IjOutlineExtractor.
     */
    public static MiOutlineExtractIj getNewInstance(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        return new IjOutlineExtractor(mesh);
    }
}
