/*
 * Stores vector sets indexed by IJ as a list in the traversal state. add appends for a node, and
 * get and getNum read the list as it stands at the current scope.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;

import java.util.ArrayList;
import java.util.List;

public class MoVec3SetElementIj extends SoAccumulatedElement {
	private List<MiVec3dSetIj> vec3IjSets = new ArrayList<>();

	/**
	 * getElement receives the node here, while the read paths fetch the element through
	 * getConstElement with the state alone.
	 */
	public static void add(SoState state, SoNode node, MiVec3dSetIj vec3IjSet) {
		MoVec3SetElementIj tElement = SoAccumulatedElement.getElement(state,
				MoVec3SetElementIj.class, node);
		if (tElement != null) {
			tElement.vec3IjSets.add(vec3IjSet);
		}
	}

	public static MiVec3dSetIj get(SoState state, int i) {
		MoVec3SetElementIj tElement = SoElement.getConstElement(state, MoVec3SetElementIj.class);
		if (tElement == null) {
			return null;
		}
		if (i < 0 || i >= tElement.vec3IjSets.size()) {
			return null;
		}
		return tElement.vec3IjSets.get(i);
	}

	@Override
	public void push(SoState state) {
		super.push(state);

		// With one set below and one add in this scope, getNum returns 2 here and returns 1 again
		// once this scope is popped.
		MoVec3SetElementIj prev = (MoVec3SetElementIj) this.getNextInStack();
		this.vec3IjSets.clear();
		for (MiVec3dSetIj s : prev.vec3IjSets) {
			this.vec3IjSets.add(s);
		}
	}

	public static int getNum(SoState state) {
		MoVec3SetElementIj tElement = SoElement.getConstElement(state, MoVec3SetElementIj.class);
		if (tElement != null) {
			return tElement.vec3IjSets.size();
		}
		return 0;
	}

}
