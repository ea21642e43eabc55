/*
 * Declares plane slicing for unstructured volume meshes, whose cells are addressed by one index
 * through MiCellFilterI. The cut comes back either as a surface mesh from extractSlice or as a
 * line mesh from extractLineSlice, both from the same plane parameters. extractScalarSet and
 * extractVec3Set take one-index data sets of the source mesh and give sets for the result held by
 * the same instance.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.inventor.SbVec3d;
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
 * Extracts the plane slice of a volume unstructured mesh, and the data sets onto it.
 */
public interface MiPlaneSliceExtractUnstructured extends MiExtractorUnstructured {

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SbVec3d planeNormal, double planeDistance, MiCellFilterI cellFilter);

    /**
     * Takes the same plane and filter arguments as extractSlice, but the result is typed as a line
     * mesh with explicit line topology.
     */
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineSlice(SbVec3d planeNormal, double planeDistance, MiCellFilterI cellFilter);

    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    public static MiPlaneSliceExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        // Each call wraps the given mesh in a new marching extractor, so different meshes need
        // separate instances.
        return new UnstructuredMarchingExtractor.PlaneSlice(mesh);
    }
}
