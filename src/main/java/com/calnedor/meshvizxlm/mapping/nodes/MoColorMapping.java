/*
 * Abstract node that publishes its mapping from double values to colors into the traversal state.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;

import java.awt.Color;

public abstract class MoColorMapping extends MoActionNode {
	public MiColorMapping<Double, Color> colorMapping = null;

	@Override
	public void doAction(SoAction action) {
		// While the mapping is null, traversal leaves the element unchanged.
		if (colorMapping != null) {
			MoColorMappingElement.set(action.getState(), this, colorMapping);
		}
	}

}
