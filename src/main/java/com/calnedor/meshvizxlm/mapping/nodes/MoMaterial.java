package com.calnedor.meshvizxlm.mapping.nodes;

/**
 * How a representation is colored: with a plain color, or by contouring a scalar set through the color mapping.
 */
public class MoMaterial {

    public enum ColoringType {
        COLOR,
        CONTOURING
    }
}
