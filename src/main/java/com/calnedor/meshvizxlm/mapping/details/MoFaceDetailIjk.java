/*
 * Face detail that adds three cell indices, cellI, cellJ and cellK. The picking constructor sets
 * all three to -1, and the copy constructor, used by clone and copy, carries them over unchanged.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;

import java.util.ArrayList;

public class MoFaceDetailIjk extends MoFaceDetail implements Cloneable {
    public long cellI;
    public long cellJ;
    public long cellK;
    public MoFaceDetailIjk(MoFaceDetailIjk origin) {
        super(origin);
        cellI = origin.cellI;
        cellJ = origin.cellJ;
        cellK = origin.cellK;
    }

    public MoFaceDetailIjk(
            SoFaceDetail pDetail,
            MoMeshDetail pMeshDetail,
            ArrayList<Long> deadCellReplacementIndex,
            MoSurfaceMeshDetail pMeshRepresentationDetail)
    {
        super(pDetail,
                pMeshDetail, deadCellReplacementIndex,pMeshRepresentationDetail);
        // All three indices start at -1, the value left when they are not assigned; only outside
        // code can set these public fields.
        cellI = -1;
        cellJ = -1;
        cellK = -1;
    }
    

    /**
     * Goes through clone so that the copy stays a MoFaceDetailIjk with its three cell indices.
     */
    public SoDetail copy()
    {
        return clone();
    }
    @Override
    public MoFaceDetailIjk clone() {
        return new MoFaceDetailIjk(this);
    }

    public long getCellIndexI() { return cellI;}
    public long getCellIndexJ() { return cellJ;}
    public long getCellIndexK() { return cellK;}
    
}
