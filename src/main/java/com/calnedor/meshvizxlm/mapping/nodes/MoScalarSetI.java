/*
 * A scene node that holds an i-indexed scalar set and adds it, paired with this node, to the
 * traversal state through MoScalarSetElementI on each action. The setter calls touch() so that the
 * node reports a change after the set is replaced.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

/**
 * Element i indexed scalar set node. 
 */
public class MoScalarSetI extends MoActionNode {

    public MiScalardSetI scalarSet;

    public MoScalarSetI() {
		super();
        scalarSet = null;
    }

    @Override
    public void doAction(SoAction oneAction) {
        MoScalarSetElementI.add(oneAction.getState(), this, scalarSet);
    }

    public void setScalarSet(MiScalardSetI scalarSet)
    {
        this.scalarSet = scalarSet;
        touch();
    }

    public MiScalardSetI getScalarSet()
    {
        return scalarSet;
    }
};
