/*
 * Narrows slab extraction to hexahedron IJK meshes, adding overloads that take one-index data sets
 * alongside the inherited IJK-set methods.
 */
package com.calnedor.meshvizxlm.extractors.slab;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.HexahedronSlabMesh;

/**
 * Extracts a slab of a hexahedron IJK mesh, and the per-node data sets onto it.
 */
public interface MiSlabExtractHexahedronIjk extends MiSlabExtractIjk {

    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    public static MiSlabExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        // Static interface methods are not inherited, so this factory is reached only through this
        // interface's name and returns the hexahedron variant.
        return new HexahedronSlabMesh(mesh);
    }
}
