package com.calnedor.meshvizxlm.mesh;

import com.calnedor.inventor.IntegerValuedEnum;

/**
 * The I, J or K dimension of an IJK mesh.
 */
public enum Dimension implements IntegerValuedEnum {
    I(0),
    J(1),
    K(2);

    private final int value;

    Dimension(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
