package com.calnedor.meshvizxlm.mapping.nodes;

import java.awt.Color;
import com.calnedor.inventor.nodes.SoShaderObject;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;

/**
 * A color mapping that can also give a fragment shader doing the same mapping on the GPU (null if it cannot).
 */
public interface MbColorMapping extends MiColorMapping<Double, Color> {

    public SoShaderObject getShaderObject();
}
