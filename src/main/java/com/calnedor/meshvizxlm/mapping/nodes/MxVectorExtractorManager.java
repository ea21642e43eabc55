/*
 * Builds a vector extractor matched to the mesh type and, from the rendering state, fetches scalar
 * and vector sets and runs vector extraction with the current cell filter. The branch each method
 * takes depends on the constructor's choice: a non-null unstructuredVectorExtractor selects the
 * unstructured path. Otherwise the inherited ijkExtractor is used, with meshType separating
 * vertex-hexahedron meshes from hexahedron meshes. Two binding enums are in play: the state's
 * MoDataBinding.DataBinding, which adds AUTO, and each set's own DataBinding, which extractVectors
 * checks against the path taken.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import unnamed.ExtractedVectors;
import unnamed.HexExtractor;
import unnamed.UnstructuredExtractor;
import unnamed.VertexHexExtractor;

public class MxVectorExtractorManager extends MxExtractorManager {

	/**
	 * Non-null only for unstructured volume, surface and line meshes; the same instance is also
	 * stored in the inherited unstructuredExtractor.
	 */
	private UnstructuredExtractor unstructuredVectorExtractor;
	private MoMeshVizDataMapping.MeshType meshType;

	/**
	 * Unsupported mesh types throw UnsupportedOperationException. A mesh that does not implement
	 * the interface its type names fails the cast with ClassCastException.
	 */
	public MxVectorExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
		this.meshType = meshType;
		switch (meshType) {
		case VOLUME_MESH_UNSTRUCTURED: {
			unstructuredExtractor = unstructuredVectorExtractor = UnstructuredExtractor.create((MiMeshUnstructuredI) mesh);
		}
			break;
		// Surface and line meshes use the same unstructured extractor creation as volume meshes.
		case SURFACE_MESH_UNSTRUCTURED:
		case LINE_MESH_UNSTRUCTURED: {
			unstructuredExtractor = unstructuredVectorExtractor = UnstructuredExtractor.create((MiMeshUnstructuredI) mesh);
		}
			break;
		case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
			ijkExtractor = VertexHexExtractor.create((MiVolumeMeshVertexHexahedronIjk) mesh);
			break;
		case VOLUME_MESH_HEXAHEDRON_IJK:
			ijkExtractor = HexExtractor.create((MiVolumeMeshHexahedronIjk) mesh);
			break;
		default: {
			throw new UnsupportedOperationException();
		}
		}
	}

	/**
	 * Returns null when neither extractor is set, or, for hexahedron meshes, when the binding
	 * lookups find nothing.
	 */
	public MiScalardSetI extractScalarSet(SoState state, int element) {
		if (unstructuredVectorExtractor != null) {
			return MxAttributesManager.getScalarSetI(state, element);
		} else if (ijkExtractor != null) {
			// IJK MESH
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				// Vertex-hexahedron meshes skip the binding check and always convert the per-cell
				// set.
				MiScalardSetIjk cellScalars = MxAttributesManager.getScalarSetIjk(state, element);
				return ((VertexHexExtractor) ijkExtractor).toScalarSet(cellScalars);
			}
			MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
			// Under AUTO a missing per-cell set is not an error, and the per-node test below runs
			// next. Under PER_CELL a missing set drops through to the final null.
			if (dataBinding == MoDataBinding.DataBinding.PER_CELL || dataBinding == MoDataBinding.DataBinding.AUTO) {
				MiScalardSetIjk cellScalars = MxAttributesManager.getScalarSetIjk(state, element);
				if (cellScalars != null) {
					return ((VertexHexExtractor) ijkExtractor).toScalarSet(cellScalars);
				}
			}
			if (dataBinding == MoDataBinding.DataBinding.PER_NODE || dataBinding == MoDataBinding.DataBinding.AUTO) {
				return MxAttributesManager.getScalarSetI(state, element);
			}
		}
		return null;
	}

	/**
	 * Follows the same branch order as extractScalarSet, using vector sets instead of scalar sets.
	 */
	public MiVec3dSetI extractVec3Set(SoState state, int element) {
		if (unstructuredVectorExtractor != null) {
			return MxAttributesManager.getVec3SetI(state, element);
		} else if (ijkExtractor != null) {
			// IJK MESH

			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				// The per-cell vector set is read straight from the state element rather than
				// through MxAttributesManager.
				MiVec3dSetIjk cellVector = MoVec3SetElementIjk.get(state, element);
				return ((VertexHexExtractor) ijkExtractor).toVectorSet(cellVector);
			}
			MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
			if (dataBinding == MoDataBinding.DataBinding.PER_CELL || dataBinding == MoDataBinding.DataBinding.AUTO) {
				MiVec3dSetIjk cellVector = MoVec3SetElementIjk.get(state, element);
				if (cellVector != null) {
					return ((VertexHexExtractor) ijkExtractor).toVectorSet(cellVector);
				}
			}
			if (dataBinding == MoDataBinding.DataBinding.PER_NODE || dataBinding == MoDataBinding.DataBinding.AUTO) {
				return MxAttributesManager.getVec3SetI(state, element);
			}
		}
		return null;
	}

	/**
	 * Throws when a required vector set is missing, or when a set's own binding disagrees with the
	 * path taken. The scalar set is only checked for a matching binding and is never passed to the
	 * extractor.
	 */
	public ExtractedVectors extractVectors(SoState state, int vectorsElement, int scalarElement) throws Exception {

		if (unstructuredVectorExtractor != null) {
			MiVec3dSetI vectors = MxAttributesManager.getVec3SetI(state, vectorsElement);
			if (vectors == null) {
				throw new Exception(MoMeshDetail.decodeText(""));
			}

			MiScalardSetI scalars = MxAttributesManager.getScalarSetI(state, scalarElement);
			if (scalars != null) {
				// Unstructured meshes accept either binding, as long as the vectors and scalars
				// agree.
				if (scalars.getBinding() != vectors.getBinding()) {
					throw new Exception(MoMeshDetail.decodeText(""));
				}
			}
			MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
			return unstructuredVectorExtractor.extract(vectors, cellFilter);
		} else if (ijkExtractor != null) {
			// IJK MESH

			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				MiVec3dSetIjk vectors = MoVec3SetElementIjk.get(state, vectorsElement);
				if (vectors == null) {
					throw new Exception(MoMeshDetail.decodeText(""));
				}
				// Vertex-hexahedron meshes require per-cell vectors and, when scalars are present,
				// per-cell scalars.
				if (vectors.getBinding() != DataBinding.PER_CELL) {
					throw new Exception(MoMeshDetail.decodeText(""));
				}
				MiScalardSetIjk scalars = MxAttributesManager.getScalarSetIjk(state, scalarElement);
				if (scalars != null) {
					if (scalars.getBinding() != DataBinding.PER_CELL) {
						throw new Exception(MoMeshDetail.decodeText(""));
					}
				}
				MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
				return ((VertexHexExtractor) ijkExtractor).extract(vectors, cellFilter);
			}

			MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
			if (dataBinding == MoDataBinding.DataBinding.PER_CELL || dataBinding == MoDataBinding.DataBinding.AUTO) {
				MiVec3dSetIjk vectors = MoVec3SetElementIjk.get(state, vectorsElement);
				// Example: under PER_CELL with no IJK vector set this throws, while under AUTO it
				// falls through to the per-node branch instead.
				if (vectors == null && dataBinding == MoDataBinding.DataBinding.PER_CELL) {
					throw new Exception(MoMeshDetail.decodeText(""));
				} else if (vectors != null) {
					if (dataBinding == MoDataBinding.DataBinding.AUTO) {
						// Writes the chosen set's name to standard output when the binding was
						// left to AUTO.
						System.out.println("" + vectors.getName()
								+ "");
					}
					// The state's binding picked this path, but the set itself must also report
					// per-cell binding.
					if (vectors.getBinding() != DataBinding.PER_CELL) {
						throw new Exception(MoMeshDetail.decodeText(""));
					}
					MiScalardSetIjk scalars = MxAttributesManager.getScalarSetIjk(state, scalarElement);
					if (scalars != null) {
						if (scalars.getBinding() != DataBinding.PER_CELL) {
							throw new Exception(MoMeshDetail.decodeText(""));
						}
					}
					MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
					return ((VertexHexExtractor) ijkExtractor).extract(vectors, cellFilter);
				}
			}
			if (dataBinding == MoDataBinding.DataBinding.PER_NODE || dataBinding == MoDataBinding.DataBinding.AUTO) {
				MiVec3dSetI vectors = MxAttributesManager.getVec3SetI(state, vectorsElement);
				if (vectors == null) {
					throw new Exception(MoMeshDetail.decodeText(""));
				}

				if (dataBinding == MoDataBinding.DataBinding.AUTO) {
					System.out.println("" + vectors.getName()
							+ "");
				}

				if (vectors.getBinding() != DataBinding.PER_NODE) {
					throw new Exception(MoMeshDetail.decodeText(""));
				}

				MiScalardSetI scalars = MxAttributesManager.getScalarSetI(state, scalarElement);
				if (scalars != null) {
					if (scalars.getBinding() != DataBinding.PER_NODE) {
						throw new Exception(MoMeshDetail.decodeText(""));
					}
				}
				MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
				// The per-node path still takes the IJK cell filter from the state and uses the
				// hexahedron extractor.
				return ((HexExtractor) ijkExtractor).extract(vectors, cellFilter);
			}
		}

		// Reached when neither extractor is set, or for a hexahedron mesh whose binding is none of
		// PER_CELL, PER_NODE or AUTO.
		return null;
	}
}
