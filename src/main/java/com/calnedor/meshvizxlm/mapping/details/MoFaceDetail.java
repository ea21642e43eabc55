/*
 * Extends a picked face detail with three things: the face's index in the extracted surface, a
 * copy of the source mesh detail, and the surface representation used to sample a scalar value at
 * a picked point. The picking constructor takes the face index from the base detail. It remaps
 * that index through a dead-cell replacement table when the extracted topology reports dead cells.
 * It keeps the representation only if that representation carries an extracted mesh. getValue then
 * passes the remapped index to the representation. clone and copy both go through the copy
 * constructor.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;

public class MoFaceDetail extends SoFaceDetail implements Cloneable {
	public long faceIndex;
    public MoSurfaceMeshDetail meshRepresentationDetail;
    public MoMeshDetail meshDetail;
	/**
	 * Copy constructor: the mesh detail and the representation detail are cloned when they are
	 * non-null, so the copy gets its own holder objects rather than the origin's.
	 */
	public MoFaceDetail(MoFaceDetail origin) {
        super(origin);
        faceIndex = origin.faceIndex;
        meshDetail = origin.meshDetail==null?null:origin.meshDetail.clone();
        meshRepresentationDetail =origin.meshRepresentationDetail==null?null:origin.meshRepresentationDetail.clone();
	}
	
	public MoFaceDetail(
            SoFaceDetail pDetail,
            MoMeshDetail pMeshDetail,
            ArrayList<Long> deadCellReplacementIndex, MoSurfaceMeshDetail pMeshRepresentationDetail) {
        super(pDetail);
        // Starts from the base class face index, which is replaced below only when the extracted
        // mesh has dead cells.
        faceIndex = getFaceIndex();
		MeXSurfaceMeshUnstructured extractedMesh = null;
		if(pMeshRepresentationDetail!=null)
        {
            extractedMesh = pMeshRepresentationDetail.getExtractedMesh();
        }
		// Without an extracted mesh the representation is dropped, so getValue will return
		// Double.MAX_VALUE for this detail.
		if(extractedMesh==null) {
			meshRepresentationDetail = null;
		} else {
            meshRepresentationDetail = pMeshRepresentationDetail;
            // Map the face index through the replacement table when the extracted mesh has dead cells
            if( ((MeXSurfaceTopologyExplicitI) extractedMesh.getTopology()).hasDeadCells())
            {
                assert(deadCellReplacementIndex!=null&&deadCellReplacementIndex.size()<=((MeXSurfaceTopologyExplicitI) extractedMesh.getTopology()).getNumCells());
                // Example: picked face 3 with a table whose fourth entry is 7 gives faceIndex 7.
                // The assert runs only when assertions are enabled, and get throws
                // IndexOutOfBoundsException when the index is not below the table size.
                faceIndex = deadCellReplacementIndex.get((int)faceIndex);
            }
        }
		// pMeshDetail must be non-null, because clone is called on it unconditionally.
		meshDetail = pMeshDetail.clone();
	}
	public MoSurfaceMeshDetail getMeshRepresentationDetail() {
		return meshRepresentationDetail;
	}

	/**
	 * Returns Double.MAX_VALUE when no representation was kept; otherwise it returns the value
	 * that MoMeshRepresentationDetail.getValue computes for the remapped faceIndex.
	 */
	public double getValue(SbVec3f point) {
		if(meshRepresentationDetail==null)
			return Double.MAX_VALUE;
		return meshRepresentationDetail.getValue(point,faceIndex);
	}
	public MoMeshDetail getMeshDetail() {
		return meshDetail;
	}
    
    /**
     * Delegates to clone, so the result is a new MoFaceDetail built by the copy constructor.
     */
    public SoDetail copy()
    {
        return clone();
    }
	@Override
	public MoFaceDetail clone() {
		return new MoFaceDetail(this);
	}
}
