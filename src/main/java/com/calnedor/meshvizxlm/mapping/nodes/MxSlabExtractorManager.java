/*
 * Wraps an IJK slab extractor chosen by mesh type and routes slab, cell-filter and scalar-set
 * requests to it, reading the cell filter and data sets from the rendering state. The constructor
 * fixes both meshType and the inherited ijkExtractor, and every later method depends on that pair:
 * meshType decides which casts and data-set lookups apply. extractSlabForState and
 * extractScalarSetForState are the state-driven entry points; each chains a lookup step and an
 * extraction step.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshCellDetail;

/** Slab extractor manager (IJK meshes only).
*/
public class MxSlabExtractorManager extends MxExtractorManager
{
    /**
     * Set once in the constructor; it selects the hexahedron-only paths in getHexahedronExtractor,
     * findDataSet and extractScalarSet.
     */
    private MoMeshVizDataMapping.MeshType meshType;

    /**
     * Only the two IJK volume types are accepted, and any other type throws
     * UnsupportedOperationException. A mesh whose class does not match the given type fails its
     * cast with ClassCastException.
     */
    public MxSlabExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType type) throws UnsupportedOperationException {
        meshType = type;
        switch (type) {
        case VOLUME_MESH_HEXAHEDRON_IJK:
            ijkExtractor = MiSlabExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) mesh);
            break;
        case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
            ijkExtractor = MiSlabExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk) mesh);
            break;
        default:
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns null for the vertex-hexahedron type, so callers must check the result before using
     * it.
     */
    public MiSlabExtractHexahedronIjk getHexahedronExtractor() {
        if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
            return (MiSlabExtractHexahedronIjk)ijkExtractor;
        else
            return null;
    }

    public MiSlabExtractIjk getIjkExtractor() {
        return (MiSlabExtractIjk)ijkExtractor;
    }

    /**
     * Returns the current extraction held by the extractor, cast to MiSlabExtractIjk.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getSurfaceMesh() {
        return ((MiSlabExtractIjk)ijkExtractor).getExtract();
    }

    public MiCellFilter getCellFilter(SoState state) {
        return MxAttributesManager.getCellFilterIjk(state);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlab(int index, int thickness, Dimension dimension, MiCellFilter cellFilter) {
        // The filter is cast to MiCellFilterIjk, so a filter of another kind throws
        // ClassCastException, while a null filter passes the cast.
        return ((MiSlabExtractIjk)ijkExtractor).extractSlab(index, thickness, dimension, (MiCellFilterIjk)cellFilter);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSlabForState(int index, int thickness, Dimension dimension, SoState state) {
        // Reads the IJK cell filter from the state before extracting, so the slab honours whatever
        // filter is current in that state.
        return extractSlab(index, thickness, dimension, getCellFilter(state));
    }

    /** The per-cell (IJK) or per-node (I) scalar set that the data binding asks for, null if none. */
    public MiDataSet findDataSet(SoState state, SoNode owner, int dim, MeshCellDetail fixedIndices) {
        // Vertex-hexahedron meshes ignore the data binding and only look up an IJK set.
        if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
            return MoMeshRepresentation.resolveScalarSetIjk(state, owner, dim, fixedIndices);

        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        MiDataSet set = null;
        // Under AUTO the per-cell set is tried first, and if it is missing the next test falls
        // back to the per-node set. Under PER_NODE only the per-node lookup runs, and any other
        // binding value yields null.
        if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO)
            set = MoMeshRepresentation.resolveScalarSetIjk(state, owner, dim, fixedIndices);
        if (set == null && (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO))
            set = MoMeshRepresentation.resolveScalarSet(state, owner, dim, fixedIndices);
        return set;
    }

    public MeXScalardSetI extractScalarSet(MiDataSet set) {
        if (set instanceof MiScalardSetIjk)
            return ((MiSlabExtractIjk)ijkExtractor).extractScalarSet((MiScalardSetIjk)set);
        if (set instanceof MiScalardSetI && this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
            return ((MiSlabExtractHexahedronIjk)ijkExtractor).extractScalarSet((MiScalardSetI)set);
        return null;
    }

    public MeXScalardSetI extractScalarSetForState(SoState state, SoNode owner, int dim, MeshCellDetail fixedIndices) {
        // A set that findDataSet resolves but extractScalarSet does not accept also ends as null.
        return extractScalarSet(findDataSet(state, owner, dim, fixedIndices));
    }
}
