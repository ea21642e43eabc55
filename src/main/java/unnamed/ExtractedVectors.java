package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * The result of a vector extraction: the geometry holding the arrow origins, the ids of the cells
 * (or nodes) that carry an arrow, and an id that changes whenever that selection changes.
 */
public class ExtractedVectors {

    private final long dataId;
    private final MiGeometryI geometry;
    private final CellIndexMap cellIndexMap;

    public ExtractedVectors(long dataId, MiGeometryI geometry, CellIndexMap cellIndexMap) {
        this.dataId = dataId;
        this.geometry = geometry;
        this.cellIndexMap = cellIndexMap;
    }

    public long getDataId() {
        return dataId;
    }

    public MiGeometryI getGeometry() {
        return geometry;
    }

    public CellIndexMap getCellIndexMap() {
        return cellIndexMap;
    }
}
