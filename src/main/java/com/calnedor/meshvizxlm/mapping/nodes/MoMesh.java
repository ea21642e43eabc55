package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellFilterElement;
import com.calnedor.meshvizxlm.mapping.elements.MoCellRangesElement;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMaterialElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMeshElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoStringSetElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

import unnamed.ElementEnabler;

/**
 * @class MoMesh
 * @brief MoMesh encapsulates and exposes a mesh to the mapping/representation node tree.
 * 
 * A MoMesh can be in 2 modes :
 *  - Setting a mesh directly : For this use the setMesh(custom MiMesh) methods
 *  
 *  - Copy a mesh encapsulated in another MeshRepresentation : use connectFrom(MeshRepresentation) in replacement of setMesh(...)
 * 
 * MoMesh will automatically track the TimeStamps of its "source", typically a mesh you set by calling setMesh(...),
 * or if connected to another node, the TimeStamps of that node.
 * 
 * @sa MiMesh, MoMeshRepresentation
 */
public class MoMesh extends MoActionNode {
	/**
	 * The mesh resulting from the last setMesh call. 
	 * Can be null if you connect the "in" mesh to another MeshRepresentation.
	 */
	private MiMesh 		mesh = null;
	/**
	 * The type of mesh resulting from the last setMesh call. 
	 * May be MoMeshVizDataMapping.MeshType.UNDEFINED_MESH if you connect to a MeshRepresentation
	 */
	private MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	/**
	 * The MeshRepresentation we connected to, or null if none.
	 * If non null, the "in" mesh will be fetched from there.
	 */
	private MoMeshRepresentation 	representation = null;
	
	/**
	 * The timeStamp of our content.
	 * Depends on the origin:
	 *  - If setMesh(...) has been called, the timestamp taken at that call.
	 *  - If it is connected to a MeshRepresentation, the timeStamp of this later node.
	 *  - Defaults to -1.
	 */
	private	long timeStamp;
	
	/**
	 * \brief Enables the state elements used by the mapping
	 */
	static {
		ElementEnabler.enableElements(MoMeshElement.class);
		ElementEnabler.enableElements(MoCellFilterElement.class);
		ElementEnabler.enableElements(MoColorMappingElement.class);
		ElementEnabler.enableElements(MoDataBindingElement.class);
		ElementEnabler.enableElements(MoDrawStyleElement.class);
		ElementEnabler.enableElements(MoMaterialElement.class);

		ElementEnabler.enableElements(MoScalarSetElementI.class);
		ElementEnabler.enableElements(MoScalarSetElementIj.class);
		ElementEnabler.enableElements(MoScalarSetElementIjk.class);
		
		ElementEnabler.enableElements(MoVec3SetElementI.class);
		ElementEnabler.enableElements(MoVec3SetElementIj.class);
		ElementEnabler.enableElements(MoVec3SetElementIjk.class);

		ElementEnabler.enableElements(MoStringSetElement.class);

		ElementEnabler.enableElements(MoCellRangesElement.class);
	}
	
	/**********************************************
	 * SETMESH
	 **********************************************/
	/**
	 * \brief Sets a surface mesh curvilinear description as Mesh source for the representation
	 * @param iMesh The mesh to assign as source
	 */
	public<Topology extends MiTopologyIj, Geometry extends MiGeometryIj>
		void setMesh(MiSurfaceMeshCurvilinear<Topology, Geometry> iMesh) {
		this.meshType = MoMeshVizDataMapping.MeshType.SURFACE_MESH_CURVILINEAR;
		setMeshInternal(iMesh);
	}
	
	/**
	 * \brief Sets a hexahedron Ijk mesh description as the source of the mesh for representing
	 * @param iMesh The new mesh
	 */
	public<TopologyT extends MiHexahedronTopologyExplicitIjk, GeometryT extends MiGeometryI>
		void setMesh(MiVolumeMeshHexahedronIjk<TopologyT, GeometryT> iMesh) {
		this.meshType = MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK;
		setMeshInternal(iMesh);
	}
	
	/**
	 * \brief Internal management for setting mesh content
	 * @param iMesh The mesh to use as content
	 */
	private void setMeshInternal(MiMesh iMesh) {
		mesh = iMesh;
		representation = null;
		timeStamp = MxTimeStamp.getTimeStamp();
		touch();
	}
	
	/**
	 * \brief Retrieves the type of the mesh registered as source.
	 * @return The type of the current mesh.
	 */
	public MoMeshVizDataMapping.MeshType getMeshType() {
		if (representation == null) {
			return meshType;
		}
		this.timeStamp = representation.getTimeStamp();
		return representation.getMeshType();
	}
	
	/**
	 * \brief Sets an unstructured surface mesh description as mesh source for the node.
	 * @param iMesh The new mesh description
	 */
	public<Cell extends MiSurfaceCell, Topology extends MiSurfaceTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		void setMesh(MiSurfaceMeshUnstructured<Cell, Topology, Geometry> iMesh) {
		this.meshType = MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED;
		setMeshInternal(iMesh);
	}
	
	/**
	 * \brief Connects to a given mesh representation.
	 * @param iNode The "parent" mesh representation, where we get our input mesh from.
	 */
	public void connectFrom(MoMeshRepresentation iNode) {
		representation = iNode;
		touch();
	}
	
	/**
	 * \brief Resets the mesh to be of type MoMeshVizDataMapping.MeshType.UNDEFINED_MESH, removing any previous configuration.
	 */
	public void reset() {
		meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		setMeshInternal(null);
	}
	
	/**
	 * \brief Sets an ijk vertex based mesh description as source mesh.
	 * @param iMesh The mesh to assign as source
	 */
	public<TopologyT extends MiTopologyIjk, GeometryT extends MiGeometryHexahedronIjk>
		void setMesh(MiVolumeMeshVertexHexahedronIjk<TopologyT, GeometryT> iMesh) {
		this.meshType = MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK;
		setMeshInternal(iMesh);
	}
	
	/**
	 * \brief Sets an unstructured mesh description as source mesh for the node.
	 * @param iMesh The mesh source to attach
	 */
	public<CellT extends MiVolumeCell, TopologyT extends MiVolumeTopologyExplicitI<CellT>, GeometryT extends MiGeometryI >
		void setMesh(MiVolumeMeshUnstructured<CellT, TopologyT, GeometryT> iMesh) {
		this.meshType = MoMeshVizDataMapping.MeshType.VOLUME_MESH_UNSTRUCTURED;
		setMeshInternal(iMesh);
	}
	
	/**
	 * \brief Retrieves the mesh owned by the node
	 * @return The mesh in use (null if none/reset was called)
	 */
	public MiMesh getMesh() {
		if (representation == null) {
			return mesh;
		}
		this.timeStamp = representation.getTimeStamp();
		return representation.getMesh();
	}

    /**
     * \brief Initializes the timestamp value to -1.
     */
	public MoMesh() {
		this.timeStamp = -1;
	}
	
	/**
	 * \brief Applies the mesh definition to the global IV states.
	 */
	@Override
	public void doAction(SoAction action) {
		SoState state = action.getState();
		
		MoMeshElement.set(state, this, getMeshType(), getMesh(), representation, timeStamp);
	}
}
