/*
 * Holds one outline extractor, picked by mesh type at construction, and sends cell-filter lookup,
 * outline extraction and data-set extraction to it. The constructor fills one of three inherited
 * extractor fields, and each method tests which one is non-null to choose the matching filter,
 * data-set element and cast. For VOLUME_MESH_HEXAHEDRON_IJK meshes the data binding read from the
 * state decides whether IJK (per-cell) or I (per-node) data sets are used. The scalar paths that
 * fetch or resolve a set all end in extractScalarSet5, which does the extraction itself.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.MeshCellDetail;
import unnamed.IjkOutlineExtractorImpl;
import unnamed.IjkOutlineExtractorDefault;

/**
 * The extractor fields read here are not declared in this class, so they come from
 * MxExtractorManager; each method casts them to the concrete extractor type it needs.
 */
public class MxOutlineExtractorManager extends MxExtractorManager {

	/**
	 * The mesh is cast to the type named by meshType, so a mesh of another type fails the cast
	 * with a ClassCastException instead of building an extractor.
	 */
	public MxOutlineExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType)
			throws UnsupportedOperationException {
		// Stored first so the hexahedron and vertex-hexahedron IJK cases, which share
		// ijkExtractor, can be told apart later.
		this.meshType = meshType;

		// Both curvilinear (IJ) and hexahedron IJK types get extractors from different factories,
		// while both unstructured types share MiOutlineExtractUnstructured and the
		// unstructuredExtractor field.
		switch (meshType) {
		case SURFACE_MESH_CURVILINEAR:
			ijExtractor = MiOutlineExtractIj.getNewInstance((MiSurfaceMeshCurvilinear)mesh);
			break;
		case SURFACE_MESH_UNSTRUCTURED:
			unstructuredExtractor = MiOutlineExtractUnstructured.getNewInstance((MiSurfaceMeshUnstructured) mesh);
			break;
		case VOLUME_MESH_HEXAHEDRON_IJK:
			ijkExtractor = MiOutlineExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)mesh);
			break;
		case VOLUME_MESH_UNSTRUCTURED:
			unstructuredExtractor = MiOutlineExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured)mesh);
			break;
		case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
			ijkExtractor = MiOutlineExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
			break;
		default:
			// Any mesh type without a case here cannot build an outline extractor.
			throw new UnsupportedOperationException();
		}
	}
	
	public MiCellFilter createCellFilter(SoState sstate) throws Exception {
		MiCellFilter cellFilter = null;
		if (unstructuredExtractor != null) {
			cellFilter = MxAttributesManager.getCellFilterI(sstate);
        } else if (ijkExtractor != null) {
			cellFilter = MxAttributesManager.getCellFilterIjk(sstate);        	
        } else if (ijExtractor != null) {
			cellFilter = MxAttributesManager.getCellFilterIj(sstate);
        } 
		return cellFilter;
	}	

	
	/**
	 * The count argument is passed straight to the element lookup; when the lookup yields null, no
	 * extraction runs and null is returned.
	 */
	public MeXVec3dSetI extractVec3Set3(SoState sstate, int count) throws Exception {
		if (unstructuredExtractor != null) {
			MiVec3dSetI vec3dSet = MoVec3SetElementI.get(sstate, count);
			return vec3dSet != null ? ((MiOutlineExtractUnstructured)unstructuredExtractor).extractVec3Set(vec3dSet) : null;
		} else if (ijkExtractor != null) {
			// Vertex-hexahedron meshes always take IJK vector sets, whatever the data binding.
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				MiVec3dSetIjk vec3dSet = MoVec3SetElementIjk.get(sstate, count);
				return vec3dSet != null ? ((MiOutlineExtractIjk)ijkExtractor).extractVec3Set(vec3dSet) : null;				
			}
			
			MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(sstate);
			if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
				MiVec3dSetIjk vec3dSet = MoVec3SetElementIjk.get(sstate, count);
				return vec3dSet != null ? ((MiOutlineExtractIjk)ijkExtractor).extractVec3Set(vec3dSet) : null;
			} else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
				MiVec3dSetI vec3dSet = MoVec3SetElementI.get(sstate, count);
				return vec3dSet != null ? ((MiOutlineExtractHexahedronIjk)ijkExtractor).extractVec3Set(vec3dSet) : null;
			}
			// Reached only when the binding is neither PER_CELL nor PER_NODE, so no set type fits.
			throw new Exception(ElementEnabler.decodeString(""));
		} else if (ijExtractor != null) {
			MiVec3dSetIj vec3dSet = MoVec3SetElementIj.get(sstate, count);
			return vec3dSet != null ? ((MiOutlineExtractIj)ijExtractor).extractVec3Set(vec3dSet) : null;
		} else {
			return null;
		}
	}	
	
	/**
	 * Chooses the scalar element by mesh kind and binding, then leaves null checks and the
	 * extractor call to extractScalarSet5.
	 */
	public MeXScalardSetI extractScalarSet3(SoState sstate, int count) throws Exception {
		if (unstructuredExtractor != null) {
			return extractScalarSet5(MoScalarSetElementI.get(sstate, count));
		} else if (ijExtractor != null) {
			return extractScalarSet5(MoScalarSetElementIj.get(sstate, count));
		} else if (ijkExtractor != null) {
			// The same binding rule as in extractVec3Set3 applies, but each branch only fetches
			// the set.
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				return extractScalarSet5(MoScalarSetElementIjk.get(sstate, count));				
			}
			MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(sstate);
			if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
				return extractScalarSet5(MoScalarSetElementIjk.get(sstate, count));
			} else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
				return extractScalarSet5(MoScalarSetElementI.get(sstate, count));
			}
			throw new Exception(MoMeshDetail.decodeText(""));
		} else {
			return null;
		}
	}

	/**
	 * Resolves the data set without extracting it, using the same dispatch as extractScalarSet4;
	 * the type and meshDetail arguments go unchanged to MoMeshRepresentation.
	 */
	public MiDataSet getDataSet(SoState sstate, SoNode node, int type, MeshCellDetail meshDetail) throws Exception	{
		if (unstructuredExtractor != null) {
			return MoMeshRepresentation.resolveScalarSet(sstate, node, type, meshDetail);
		} else if (ijExtractor != null) {
			return MoMeshRepresentation.resolveScalarSetIj(sstate, node, type, meshDetail);
		} else if (ijkExtractor != null){
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				return MoMeshRepresentation.resolveScalarSetIjk(sstate, node, type, meshDetail);
			}
			MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(sstate);
			if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
				return MoMeshRepresentation.resolveScalarSetIjk(sstate, node, type, meshDetail);
			} else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
				return MoMeshRepresentation.resolveScalarSet(sstate, node, type, meshDetail);
			}
			throw new Exception(MoMeshDetail.decodeText(""));
		} else {
			return null;
		}
	}

	/**
	 * The cast succeeds only when the constructor built an unstructured extractor or the field is
	 * null.
	 */
	public MiOutlineExtractUnstructured getUnstructuredExtractor() {
		return (MiOutlineExtractUnstructured)unstructuredExtractor;
	}

	/**
	 * Get the associated mesh outline extractor
	 * 
	 * @return the mesh outline extractor
	 */

	public MiOutlineExtractIj getIjExtractor() {
		return (MiOutlineExtractIj)ijExtractor;
	}
	
	/**
	 * Get the associated mesh outline extractor
	 * 
	 * @return the mesh outline extractor
	 */
	public MiOutlineExtractIjk getIjkExtractor() {
		return (MiOutlineExtractIjk)ijkExtractor;
	}
	
	/**
	 * Get the associated mesh outline extractor
	 * 
	 * @return the mesh outline extractor
	 */
	public MiOutlineExtractHexahedronIjk getOutlineExtractorHexahedronIjk() {
		// Shares ijkExtractor with getIjkExtractor; which of the two casts succeeds depends on
		// which factory the constructor used for meshType.
		return (MiOutlineExtractHexahedronIjk)ijkExtractor;
	}

	/**
	 * Only IJK extractors are asked for their outline; for unstructured or IJ meshes this returns
	 * null.
	 */
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getOutlineMesh() {
		if (ijkExtractor != null) {
			// Any ijkExtractor that is not an IjkOutlineExtractorImpl is cast to
			// IjkOutlineExtractorDefault.
			if (ijkExtractor instanceof IjkOutlineExtractorImpl) {
				return ((IjkOutlineExtractorImpl)ijkExtractor).getOutline();
			} else {
				return ((IjkOutlineExtractorDefault)ijkExtractor).getOutline();
			}
		}
		return null;
	}	

	/**
	 * A null data set returns null without touching any extractor.
	 */
	public MeXScalardSetI extractScalarSet5(MiDataSet dataSet) throws Exception {
		if (dataSet == null) {
			return null;
		}
		// Extract the scalar set with the extractor matching the mesh type
		if (unstructuredExtractor != null) {
			return ((MiOutlineExtractUnstructured)unstructuredExtractor).extractScalarSet((MiScalardSetI)dataSet);
		} else if (ijExtractor != null) {
			return ((MiOutlineExtractIj)ijExtractor).extractScalarSet((MiScalardSetIj)dataSet);
		} else if ((ijkExtractor != null)) {			
			// For vertex-hexahedron meshes the set is cast to IJK without a type check.
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				return ((MiOutlineExtractIjk)ijkExtractor).extractScalarSet((MiScalardSetIjk)dataSet);
			} else {
				if (dataSet instanceof MiScalardSetIjk) {
					return ((MiOutlineExtractIjk)ijkExtractor).extractScalarSet((MiScalardSetIjk)dataSet);
				} else if (dataSet instanceof MiScalardSetI) {				
					return ((MiOutlineExtractHexahedronIjk)ijkExtractor).extractScalarSet((MiScalardSetI)dataSet);
				}
			}
		}
		return null;
	}

	/**
	 * Resolves a scalar set through MoMeshRepresentation with the same mesh-kind and binding rules
	 * as getDataSet, then extracts it with extractScalarSet5.
	 */
	public MeXScalardSetI extractScalarSet4(SoState sstate, SoNode node, int type, MeshCellDetail meshDetail) throws Exception {
		if (unstructuredExtractor != null) {
			return extractScalarSet5(MoMeshRepresentation.resolveScalarSet(sstate, node, type, meshDetail));
		} else if (ijExtractor != null) {
			return extractScalarSet5(MoMeshRepresentation.resolveScalarSetIj(sstate, node, type, meshDetail));
		} else if (ijkExtractor != null){
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
				return extractScalarSet5(MoMeshRepresentation.resolveScalarSetIjk(sstate, node, type, meshDetail));
			}
			MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(sstate);
			if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
				return extractScalarSet5(MoMeshRepresentation.resolveScalarSetIjk(sstate, node, type, meshDetail));
			} else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
				return extractScalarSet5(MoMeshRepresentation.resolveScalarSet(sstate, node, type, meshDetail));
			}
			throw new Exception(ElementEnabler.decodeString(""));
		} else {
			return null;
		}
	}

	/**
	 * The filter must be the subtype that matches the extractor (I, IJK or IJ), since it is cast
	 * without a check; a null filter is passed through to the extractor.
	 */
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline2(MiCellFilter cellFilter) throws Exception {
		if (unstructuredExtractor != null) {
			   return ((MiOutlineExtractUnstructured)unstructuredExtractor).extractOutline((MiCellFilterI)cellFilter);
			} else if (ijkExtractor != null) {
			   return ((MiOutlineExtractIjk)ijkExtractor).extractOutline((MiCellFilterIjk)cellFilter);
		} else if (ijExtractor != null) {
			return ((MiOutlineExtractIj)ijExtractor).extractOutline((MiCellFilterIj)cellFilter);
		} else {
			return null;
		}		
	}

	/**
	 * Set once by the constructor.
	 */
	private MoMeshVizDataMapping.MeshType meshType = null;
}
