/*
 * Face detail that adds a pair of cell indices, cellI and cellJ. The picking constructor sets both
 * to -1, and the copy constructor, used by clone and copy, carries both over.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;

import java.util.ArrayList;

public class MoFaceDetailIj extends MoFaceDetail implements Cloneable {
    public long cellI;
    public long cellJ;
    public MoFaceDetailIj(MoFaceDetailIj origin) {
        super(origin);
        cellI = origin.cellI;
        cellJ = origin.cellJ;
    }

    public MoFaceDetailIj(
            SoFaceDetail pDetail,
            MoMeshDetail pMeshDetail,
            ArrayList<Long> deadCellReplacementIndex,
            MoSurfaceMeshDetail pMeshRepresentationDetail) {
        super(pDetail,
                pMeshDetail, deadCellReplacementIndex,pMeshRepresentationDetail);
        // Both indices start at -1, which is the value left when they are not assigned; only
        // outside code can set these public fields.
        cellI = -1;
        cellJ = -1;
    }
    
    
    /**
     * Goes through clone so that the copy stays a MoFaceDetailIj with both cell indices.
     */
    public SoDetail copy()
    {
        return clone();
    }
    
    @Override
    public MoFaceDetailIj clone() {
        return new MoFaceDetailIj(this);
    }

    public long getCellIndexI() { return cellI;}
    public long getCellIndexJ() { return cellJ;}
    
}
