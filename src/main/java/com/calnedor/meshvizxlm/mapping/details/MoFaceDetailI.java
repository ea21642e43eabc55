/*
 * Face detail that adds one cell index. The picking constructor sets the index to -1, and the copy
 * constructor, and therefore clone and copy, carry it over.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;

import java.util.ArrayList;

public class MoFaceDetailI extends MoFaceDetail implements Cloneable {
	public long cellIndex;
	public MoFaceDetailI(MoFaceDetailI origin) {
        super(origin);
		cellIndex = origin.cellIndex;
	}
	
	public MoFaceDetailI(
			SoFaceDetail pDetail,
			MoMeshDetail pMeshDetail,
			ArrayList<Long> deadCellReplacementIndex,
			MoSurfaceMeshDetail pMeshRepresentationDetail) {
		super(pDetail,
				pMeshDetail, deadCellReplacementIndex,pMeshRepresentationDetail);
		// -1 is the value left when no cell index has been assigned; nothing in this class assigns
		// another one.
		cellIndex = -1;
	}
    

    /**
     * Goes through clone so that the copy stays a MoFaceDetailI and keeps cellIndex.
     */
    public SoDetail copy()
    {
        return clone();
    }
    
	@Override
	public MoFaceDetailI clone() {
		return new MoFaceDetailI(this);
	}

	public long getCellIndex() { return cellIndex;}

}
