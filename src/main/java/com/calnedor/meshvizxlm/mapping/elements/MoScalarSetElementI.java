/*
 * Collects scalar sets for a mesh hierarchy as accumulated traversal state: each node that calls
 * add appends one set, and readers address sets by their position in that order. push starts each
 * level from the parent level's list, so sets added below a node stay out of the parent's list.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

import java.util.ArrayList;
import java.util.List;

/**
 * MoScalarSetElementI collects the scalar sets to use in a meshViz hierarchy.
 */
public class MoScalarSetElementI extends SoAccumulatedElement
{
    public List<MiScalardSetI> scalarSets;

    public MoScalarSetElementI() {
        scalarSets = new ArrayList<>();
    }

    @Override
    public void push(SoState state) {
        super.push(state);
        MoScalarSetElementI e = (MoScalarSetElementI)getNextInStack();
        // The list is rebuilt from the parent's entries; the set objects themselves are shared,
        // not copied.
        scalarSets.clear();
        for(MiScalardSetI ss : e.scalarSets) {
            scalarSets.add(ss);
        }
    }

    public static void add(SoState state, SoNode node, MiScalardSetI scalarSet)
    {
        MoScalarSetElementI e = SoAccumulatedElement.getElement(state, MoScalarSetElementI.class, node);
        if (e != null)
        {
            // Appends, so ids follow add order along the traversal path: the first set added is 0,
            // the next 1.
            e.scalarSets.add(scalarSet);
        }
    }

    public static int getNum(SoState state)
    {
        MoScalarSetElementI e = SoElement.getConstElement(state, MoScalarSetElementI.class);
        if (e != null) {
            return e.scalarSets.size();
        }
        // 0 when the state has no element.
        return 0;
    }

    public static MiScalardSetI get(SoState state, int scalarSetId)
    {
        MoScalarSetElementI e = SoElement.getConstElement(state, MoScalarSetElementI.class);
        if (e == null)
            return null;
        // Negative ids and ids at or past getNum return null, as does a missing element.
        if (0 <= scalarSetId && scalarSetId < e.scalarSets.size()) {
            return e.scalarSets.get(scalarSetId);
        }
        return null;
    }
}
