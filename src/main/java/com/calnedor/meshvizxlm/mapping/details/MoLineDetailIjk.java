/*
 * Line detail that adds three cell indices, cellI, cellJ and cellK. The picking constructor sets
 * each to -1, and the copy constructor carries them through clone and copy.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;

import java.util.ArrayList;

public class MoLineDetailIjk extends MoLineDetail implements Cloneable {
    public long cellI;
    public long cellJ;
    public long cellK;
    public MoLineDetailIjk(MoLineDetailIjk origin) {
        super(origin);
        cellI = origin.cellI;
        cellJ = origin.cellJ;
        cellK = origin.cellK;
    }
    
    /**
     * Goes through clone so that the copy stays a MoLineDetailIjk with all three indices.
     */
    public SoDetail copy()
    {
        return clone();
    }
    
    @Override
    public MoLineDetailIjk clone() {
        return new MoLineDetailIjk(this);
    }
    
    public long getCellIndexI() { return cellI;}
    public long getCellIndexJ() { return cellJ;}
    public long getCellIndexK() { return cellK;}
    
    public MoLineDetailIjk(SoLineDetail pLineDetail,
                           MoMeshDetail pMeshDetail,
                           ArrayList<Long> deadCellReplacementIndex,
                           MoLineMeshDetail pMeshRepresentationDetail) {
        super(pLineDetail,
                pMeshDetail, deadCellReplacementIndex,pMeshRepresentationDetail);
        // All three start at -1, the value left when they are unassigned; only outside code can
        // set these public fields.
        cellI = -1;
        cellJ = -1;
        cellK = -1;
    }
    
}
