/*
 * Holds an ij-indexed scalar set and adds it, with this node, to the traversal state through
 * MoScalarSetElementIj on each action; setScalarSet calls touch() after storing the new set.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

/**
 * Element Ij scalar set node.
 */
public class MoScalarSetIj extends MoActionNode {
    public MoScalarSetIj() {
		super();
        scalarSet = null;
    }

	public void setScalarSet(MiScalardSetIj pScalarSet) { scalarSet = pScalarSet; touch(); }
	public MiScalardSetIj getScalarSet() { return scalarSet; }

    @Override
    public void doAction(SoAction action) {
        MoScalarSetElementIj.add(action.getState(), this, scalarSet);
    }

    public MiScalardSetIj scalarSet;
};
