package unnamed;

import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

/**
 * The skin extractor of IJK meshes of hexahedra (here the vertex hexahedron IJK meshes, whose cells
 * hold their own 8 nodes). The skin is made of the faces of the kept cells that no other kept cell
 * shares; a cell is kept if it lies in one of the cell ranges (all cells if none is set) and the cell
 * filter (if any) accepts it. Each skin face knows its cell (input cell id i + j ni + k ni nj).
 * Cell nodes are numbered 0-3 on the face k, 4-7 on the face k+1 (4 above 0, ...), 0 at (i, j), 1 at
 * (i+1, j), 2 at (i+1, j+1), 3 at (i, j+1); faces are given outward-oriented.
 */
public class IjkSkinMesh extends IjkRangeExtractor implements MiSkinExtractIjk {

    /** The corners of the faces -I, +I, -J, +J, -K, +K, and the neighbouring cell across each. */
    static final int[][] FACES = {{0, 4, 7, 3}, {1, 2, 6, 5}, {0, 1, 5, 4}, {3, 7, 6, 2}, {0, 3, 2, 1}, {4, 5, 6, 7}};
    static final int[][] NEIGHBOURS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

    private ExtractedSurfaceMesh skin;
    /** The (i, j, k) of the cell of each face of the last skin. */
    private int[][] faceCells;
    protected List<double[]> coords;

    public IjkSkinMesh(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        super(mesh);
    }

    protected IjkSkinMesh(MiMeshIjk<?> mesh) {
        super(mesh);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getSkin() {
        return skin;
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterIjk cellFilter) {
        int[] n = start();
        int ni = n[0], nj = n[1], nk = n[2];
        List<long[]> faces = new ArrayList<>();
        List<int[]> cells = new ArrayList<>();
        coords = new ArrayList<>();
        startNodes();
        for (int k = 0; k < nk; k++)
            for (int j = 0; j < nj; j++)
                for (int i = 0; i < ni; i++) {
                    if (!isKept(i, j, k, n, cellFilter))
                        continue;
                    for (int f = 0; f < 6; f++) {
                        int[] d = NEIGHBOURS[f];
                        if (isKept(i + d[0], j + d[1], k + d[2], n, cellFilter))
                            continue;
                        faces.add(faceNodes(i, j, k, FACES[f]));
                        cells.add(new int[] {i, j, k});
                    }
                }
        faceCells = cells.toArray(new int[0][]);
        long[] inputCellIds = new long[faceCells.length];
        for (int f = 0; f < faceCells.length; f++)
            inputCellIds[f] = faceCells[f][0] + (long) faceCells[f][1] * ni + (long) faceCells[f][2] * ni * nj;
        skin = new ExtractedSurfaceMesh(faces, inputCellIds, coords.toArray(new double[0][]));
        ranges.end(true, false);
        return skin;
    }

    /** Per-cell values: each skin face gets the value of its cell. Null if no skin was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        if (skin == null)
            return null;
        ranges.begin(false, true);
        double[] values = new double[faceCells.length];
        for (int f = 0; f < values.length; f++)
            values[f] = scalarSet.get(faceCells[f][0], faceCells[f][1], faceCells[f][2]);
        ranges.end(false, true);
        return new ExtractedScalarSet(values, DataBinding.PER_CELL, scalarSet.getName());
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        if (skin == null)
            return null;
        ranges.begin(false, true);
        double[][] values = new double[faceCells.length][];
        for (int f = 0; f < values.length; f++)
            values[f] = vec3Set.get(faceCells[f][0], faceCells[f][1], faceCells[f][2]);
        ranges.end(false, true);
        return new ExtractedVec3Set(values, DataBinding.PER_CELL, vec3Set.getName());
    }

    /** Called before the faces of a new skin are gathered. */
    protected void startNodes() {
    }

    /** The skin nodes of the given corners of cell (i, j, k): here new nodes at the cell's own corners. */
    protected long[] faceNodes(int i, int j, int k, int[] corners) {
        double[][] cellCoords = ((MiVolumeMeshVertexHexahedronIjk<?, ?>) mesh).getGeometry().getCellCoords(i, j, k);
        long[] nodes = new long[corners.length];
        for (int c = 0; c < corners.length; c++) {
            nodes[c] = coords.size();
            coords.add(cellCoords[corners[c]].clone());
        }
        return nodes;
    }
}
