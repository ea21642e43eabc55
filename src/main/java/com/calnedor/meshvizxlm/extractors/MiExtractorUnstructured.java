/*
 * Extractor over unstructured meshes, with cell ranges given as long begin and end indices.
 */
package com.calnedor.meshvizxlm.extractors;

public interface MiExtractorUnstructured extends MiBaseExtractor {
    public void clearCellRanges();
    public void addCellRange(long begin, long end);
}
