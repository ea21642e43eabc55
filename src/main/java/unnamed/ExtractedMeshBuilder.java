package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongFunction;
import java.util.function.LongToDoubleFunction;

/**
 * Gathers the cells (polygons or segments) of an extracted mesh over its own nodes, numbered from 0,
 * remembering the input cell of each cell and the input node of each node, so that the data sets of
 * the input mesh can then be carried over onto the extracted mesh.
 */
public class ExtractedMeshBuilder {

    private final List<long[]> cells = new ArrayList<>();
    private final List<Long> inputCells = new ArrayList<>();
    private final List<Long> inputNodes = new ArrayList<>();
    private final List<double[]> coords = new ArrayList<>();
    private final Map<Long, Long> sharedNodes = new HashMap<>();

    /** The node standing for inputNode, added at coord(inputNode) on first use. */
    public long sharedNode(long inputNode, LongFunction<double[]> coord) {
        Long node = sharedNodes.get(inputNode);
        if (node == null) {
            node = newNode(inputNode, coord.apply(inputNode));
            sharedNodes.put(inputNode, node);
        }
        return node;
    }

    /** A new node at coord, standing for inputNode. */
    public long newNode(long inputNode, double[] coord) {
        coords.add(coord.clone());
        inputNodes.add(inputNode);
        return coords.size() - 1;
    }

    public void addCell(long[] nodes, long inputCell) {
        cells.add(nodes);
        inputCells.add(inputCell);
    }

    /**
     * Adds the faces of a cell given by its corners, the cell being scaled by factor around the
     * mean of its corners; the corners become new nodes, shared by the faces of this cell only.
     */
    public void addScaledCell(long[] cornerInputNodes, double[][] corners, int[][] faces, double factor, long inputCell) {
        double[] center = new double[3];
        for (double[] p : corners)
            for (int c = 0; c < 3; c++)
                center[c] += p[c] / corners.length;
        long[] nodes = new long[corners.length];
        for (int n = 0; n < corners.length; n++) {
            double[] p = new double[3];
            for (int c = 0; c < 3; c++)
                p[c] = center[c] + factor * (corners[n][c] - center[c]);
            nodes[n] = newNode(cornerInputNodes[n], p);
        }
        for (int[] face : faces) {
            long[] faceNodes = new long[face.length];
            for (int n = 0; n < face.length; n++)
                faceNodes[n] = nodes[face[n]];
            addCell(faceNodes, inputCell);
        }
    }

    public int getNumNodes() {
        return inputNodes.size();
    }

    public int getNumCells() {
        return cells.size();
    }

    public long getInputNode(int node) {
        return inputNodes.get(node);
    }

    public long getInputCell(int cell) {
        return inputCells.get(cell);
    }

    public ExtractedSurfaceMesh toSurfaceMesh() {
        return new ExtractedSurfaceMesh(cells, inputCellIds(), coords.toArray(new double[0][]));
    }

    public ExtractedLineMesh toLineMesh() {
        return new ExtractedLineMesh(cells, inputCellIds(), coords.toArray(new double[0][]));
    }

    private long[] inputCellIds() {
        long[] ids = new long[inputCells.size()];
        for (int c = 0; c < ids.length; c++)
            ids[c] = inputCells.get(c);
        return ids;
    }

    /** One value per node (of its input node) or per cell (of its input cell), as binding says. */
    public ExtractedScalarSet scalarSet(DataBinding binding, LongToDoubleFunction valueOfInput, String name) {
        List<Long> inputs = binding == DataBinding.PER_NODE ? inputNodes : inputCells;
        double[] values = new double[inputs.size()];
        for (int n = 0; n < values.length; n++)
            values[n] = valueOfInput.applyAsDouble(inputs.get(n));
        return new ExtractedScalarSet(values, binding, name);
    }

    public ExtractedVec3Set vec3Set(DataBinding binding, LongFunction<double[]> valueOfInput, String name) {
        List<Long> inputs = binding == DataBinding.PER_NODE ? inputNodes : inputCells;
        double[][] values = new double[inputs.size()][];
        for (int n = 0; n < values.length; n++)
            values[n] = valueOfInput.apply(inputs.get(n));
        return new ExtractedVec3Set(values, binding, name);
    }
}
