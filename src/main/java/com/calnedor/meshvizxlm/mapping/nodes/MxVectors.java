/*
 * Base for vector-arrow nodes: subclasses implement apply, drawArrows and colorArrows, and the
 * static averageLength gives a mean arrow length over the cells that a CellIndexMap selects.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.internal.MathUtils;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.awt.Color;

import unnamed.CellIndexMap;

public abstract class MxVectors {

	public static final float J = 0.5f;
	public static final float K = 0.1f;

	abstract public void apply();

	abstract public void drawArrows(MiGeometryI myGeometry, CellIndexMap cellIndexMap, MiVec3dSetI vectors, boolean useScalingFactor, float scaleFactor, float threshold);
	abstract public void colorArrows(MiColorMapping<Double, Color> colorMapping, CellIndexMap cellIndexMap, MiScalardSetI colorScalarSet);

	// Average length of the mapped cells' vectors, ignoring those without a positive length
	public static double averageLength(CellIndexMap cellIndexMap, MiVec3dSetI vectors) {
		double average = 0;
		long numCells = cellIndexMap.getCellCount();
		int lengthCount = 0;
		for (long cellIndex = 0; cellIndex < numCells; ++cellIndex) {
			// Positions 0 to count - 1 are turned into cell ids before the lookup, so vectors is
			// indexed by id, not by position.
			long cellId = cellIndexMap.getCellId(cellIndex);
			double[] vec = vectors.get(cellId);
			double d = MathUtils.getVectorLength(vec[0], vec[1], vec[2]);
			// The negated test skips zero lengths and also NaN, since NaN > 0 is false; for
			// lengths 3, 0 and 5 the result is (3 + 5) / 2 = 4.
			if (!(d > 0)) {
				continue;
			}
			average += d;
			lengthCount++;
		}
		// With no positive length, an empty map included, 0.0 is returned instead of dividing by
		// zero.
		if (lengthCount==0) {
			return 0.0;
		}
		average = average / lengthCount;
		return average;
	}
	
}
