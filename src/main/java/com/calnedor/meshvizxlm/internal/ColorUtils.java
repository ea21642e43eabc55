package com.calnedor.meshvizxlm.internal;

import java.awt.Color;

/**
 * Packs colors as 0xRRGGBBAA ints, as the orderedRGBA field of a vertex property holds them.
 */
public class ColorUtils {

    public static int getPackedValueRGBA(Color color) {
        return getPackedValueRGBA(color, color.getAlpha() / 255.f);
    }

    public static int getPackedValueRGBA(Color color, float alpha) {
        int a = Math.round(alpha * 255.f);
        return (color.getRed() << 24) | (color.getGreen() << 16) | (color.getBlue() << 8) | a;
    }
}
