/*
 * Holds an ordered list of IJK scalar sets in the traversal state. Nodes append to it with add,
 * and readers use getNum and get. Each push copies the list from below, so a nested scope sees the
 * earlier sets plus its own.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

import java.util.ArrayList;
import java.util.List;

public class MoScalarSetElementIjk extends SoAccumulatedElement {

	public List<MiScalardSetIjk> scalarSets = new ArrayList<>();

	public static int getNum(SoState state) {
		MoScalarSetElementIjk element = SoElement.getConstElement(state,
				MoScalarSetElementIjk.class);
		if (element != null) {
			return element.scalarSets.size();
		}
		return 0;
	}

	public static MiScalardSetIjk get(SoState state, int i) {
		MoScalarSetElementIjk element = SoElement.getConstElement(state,
				MoScalarSetElementIjk.class);
		if (element == null) {
			return null;
		}
		// A negative or too-large index yields null instead of an exception. With 2 sets, indexes
		// 0 and 1 return sets and index 2 returns null.
		if (i < 0 || i >= element.scalarSets.size()) {
			return null;
		}
		return element.scalarSets.get(i);
	}

	@Override
	public void push(SoState state) {
		super.push(state);
		MoScalarSetElementIjk prev = (MoScalarSetElementIjk) getNextInStack();
		// Clearing first leaves exactly the entries from the element below. Only the list is new;
		// the set objects themselves are shared.
		scalarSets.clear();
		for (MiScalardSetIjk m : prev.scalarSets) {
			scalarSets.add(m);
		}
	}

	public static void add(SoState state, SoNode node, MiScalardSetIjk scalarSet) {
		MoScalarSetElementIjk element = SoAccumulatedElement.getElement(state,
				MoScalarSetElementIjk.class, node);
		if (element != null) {
			element.scalarSets.add(scalarSet);
		}
	}
}
