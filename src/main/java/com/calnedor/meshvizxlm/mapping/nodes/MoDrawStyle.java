/*
 * Node with display flags for faces, edges and points plus a fading threshold. It passes itself to
 * MoDrawStyleElement on every traversal.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;

public class MoDrawStyle extends MoActionNode {
	public SoSFBool displayFaces;
	public SoSFBool displayEdges;
	public SoSFBool displayPoints;
	public SoSFFloat fadingThreshold;

	/**
	 * Faces start shown and edges and points start hidden, so a default node draws faces only. The
	 * fading threshold starts at 0.0.
	 */
	public MoDrawStyle() {
		this.displayFaces = new SoSFBool(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, true);
		this.displayEdges = new SoSFBool(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD,
				false);
		this.displayPoints = new SoSFBool(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, false);
		this.fadingThreshold = new SoSFFloat(this, MoMeshRepresentationDetail.decodeText(""),
				SoField.FieldTypes.EXPOSED_FIELD, 0.0f);
	}

	@Override
	public void doAction(SoAction action) {
		// Hands over the node itself, not copies of its four field values.
		MoDrawStyleElement.set(action.getState(), this);
	}
}
