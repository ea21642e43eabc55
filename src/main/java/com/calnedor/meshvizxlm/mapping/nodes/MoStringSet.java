/*
 * Holds a string set and adds it to the traversal state through MoStringSetElement on each action.
 * setStringSet accepts only null or an i, ij or ijk indexed set, and reset clears the set; both
 * call touch().
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoStringSetElement;
import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetI;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetIjk;

import unnamed.ElementEnabler;

/**
 * String set mapping node.
 */
public class MoStringSet extends MoActionNode {
    public MoStringSet() {
		super();
        stringSet = null;
    }

    @Override
    public void doAction(SoAction action) {
        MoStringSetElement.add(action.getState(), this, stringSet);
    }

    public MiStringSet stringSet;

	public MiStringSet getStringSet() { return stringSet; }
	public void setStringSet(MiStringSet pStringSet) {
        // Any other MiStringSet is reported and stored as null, so a set of an unaccepted kind
        // also drops the set held before; touch() runs in every case.
        if (pStringSet == null ||
                pStringSet instanceof MiStringSetI ||
                pStringSet instanceof MiStringSetIj ||
                pStringSet instanceof MiStringSetIjk) {
            stringSet = pStringSet;
        } else {
            System.err.println(ElementEnabler.decodeString(""));
            stringSet = null;
        }        
        touch();
    }

    public void reset() {
        stringSet = null;
        touch();
    }
};
