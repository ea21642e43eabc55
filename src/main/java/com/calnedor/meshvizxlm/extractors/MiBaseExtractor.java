/*
 * Common base of the extractor interfaces: each of them accepts an MiExtractorCallback.
 */
package com.calnedor.meshvizxlm.extractors;

public interface MiBaseExtractor {
    public void setExtractorCallback(MiExtractorCallback callback);
}
