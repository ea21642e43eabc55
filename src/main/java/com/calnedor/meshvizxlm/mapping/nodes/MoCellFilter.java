/*
 * Node that holds one cell filter and a tag for its dimensionality, and publishes both to
 * MoCellFilterElement whenever a traversal reaches it. The three setCellFilter overloads choose
 * the tag from the argument's static type, and reset clears both. All of them call touch so that
 * dependents see the change.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellFilterElement;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

public class MoCellFilter extends MoActionNode {
	public MiCellFilter cellFilter = null;
	public MoMeshVizDataMapping.CellFilterType cellFilterType = MoMeshVizDataMapping.CellFilterType.UNDEFINED_CELL_FILTER;

	/**
	 * Passing null clears the filter and the tag through reset, instead of storing null alongside
	 * a typed tag.
	 */
	public void setCellFilter(MiCellFilterIj cellFilter) {
		if (cellFilter == null) {
			reset();
		} else {
			this.cellFilter = cellFilter;
			this.cellFilterType = MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJ;
			this.touch();
		}
	}

	public void setCellFilter(MiCellFilterIjk cellFilter) {
		if (cellFilter == null) {
			reset();
		} else {
			this.cellFilter = cellFilter;
			this.cellFilterType = MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJK;
			this.touch();
		}
	}

	public void setCellFilter(MiCellFilterI cellFilter) {
		if (cellFilter == null) {
			reset();
		} else {
			this.cellFilter = cellFilter;
			this.cellFilterType = MoMeshVizDataMapping.CellFilterType.CELL_FILTER_I;
			this.touch();
		}
	}

	public MiCellFilter getCellFilter() {
		return this.cellFilter;
	}

	@Override
	public void doAction(SoAction action) {
		// The set happens even when no filter is stored, so an unset node publishes null with the
		// undefined tag.
		MoCellFilterElement.set(action.getState(), this, this.cellFilterType, this.cellFilter);
	}

	public void reset() {
		this.cellFilter = null;
		this.cellFilterType = MoMeshVizDataMapping.CellFilterType.UNDEFINED_CELL_FILTER;
		this.touch();
	}

}
