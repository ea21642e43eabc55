/*
 * Holds an ij-indexed vec3 set and adds it, with this node, to the traversal state through
 * MoVec3SetElementIj on each action; the setter only stores the reference.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;

/**
 * Vec3d element ij indexed node 
 */
public class MoVec3SetIj extends MoActionNode {

    public MoVec3SetIj() {
		super();
        vec3Set = null;
    }

    @Override
    public void doAction(SoAction oneAction)
    {
        MoVec3SetElementIj.add(oneAction.getState(), this, vec3Set);
    }

	public MiVec3dSetIj getVec3Set() { return vec3Set; }
	public void setVec3Set(MiVec3dSetIj pVec3Set) { vec3Set = pVec3Set; }

    public MiVec3dSetIj vec3Set;
};
