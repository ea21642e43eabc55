/*
 * Mesh detail base: its factory picks a subclass by mesh type, and mapCellIndices is the hook
 * those subclasses override to split a flat cell index into coordinates.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

public class MeshCellDetail extends MoMeshDetail {

	/**
	 * This base version computes nothing and hands back result as given, null included.
	 */
	public long[] mapCellIndices(long cellIndex, long[] result) {
		return result;
	}

	public MeshCellDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet dataSet) {
		super(mesh, meshType, dataSet);
	}

	public MeshCellDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
		this(mesh, meshType, (MiDataSet) null);
	}

	public static MeshCellDetail create(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
		// Both IJK hexahedron types share one mapping class, the curvilinear surface gets
		// IjMeshDetail, and every other type uses this base class.
		switch (meshType) {
		case VOLUME_MESH_HEXAHEDRON_IJK:
		case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
			return new IjkMeshMapping<>(mesh, meshType);
		case SURFACE_MESH_CURVILINEAR:
			return new IjMeshDetail<>(mesh, meshType);
		default:
			return new MeshCellDetail(mesh, meshType);
		}
	}

	public void setDataSet(MiDataSet dataSet) {
		colorScalarSet = dataSet;
	}
}
