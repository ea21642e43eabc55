package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshCellDetail;

/**
 * Node manager for the extractor.
 */
public class MxSphereSliceExtractorManager extends MxExtractorManager {

	/**
	 * Mesh type.
	 */
	private MoMeshVizDataMapping.MeshType meshType;

	/**
	 * If the mesh is unstructured, use the following extractor.
	 */
	private MiSphereSliceExtractUnstructured unstructuredSliceExtractor;

	/**
	 * Create a new node manager for specific mesh.
	 *
	 * @param mesh	Mesh model.
	 * @param meshType	Mesh type.
	 *
	 * @exception UnsupportedOperationException	Mesh is not supported.
	 */
	public MxSphereSliceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
		this.meshType = meshType;
		switch (meshType) {
			case VOLUME_MESH_UNSTRUCTURED:
				unstructuredExtractor = this.unstructuredSliceExtractor = MiSphereSliceExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured) mesh);
				break;
			case VOLUME_MESH_HEXAHEDRON_IJK:
				this.ijkExtractor = MiSphereSliceExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) mesh);
				break;
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
				this.ijkExtractor = MiSphereSliceExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk) mesh);
				break;
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Extract a slice.
	 *
	 * @param state	CalneDor state.
	 * @param center	Sphere center.
	 * @param radius	Sphere radius.
	 *
	 * @return extracted slice
	 */
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice(SoState state, SbVec3d center, double radius) {
		if (this.unstructuredSliceExtractor != null) {
			MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
			return this.unstructuredSliceExtractor.extractSlice(center, radius, cellFilter);
		} else if (this.ijkExtractor != null) {
			MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
			return ((MiSphereSliceExtractIjk) this.ijkExtractor).extractSlice(center, radius, cellFilter);
		}
		return null;
	}

	/**
	 * Returns the extracted set of scalar values for a scalar set number.
	 *
	 * @param state	CalneDor state.
	 * @param scalarSetNumber	Value for the field.
	 *
	 * @exception Exception	Unable to extract data.
	 */
	public MeXScalardSetI getScalarSet(SoState state, int scalarSetNumber) throws Exception {

		if (this.unstructuredSliceExtractor != null) {
			MiScalardSetI set = MoScalarSetElementI.get(state, scalarSetNumber);
			if (set != null) {
				return this.unstructuredSliceExtractor.extractScalarSet(set);
			}
		} else 	if (this.ijkExtractor != null) {
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				MiScalardSetIjk set = MoScalarSetElementIjk.get(state, scalarSetNumber);
				if (set != null) {
					return ((MiSphereSliceExtractIjk) this.ijkExtractor).extractScalarSet(set);
				}
			} else {
				MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
				if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
					MiScalardSetIjk set = MoScalarSetElementIjk.get(state, scalarSetNumber);
					if (set != null) {
						return ((MiSphereSliceExtractIjk) this.ijkExtractor).extractScalarSet(set);
					}
				} else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
					MiScalardSetI set = MoScalarSetElementI.get(state, scalarSetNumber);
					if (set != null) {
						return ((MiSphereSliceExtractHexahedronIjk) this.ijkExtractor).extractScalarSet(set);
					}
				} else {
					throw new Exception(MoMeshDetail.decodeText(""));
				}
			}
		}

		return null;
	}

	/**
	 * Returns the extracted set of scalar values for a scalar set number.
	 *
	 * @param state	CalneDor state.
	 * @param scalarSetNumber	Value for the field.
	 *
	 * @exception Exception	Unable to extract data.
	 */
	public MeXScalardSetI extractScalarSet(SoState state, SoNode node, int scalarSetNumber, MeshCellDetail cellDetail) throws Exception {
		if (this.unstructuredSliceExtractor != null) {
			MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(state, node, scalarSetNumber, cellDetail);
			if (set != null) {
				return this.unstructuredSliceExtractor.extractScalarSet(set);
			}
		} else 	if (this.ijkExtractor != null) {
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				MiScalardSetIjk set = MoMeshRepresentation.resolveScalarSetIjk(state, node, scalarSetNumber, cellDetail);
				if (set != null) {
					return ((MiSphereSliceExtractIjk) this.ijkExtractor).extractScalarSet(set);
				}
			} else {
				MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
				if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
					MiScalardSetIjk set = MoMeshRepresentation.resolveScalarSetIjk(state, node, scalarSetNumber, cellDetail);
					if (set != null) {
						return ((MiSphereSliceExtractIjk) this.ijkExtractor).extractScalarSet(set);
					}
				} else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
					MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(state, node, scalarSetNumber, cellDetail);
					if (set != null) {
						return ((MiSphereSliceExtractHexahedronIjk) this.ijkExtractor).extractScalarSet(set);
					}
				} else {
					throw new Exception(ElementEnabler.decodeString(""));
				}
			}
		}

		return null;
	}

	/**
	 * Returns the extracted set of vector values for a set number.
	 *
	 * @param state	CalneDor state.
	 * @param scalarSetNumber	Value for the field.
	 *
	 * @exception Exception	Unable to extract data.
	 */
	public MeXVec3dSetI getVectorSet(SoState state, int scalarSetNumber) throws Exception {
		if (this.unstructuredSliceExtractor != null) {
			MiVec3dSetI set = MoVec3SetElementI.get(state, scalarSetNumber);
			if (set != null) {
				return this.unstructuredSliceExtractor.extractVec3Set(set);
			}
		} else 	if (this.ijkExtractor != null) {
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				MiVec3dSetIjk set = MoVec3SetElementIjk.get(state, scalarSetNumber);
				if (set != null) {
					return ((MiSphereSliceExtractIjk) this.ijkExtractor).extractVec3Set(set);
				}
			} else {
				MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
				if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
					MiVec3dSetIjk set = MoVec3SetElementIjk.get(state, scalarSetNumber);
					if (set != null) {
						return ((MiSphereSliceExtractIjk) this.ijkExtractor).extractVec3Set(set);
					}
				} else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
					MiVec3dSetI set = MoVec3SetElementI.get(state, scalarSetNumber);
					if (set != null) {
						return ((MiSphereSliceExtractHexahedronIjk) this.ijkExtractor).extractVec3Set(set);
					}
				} else {
					throw new Exception(ElementEnabler.decodeString(""));
				}
			}
		}

		return null;
	}

	/**
	 * Get the unstructured extractor (its value has been set by the manager
	 * constructor), may be null if the mesh does not match.
	 *
	 * @return extractor
	 */
	public MiSphereSliceExtractUnstructured getUnstructuredExtractor() {
		return this.unstructuredSliceExtractor;
	}

	/**
	 * Get the ijk extractor (its value has been set by the manager
	 * constructor), may be null if the mesh does not match.
	 *
	 * @return extractor
	 */
	public MiSphereSliceExtractIjk getIjkExtractor() {
		return this.ijkExtractor instanceof MiSphereSliceExtractIjk ? (MiSphereSliceExtractIjk) this.ijkExtractor : null;
	}

	/**
	 * Get the hexahedron extractor (its value has been set by the manager
	 * constructor), may be null if the mesh does not match.
	 *
	 * @return extractor
	 */
	public MiSphereSliceExtractHexahedronIjk getHexahedronIjkExtractor() {
		return this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK ? (MiSphereSliceExtractHexahedronIjk) this.ijkExtractor : null;
	}

	/**
	 * Set the extractor callback.
	 *
	 * @param callback	Callback for the extractor.
	 */
	@Override
	public void setCallback(MiExtractorCallback callback) {
		if (this.unstructuredSliceExtractor != null) {
			this.unstructuredSliceExtractor.setExtractorCallback(callback);
		} else {
			super.setCallback(callback);
		}
	}
}
