/*
 * Keeps a per-scope list of string sets in the traversal state. Nodes append to it through add,
 * and readers fetch entries by index through getNum and get.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiStringSet;

import java.util.ArrayList;
import java.util.List;

public class MoStringSetElement extends SoAccumulatedElement {

	public List<MiStringSet> stringSets = new ArrayList<>();

	public static int getNum(SoState state) {
		MoStringSetElement element = SoElement.getConstElement(state, MoStringSetElement.class);
		if (element != null) {
			return element.stringSets.size();
		}
		return 0;
	}

	public static MiStringSet get(SoState state, int i) {
		MoStringSetElement element = SoElement.getConstElement(state, MoStringSetElement.class);
		if (element == null) {
			return null;
		}
		if (i < 0 || i >= element.stringSets.size()) {
			return null;
		}
		return element.stringSets.get(i);
	}

	@Override
	public void push(SoState state) {
		super.push(state);
		// Copying from the element below means a scope starts with every set added by enclosing
		// scopes, while later adds stay in this scope's own list.
		MoStringSetElement prev = (MoStringSetElement) getNextInStack();
		stringSets.clear();
		for (MiStringSet m : prev.stringSets) {
			stringSets.add(m);
		}
	}

	/**
	 * The element is fetched for writing on behalf of node before the append. When no element
	 * comes back, the set is not stored anywhere.
	 */
	public static void add(SoState state, SoNode node, MiStringSet stringSet) {
		MoStringSetElement element = SoAccumulatedElement.getElement(state,
				MoStringSetElement.class, node);
		if (element != null) {
			element.stringSets.add(stringSet);
		}
	}

}
