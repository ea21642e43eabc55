/*
 * Isosurface contract for unstructured volume meshes, built on the unstructured range interface.
 * One scalar set and filter can yield either a surface mesh or a line mesh. All data sets use
 * single-index ids on both sides. The factory accepts only volume meshes, unlike the cell and
 * outline contracts, which also have a surface overload.
 */
package com.calnedor.meshvizxlm.extractors.isosurf;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.UnstructuredMarchingExtractor;

/**
 * Extracts the isosurface of a volume unstructured mesh, and the data sets onto it.
 */
public interface MiIsosurfExtractUnstructured extends MiExtractorUnstructured {

    /**
     * Returns an unstructured surface mesh for the given isoValue.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractIsovalue(double isoValue, MiScalardSetI isoScalarSet, MiCellFilterI cellFilter);

    /**
     * Takes the same inputs as extractIsovalue but returns a line mesh.
     */
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineIsovalue(double isoValue, MiScalardSetI isoScalarSet, MiCellFilterI cellFilter);

    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    /**
     * Only a volume-mesh factory exists here; UnstructuredMarchingExtractor.Isosurface takes the
     * mesh alone, with no flag.
     */
    public static MiIsosurfExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        return new UnstructuredMarchingExtractor.Isosurface(mesh);
    }
}
