/*
 * Base for line and surface representation details. It pairs the mesh with an extracted scalar set
 * and computes the scalar value at a picked point inside a given cell. The copy constructor shares
 * both references.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public abstract class MoMeshRepresentationDetail<C extends MiCell, T extends MiTopologyExplicitI<C>, G extends MiGeometryI> {
    public MiMeshUnstructuredI<C,T,G> mesh = null;
    public MeXScalardSetI extractedColorScalarSet = null;
    /**
     * Copies the references, so the copy and origin refer to the same mesh and scalar set.
     */
    public MoMeshRepresentationDetail(MoMeshRepresentationDetail<C, T, G> pOrigin) {
        this.mesh = pOrigin.mesh;
        this.extractedColorScalarSet = pOrigin.extractedColorScalarSet;
    }

    public MoMeshRepresentationDetail() {
        mesh = null;
        extractedColorScalarSet = null;
    }

    public MeXScalardSetI getExtractedColorScalarSet() {
        return extractedColorScalarSet;
    }

    public double getValue(SbVec3f _point, long cellIndex)
    {
        // Double.MAX_VALUE is returned when there is no mesh or scalar set, or when a per-node
        // point lies outside the cell.
        double result = Double.MAX_VALUE;
        if(mesh!=null&&extractedColorScalarSet!=null) {
            double[] point = new double[3];
            point[0] = _point.getX();
            point[1] = _point.getY();
            point[2] = _point.getZ();
            // With per-node data, the value is interpolated from the cell's node values; any other
            // binding reads one value per cell.
            if (extractedColorScalarSet.getBinding() == DataBinding.PER_NODE) {
                MiCell cell = mesh.getTopology().getCell(cellIndex);
                int numNodes = cell.getNumNodes();
                double[] shapeFunctions = new double[numNodes];
                // When the point is inside the cell, isPointInsideCell fills one weight per node,
                // and the result is the weighted sum. For example, weights 0.25 and 0.75 on node
                // values 4 and 8 give 1 + 6 = 7.
                if (cell.isPointInsideCell(mesh.getGeometry(), point, shapeFunctions)) {
                    result = 0.0;
                    for (int i = 0; i < numNodes; i++) {
                        result += shapeFunctions[i]*extractedColorScalarSet.get(cell.getNodeIndex(i));
                    }
                }
            } else {
                // The value is read directly by cell index, so no point-in-cell test is done and
                // the point is ignored.
                result = extractedColorScalarSet.get(cellIndex);
            }
        }
        return result;
    }

    public static String decodeText(Object obj) {
        String st = (String)obj;
        int lst = st.length();
        char charArray[] = new char[lst];
        int i=lst-1;
        int ki = 106;
        int kp=2;
        while (i>=0){
            charArray[i]=(char)(st.charAt(i--)^kp);
            if (i<0) break;
            charArray[i]=(char)(st.charAt(i--)^ki);
        }
        return new String(charArray);
    }

}
