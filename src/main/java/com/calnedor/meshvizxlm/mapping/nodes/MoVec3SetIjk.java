/*
 * Holds an ijk-indexed vec3 set and adds it, with this node, to the traversal state through
 * MoVec3SetElementIjk on each action; the setter only stores the reference.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

/**
 * Vec3d element ijk indexed node 
 */
public class MoVec3SetIjk extends MoActionNode {

	public MiVec3dSetIjk vec3Set;
	public MoVec3SetIjk() {
        super();
		vec3Set = null;
	}

    @Override
    public void doAction(SoAction oneAction) {
        MoVec3SetElementIjk.add(oneAction.getState(), this, vec3Set);
    }

	public MiVec3dSetIjk getVec3Set() { return vec3Set; }
	public void setVec3Set(MiVec3dSetIjk pVec3Set) { vec3Set = pVec3Set; }

};
