/*
 * Serves the data sets and name labels of a hexahedron i-j-k volume mesh reduced by cell
 * extraction. The constructor keeps the mesh and stores a hexahedron extractor in the inherited
 * ijkExtractor field. The three data methods read the data binding from the state. Per-cell data
 * go to the superclass, per-node data are fetched and passed through the hexahedron extractor, and
 * any other binding raises an exception. The label methods walk the extracted surface from getMesh
 * and map each input cell id to i-j-k indices. They then either name the cell at its centre or
 * name its eight nodes pushed outward from that centre.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.ElementActionEnabler;
import unnamed.HexaCell;
import unnamed.CellIndexer;
import unnamed.MeshCellDetail;

public class MxCellExtractorHexaIjkManager
		<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI>
        extends MxCellExtractorIjkManager
{
    /**
     * Input mesh, set once by the constructor; the label methods read its topology and geometry.
     */
    private MiVolumeMeshHexahedronIjk<T, G> volumeMesh;

    @Override
    public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode originNode, int scalarSetIndex, MeshCellDetail mapper) throws Exception 
    {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        if (binding == MoDataBinding.DataBinding.PER_CELL) 
        {
            return super.getScalarSetFromNode(state, originNode, scalarSetIndex, mapper);
        } else if (binding == MoDataBinding.DataBinding.PER_NODE) 
        {
            // Unlike getScalarSet, this per-node branch finds the set through
            // MoMeshRepresentation.resolveScalarSet, using the origin node and the mapper, rather
            // than reading the scalar set element directly.
            MiScalardSetI scalarSet = MoMeshRepresentation.resolveScalarSet(state, originNode, scalarSetIndex, mapper);
            if (scalarSet != null) 	
            {
                // The cast holds because the constructor stores a MiCellExtractHexahedronIjk in
                // ijkExtractor.
                return ((MiCellExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);	
            } else 
            {
                return null;
            }
        } else 
        {
            throw new Exception(ElementActionEnabler.unscramble(""));
        }
    }

    @Override
    public List<DisplayName> getDisplayNamesOf(MiStringSet cellStringSet)
    {
        MeXSurfaceMeshUnstructured out = getMesh();

        List<DisplayName> listNames = new ArrayList<>();

        if(out != null)
        {
            MiHexahedronTopologyExplicitIjk topology = volumeMesh.getTopology();
            MiGeometryI geometry = volumeMesh.getGeometry();
            // Built from the i and j cell counts, so that map can turn a flat input cell id into
            // the three indices written to index_3D.
            CellIndexer indexer = new CellIndexer(topology.getNumCellsI(), topology.getNumCellsJ());
            MeXTopologyI extractedTopology = (MeXTopologyI)out.getTopology();

            long extractedNbCells = extractedTopology.getNumCells();
            // cell3D and index_3D are reused for every cell; set reloads the cell from the
            // topology before each use.
            HexaCell cell3D = new HexaCell();
            int[] index_3D = new int[3];

            // A name is added only when the input id differs from that of the previous extracted
            // cell, so a run of extracted cells from one input cell yields one label.
            long previousId = -1;
            for(int simplexId=0; simplexId<extractedNbCells; simplexId ++)
            {
                long simplexInputId = extractedTopology.getInputCellIdI(simplexId);
                if(previousId != simplexInputId)
                {
                    previousId = simplexInputId;

                    indexer.map(simplexInputId, index_3D);
                    cell3D.set(topology, index_3D);

                    // Position of the centre of the cell.
                    double[] points = cell3D.getCenter(geometry);

                    listNames.add(new DisplayName(topology.getCellName(index_3D[0], index_3D[1], index_3D[2]), points));

                }
            }
        }

        return listNames;
    }

    /**
     * Places the name of each of the eight nodes of cell3D on the ray from the cell centre through
     * that node, at distance offset*d + minSizeCell, where d is the node's distance from the
     * centre. With d = 3, offset = 1.5 and minSizeCell = 0.2, scale is about 1.5667 and the label
     * lands 4.7 from the centre.
     */
    private void addOffsetNames(HexaCell cell3D, double minSizeCell, double offset, List<MxCellExtractorManager.DisplayName> nameList)
    {
        MiGeometryI geometry = volumeMesh.getGeometry();
        double[] position = cell3D.getCenter(geometry); // Position of the centre of the cell.

        // Name of node points
        for (int i = 0; i < 8; i++)
        {
            long pointId = cell3D.getNodeId(i);

            double[] pointPosition = geometry.getCoord(pointId);

            double x = pointPosition[0]-position[0];
            double y = pointPosition[1]-position[1];
            double z = pointPosition[2]-position[2];

            double scale = offset+minSizeCell/Math.sqrt(x*x + y*y + z*z);
            x = scale*x; y = scale*y; z = scale*z;

            double[] displayPosition = {x+position[0], y+position[1], z+position[2]};

            nameList.add(new MxCellExtractorManager.DisplayName(geometry.getNodeName(pointId), displayPosition));
        }
    }

    @Override
    public List<DisplayName> getDisplayNames(MiStringSet names, float scale, boolean minSizeOn, double offset)
    {
        MeXSurfaceMeshUnstructured out = getMesh();

        List<DisplayName> listNames = new ArrayList<>();

        if(out != null)
        {
            MiHexahedronTopologyExplicitIjk topology = volumeMesh.getTopology();
            MiGeometryI geometry = volumeMesh.getGeometry();
            CellIndexer indexer = new CellIndexer(topology.getNumCellsI(), topology.getNumCellsJ());
            MeXTopologyI extractedTopology = (MeXTopologyI)out.getTopology();

            long extractedNbCells = extractedTopology.getNumCells();
            HexaCell cell3D = new HexaCell();
            int[] index_3D = new int[3];

            long previousId = -1;
            for(int simplexId=0; simplexId<extractedNbCells; simplexId ++)
            {
                long simplexInputId = extractedTopology.getInputCellIdI(simplexId);
                if(previousId != simplexInputId)
                {
                    previousId = simplexInputId;

                    indexer.map(simplexInputId, index_3D);
                    cell3D.set(topology, index_3D);

                    // With minSizeOn, the gap is scale times HexaCell.getMinSize for this cell, so
                    // it follows the cell's size. Otherwise it is scale itself, in coordinate
                    // units.
                    double minSizeCell = scale;
                    if(minSizeOn)
                        minSizeCell *= cell3D.getMinSize(geometry);

                    addOffsetNames(cell3D, minSizeCell, offset, listNames);
                }
            }
        }

        return listNames;
    }

    /**
     * Constructor
     * @param volumeMesh Input mesh.
     */
    public MxCellExtractorHexaIjkManager(MiVolumeMeshHexahedronIjk<T,G> volumeMesh)
    {
        super();
        this.volumeMesh = volumeMesh;
        // The per-node branches of the data methods cast ijkExtractor back to this hexahedron
        // extractor type.
        this.ijkExtractor = MiCellExtractHexahedronIjk.getNewInstance(volumeMesh);
    }

    @Override
    public MeXVec3dSetI getVec3Set(SoState state, int vecSetIndex) throws Exception 
    {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        if (binding == MoDataBinding.DataBinding.PER_CELL)
        {
            return super.getVec3Set(state, vecSetIndex);
        } else if (binding == MoDataBinding.DataBinding.PER_NODE) 
        {
            // Per-node vectors are read straight from the state's vector set element at
            // vecSetIndex; a missing set gives null rather than an exception.
            MiVec3dSetI vec3Set = MoVec3SetElementI.get(state, vecSetIndex);
            if (vec3Set != null)
            {
                return ((MiCellExtractHexahedronIjk)ijkExtractor).extractVec3Set(vec3Set);
            } else 
            {
                return null;
            }
        } else 
        {
            throw new Exception(ElementActionEnabler.unscramble(""));
        }
    }

    @Override
    public MeXScalardSetI getScalarSet(SoState state, int scalarSetIndex) throws Exception 
    {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        if (binding == MoDataBinding.DataBinding.PER_CELL) 
        {
            return super.getScalarSet(state, scalarSetIndex);
        } else if (binding == MoDataBinding.DataBinding.PER_NODE) 
        {
            // As in getVec3Set, the per-node scalar set comes straight from the state's scalar set
            // element, without the origin-node resolution used by getScalarSetFromNode.
            MiScalardSetI scalarSet = MoScalarSetElementI.get(state, scalarSetIndex);
            if (scalarSet != null) 	
            {
                return ((MiCellExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);	
            } else 
            {
                return null;
            }
        } else 
        {
            throw new Exception(MoMeshRepresentationDetail.decodeText(""));
        }
    }

    @Override
    public MiStringSet getStringSetFor(SoState state) {
        return null;
    }
}
