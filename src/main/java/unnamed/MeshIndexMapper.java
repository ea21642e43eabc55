/*
 * Holds the mesh, mesh type and color data for a mapping detail and converts flat cell ids into
 * structured indices. The base mapIndex returns the buffer untouched; subclasses override it for
 * IJ and IJK meshes, and create chooses the mapper by mesh type.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

public class MeshIndexMapper extends MoMeshDetail {


    /**
     * Replaces the color scalar set given at construction; passing null clears it.
     */
    public void setData(MiDataSet scal){
        colorScalarSet=scal;
    }
    
    
    
	public MeshIndexMapper(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet colorScalarSet) {

	super( mesh,meshType, colorScalarSet);

}

	public MeshIndexMapper(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
		this(mesh,meshType, null);
	}

	/**
	 * Ignores cellid and returns inputindex as given, so a null buffer yields null; callers that
	 * read entries of the result need a subclass.
	 */
	public long[] mapIndex(long cellid, long[] inputindex)
	{
		return inputindex;
	}



	public static MeshIndexMapper create(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType)
	{
		// Only the two IJK hexahedron types get an index-splitting mapper; every other type, IJ
		// meshes included, gets the base class.
		switch(meshType) {
		case VOLUME_MESH_HEXAHEDRON_IJK:
		case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
			return new IjkMeshIndexMapper<>(mesh, meshType);
		default:
	        return new MeshIndexMapper(mesh, meshType);
		}
	}

}
