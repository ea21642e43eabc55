/*
 * Passes a progress callback and a cell range to whichever of its three extractor fields is set.
 * It also records whether a range has been applied, so updateRange pushes a range on its first
 * call and afterwards only when the settings flag a new one.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;

public class MxExtractorManager {

    public  MiExtractorUnstructured         unstructuredExtractor;
    public  MiExtractorIjk                  ijkExtractor;
    public  MiExtractorIj                   ijExtractor;

    // Whether a cell range has already been applied
    private boolean rangeApplied = false;


    public void setCallback(MiExtractorCallback callback)
    {
        // The checks stop at the first non-null extractor, in the order unstructured, IJK, IJ, so
        // when several are set only one receives the callback.
        if (unstructuredExtractor != null) 
            unstructuredExtractor.setExtractorCallback(callback);
        else if (ijkExtractor != null) 
            ijkExtractor.setExtractorCallback(callback);
        else if (ijExtractor != null) 
            ijExtractor.setExtractorCallback(callback);
    }

    public void setCellRange(long[] begin, long[] end)
    {
        if (begin == null || end == null) return; // Return if no range is set

        // The order here is IJK, IJ, unstructured. Each branch clears earlier ranges before adding
        // one, and the IJK branch narrows the long bounds to int while the other two take longs.
        if (ijkExtractor != null) {
            ijkExtractor.clearCellRanges();
            ijkExtractor.addCellRange(
                (int) begin[0], (int) begin[1], (int) begin[2], 
                (int) end[0], (int) end[1], (int) end[2]
            );
        } else if (ijExtractor != null) {
            ijExtractor.clearCellRanges();
            ijExtractor.addCellRange(begin[0], begin[1], end[0], end[1]);
        } else if (unstructuredExtractor != null) {
            unstructuredExtractor.clearCellRanges();
            unstructuredExtractor.addCellRange(begin[0], end[0]);
        }
    }

    public void updateRange(MxAttributesManager.Mesh settings)
    {
        if (needsRangeUpdate(settings)) {   
            setCellRange(settings.begin, settings.end);
        }
    }

    public boolean needsRangeUpdate(MxAttributesManager.Mesh settings)
    {
        // The first call returns true whatever newCellRange holds; later calls return true only
        // when it is set.
        boolean changed = settings.newCellRange || !rangeApplied;
        rangeApplied = true;
        return changed;
    }

}
