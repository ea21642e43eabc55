/*
 * Adapts an IJ cell extractor to the cell-extractor manager contract. Vec3 and scalar data sets
 * are looked up in the traversal state or resolved from a node, and each one found is passed
 * through the extractor; null is returned when none is found. getCellMesh turns a 64-bit
 * multi-valued field of (i, j) pairs into one of two things: an id array handed straight to the
 * extractor, or an exclusion list inside the nested CellFilter, which chains the user filter read
 * from the state. The copied ids persist between calls, so a call with cellsChanged false reuses
 * them. The CellFilter keeps a time stamp that moves when its exclusions or the user filter's
 * stamp change.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Arrays;

import unnamed.MeshCellDetail;

public abstract class MxCellExtractorIjManager extends MxCellExtractorManager {
	
	@Override
	public MiBaseExtractor getExtractor() {
		return ijExtractor;
	}
	
	@Override
	public MeXVec3dSetI getVec3Set(SoState state, int index) throws Exception {
		// try to extract an IJ vec3 dataset
		MiVec3dSetIj vec3Set = 
			MoVec3SetElementIj.get(state, index);
		if (vec3Set != null) {
			return ((MiCellExtractIj)ijExtractor).extractVec3Set(vec3Set);
		}
		// extraction failed...
		return null;
	}

	@Override
	public MeXScalardSetI getScalarSet(SoState state, int index) throws Exception {
		// try to extract an IJ scalar dataset
		MiScalardSetIj scalarSet = MoScalarSetElementIj.get(state, index);
		if (scalarSet != null) {
			return ((MiCellExtractIj)ijExtractor).extractScalarSet(scalarSet);
		}
		// extraction failed...
		return null;
	}

	/**
	 * When cellsChanged is false, the ids copied by an earlier call are reused unchanged, while
	 * the user filter is read from the state on every call.
	 */
	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getCellMesh(SoState state, SoMFInt64 cellIdsField,
																																							boolean fromSharedCells, double antiAliasing, boolean cellsChanged)
	{
		MiCellFilterIj userCellFilter = null;

		// build cell filter
		if (cellsChanged) {
			int idsCount = cellIdsField.getNum();
			// allocate or update cell id array
			if (cellIndices == null || cellIndices.length != idsCount) {
				// The array is reused when the count is unchanged, so its contents are overwritten
				// in place on later calls; CellFilter.set keeps its own copy for that reason.
				cellIndices = new long[idsCount];
			}
			// read the field values
			long[] ids = cellIdsField.getValues(0);
			// copy values in java array
			for (int i=0; i < idsCount; i++) {
				cellIndices[i] = ids[i];
			}
		}
		userCellFilter = MxAttributesManager.getCellFilterIj(state);
		
		if (fromSharedCells) {
			// Shared-cells mode passes the id pairs straight to the extractor together with the
			// user filter, bypassing the composed CellFilter.
			return ((MiCellExtractIj)ijExtractor).extractCell(cellIndices, antiAliasing, userCellFilter);
		} else {
			// Otherwise the pairs become exclusions: the composed filter accepts a cell only when
			// the user filter does and the pair is not listed.
			cellFilter.set(cellIndices, userCellFilter);
			return ((MiCellExtractIj)ijExtractor).extractCell(antiAliasing, cellFilter);
		}
	}

	@Override
	public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int index, MeshCellDetail data) throws Exception {
		// try to extract an IJ scalar dataset
		MiScalardSetIj scalarSet = MoMeshRepresentation.resolveScalarSetIj(state, node, index, data);
		if (scalarSet != null) {
			return ((MiCellExtractIj)ijExtractor).extractScalarSet(scalarSet);
		}
		// extraction failed...
		return null;
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMesh() {
		return ((MiCellExtractIj)ijExtractor).getExtract();
	}

	/**
	 * One filter instance lives as long as the manager, so its stored exclusions and stamps carry
	 * across calls.
	 */
	private CellFilter cellFilter = new CellFilter();
	private long[] cellIndices = null;

	// Cell filter that applies the user filter and rejects the excluded (i, j) cells
	class CellFilter implements MiCellFilterIj {

		private long lastSourceStamp;
		private MiCellFilterIj baseFilter = null;
		private MiCellFilter sourceFilter = null;
		private long []excludedCells = null;
		private long stamp;

		public CellFilter() {
			lastSourceStamp = MxTimeStamp.getTimeStamp();
			stamp = MxTimeStamp.getTimeStamp();
		}

		/**
		 * 
		 * @param excludeIds the excluded cell identifiers, as (i, j) pairs
		 * @param filter the user cell filter
		 */
		public void set(long[] excludeIds, MiCellFilterIj filter) {
			this.sourceFilter = filter;
			this.baseFilter = filter;
			// Arrays.equals compares contents, and a copy is stored rather than the caller's array
			// because the manager rewrites cellIndices in place; a stored reference would always
			// compare equal to itself and the stamp would never move.
			if (!Arrays.equals(excludedCells, excludeIds)) {
				if (excludeIds == null) {
					excludedCells = null;
				} else {
					excludedCells = new long[excludeIds.length];
					System.arraycopy(excludeIds, 0, excludedCells, 0, excludeIds.length);
				}
				// A fresh stamp is taken only when the excluded set really differs, so passing the
				// same pairs again leaves the stamp unchanged.
				stamp = MxTimeStamp.getTimeStamp();
			}
		}

		@Override
		public long getTimeStamp() {
			// A null user filter counts as stamp -1; a new combined stamp is taken only when the
			// source stamp differs from the one seen on the previous call, so repeated calls with
			// an unchanged source return the same value.
			long sourceStamp = sourceFilter==null ? -1 : sourceFilter.getTimeStamp();

			if(sourceStamp != lastSourceStamp)
			{
				stamp = MxTimeStamp.getTimeStamp();
				lastSourceStamp = sourceStamp;
			}
			return stamp;
		}

		@Override
		public boolean acceptCell(long i, long j) {
			// The user filter is asked first, and its rejection wins regardless of the exclusions.
			if (baseFilter == null || baseFilter.acceptCell(i, j)) {
				if (excludedCells == null)
					return true;
				// Pairs are read at even offsets, and icell + 1 < length skips a trailing odd
				// value; with {2,3,5,7}, acceptCell(5,7) returns false while acceptCell(3,5)
				// returns true, since 3,5 straddles two pairs.
				for(int  icell = 0; icell + 1 < excludedCells.length; icell += 2)
					if(excludedCells[ icell  ] == i   &&  excludedCells[ icell + 1 ] == j )
						return false;
				return true;
			}
			return false;
		}	
	}
}
