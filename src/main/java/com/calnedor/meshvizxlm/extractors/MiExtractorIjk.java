/*
 * Extractor over IJK meshes, with cell ranges given as int begin and end triples.
 */
package com.calnedor.meshvizxlm.extractors;

public interface MiExtractorIjk extends MiBaseExtractor {
    public void clearCellRanges();
    public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK);
}
