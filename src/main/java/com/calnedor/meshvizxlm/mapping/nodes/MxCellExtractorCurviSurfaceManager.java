/*
 * Produces name labels for a curvilinear surface mesh, limited to the cells kept by an i-j cell
 * extraction. The constructor keeps the input mesh and stores a new i-j extractor for it in the
 * inherited field. Both label methods read the extracted unstructured surface through getMesh and
 * return an empty list when it is null. getDisplayNamesOf places one cell name at the centre of
 * each kept cell. getDisplayNames instead hands each kept cell to addDisplayNames, which places
 * the names of its four nodes pushed outward from that centre. Neither string-set lookup returns a
 * set.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.ICellIndexer;
import unnamed.QuadCellUtil;

/**
 * Class in charge of extracting attribute ouptuts from an input mesh in the form of a curvilinear surface mesh.
 *
 * @param <Topology> Input mesh topology.
 * @param <Geometry> Input mesh geometry.
 *
 * @see MiSurfaceMeshCurvilinear
 */
public class MxCellExtractorCurviSurfaceManager<Topology extends MiTopologyIj, Geometry extends MiGeometryIj> extends MxCellExtractorIjManager
{
    private MiSurfaceMeshCurvilinear<Topology, Geometry> surfaceMesh;

    /**
     * Constructor
     * @param surfaceMesh: original mesh
     */
    public MxCellExtractorCurviSurfaceManager(MiSurfaceMeshCurvilinear<Topology, Geometry> surfaceMesh)
    {
        super();
        this.surfaceMesh = surfaceMesh;
        // Stores an i-j extractor built for this very mesh in the field inherited from the
        // superclass.
        this.ijExtractor = MiCellExtractIj.getNewInstance(surfaceMesh);
    }

    @Override
    public List<MxCellExtractorManager.DisplayName> getDisplayNamesOf(MiStringSet cellStringSet)
    {
        MeXSurfaceMeshUnstructured out = getMesh();

        List<MxCellExtractorManager.DisplayName> listNames = new ArrayList<>();

        if(out != null)
        {
            MiTopologyIj topology = surfaceMesh.getTopology();
            MiGeometryIj geometry = surfaceMesh.getGeometry();
            // The indexer is built from the i cell count only, which is enough to split a flat
            // input cell id into its i and j indices.
            ICellIndexer indexer = new ICellIndexer(topology.getNumCellsI());
            MeXTopologyI extractedTopology = (MeXTopologyI)out.getTopology();

            long extractedNbCells = extractedTopology.getNumCells();

            // i-j index pairs of the 4 nodes of a quad cell, and their coordinates
            long[] connect = new long[8];
            double[] corners = new double[12];

            // Extracted cells coming from the same input cell give a single name. Each id is
            // compared only with the id of the cell just before it, and -1 cannot equal a
            // non-negative id, so the first cell is named.
            long previousId = -1;
            for(int simplexId=0; simplexId<extractedNbCells; simplexId ++)
            {
                long simplexInputId = extractedTopology.getInputCellIdI(simplexId);
                if(previousId != simplexInputId)
                {
                    previousId = simplexInputId;

                    long index_i = indexer.getI(simplexInputId);
                    long index_j = indexer.getJ(simplexInputId);

                    // Position of the centre of the cell.
                    QuadCellUtil.getNodeIndices(index_i, index_j, connect);
                    QuadCellUtil.getCorners(connect, geometry, corners);
                    double[] points = new double[3];
                    QuadCellUtil.getCenter(corners, points);

                    listNames.add(new MxCellExtractorManager.DisplayName(topology.getCellName(index_i, index_j), points));

                }
            }
        }

        return listNames;
    }

    /**
     * Adds the names of the four nodes of cell (index_i, index_j), each placed on the line from
     * the cell centre through the node. A node at distance d from the centre is shown at distance
     * offset*d + minSizeCell. For example, d = 2, offset = 1 and minSizeCell = 0.5 give scale 1.25
     * and a label 2.5 from the centre.
     */
    private void addDisplayNames(long index_i, long index_j, double minSizeCell, double offset, List<MxCellExtractorManager.DisplayName> nameList)
    {
        MiGeometryIj geometry = surfaceMesh.getGeometry();
        long[] connect = new long[8];
        double[] corners = new double[12];

        QuadCellUtil.getNodeIndices(index_i, index_j, connect);
        QuadCellUtil.getCorners(connect, geometry, corners);
        double[] position = new double[3];
        QuadCellUtil.getCenter(corners, position);

        // Name of node points
        for (int i = 0; i < 8; )
        {
            long pointIdX = connect[i++];
            long pointIdY = connect[i++];

            double[] pointPosition = geometry.getCoord(pointIdX, pointIdY);

            double x = pointPosition[0]-position[0];
            double y = pointPosition[1]-position[1];
            double z = pointPosition[2]-position[2];

            double scale = offset+minSizeCell/Math.sqrt(x*x + y*y + z*z);
            x = scale*x; y = scale*y; z = scale*z;

            double[] displayPosition = {x+position[0], y+position[1], z+position[2]};

            nameList.add(new MxCellExtractorManager.DisplayName(geometry.getNodeName(pointIdX, pointIdY), displayPosition));
        }
    }

    @Override
    public List<MxCellExtractorManager.DisplayName> getDisplayNames(MiStringSet names, float scale, boolean minSizeOn, double offset)
    {
        MeXSurfaceMeshUnstructured out = getMesh();

        List<MxCellExtractorManager.DisplayName> listNames = new ArrayList<>();

        if(out != null)
        {
            MiTopologyIj topology = surfaceMesh.getTopology();
            MiGeometryIj geometry = surfaceMesh.getGeometry();
            ICellIndexer indexer = new ICellIndexer(topology.getNumCellsI());
            MeXTopologyI extractedTopology = (MeXTopologyI)out.getTopology();

            long extractedNbCells = extractedTopology.getNumCells();

            long previousId = -1;
            for(int simplexId=0; simplexId<extractedNbCells; simplexId ++)
            {
                long simplexInputId = extractedTopology.getInputCellIdI(simplexId);
                if(previousId != simplexInputId)
                {
                    previousId = simplexInputId;

                    long index_i = indexer.getI(simplexInputId);
                    long index_j = indexer.getJ(simplexInputId);

                    // When minSizeOn is false, scale alone is the extra gap beyond each node.
                    // Otherwise scale is multiplied by the value QuadCellUtil.getMinSize gives for
                    // this cell, so the gap follows that cell's size.
                    double minSizeCell = scale;
                    if(minSizeOn)
                        minSizeCell *= QuadCellUtil.getMinSize(index_i, index_j, geometry);

                    addDisplayNames(index_i, index_j, minSizeCell, offset, listNames);
                }
            }
        }

        return listNames;
    }

    @Override
    public MiStringSet getStringSetFor(SoState state) {
        return null;
    }

    @Override
    public MiStringSet getCellStringSet(SoState state) {
        return null;
    }
}
