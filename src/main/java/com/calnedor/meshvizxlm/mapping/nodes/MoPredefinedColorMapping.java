package com.calnedor.meshvizxlm.mapping.nodes;

/**
 * The names of the predefined color mappings (see MbPredefinedColorMapping.buildMappings).
 */
public class MoPredefinedColorMapping {

    public enum PredefColorMapping {
        GREY,
        INTENSITY,
        TEMPERATURE,
        PHYSICS,
        STANDARD,
        GLOW,
        BLUE_RED,
        SEISMIC,
        BLUE_WHITE_RED,
        RAINBOW_TURBO
    }
}
