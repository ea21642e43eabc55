package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.nodes.SoBBox;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

/**
 * Bounding box node for extracted data in the 3D scene graph.
 * <p>This class extends the 3D framework bbox node. 
 * It is implemented in pure java and can be easily modified to suit your purposes.</p>
*/
public class MxBBox extends SoBBox 
{
	/**
	 * Update the bounding box to the newly extracted data.
	 */
	public void updateBoundingBox(MiTopologyI topology, MeXGeometryI extractedGeometry)
	{
		if (topology.getNumCells() == 0) 
			mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
		else if (!topology.hasDeadCells()) 
		{			
			mode.setValue(SoBBox.Modes.USER_DEFINED);
			try 
			{
				double mind[] = extractedGeometry.getMin();
				double maxd[] = extractedGeometry.getMax();
				float min[] = new float[3];
				float max[] = new float[3];
				for (int i = 0; i < 3; i++) 
				{
					min[i] = (float)mind[i]; max[i] = (float)maxd[i];
				}
				boundingBox.setValue(min[0], min[1], min[2], max[0], max[1], max[2]);
			} 
			catch (UnsupportedOperationException e) 
			{
				mode.setValue(SoBBox.Modes.DISABLE);
			}
		}
		else 
			mode.setValue(SoBBox.Modes.DISABLE);
	}	
}
