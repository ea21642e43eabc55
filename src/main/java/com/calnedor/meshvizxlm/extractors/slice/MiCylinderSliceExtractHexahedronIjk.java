/*
 * Narrows cylinder slicing to hexahedron IJK meshes, adding extractScalarSet and extractVec3Set
 * overloads for one-index data sets. extractSlice, with its center, radius and axis, is inherited
 * unchanged.
 */
package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.IjkMarchingExtractor;

/**
 * Extracts the cylinder slice of a hexahedron IJK mesh, and the data sets onto it.
 */
public interface MiCylinderSliceExtractHexahedronIjk extends MiCylinderSliceExtractIjk {

    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    public static MiCylinderSliceExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        // The same marching extractor class backs the vertex hexahedron variant, so one class has
        // to satisfy both interfaces.
        return new IjkMarchingExtractor.CylinderSlice(mesh);
    }
}
