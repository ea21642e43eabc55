/*
 * Common root type that the mesh interfaces here extend; it declares no methods.
 */
package com.calnedor.meshvizxlm.mesh;

public interface MiMesh {
}
