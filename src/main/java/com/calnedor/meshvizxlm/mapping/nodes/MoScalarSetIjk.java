/*
 * Holds an ijk-indexed scalar set and adds it, with this node, to the traversal state through
 * MoScalarSetElementIjk on each action; setScalarSet calls touch() after storing the new set.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

/**
 * Element Ijk scalar set node.
 */
public class MoScalarSetIjk extends MoActionNode {
    public MiScalardSetIjk scalarSet;

    public MoScalarSetIjk() {
		super();
        scalarSet = null;
    }

    @Override
    public void doAction(SoAction action) {
        MoScalarSetElementIjk.add(action.getState(), this, scalarSet);
    }

	public MiScalardSetIjk getScalarSet() { return scalarSet; }
	public void setScalarSet(MiScalardSetIjk pScalarSet) { scalarSet = pScalarSet; touch(); }

};
