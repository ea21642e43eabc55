/*
 * Node with two multi-value integer fields, min and max, that registers itself with
 * MoCellRangesElement on each traversal.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellRangesElement;

import unnamed.ElementEnabler;

public class MoCellRanges extends MoActionNode {
	public SoMFInt64 max;
	public SoMFInt64 min;

	public MoCellRanges() {
		this.min = new SoMFInt64(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD);
		this.max = new SoMFInt64(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD);
	}

	@Override
	public void doAction(SoAction action) {
		// Hands over the node itself rather than copies of its field values.
		MoCellRangesElement.add(action.getState(), this);
	}
}
