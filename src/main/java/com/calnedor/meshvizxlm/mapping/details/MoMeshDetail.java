/*
 * Holds the source mesh, its mesh type and the data set used for coloring, for a picked element.
 * The copy constructor and clone create a new holder that refers to the same mesh and data set,
 * and the default constructor produces an empty detail of type UNDEFINED_MESH.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

public class MoMeshDetail implements Cloneable {
    public MiMesh mesh;
    public MoMeshVizDataMapping.MeshType meshType;
    public MiDataSet colorScalarSet;
    public MoMeshDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet colorScalarSet) {
        this.mesh = mesh;
        this.meshType = meshType;
        this.colorScalarSet = colorScalarSet;
    }

    public static String decodeText(Object obj) {
        String st = (String)obj;
        int lst = st.length();
        char charArray[] = new char[lst];
        int i=lst-1;
        int ki = 48;
        int kp=37;
        while (i>=0){
            charArray[i]=(char)(st.charAt(i--)^kp);
            if (i<0) break;
            charArray[i]=(char)(st.charAt(i--)^ki);
        }
        return new String(charArray);
    }

    public MiMesh getMesh() {
        return mesh;
    }

    public MiDataSet getColorScalarSet() {
        return colorScalarSet;
    }

    /**
     * Shallow copy: only the holder is new, while the mesh and data set references are shared with
     * origin.
     */
    public MoMeshDetail(MoMeshDetail origin) {
        this(origin.mesh,origin.meshType,origin.colorScalarSet);
    }
    /**
     * Empty detail, with no mesh, an UNDEFINED_MESH type and no color scalar set.
     */
    public MoMeshDetail() {
        this(null,MoMeshVizDataMapping.MeshType.UNDEFINED_MESH,null);
    }

    public MoMeshVizDataMapping.MeshType getMeshType() {
        return meshType;
    }

    @Override
    public MoMeshDetail clone() {
        return new MoMeshDetail(this);
    }
}
