/*
 * Holds the color mapping for a mesh hierarchy as replaced traversal state. set stores the mapping
 * with its time stamp at that moment, or -1 for none; copyMatchInfo snapshots both and matches
 * compares them, so the same mapping object with a newer time stamp stops matching.
 * getColorMapping returns the current mapping reference.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;

import java.awt.Color;

/**
 * MoColorMappingElement stores the color mapping to use in a meshViz hierarchy.
 */
public class MoColorMappingElement extends SoReplacedElement
{

    public MiColorMapping<Double, Color> colorMapping = null;
    /**
     * -1 when no mapping is set; otherwise the mapping's time stamp as read in set.
     */
    public long timeStamp = -1;

    @Override
    public SoElement copyMatchInfo()
    {
        final MoColorMappingElement e = (MoColorMappingElement)super.copyMatchInfo();
        e.colorMapping = this.colorMapping;
        e.timeStamp = this.timeStamp;
        return e;
    }

    public static MiColorMapping<Double, Color> getColorMapping(SoState state)
    {
        MoColorMappingElement e = SoElement.getConstElement(state, MoColorMappingElement.class);
        // The field starts as null, so null here means no node in scope has set a mapping.
        return e.colorMapping;
    }

    public static void set(SoState state, SoNode node, MiColorMapping<Double, Color> colorMapping)
    {
        MoColorMappingElement e = SoReplacedElement.getElement(state, MoColorMappingElement.class, node);
        if (e != null)
        {
            e.colorMapping = colorMapping;
            e.timeStamp = (colorMapping == null) ? -1 : colorMapping.getTimeStamp();
        }
    }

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
            final MoColorMappingElement e = (MoColorMappingElement)element;
            // With no mapping here, the result depends only on whether the other element also has
            // none; the base check and stamps are skipped.
            if (colorMapping == null)
            {
                return (e.colorMapping == null);
            }
            // The mapping objects themselves are not compared, only that both exist and their
            // stamps agree.
            return super.matches(element) && e.colorMapping != null && timeStamp == e.timeStamp;
        } catch (ClassCastException e) {
            return false;
        }
    }
}
