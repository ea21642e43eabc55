/*
 * Holds an i-indexed vec3 set and adds it, with this node, to the traversal state through
 * MoVec3SetElementI on each action; the setter only stores the reference.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

/**
 * Vec3d element indexed node 
 */
public class MoVec3SetI extends MoActionNode {

    public MiVec3dSetI vec3Set;

    public MoVec3SetI() {
        super();
        vec3Set = null;
    }

	public MiVec3dSetI getVec3Set() { return vec3Set; }
	public void setVec3Set(MiVec3dSetI pVec3Set) { vec3Set = pVec3Set; }

    @Override
    public void doAction(SoAction oneAction)
    {
        MoVec3SetElementI.add(oneAction.getState(), this, vec3Set);
    }
};
