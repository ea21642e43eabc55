package com.calnedor.meshvizxlm.extractors.streamline;

/**
 * The direction in which the vector field is integrated from the start points.
 */
public enum IntegrationDirection {
    FORWARD,
    BACKWARD
}
