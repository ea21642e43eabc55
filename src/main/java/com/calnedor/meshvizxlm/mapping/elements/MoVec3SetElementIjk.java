/*
 * Tracks vector sets indexed by IJK per traversal scope. add appends to the current element, and
 * push seeds a new scope with the sets of the enclosing one. getNum and get let readers walk the
 * sets in insertion order.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import java.util.ArrayList;
import java.util.List;

public class MoVec3SetElementIjk extends SoAccumulatedElement {
	private List<MiVec3dSetIjk> vec3IjkSets = new ArrayList<>();

	@Override
	public void push(SoState state) {
		super.push(state);

		MoVec3SetElementIjk prev = (MoVec3SetElementIjk) this.getNextInStack();
		// The copy is shallow: each scope gets its own list, while the set objects themselves stay
		// shared.
		this.vec3IjkSets.clear();
		for (MiVec3dSetIjk s : prev.vec3IjkSets) {
			this.vec3IjkSets.add(s);
		}
	}

	public static void add(SoState state, SoNode node, MiVec3dSetIjk vec3IjkSet) {
		MoVec3SetElementIjk tElement = SoAccumulatedElement.getElement(state,
				MoVec3SetElementIjk.class, node);
		if (tElement != null) {
			tElement.vec3IjkSets.add(vec3IjkSet);
		}
	}

	public static int getNum(SoState state) {
		// Reads without a node argument and returns 0 when no element exists.
		MoVec3SetElementIjk tElement = SoElement.getConstElement(state,
				MoVec3SetElementIjk.class);
		if (tElement != null) {
			return tElement.vec3IjkSets.size();
		}
		return 0;
	}

	public static MiVec3dSetIjk get(SoState state, int i) {
		MoVec3SetElementIjk tElement = SoElement.getConstElement(state,
				MoVec3SetElementIjk.class);
		if (tElement == null) {
			return null;
		}
		if (i < 0 || i >= tElement.vec3IjkSets.size()) {
			return null;
		}
		return tElement.vec3IjkSets.get(i);
	}

}
