/*
 * Extracted-mesh marker type for scalar sets that adds nothing to MiScalardSetI.
 */
package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

public interface MeXScalardSetI extends MiScalardSetI {
}
