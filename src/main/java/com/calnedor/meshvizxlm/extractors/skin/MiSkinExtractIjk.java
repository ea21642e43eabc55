/*
 * Declares skin extraction for vertex hexahedron IJK meshes: extractSkin keeps the cells the IJK
 * filter passes and returns their outer faces as an unstructured surface mesh with explicit
 * topology. extractScalarSet and extractVec3Set take IJK data sets of the source mesh and return
 * sets for that result. They take no surface argument, so they rely on what the same instance has
 * extracted.
 */
package com.calnedor.meshvizxlm.extractors.skin;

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

import unnamed.IjkSkinMesh;

/**
 * Extracts the skin (the faces no other kept cell shares) of a vertex hexahedron IJK mesh, and the data sets onto it.
 */
public interface MiSkinExtractIjk extends MiExtractorIjk {

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterIjk cellFilter);

    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set);

    public static MiSkinExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        // Each call builds a new extractor bound to this one mesh.
        return new IjkSkinMesh(mesh);
    }
}
