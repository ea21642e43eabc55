package com.calnedor.meshvizxlm.mapping;

/**
 * The kinds of mesh and cell filter that the mapping nodes handle.
 */
public class MoMeshVizDataMapping {

    public enum MeshType {
        UNDEFINED_MESH,
        VOLUME_MESH_UNSTRUCTURED,
        VOLUME_MESH_HEXAHEDRON_IJK,
        VOLUME_MESH_VERTEX_HEXAHEDRON_IJK,
        SURFACE_MESH_UNSTRUCTURED,
        SURFACE_MESH_CURVILINEAR,
        LINE_MESH_UNSTRUCTURED,
        LINE_MESH_CURVILINEAR
    }

    public enum CellFilterType {
        UNDEFINED_CELL_FILTER,
        CELL_FILTER_I,
        CELL_FILTER_IJ,
        CELL_FILTER_IJK
    }
}
