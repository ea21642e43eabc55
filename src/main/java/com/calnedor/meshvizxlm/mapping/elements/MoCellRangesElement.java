/*
 * Tracks nested cell index ranges as accumulated traversal state: each range node adds its
 * per-dimension lower bounds and one-past-upper bounds, and readers get the intersection. push
 * deep-copies the parent level's lists so ranges added below a node never reach the parent, and
 * copyMatchInfo deep-copies them again into the snapshot. getBegin takes the largest lower bound
 * and getEnd the smallest end per dimension, each -1 where no range applies.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.nodes.MoCellRanges;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoCellRangesElement extends SoAccumulatedElement {
    /**
     * One array per added range, indexed by dimension; begins and ends are appended separately, so
     * the two lists can differ in length when a node supplies only one side.
     */
    private List<long[]> begins;
    private List<long[]> ends;

    @Override
    public void push(SoState state) {
        super.push(state);
        // Each level starts from copies of the enclosing level's arrays, so later edits here leave
        // the parent's arrays unchanged.
        final MoCellRangesElement e = (MoCellRangesElement) getNextInStack();
        begins.clear();
        for(long[] begin : e.begins) {
            begins.add(Arrays.copyOf(begin, begin.length));
        }
        ends.clear();
        for(long[] end : e.ends) {
            ends.add(Arrays.copyOf(end, end.length));
        }
    }
    
    public static void add(SoState state, MoCellRanges cr)
    {
        final MoCellRangesElement e = SoAccumulatedElement.getElement(state, MoCellRangesElement.class, cr);
        if (e != null)
        {
            long[] begin = null;
            final long[] vbegin = cr.min.getValues(0);
            // Null or empty minimum values add no begin.
            if(vbegin != null && vbegin.length > 0) {
                begin = Arrays.copyOf(vbegin, vbegin.length);
                e.begins.add(begin);
            }
            long[] end = null;
            final long[] vend = cr.max.getValues(0);
            if(vend != null && vend.length > 0) {
                // ends are stored one past the inclusive max
                end = new long[vend.length];
                // For example, a max of [9, 4] is stored as the end [10, 5].
                for(int i=0; i<vend.length; ++i) {
                    end[i] = vend[i] + 1;
                }
                e.ends.add(end);
            }
        }
    }

    @Override
    public SoElement copyMatchInfo() {
        final MoCellRangesElement e = (MoCellRangesElement)super.copyMatchInfo();
        e.begins.clear();
        for(long[] begin : begins) {
            e.begins.add(Arrays.copyOf(begin, begin.length));
        }
        e.ends.clear();
        for(long[] end : ends) {
            e.ends.add(Arrays.copyOf(end, end.length));
        }
        return e;
    }
    
    public MoCellRangesElement() {
        begins = new ArrayList<>();
        ends = new ArrayList<>();
    }

    public static long [] getBegin(SoState state, int dimension)
    {
        final MoCellRangesElement e = SoElement.getConstElement(state, MoCellRangesElement.class);
        final long[] begin = new long[dimension];
        // -1 marks a dimension that no range bounds.
        for(int i=0; i<dimension; ++i) {
            begin[i] = -1;
        }
        if(e != null) {
            for(long[] r : e.begins) {
                // Ranges with fewer entries than the requested dimension are skipped; longer ones
                // contribute only their first dimension entries.
                if(dimension <= r.length) {
                    for(int i=0; i<dimension; ++i) {
                        // The largest lower bound wins: begins [2, 0] and [5, 1] give [5, 1].
                        begin[i] = Math.max(begin[i], r[i]);
                    }
                }
            }
        }
        return begin;
   }
    
    public static long [] getEnd(SoState state, int dimension)
    {
        final MoCellRangesElement e = SoElement.getConstElement(state, MoCellRangesElement.class);
        final long[] end = new long[dimension];
        for(int i=0; i<dimension; ++i) {
            end[i] = -1;
        }
        if(e != null) {
            for(long[] r : e.ends) {
                if(dimension <= r.length) {
                    for(int i=0; i<dimension; ++i) {
                        // -1 means unset, so the first end is taken as is and later ones keep the
                        // minimum, e.g. ends [10, 8] and [7, 9] give [7, 8].
                        if(end[i] == -1) {
                            end[i] = r[i];
                        } else {
                            end[i] = Math.min(end[i],r[i]);
                        }
                    }
                }
            }
        }
        return end;
    }
}
