package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.MeshCellDetail;

/**
 * Node manager for the cell extractor node.
 */
public class MxCellExtractorUnstructuredManager<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MxCellExtractorManager {

	/**
	 * The mesh.
	 */
	private MiMeshUnstructuredI<CellT, TopologyT, GeometryT> m_mesh;

	/**
	 * The cell extractor.
	 */
	public MiCellExtractUnstructured extractor;

	/**
	 * A filter for the extractor.
	 */
	private MxCellExtractorUnstructuredManager<CellT, TopologyT, GeometryT>.CellFilter m_filter;

	/**
	 * The cell ids taken from the node field.
	 */
	private SortedSet<Long> m_cellIds;

	/**
	 * Create a new node manager for an unstructured mesh.
	 *
	 * @param mesh	Mesh model.
	 */
	public MxCellExtractorUnstructuredManager(MiMesh mesh) {
		m_mesh = (MiMeshUnstructuredI) mesh;
		m_cellIds = new TreeSet<Long>();
		m_filter = new CellFilter();
	}

	/**
	 * Returns the mesh extracted from this node.
	 *
	 * @return the mesh
	 */
	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMesh() {
		return extractor.getExtract();
	}

	/**
	 * Returns the extracted set of scalar values for a scalar set number.
	 *
	 * @param state	CalneDor state.
	 * @param scalarSetNumber	Value for the field.
	 */
	@Override
	public MeXScalardSetI getScalarSet(SoState state, int scalarSetNumber) {
		MiScalardSetI set = MoScalarSetElementI.get(state, scalarSetNumber);
		if (set != null) {
			return extractor.extractScalarSet(set);
		}
		return null;
	}

