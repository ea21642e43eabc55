/*
 * Extracted-mesh marker type for vector sets that adds nothing to MiVec3dSetI.
 */
package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

public interface MeXVec3dSetI extends MiVec3dSetI {
}
