package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mapping.elements.MoStringSetElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellFilterElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMeshElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

/**
 * In the Open Inventor framework, when a node needs to access data, it does so 
 * through traversal and data lookup within the state elements of the graph.
 * This class gathers these lookups (mesh, cell filter, scalar and vector sets) 
 * from the traversed state.
 * The mesh found in the state is kept in a cache so that it is only looked up 
 * again when the cache is no longer valid.
 */
public class MxAttributesManager
{
	private MxMeshCache meshCache = null;
	
    protected static class Mesh 
	{
		public boolean 							newCellRange;
		public boolean 							newMesh;
		public long[] 							begin;	
		public MoMeshVizDataMapping.MeshType 	meshType;		
		public long[] 							end;
		public MiMesh							mesh;

		public Mesh() {}
	};

    private void initCache(SoState a) 
	{
		a.push();
		meshCache = MxMeshCache.createCache(a);
		a.pop();
    }

    public Mesh getMesh(SoState a) 
	{
		Mesh result = new Mesh();
		
		result.newMesh = meshCache == null || meshCache.isStale(a);
		result.newCellRange = result.newMesh || !meshCache.isValid(a);
		
		if (meshCache == null || !meshCache.isValid(a)) 
		{
			initCache(a);
		}

		result.mesh = meshCache.getMesh();
		result.meshType = meshCache.getMeshType();
		result.begin = meshCache.getBegins();
		result.end = meshCache.getEnds();
		return result;
    }
	
	// Access data through the state managed by the mapping node and associate them to specific mesh and topologies
	public static MiCellFilterIjk getCellFilterIjk(SoState a) {
		MoCellFilterElement.CellFilter cf = MoCellFilterElement.getCellFilter(a);
		if (cf.cellFilterType == MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJK)
			return (MiCellFilterIjk) cf.cellFilter;
		else
			return null;
	}
	
	public static MiCellFilterI getCellFilterI(SoState a) {
		MoCellFilterElement.CellFilter cf = MoCellFilterElement.getCellFilter(a);
		if (cf.cellFilterType == MoMeshVizDataMapping.CellFilterType.CELL_FILTER_I)
			return (MiCellFilterI) cf.cellFilter;
		else
			return null;
	}
	
	public static MiScalardSetIjk getScalarSetIjk(SoState a, int index) 
	{
		return MoScalarSetElementIjk.get(a, index);
	}
	
	public static MiScalardSetIj getScalarSetIj(SoState a, int index) 
	{
		return MoScalarSetElementIj.get(a, index);
	}
	
	public static MiScalardSetI getScalarSetI(SoState a, int index) 
	{
		MoMeshElement.ConnectedRepresentation connectedRep = MoMeshElement.getConnectedRepresentation(a);
		MoMeshRepresentation representation = connectedRep.connectedRep;

		MiScalardSetI scalarSet = null;

		if (representation == null)
			scalarSet = MoScalarSetElementI.get(a, index);
		else if ((connectedRep.meshType == MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED) || 
				(connectedRep.meshType == MoMeshVizDataMapping.MeshType.LINE_MESH_UNSTRUCTURED))
		{
			scalarSet = representation.loadScalarSet(a, index);
		}
		
		return scalarSet;
	}
	
	public static MiVec3dSetI getVec3SetI(SoState a, int index) 
	{
		MoMeshElement.ConnectedRepresentation connectedRep = MoMeshElement.getConnectedRepresentation(a);
		MoMeshRepresentation representation = connectedRep.connectedRep;

		MiVec3dSetI vec3Set = null;

		if (representation == null)
			vec3Set = MoVec3SetElementI.get(a, index);
		else if ((connectedRep.meshType == MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED) || 
				(connectedRep.meshType == MoMeshVizDataMapping.MeshType.LINE_MESH_UNSTRUCTURED))
		{
			vec3Set = representation.loadVectorSet(a, index);
		}
		
		return vec3Set;
	}
	
	public static MiCellFilterIj getCellFilterIj(SoState a) {
		MoCellFilterElement.CellFilter cf = MoCellFilterElement.getCellFilter(a);
		if (cf.cellFilterType == MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJ)
			return (MiCellFilterIj) cf.cellFilter;
		else
			return null;
	}

	/** The last string set of the state whose binding is the given one, null if none. */
	public static MiStringSet getStringSet(SoState a, DataBinding binding) {
		for (int i = MoStringSetElement.getNum(a) - 1; i >= 0; i--) {
			MiStringSet stringSet = MoStringSetElement.get(a, i);
			if (stringSet != null && stringSet.getBinding() == binding)
				return stringSet;
		}
		return null;
	}
}