	/**
	 * Returns the extracted set of scalar values for a scalar set number.
	 *
	 * @param state	CalneDor state.
	 * @param scalarSetNumber	Value for the field.
	 *
	 * @exception Exception	Unable to extract data.
	 */
	@Override
	public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int scalarSetNumber, MeshCellDetail cellDetail) throws Exception {
		MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(state, node, scalarSetNumber, cellDetail);
		if (set != null) {
			return extractor.extractScalarSet(set);
		}
		return null;
	}

	/**
	 * Returns the extracted set of vector values for a set number.
	 *
	 * @param state	CalneDor state.
	 * @param scalarSetNumber	Value for the field.
	 */
	@Override
	public MeXVec3dSetI getVec3Set(SoState state, int scalarSetNumber) {
		MiVec3dSetI set = MoVec3SetElementI.get(state, scalarSetNumber);
		if (set != null) {
			return extractor.extractVec3Set(set);
		}
		return null;
	}

	/**
	 * Returns a filtered and extracted mesh.
	 *
	 * @param state	CalneDor state.
	 * @param cellIds	Cell ids field.
	 * @param filtered	True if the field is filtered.
	 * @param precision	Precision for the extraction.
	 * @param hasIds	True to update the cell ids from the field.
	 *
	 * @return filtered extracted mesh
	 */
	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getCellMesh(SoState state, SoMFInt64 cellIds, boolean filtered, double precision, boolean hasIds) {
		// Get external filter
		MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
		if (hasIds) {
			setCellIds(cellIds);
		}

		if (filtered) {
			return extractor.extractCell(m_cellIds, precision, cellFilter);
		} else {
			m_filter.set(m_cellIds, cellFilter);
			return extractor.extractCell(precision, m_filter);
		}
	}

	/**
	 * Set the cell ids field of the node.
	 *
	 * @param cellIds	Cell ids field.
	 */
	public void setCellIds(SoMFInt64 cellIds) {
		m_cellIds.clear();
		if (cellIds.getNum() > 0) {
			long[] values = cellIds.getValues(0);
			for (int i = 0; i < values.length; i++) {
				m_cellIds.add(values[i]);
			}
		}
	}

	/**
	 * The string set of the mesh (input).
	 */
	@Override
	public MiStringSet getStringSetFor(SoState state) {
		return MxAttributesManager.getStringSet(state, DataBinding.PER_NODE);
	}

	/**
	 * The string set of the mesh cells (input).
	 */
	@Override
	public MiStringSet getCellStringSet(SoState state) {
		return MxAttributesManager.getStringSet(state, DataBinding.PER_CELL);
	}

	/**
	 * An accessor for the mesh display names.
	 */
	@Override
	public List<DisplayName> getDisplayNames(MiStringSet gridStringSet, float scale, boolean scaleBoudingBox, double translateFactor) {
		// Use the surface mesh for faster operations
		MeXSurfaceMeshUnstructured surfaceMesh = getMesh();
		ArrayList<DisplayName> displayNames = new ArrayList<>();
		if (surfaceMesh != null) {
			MiStringSetI coordStringSet;
			if (gridStringSet == null) {
				coordStringSet = new DefaultStringSetI();
			} else {
				coordStringSet = (MiStringSetI) gridStringSet;
			}

			MiTopologyExplicitI topo = m_mesh.getTopology();
			MiGeometryI geom = m_mesh.getGeometry();
			MeXTopologyI surfaceTopology = (MeXTopologyI) surfaceMesh.getTopology();

			// Loop on all cells
			long cellCnt = surfaceTopology.getNumCells();
			long oldNum = -1;
			for (int i2 = 0; i2 < cellCnt; i2++) {
				long cellNum = surfaceTopology.getInputCellIdI(i2);
				if (oldNum != cellNum) {
					MiCell cell = topo.getCell(cellNum);
					double scaleFactor = scale;
					if (scaleBoudingBox) {
						scaleFactor *= cell.getRelativeSize(geom);
					}
					addExplodedNames(cell, scaleFactor, translateFactor, coordStringSet, displayNames);

					oldNum = cellNum;
				}
			}
		}
		return displayNames;
	}

	/**
	 * An accessor for the mesh display names.
	 */
	@Override
	public List<DisplayName> getDisplayNamesOf(MiStringSet cellStringSet) {
		// Use the surface mesh for faster operations
		MeXSurfaceMeshUnstructured surfaceMesh = getMesh();
		List<DisplayName> displayNames = new ArrayList<>();
		if (surfaceMesh != null) {
			MiStringSetI cellStringSetI;
			if (cellStringSet == null) {
				cellStringSetI = new DefaultStringSetI();
			} else {
				cellStringSetI = (MiStringSetI) cellStringSet;
			}

			MiTopologyExplicitI topo = m_mesh.getTopology();
			MiGeometryI geom = m_mesh.getGeometry();
			MeXTopologyI surfaceTopology = (MeXTopologyI) surfaceMesh.getTopology();

			// Loop on all cells
			long cellCnt = surfaceTopology.getNumCells();
			long oldNum = -1;
			for (int i2 = 0; i2 < cellCnt; i2++) {
				long cellNum = surfaceTopology.getInputCellIdI(i2);
				if (oldNum != cellNum) {
					MiCell cell = topo.getCell(cellNum);
					displayNames.add(new DisplayName(cellStringSetI.get(cellNum), cell.getCenter(geom)));

					oldNum = cellNum;
				}
			}
		}
		return displayNames;
	}

	/**
	 * Adds a display name for each node of the cell, moved away from the cell center.
	 */
	private void addExplodedNames(MiCell cell, double scale, double exponent, MiStringSetI stringSet, List<DisplayName> displayNames)
	{
		MiGeometryI geom = m_mesh.getGeometry();
		double[] center = cell.getCenter(geom);

		int nodeCount = cell.getNumNodes();
		for (int i = 0; i < nodeCount; i++) {
			long vertexNum = cell.getNodeIndex(i);
			double[] pos = geom.getCoord(vertexNum).clone();
			pos[0] -= center[0];
			pos[1] -= center[1];
			pos[2] -= center[2];

			double segmentAmplitude = Math.sqrt(pos[0] * pos[0] + pos[1] * pos[1] + pos[2] * pos[2]);
			double amplitudeCoeff = exponent + scale / segmentAmplitude;
			pos[0] *= amplitudeCoeff;
			pos[1] *= amplitudeCoeff;
			pos[2] *= amplitudeCoeff;
			pos[0] += center[0];
			pos[1] += center[1];
			pos[2] += center[2];
			displayNames.add(new DisplayName(stringSet.get(vertexNum), pos));
		}
	}

	/**
	 * Class for an internal cell filter.
	 */
	class CellFilter implements MiCellFilterI {

		/**
		 * The time stamp for the internal filter.
		 */
		private long m_timeStamp;

		/**
		 * The filter provided by the user (possibly null).
		 */
		private MiCellFilterI m_filter = null;

		/**
		 * Internal set of filtered cell ids.
		 */
		private SortedSet<Long> m_cellIds;

		/**
		 * The source filter.
		 */
		private MiCellFilter m_refFilter = null;

		/**
		 * The source filter time stamp.
		 */
		private long m_refTimeStamp;

		/**
		 * Accept the cell or not.
		 *
		 * @param cellId	Cell id.
		 *
		 * @return true if the cell is accepted
		 */
		@Override
		public boolean acceptCell(long cellId) {
			return (m_filter == null || m_filter.acceptCell(cellId)) && !m_cellIds.contains(cellId);
		}

		/**
		 * The filter time stamp.
		 *
		 * @return the time stamp
		 */
		@Override
		public long getTimeStamp() {
			// Update the time stamp if the layered filter was updated
			long farTimeStamp = (m_refFilter == null ? -1 : m_refFilter.getTimeStamp());
			if (farTimeStamp != m_refTimeStamp) {
				m_timeStamp = MxTimeStamp.getTimeStamp();
				m_refTimeStamp = farTimeStamp;
			}
			return m_timeStamp;
		}

		/**
		 * Create a new filter.
		 */
		public CellFilter() {
			m_cellIds = new TreeSet<>();
			m_refTimeStamp = MxTimeStamp.getTimeStamp();
			m_timeStamp = MxTimeStamp.getTimeStamp();
		}

		/**
		 * Copy a set of cell ids for the internal set and references the filter
		 * provided by the user.
		 *
		 * @param cellIds	Set of cell ids.
		 * @param cellFilter	Filter provided by the user.
		 */
		public void set(SortedSet<Long> cellIds, MiCellFilterI cellFilter) {
			m_refFilter = cellFilter;
			m_filter = cellFilter;
			copyIfChanged(m_cellIds, cellIds);
		}

		/**
		 * Copy the content of a set if needed and updates the time stamp.
		 *
		 * @param <T>	Element type.
		 * @param dest	Set of cell ids.
		 * @param src	Source set.
		 */
		private <T extends Comparable<T>> void copyIfChanged(SortedSet<T> dest, SortedSet<T> src) {
			// Copy the set if there is any difference
			if (!dest.equals(src)) {
				dest.clear();
				dest.addAll(src);
				m_timeStamp = MxTimeStamp.getTimeStamp();
			}
		}
	}

	/**
	 * Get the extractor.
	 *
	 * @return extractor
	 */
	@Override
	public MiBaseExtractor getExtractor() {
		return extractor;
	}

	/**
	 * Set the extractor callback.
	 *
	 * @param callback	Callback for the extractor.
	 */
	@Override
	public void setCallback(MiExtractorCallback callback) {
		extractor.setExtractorCallback(callback);
	}

}
