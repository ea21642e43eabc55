/*
 * Collects scalar sets of the Ij kind for a mesh hierarchy as accumulated traversal state. Each
 * add appends one set and readers look sets up by position in add order. push gives every level a
 * copy of the parent's list, so sets added below a node never appear in the parent's list.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

import java.util.ArrayList;
import java.util.List;

/**
 * MoScalarSetElementIj collects the scalar sets to use in a meshViz hierarchy.
 */
public class MoScalarSetElementIj extends SoAccumulatedElement
{
    public List<MiScalardSetIj> scalarSets;

    public MoScalarSetElementIj() {
    	scalarSets = new ArrayList<>();
    }

    @Override
    public void push(SoState state) {
    	super.push(state);
    	MoScalarSetElementIj e = (MoScalarSetElementIj)getNextInStack();
    	// Rebuilt from the parent's entries; the lists are separate, but the set objects are
    	// shared.
    	scalarSets.clear();
    	for(MiScalardSetIj ss : e.scalarSets) {
    		scalarSets.add(ss);
    	}
    }

    public static void add(SoState state, SoNode node, MiScalardSetIj scalarSet)
    {
        MoScalarSetElementIj e = SoAccumulatedElement.getElement(state, MoScalarSetElementIj.class, node);
        if (e != null)
        {
	  // Ids follow add order: with two sets added along the path, get(state, 1) returns the
	  // second.
	  e.scalarSets.add(scalarSet);
        }
    }

    public static int getNum(SoState state)
    {
       	MoScalarSetElementIj e = SoElement.getConstElement(state, MoScalarSetElementIj.class);
	    if (e != null) {
            return e.scalarSets.size();
        }
	   // 0 when the state has no element.
	   return 0;
    }

    public static MiScalardSetIj get(SoState state, int scalarSetId)
    {
        MoScalarSetElementIj e = SoElement.getConstElement(state, MoScalarSetElementIj.class);
        if (e == null)
            return null;
	    // Ids below 0 or at or past getNum give null, as does a missing element.
	    if (0 <= scalarSetId && scalarSetId < e.scalarSets.size()) {
            return e.scalarSets.get(scalarSetId);
        }
	   return null;
    }
}
