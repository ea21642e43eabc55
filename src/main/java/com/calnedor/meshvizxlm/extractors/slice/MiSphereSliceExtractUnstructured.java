/*
 * Declares sphere slicing for unstructured volume meshes, whose cells are addressed by one index
 * through MiCellFilterI. extractSlice returns the cut as an unstructured surface mesh.
 * extractScalarSet and extractVec3Set take one-index data sets of the source mesh and give sets
 * for the slice held by the same instance.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.UnstructuredMarchingExtractor;

/**
 * Extracts the sphere slice of a volume unstructured mesh, and the data sets onto it.
 */
public interface MiSphereSliceExtractUnstructured extends MiExtractorUnstructured {

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SbVec3d center, double radius, MiCellFilterI cellFilter);

    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    public static MiSphereSliceExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        // Each call wraps the given mesh in a new marching extractor, so different meshes need
        // separate instances.
        return new UnstructuredMarchingExtractor.SphereSlice(mesh);
    }
}
