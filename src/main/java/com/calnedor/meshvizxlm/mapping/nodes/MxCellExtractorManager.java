/*
 * Base class for cell extractor managers. A static factory picks the concrete manager from the
 * mesh type, and subclasses supply the extractor, the extracted and cell meshes, vec3 and scalar
 * sets, display names and string sets. Two recorded time stamps let a caller ask whether the first
 * or second string set has changed since setStamps last ran, with -1 standing for no set. The
 * nested DisplayName pairs a label with a position and compares by value. Three default string
 * sets label cells by index, by (i, j) or by (i, j, k), each with a time stamp fixed at
 * construction.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetI;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Arrays;
import java.util.List;

import unnamed.MeshCellDetail;

public abstract class MxCellExtractorManager extends MxExtractorManager {
	
	/**
	 * Time stamp of the first string set recorded by setStamps, -1 if none
	 */
	public long firstStamp = -1;
	
	/**
	 * Time stamp of the second string set recorded by setStamps, -1 if none
	 */
	public long secondStamp = -1;
	
	/**
	 * Constructor
	 */
	public MxCellExtractorManager() {
	}
		
	/**
	 * 
	 * @param mesh
	 * @param meshType
	 * @return the cell extractor manager for the given mesh type
	 * @throws UnsupportedOperationException if the mesh type is not supported
	 */
	public static MxCellExtractorManager create(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) 
		throws UnsupportedOperationException
	{
		// The unstructured volume and surface managers take the mesh as given, while the IJK and
		// curvilinear cases cast it to the matching mesh interface, so a mesh of another kind
		// fails here with ClassCastException.
		switch (meshType) {
			case VOLUME_MESH_UNSTRUCTURED:
				return new MxCellExtractorVolumeUnstructuredManager<>(mesh);
			case VOLUME_MESH_HEXAHEDRON_IJK:
				return new MxCellExtractorHexaIjkManager<>((MiVolumeMeshHexahedronIjk) mesh);
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
				return new MxCellExtractorVertexHexaIjkManager<>((MiVolumeMeshVertexHexahedronIjk) mesh);
			case SURFACE_MESH_UNSTRUCTURED:
				return new MxCellExtractorSurfaceUnstructuredManager<>(mesh);
			case SURFACE_MESH_CURVILINEAR:
				return new MxCellExtractorCurviSurfaceManager<>((MiSurfaceMeshCurvilinear)mesh);
			default:
				// Any mesh type without a case, such as a mesh type added later, is rejected.
				throw new UnsupportedOperationException();
		}
	}
	
	/**
	 * A null set counts as changed only if a stamp was recorded before; otherwise the stored stamp
	 * is compared with the set's current one.
	 */
	public boolean hasChangedFirst(MiStringSet stringSet) {
		if(stringSet == null)
			return firstStamp!=-1;
		return (firstStamp != stringSet.getTimeStamp());
	}

	public boolean hasChangedSecond(MiStringSet stringSet) {
		if(stringSet == null)
			return secondStamp != -1;
		return (secondStamp != stringSet.getTimeStamp());
	}
	
	/**
	 * Example: after setStamps(a, null), hasChangedFirst(a) stays false until a's stamp moves, and
	 * hasChangedSecond(null) is false because secondStamp is -1.
	 */
	public void setStamps(MiStringSet stringSet, MiStringSet stringSet2) {
		if(stringSet == null)
			firstStamp = -1; 
		else 
			firstStamp = stringSet.getTimeStamp();
		
		if(stringSet2 == null)
			secondStamp = -1; 
		else 
			secondStamp = stringSet2.getTimeStamp();
	}

	
	public abstract MiBaseExtractor getExtractor();
	
	public abstract MeXVec3dSetI getVec3Set(SoState state, int index) throws Exception;
	
	public abstract MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int index, MeshCellDetail data) throws Exception;


	public abstract MeXScalardSetI getScalarSet(SoState state, int index) throws Exception;

	
	public abstract List<DisplayName> getDisplayNames(MiStringSet names, float fontSize, boolean worldSpaceScale, double worldScale);
	
	public abstract List<DisplayName> getDisplayNamesOf(MiStringSet stringSet);
	
	public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMesh();
	
	
	public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> 	
	getCellMesh(SoState state, SoMFInt64 cellIds, boolean fromSharedCells, double antiAliasing, boolean cellsChanged);
	
	public abstract MiStringSet getStringSetFor(SoState state);
	
	public abstract MiStringSet getCellStringSet(SoState state);
	
	/**
	 * A label and its position; equals and hashCode both use the name and the position contents,
	 * so two instances built from equal values are equal and hash alike in hashed collections.
	 */
	class DisplayName {
		
		public String m_name;
		
		public double[] m_pos;
		
		public DisplayName(String name, double[] pos) {
			m_name = name;
			m_pos = pos;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof DisplayName) {
				DisplayName other = (DisplayName)obj;
				// Arrays.equals compares positions element by element, not by reference.
				return other.m_name.equals(m_name) && Arrays.equals(m_pos,  other.m_pos);
			}
			return false;
		}

		@Override
		public int hashCode() {
			return 31 * java.util.Objects.hashCode(m_name) + Arrays.hashCode(m_pos);
		}
	}
	
	/**
	 * Fallback string set that labels a cell by its index, so get(42) returns "42".
	 */
	class DefaultStringSetI implements MiStringSetI {

		/**
		 * The stamp is taken once, so this set never reports a change after construction.
		 */
		private long timeStamp = MxTimeStamp.getTimeStamp();

		public DefaultStringSetI() {}
		
		@Override
		public DataBinding getBinding() {
			return DataBinding.PER_CELL;
		}

		@Override
		public String get(long index) {
			return Long.toString(index);
		}

		public String getName() {
			return "";
		}

		@Override
		public long getTimeStamp() {
			return timeStamp;
		}
	}
	
	class DefaultStringSetIj implements MiStringSetIj {
		
		private long timeStamp = MxTimeStamp.getTimeStamp();

		public DefaultStringSetIj() {}

		@Override
		public DataBinding getBinding() 
		{
			return DataBinding.PER_CELL;
		}

		@Override
		public String get(long i, long j) 
		{
			// get(3, 4) returns "(3,4)" with no spaces.
			return new StringBuffer()
					.append('(').append(i).append(',').append(j).append(')').toString();
		}

		public StorageLayoutIJ getStorageLayout() {
			return StorageLayoutIJ.UNKNOWN;
		}

		public String getName() {
			return "";
		}

		@Override
		public long getTimeStamp() {
			return timeStamp;
		}
	}
	
	class DefaultStringSetIjk implements MiStringSetIjk {
		
		private long timeStamp = MxTimeStamp.getTimeStamp();

		public DefaultStringSetIjk() {}

		@Override
		public DataBinding getBinding() {
			return DataBinding.PER_CELL;
		}

		@Override
		public String get(int i, int j, int k) {
			// get(1, 2, 3) returns "(1,2,3)" with no spaces.
			return new StringBuffer()
					.append('(').append(i)
					.append(',').append(j)
					.append(',').append(k).append(')').toString();
		}

		public StorageLayoutIJK getStorageLayout() {
			return StorageLayoutIJK.UNKNOWN;
		}

		public String getName() {
			return "";
		}

		@Override
		public long getTimeStamp() {
			return timeStamp;
		}
	}
}
