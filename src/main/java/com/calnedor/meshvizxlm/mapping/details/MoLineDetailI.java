/*
 * Line detail that adds one cell index. The picking constructor sets it to -1, and the copy
 * constructor carries it through clone and copy.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;

import java.util.ArrayList;

public class MoLineDetailI extends MoLineDetail implements Cloneable {
	public long cellIndex;
	public MoLineDetailI(MoLineDetailI i) {
		super(i);
		cellIndex = i.cellIndex;
	}
	
	/**
	 * Goes through clone so that the copy stays a MoLineDetailI and keeps cellIndex.
	 */
	public SoDetail copy()
	{
		return clone();
	}
	
	@Override
	public MoLineDetailI clone() {
		return new MoLineDetailI(this);
	}

	public long getCellIndex() { return cellIndex;}

	public MoLineDetailI(SoLineDetail pLineDetail,
			MoMeshDetail pMeshDetail,
                         ArrayList<Long> deadCellReplacementIndex,
                         MoLineMeshDetail pMeshRepresentationDetail) {
		super(pLineDetail,
				pMeshDetail, deadCellReplacementIndex,pMeshRepresentationDetail);
		// -1 is the value left when no cell index has been assigned; this class never sets another
		// one.
		cellIndex = -1;
	}

}
