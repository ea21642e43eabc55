package com.calnedor.meshvizxlm.mapping.nodes;

/**
 * Holds the integration directions that a streamline representation offers
 * (MxStreamlineExtractorManager maps them by name onto the extractor's IntegrationDirection).
 */
public class MoMeshStreamline {

    public enum IntegrationDirection {
        FORWARD,
        BACKWARD
    }
}
