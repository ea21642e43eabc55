/*
 * Holds the cell filter and its filter type as replaced traversal state for a mesh hierarchy. set
 * stores the filter together with the filter's time stamp at that moment, or -1 when there is no
 * filter. copyMatchInfo snapshots filter, type and stamp, and matches compares a snapshot with the
 * current element, so a filter whose time stamp has since moved on no longer matches.
 * getCellFilter hands readers a small holder with the filter and its type.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;

/**
 * MoCellFilterElement stores the cell filter to use in a meshViz hierarchy.
 */
public class MoCellFilterElement extends SoReplacedElement
{
    /**
     * Holder returned by getCellFilter; it carries the element's filter reference and type but not
     * the time stamp.
     */
    public static class CellFilter
    {
        public MiCellFilter cellFilter;
        public MoMeshVizDataMapping.CellFilterType cellFilterType;
    }

    public MiCellFilter cellFilter = null;
    public MoMeshVizDataMapping.CellFilterType cellFilterType = MoMeshVizDataMapping.CellFilterType.UNDEFINED_CELL_FILTER;
    /**
     * -1 stands for no filter; otherwise it is the filter's time stamp as read in set.
     */
    public long timeStamp = -1;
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
            final MoCellFilterElement e = (MoCellFilterElement)element;
            // With no filter here, only the other element's lack of a filter decides the result:
            // type, stamp and the base check are skipped, so two filterless elements match even if
            // their types differ.
            if (cellFilter == null)
            {
                return (e.cellFilter == null);
            }

            // The filter objects themselves are not compared; with both present, equal type and
            // equal stamps are what count, e.g. stamps 5 and 5 match, 5 and 6 do not.
            return super.matches(element) && e.cellFilter != null && cellFilterType == e.cellFilterType && timeStamp == e.timeStamp;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public SoElement copyMatchInfo()
    {
        final MoCellFilterElement e = (MoCellFilterElement)super.copyMatchInfo();
        e.cellFilter = this.cellFilter;
        e.timeStamp = this.timeStamp;
        e.cellFilterType = this.cellFilterType;
        return e;
    }

    public static CellFilter getCellFilter(SoState state)
    {
        MoCellFilterElement e = SoElement.getConstElement(state, MoCellFilterElement.class);
        // Null when the state holds no element of this class.
        if (e == null)
            return null;
        CellFilter r = new CellFilter();
        r.cellFilter = e.cellFilter;
        r.cellFilterType = e.cellFilterType;
        return r;
    }

    public static void set(SoState state, SoNode node, MoMeshVizDataMapping.CellFilterType cellFilterType, MiCellFilter cellFilter)
    {
        MoCellFilterElement e = SoReplacedElement.getElement(state, MoCellFilterElement.class, node);
        // Nothing is written when the state yields no element.
        if (e != null)
        {
            e.cellFilter = cellFilter;
            e.cellFilterType = cellFilterType;
            e.timeStamp = (cellFilter == null) ? -1 : cellFilter.getTimeStamp();
        }
    }
}
