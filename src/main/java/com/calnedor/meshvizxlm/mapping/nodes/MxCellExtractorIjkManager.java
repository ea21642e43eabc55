/*
 * Adapts an IJK cell extractor to the cell-extractor manager contract in the same way as the IJ
 * variant. Scalar and vec3 data sets come from the traversal state or from a node and are run
 * through the extractor, with null returned when none is found. Per-cell strings come from the
 * attributes manager. getCellMesh reads (i, j, k) triplets from a 64-bit multi-valued field into a
 * reused int array, but only when cellsChanged is true. It then either passes them with the user
 * filter to the extractor or loads them as exclusions into the nested CellFilter, whose time stamp
 * moves when the exclusions or the user filter's stamp change.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Arrays;

import unnamed.MeshCellDetail;

public abstract class MxCellExtractorIjkManager extends MxCellExtractorManager {

	@Override
	public MiBaseExtractor getExtractor() {
		return ijkExtractor;
	}

	@Override
	public MeXVec3dSetI getVec3Set(SoState state, int index) throws Exception {
		// try to extract an IJK vec3 dataset
		MiVec3dSetIjk vec3Set = MoVec3SetElementIjk.get(state, index);
		if (vec3Set != null) {
			return ((MiCellExtractIjk)ijkExtractor).extractVec3Set(vec3Set);
		}
		// extraction failed...
		return null;
	}

	@Override
	public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int index, MeshCellDetail data) throws Exception{
		// try to extract an IJK scalar dataset
		MiScalardSetIjk scalarSet = MoMeshRepresentation.resolveScalarSetIjk(state, node, index, data);
		if (scalarSet != null) {
			return ((MiCellExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
		}
		// extraction failed...
		return null;
	}
	
	@Override
	public MeXScalardSetI getScalarSet(SoState state, int index) throws Exception{
		// try to extract an IJK scalar dataset
		MiScalardSetIjk scalarSet = MoScalarSetElementIjk.get(state, index);
		if (scalarSet != null) {
			return ((MiCellExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
		}
		// extraction failed...
		return null;
	}

	@Override
	public MiStringSet getCellStringSet(SoState state) {
		// Asks the attributes manager for the string set bound per cell in the current state.
		return MxAttributesManager.getStringSet(state, DataBinding.PER_CELL);
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMesh() {
		return ((MiCellExtractIjk)ijkExtractor).getExtract();
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getCellMesh(SoState state, SoMFInt64 cellIdsField,
			boolean fromSharedCells, double antiAliasing, boolean cellsChanged)
	{
		// When cellsChanged is false, the triplets copied by an earlier call are reused; the user
		// filter is still read from the state each time.
		MiCellFilterIjk userCellFilter = null;

		// copy the cell ids only when the cells changed
		if(cellsChanged) {

			int cellIdsSize = cellIdsField.getNum();

			// ids are stored as (i, j, k) triplets
			int ncells = cellIdsSize/3;			
			// The array length is the full value count while only whole triplets are copied; with
			// 7 values, six are copied and the last slot keeps its zero or previous value.
			if (cellIds == null || cellIds.length != cellIdsSize )
				cellIds = new int[cellIdsSize];

			long[] values = cellIdsField.getValues(0);
			for (int i=0, ii=0; i < ncells; i++) {
					// Values are narrowed to int with a plain cast because the IJK filter and
					// extractor take int indices; each statement advances ii, so the three lines
					// fill one triplet in order.
					cellIds[ii] = (int) values[ii++];
					cellIds[ii] = (int) values[ii++];
					cellIds[ii] = (int) values[ii++];				
			}

		}	

		userCellFilter = MxAttributesManager.getCellFilterIjk(state);

		if(fromSharedCells) {
			// Shared-cells mode hands the triplets straight to the extractor together with the
			// user filter, bypassing the composed CellFilter.
			return ((MiCellExtractIjk) ijkExtractor).extractCell(cellIds, antiAliasing, userCellFilter);
		}
		else {
			// Otherwise the triplets become exclusions: the composed filter accepts a cell only
			// when the user filter does and the triplet is not listed.
			cellFilter.set(cellIds, userCellFilter);
			return ((MiCellExtractIjk)ijkExtractor).extractCell(antiAliasing, cellFilter);
		}
	}

	/**
	 * One filter instance lives as long as the manager, so its stored exclusions and stamps carry
	 * across calls.
	 */
	private CellFilter cellFilter = new CellFilter();
	private int[] cellIds = null;

	// Cell filter that applies the user filter and rejects the excluded (i, j, k) cells
	class CellFilter implements MiCellFilterIjk {

		private MiCellFilterIjk baseFilter = null;
		private MiCellFilter sourceFilter = null;
		private int []excludedCells = null;
		/**
		 * Both stamps start from fresh values taken when the filter is built.
		 */
		private long lastSourceStamp = MxTimeStamp.getTimeStamp();
		private long stamp = MxTimeStamp.getTimeStamp();

		/**
		 * Accept allows to control which cells will be enabled or disabled
		 * @param i
		 * @param j
		 * @param k
		 * @return false if cell is rejected
		 */
		@Override
		public boolean acceptCell(int i, int j, int k) {
			// The user filter is asked first, and its rejection wins regardless of the exclusions.
			if (baseFilter != null) {
				if (!baseFilter.acceptCell(i, j, k)) {
					return false;
				}
			}
			if (excludedCells == null) {
				return true;
			}
			// Integer division drops a trailing partial triplet, so 7 stored values are scanned as
			// two cells.
			int  excludedCellSize = excludedCells.length / 3;
			int k_i = 0;

			// k_i is the offset of the current triplet and grows by 3 on each mismatch; with
			// {1,2,3,4,5,6}, acceptCell(4,5,6) misses at offset 0, matches at offset 3, and
			// returns false.
			for(int  icell = 0; icell <  excludedCellSize ; icell++ ) 
				if(    excludedCells[ k_i   ] == i &&   
						excludedCells[ k_i+1 ] == j &&  
						excludedCells[ k_i+2 ] == k  )
					return false;
				else 
					k_i+=3;

			return true;
		}

		/**
		 * 
		 * @param excludeIds the excluded cell identifiers, as (i, j, k) triplets
		 * @param filter the user cell filter
		 */
		public void set(int[] excludeIds, MiCellFilterIjk filter) {
			sourceFilter = filter;
			baseFilter = filter;
			// A copy is stored because the manager rewrites cellIds in place, and comparing
			// contents with Arrays.equals means the stamp moves only when the excluded set really
			// differs.
			if (!Arrays.equals(excludedCells, excludeIds)) {
				if (excludeIds == null) {
					excludedCells = null;
				} else {
					excludedCells = new int[excludeIds.length];
					System.arraycopy(excludeIds, 0, excludedCells, 0, excludeIds.length);
				}
				stamp = MxTimeStamp.getTimeStamp();
			}
		}

		@Override
		public long getTimeStamp() {
			// A null user filter counts as stamp -1; a new combined stamp is taken only when the
			// source stamp differs from the one seen on the previous call.
			long sourceStamp = sourceFilter==null ? -1 : sourceFilter.getTimeStamp();
			if(sourceStamp != lastSourceStamp)
			{
				stamp = MxTimeStamp.getTimeStamp();
				lastSourceStamp = sourceStamp;
			}
			return stamp;
		}

		public CellFilter() {}
	}//end class 
}
