package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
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
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshCellDetail;

/***
 This class implement basic functionalities for Extractor manipulation
 */

public class MxPlaneSliceExtractorManager extends  MxExtractorManager
{

	/**
	 * Tells the two IJK mesh types apart in the extract methods, since both keep their extractor
	 * in the same inherited ijkExtractor field.
	 */
	private MoMeshVizDataMapping.MeshType meshType;
	/**
	 * Set only for VOLUME_MESH_UNSTRUCTURED; being non-null is the test every method uses to take
	 * the unstructured path ahead of the IJK path.
	 */
	private MiPlaneSliceExtractUnstructured unstructuredExtractor;
	/***
	 Extract a 2D geometry corresponding to the intersection of plane with volumetric mesh.
	 ***/

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSlice2(SoState state, SbVec3d planeNormal, double planePos )
	{

		if (unstructuredExtractor != null)
		{
			MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);

			return unstructuredExtractor.extractSlice(planeNormal, planePos, cellFilter);
		}
		else if (ijkExtractor != null)
		{
			MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);

			// Both IJK mesh types are sliced through the MiPlaneSliceExtractIjk interface, so the
			// hexahedron extractor also goes through this cast.
			return ((MiPlaneSliceExtractIjk)ijkExtractor).extractSlice(planeNormal, planePos, cellFilter);
		}

		// Returned when neither extractor field is set.
		return null;

	}

	/***
	 Class constructor
	 ***/

	public MxPlaneSliceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException
	{

        this.meshType = meshType;

        // Each case casts the mesh to the interface that matches meshType, so a mesh whose runtime
        // type disagrees with meshType fails here with ClassCastException.
        switch (meshType)
		{
			case VOLUME_MESH_UNSTRUCTURED:
				// The chained assignment stores the same instance in this class's field and in the
				// inherited field of the same name.
				super.unstructuredExtractor = unstructuredExtractor = MiPlaneSliceExtractUnstructured.getNewInstance( (MiVolumeMeshUnstructured)mesh);
				break;
			case VOLUME_MESH_HEXAHEDRON_IJK:
				ijkExtractor = MiPlaneSliceExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)mesh);
				break;
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
				ijkExtractor = MiPlaneSliceExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
				break;
			default:
				// Only the three volume mesh types are supported; any other type throws before any
				// extractor is created.
				throw new UnsupportedOperationException();
		}

	}

	/***
	 Extract data from a given vector and apply geometrical extraction on it
	 ***/

	public MeXVec3dSetI extractVec3Set4(SoState state, int attachmentPoint) throws Exception {

		if (this.unstructuredExtractor != null)
		{
			MiVec3dSetI vector = MoVec3SetElementI.get(state, attachmentPoint);
			if (vector != null)
				return this.unstructuredExtractor.extractVec3Set(vector);
		}
		else if (this.ijkExtractor != null)
		{

			// The vertex-hexahedron mesh always reads an IJK vector set; the data binding is not
			// consulted.
			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
			{
				MiVec3dSetIjk vector =  MoVec3SetElementIjk.get(state, attachmentPoint);
				if (vector != null)
					return ((MiPlaneSliceExtractIjk)this.ijkExtractor).extractVec3Set(vector);
			}
			else
			{
				MoDataBinding.DataBinding eDataBinding = MoDataBindingElement.getDataBinding(state);

				if (eDataBinding == MoDataBinding.DataBinding.PER_CELL)
				{
					MiVec3dSetIjk vector =   MoVec3SetElementIjk.get(state, attachmentPoint);
					if (vector != null)
						return ((MiPlaneSliceExtractIjk)this.ijkExtractor).extractVec3Set(vector);
				}
				else if (eDataBinding == MoDataBinding.DataBinding.PER_NODE)
				{
					MiVec3dSetI vector =  MoVec3SetElementI.get(state, attachmentPoint);
					if (vector != null)
						return ((MiPlaneSliceExtractHexahedronIjk)this.ijkExtractor).extractVec3Set(vector);
				}
				else
				{
					// Any binding other than PER_CELL or PER_NODE throws instead of returning
					// null.
					throw new Exception(MoMeshRepresentationDetail.decodeText(""));
				}
			}

		}

		// Also reached when the state holds no vector set at the attachment point.
		return null;
	}

	/***
	 Return the unstructured extractor
	 ***/

	public MiPlaneSliceExtractUnstructured getUnstructuredExtractor()
	{
		// Null unless the mesh type was VOLUME_MESH_UNSTRUCTURED.
		return this.unstructuredExtractor;
	}

	/***
	 Resolve the scalar set of the given node and slot and extract it on the slice.
	 ***/

	public MeXScalardSetI extractScalarSetFromNode(SoState state, SoNode callingNode, int slot, MeshCellDetail cellDetail) throws Exception {

		if (this.unstructuredExtractor != null)
		{
			// Unlike extractVec3Set4 and extractScalarSet6, the set is resolved through
			// MoMeshRepresentation from the calling node, slot and cell detail rather than read
			// from a state element by index.
			MiScalardSetI scalarSet = MoMeshRepresentation.resolveScalarSet(state, callingNode, slot, cellDetail);

			if (scalarSet != null)
			{
				return this.unstructuredExtractor.extractScalarSet(scalarSet);
			}
		}
		else if (this.ijkExtractor != null)
		{

			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
			{
				MiScalardSetIjk scalars = MoMeshRepresentation.resolveScalarSetIjk(state, callingNode, slot, cellDetail);
				if (scalars != null)
					return ((MiPlaneSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalars);
			}
			else
			{
				MoDataBinding.DataBinding eDataBinding = MoDataBindingElement.getDataBinding(state);

				if (eDataBinding == MoDataBinding.DataBinding.PER_CELL)
				{
					MiScalardSetIjk scalars =  MoMeshRepresentation.resolveScalarSetIjk(state, callingNode, slot, cellDetail);
					if (scalars != null)
						return ((MiPlaneSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalars);
				}
				else if (eDataBinding == MoDataBinding.DataBinding.PER_NODE)
				{
					MiScalardSetI scalars = MoMeshRepresentation.resolveScalarSet(state, callingNode, slot, cellDetail);
					if (scalars != null)
						return ((MiPlaneSliceExtractHexahedronIjk)this.ijkExtractor).extractScalarSet(scalars);
				}
				else
				{
					throw new Exception(MoMeshRepresentationDetail.decodeText(""));
				}
			}

		}

		return null;
	}

	/***
	 Set the extractor callback
	 ***/
	@Override
	public void setCallback(MiExtractorCallback callback)
	{
		// The unstructured extractor gets the callback directly; for IJK meshes the base class
		// implementation handles it.
		if (unstructuredExtractor != null)
		{
			unstructuredExtractor.setExtractorCallback(callback);

		}
		else
		{
			super.setCallback(callback);
		}

	}

	/***
	 Extract a 1D geometry corresponding of the intersection of a plane with the mesh, this function handles only unstructured meshes
	 ***/


	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineSlice(SoState state,
																														SbVec3d planeNormal, double planePos )
	{

		// Line slices are produced only for unstructured meshes; IJK meshes get null.
		if (unstructuredExtractor != null)
		{
			MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);

			return unstructuredExtractor.extractLineSlice(planeNormal, planePos, cellFilter);
		}

		return null;

	}

	/***
	 Return the Ijk extractor
	 ***/

	public MiPlaneSliceExtractIjk getIjkExtractor()
	{
		// Casts the shared ijkExtractor field; the caller must choose the getter that matches the
		// mesh type, since the cast throws ClassCastException when the stored extractor does not
		// implement the target interface.
		return (MiPlaneSliceExtractIjk)this.ijkExtractor;
	}

	/***
	 Return the hexahedron Ijk extractor
	 ***/

	public MiPlaneSliceExtractHexahedronIjk getHexahedronIjkExtractor()
	{
		// Same cast rule as getIjkExtractor, for the hexahedron IJK mesh type.
		return (MiPlaneSliceExtractHexahedronIjk)this.ijkExtractor;
	}

	/***
	 Extract the scalar set attached to the given slot on the slice
	 ***/

	public MeXScalardSetI extractScalarSet6(SoState state, int slot) throws Exception {

		if (this.unstructuredExtractor != null)
		{
			// The set is read from the scalar state element at the given slot.
			MiScalardSetI scalars = MoScalarSetElementI.get(state, slot);
			if (scalars != null)
				return this.unstructuredExtractor.extractScalarSet(scalars);
		}
		else if (this.ijkExtractor != null)
		{

			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
			{
				MiScalardSetIjk scalars = MoScalarSetElementIjk.get(state, slot);
				if (scalars != null)
					return ((MiPlaneSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalars);
			}
			else
			{
				MoDataBinding.DataBinding eDataBinding = MoDataBindingElement.getDataBinding(state);

				if (eDataBinding == MoDataBinding.DataBinding.PER_CELL)
				{
					MiScalardSetIjk scalars =  MoScalarSetElementIjk.get(state, slot);
					if (scalars != null)
						return ((MiPlaneSliceExtractIjk)this.ijkExtractor).extractScalarSet(scalars);
				}
				else if (eDataBinding == MoDataBinding.DataBinding.PER_NODE)
				{
					MiScalardSetI scalars = MoScalarSetElementI.get(state, slot);
					if (scalars != null)
						return ((MiPlaneSliceExtractHexahedronIjk)this.ijkExtractor).extractScalarSet(scalars);
				}
				else
				{
					// Bindings other than PER_CELL and PER_NODE are rejected with an exception.
					throw new Exception(MoMeshDetail.decodeText(""));
				}
			}

		}

		// Also reached when no scalar set is found at the slot.
		return null;
	}

}
