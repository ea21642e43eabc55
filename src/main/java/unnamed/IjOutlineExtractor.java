package unnamed;

import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The outline extractor of curvilinear surface meshes: the border of the kept cells (in the cell
 * ranges, accepted by the cell filter if any), that is the sides of the kept quadrangles (see
 * QuadCellUtil) that no other kept cell shares. Outline nodes stand for the mesh nodes (i, j) (input
 * node i + j (ni+1)), segments for their cell (input cell i + j ni); sets go per node or per cell as
 * their binding says.
 */
public class IjOutlineExtractor extends IjRangeExtractor implements MiOutlineExtractIj {

    public IjOutlineExtractor(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        super(mesh);
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIj cellFilter) {
        long nj = start(), ni = numCellsI;
        MiGeometryIj geometry = mesh.getGeometry();
        long[] connect = new long[8];
        Map<List<Long>, long[]> sides = new LinkedHashMap<>();
        for (long j = 0; j < nj; j++)
            for (long i = 0; i < ni; i++) {
                if (!isKept(i, j, cellFilter))
                    continue;
                QuadCellUtil.getNodeIndices(i, j, connect);
                for (int e = 0; e < 4; e++) {
                    int m = (e + 1) % 4;
                    long a = inputNode(connect, e), b = inputNode(connect, m);
                    List<Long> key = UnstructuredSkinExtractor.key(a, b);
                    if (sides.remove(key) == null)
                        sides.put(key, new long[] {a, b, i + j * ni});
                }
            }
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (long[] side : sides.values()) {
            long[] nodes = new long[2];
            for (int n = 0; n < 2; n++)
                nodes[n] = builder.sharedNode(side[n], node -> geometry.getCoord(node % (ni + 1), node / (ni + 1)));
            builder.addCell(nodes, side[2]);
        }
        built = builder;
        ExtractedLineMesh result = builder.toLineMesh();
        ranges.end(true, false);
        return result;
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj vec3Set) {
        return vec3SetOf(vec3Set);
    }
}
