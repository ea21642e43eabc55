package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

import java.util.ArrayList;
import java.util.List;

public class MoVec3SetElementI extends SoAccumulatedElement {
	/**
	 * Private, so callers reach it only through the static methods. Entries keep the order of the
	 * add calls.
	 */
	private List<MiVec3dSetI> vec3Sets = new ArrayList<>();

	public static void add(SoState state, SoNode node, MiVec3dSetI vec3Set) {
		MoVec3SetElementI tElement = SoAccumulatedElement.getElement(state,
				MoVec3SetElementI.class, node);
		if (tElement != null) {
			tElement.vec3Sets.add(vec3Set);
		}
	}

	public static int getNum(SoState state) {
		MoVec3SetElementI tElement = SoElement.getConstElement(state, MoVec3SetElementI.class);
		if (tElement != null) {
			return tElement.vec3Sets.size();
		}
		return 0;
	}

	@Override
	public void push(SoState state) {
		super.push(state);

		MoVec3SetElementI prev = (MoVec3SetElementI) this.getNextInStack();
		this.vec3Sets.clear();
		for (MiVec3dSetI s : prev.vec3Sets) {
			this.vec3Sets.add(s);
		}
	}

	/**
	 * Returns null when the element is missing or the index lies outside 0 to getNum minus 1.
	 */
	public static MiVec3dSetI get(SoState state, int i) {
		MoVec3SetElementI tElement = SoElement.getConstElement(state, MoVec3SetElementI.class);
		if (tElement == null) {
			return null;
		}
		if (i < 0 || i >= tElement.vec3Sets.size()) {
			return null;
		}
		return tElement.vec3Sets.get(i);
	}

}
