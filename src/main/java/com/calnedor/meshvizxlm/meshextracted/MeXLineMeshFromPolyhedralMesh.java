/*
 * Fixes every type parameter of the unstructured line mesh, to MeXLineCell, its explicit line
 * topology and MeXGeometryI, and adds no methods.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

public interface MeXLineMeshFromPolyhedralMesh extends MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> {
}
