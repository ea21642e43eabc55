/*
 * Holds the draw style of a mesh hierarchy (solid faces, edges, points and a fading threshold) as
 * replaced traversal state. set copies these from a MoDrawStyle node and marks the element as set.
 * getDrawStyle returns a fresh DrawStyle holder, falling back to getDefault when there is no
 * element or no node has set one. copyMatchInfo and matches snapshot and compare all five values.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.nodes.MoDrawStyle;

/**
 * MoDrawStyleElement stores the draw style to use in a meshViz hierarchy.
 */
public class MoDrawStyleElement extends SoReplacedElement
{
    /**
     * Detached copy returned to readers; changing it does not change the traversal state.
     */
    public static class DrawStyle
    {
        public boolean displaySolid;
        public boolean displayEdges;
        public boolean displayPoints;
        /**
         * True in getDrawStyle results only when a node set the style; default holders carry
         * false.
         */
        public boolean isSet;
        public float fadingThreshold;
    }

    public boolean displaySolid = true;
    public boolean displayEdges = false;
    public boolean displayPoints = false;
    public float fadingThreshold = 0.0f;
    /**
     * Lets readers tell a style set by a node from the initial values, which equal getDefault.
     */
    public boolean isSet = false;

    /**
     * Checks if current element is "close-enough" to the one passed as argument.
     * @param element Element to compare to
     * @return True if both elements have equivalent contents
     */
    @Override
    public boolean matches(SoElement element)
    {
        try
        {
            final MoDrawStyleElement e = (MoDrawStyleElement)element;
            // The threshold uses exact float equality, so 0.5f and 0.50001f do not match.
            return super.matches(element)
                    && isSet == e.isSet
                    && displayEdges == e.displayEdges
                    && displayPoints == e.displayPoints
                    && displaySolid == e.displaySolid
                    && fadingThreshold == e.fadingThreshold;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public static void set(SoState state, MoDrawStyle node)
    {
        MoDrawStyleElement e = SoReplacedElement.getElement(state, MoDrawStyleElement.class, node);
        if (e != null)
        {
            // The node's displayFaces field drives displaySolid.
            e.displaySolid = node.displayFaces.getValue();
            e.displayEdges= node.displayEdges.getValue();
            e.displayPoints= node.displayPoints.getValue();
            e.fadingThreshold= node.fadingThreshold.getValue();
            e.isSet = true;
        }
    }

    public static DrawStyle getDrawStyle(SoState state)
    {
        MoDrawStyleElement e = SoElement.getConstElement(state, MoDrawStyleElement.class);
        // An element still at its initial values is treated the same as a missing one.
        if (e == null || !e.isSet)
            return getDefault();
        DrawStyle ds = new DrawStyle();
        ds.displayEdges = e.displayEdges;
        ds.displayPoints = e.displayPoints;
        ds.displaySolid = e.displaySolid;
        ds.fadingThreshold = e.fadingThreshold;
        ds.isSet = e.isSet;
        return ds;
    }

    public static float getFadingThreshold(SoState state)
    {
        DrawStyle ds = getDrawStyle(state);
        // 0 when no node has set a style.
        return ds.fadingThreshold;
    }

    public static DrawStyle getDefault()
    {
        // Same values the element starts with, with isSet false.
        DrawStyle ds = new DrawStyle();
        ds.displayEdges = false;
        ds.displayPoints = false;
        ds.displaySolid = true;
        ds.fadingThreshold = 0.0f;
        ds.isSet = false;
        return ds;
    }

    @Override
    public SoElement copyMatchInfo()
    {
        final MoDrawStyleElement e = (MoDrawStyleElement)super.copyMatchInfo();
        e.isSet = this.isSet;
        e.displayEdges = this.displayEdges;
        e.displayPoints = this.displayPoints;
        e.displaySolid = this.displaySolid;
        e.fadingThreshold= this.fadingThreshold;
        return e;
    }

    public MoDrawStyleElement() {
        // Resets the threshold and flag to their unset values; the display flags keep their field
        // initializers.
        fadingThreshold = 0;
        isSet = false;
    }
}
