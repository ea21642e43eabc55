/*
 * Extractor over IJ meshes, with cell ranges given as long begin and end pairs.
 */
package com.calnedor.meshvizxlm.extractors;

public interface MiExtractorIj extends MiBaseExtractor {
    public void clearCellRanges();
    public void addCellRange(long beginI, long beginJ, long endI, long endJ);
}
