/*
 * Extends a picked line detail with the line's index in the extracted line mesh, a copy of the
 * source mesh detail, and the line representation used to sample a scalar value at a picked point.
 * The picking constructor reads the base line index and remaps it through a dead-cell replacement
 * table when the extracted topology reports dead cells. It keeps the representation only when that
 * representation has an extracted mesh. getValue passes the remapped index on, and clone and copy
 * go through the copy constructor.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.ArrayList;

public class MoLineDetail extends SoLineDetail implements Cloneable {
	public long lineIndex;
    public MoLineMeshDetail meshRepresentationDetail;
    public MoMeshDetail meshDetail;
	
	/**
	 * The default and SoLineDetail constructors leave the detail unbound: no representation, no
	 * mesh detail and lineIndex -1, so getValue returns Double.MAX_VALUE.
	 */
	public MoLineDetail() {
		meshRepresentationDetail = null;
		meshDetail = null;
		lineIndex = -1;
	}
	public MoLineDetail(SoLineDetail pLineDetail) {
		super(pLineDetail);
		meshRepresentationDetail = null;
		meshDetail = null;
		lineIndex = -1;
	}
	public MoLineDetail(MoLineDetail generalLineDetail) {
		super(generalLineDetail);
		lineIndex = generalLineDetail.lineIndex;
		// Each detail object is cloned only when it is non-null, so copying an unbound detail
		// keeps both fields null.
		meshDetail = generalLineDetail.meshDetail==null?null:generalLineDetail.meshDetail.clone();
		meshRepresentationDetail = generalLineDetail.meshRepresentationDetail==null?null:generalLineDetail.meshRepresentationDetail.clone();
	}
	
	public MoLineDetail(SoLineDetail pLineDetail,
                        MoMeshDetail pMeshDetail,
                        ArrayList<Long> deadCellReplacementIndex, MoLineMeshDetail pMeshRepresentationDetail) {
        super(pLineDetail);
        // Starts from the base class line index, which is replaced below only when the extracted
        // mesh has dead cells.
        lineIndex = getLineIndex();
		MeXLineMeshUnstructured extractedMesh = null;
		if(pMeshRepresentationDetail!=null)
        {
            extractedMesh = pMeshRepresentationDetail.getExtractedMesh();
        }
		// Without an extracted mesh the representation is not kept, so getValue returns
		// Double.MAX_VALUE.
		if(extractedMesh==null) {
            meshRepresentationDetail = null;
        } else {
			meshRepresentationDetail = pMeshRepresentationDetail;
            // Map the line index through the replacement table when the extracted mesh has dead cells
            if( ((MeXLineTopologyExplicitI) extractedMesh.getTopology()).hasDeadCells())
            {
                assert(deadCellReplacementIndex!=null&&deadCellReplacementIndex.size()<=((MeXLineTopologyExplicitI) extractedMesh.getTopology()).getNumCells());
                lineIndex = deadCellReplacementIndex.get((int)lineIndex);
            }
		}
		// pMeshDetail must be non-null, because it is cloned without a check.
		meshDetail = pMeshDetail.clone();
	}
	public MoLineMeshDetail getMeshRepresentationDetail()
	{
		return meshRepresentationDetail;
	}
	public MoMeshDetail getMeshDetail()
	{
		return meshDetail;
	}
	/**
	 * Unlike the base getLineIndex, this returns the index after any dead-cell remapping, which is
	 * the index getValue uses.
	 */
	public long getLineIndex2() { return lineIndex;} //SoLine has a LineIndex already
	
    public SoDetail copy()
    {
        return clone();
    }
	
	@Override
	public MoLineDetail clone() {
		return new MoLineDetail(this);
	}
	
	/**
	 * Returns Double.MAX_VALUE when no representation was kept; otherwise it returns the
	 * representation's value for the remapped lineIndex.
	 */
	public double getValue(SbVec3f point)
	{
		if(meshRepresentationDetail==null)
			return Double.MAX_VALUE;
		return meshRepresentationDetail.getValue(point,lineIndex);
	}
}
