/*
 * Generic contract for cell extraction on unstructured meshes, typed by the source mesh's cell,
 * topology and geometry. Whatever the source's cell type, the result is always an unstructured
 * surface mesh. The two factory overloads bound their type parameters differently, volume cells
 * and topology for one and surface cells and topology for the other. Overload resolution therefore
 * picks by mesh kind, and both build an UnstructuredCellExtractor that differs only in its boolean
 * flag.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;
import java.util.SortedSet;

import unnamed.UnstructuredCellExtractor;

/**
 * Extracts the chosen cells of an unstructured mesh as a surface mesh (each cell scaled by factor), and the data sets onto it.
 */
public interface MiCellExtractUnstructured<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MiExtractorUnstructured {

    /**
     * Ids come as a SortedSet of Long, so the set holds each id at most once, in its comparator's
     * order.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(SortedSet<Long> cellIds, double factor, MiCellFilterI cellFilter);

    /**
     * Same as above, but with no id list.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double factor, MiCellFilterI cellFilter);

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();

    /**
     * Both data sets here are single-index on both sides, so input and output use the same
     * indexing.
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet);

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set);

    /**
     * Volume overload: its type bounds require volume cells and volume topology.
     */
    public static <CellT extends MiVolumeCell, TopologyT extends MiVolumeTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> MiCellExtractUnstructured<CellT, TopologyT, GeometryT> getNewInstance(MiVolumeMeshUnstructured<CellT, TopologyT, GeometryT> mesh) {
        // The true flag is the only difference from the surface overload below.
        return new UnstructuredCellExtractor<>(mesh, true);
    }

    public static <CellT extends MiSurfaceCell, TopologyT extends MiSurfaceTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> MiCellExtractUnstructured<CellT, TopologyT, GeometryT> getNewInstance(MiSurfaceMeshUnstructured<CellT, TopologyT, GeometryT> mesh) {
        // The surface overload passes false for the same argument.
        return new UnstructuredCellExtractor<>(mesh, false);
    }
}
