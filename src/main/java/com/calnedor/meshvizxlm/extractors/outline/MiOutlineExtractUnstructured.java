/*
 * Outline contract for unstructured meshes, built on the unstructured range interface.
 * extractOutline returns an unstructured line mesh, and all data sets use single-index ids on both
 * sides. The two factories differ only in the boolean they pass to UnstructuredOutlineExtractor.
 * Volume meshes get true and surface meshes get false, and overload resolution picks by the
 * declared mesh type.
 */
package com.calnedor.meshvizxlm.extractors.outline;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.UnstructuredOutlineExtractor;

/**
 * Extracts the outline of a volume (or surface) unstructured mesh, and the data sets onto it.
 */
public interface MiOutlineExtractUnstructured extends MiExtractorUnstructured {

    /**
     * The only input is a single-index cell filter; the mesh was fixed at construction.
     */
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterI cellFilter);

    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    public static MiOutlineExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        // True marks the volume-mesh case.
        return new UnstructuredOutlineExtractor(mesh, true);
    }

    public static MiOutlineExtractUnstructured getNewInstance(MiSurfaceMeshUnstructured<?, ?, ?> mesh) {
        // Same class as the volume overload, but built with false.
        return new UnstructuredOutlineExtractor(mesh, false);
    }
}
