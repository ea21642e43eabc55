/*
 * Outline contract narrowed to hexahedron IJK meshes, adding single-index data-set overloads next
 * to the inherited IJK ones. Its factory builds IjkOutlineExtractorImpl, while the parent's builds
 * IjkOutlineExtractorDefault, so the two getNewInstance calls return different classes.
 */
package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.IjkOutlineExtractorImpl;

/**
 * Extracts the outline of a hexahedron IJK mesh, and the data sets onto it.
 */
public interface MiOutlineExtractHexahedronIjk extends MiOutlineExtractIjk {

    /**
     * Overloads the inherited IJK version with a single-index input set.
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    /**
     * Builds IjkOutlineExtractorImpl, not the parent's IjkOutlineExtractorDefault.
     */
    public static MiOutlineExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        return new IjkOutlineExtractorImpl(mesh);
    }
}
