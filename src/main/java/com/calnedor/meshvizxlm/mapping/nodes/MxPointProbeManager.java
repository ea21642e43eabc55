/*
 * Keeps a point probe for one volume mesh and, on each move, relocates it to a point, samples the
 * scalar and vector sets named by attachment points in the traversal state, and hands the probed
 * cell id and the values to a callback. The constructor picks an unstructured probe or one of two
 * IJK probes by mesh type and creates two result lists that every move reuses and clears.
 * Unstructured probing drops absent sets, while IJK probing keeps one slot per attachment point
 * and fills absent ones with positive infinity.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import java.util.ArrayList;

import unnamed.ElementEnabler;
import unnamed.ScalarValueList;
import unnamed.Vec3ValueList;

public class MxPointProbeManager extends MxExtractorManager
{

	/**
	 * Lets moveProbe tell the hexahedron IJK mesh, which consults the data binding, from the
	 * vertex-hexahedron mesh, which does not.
	 */
	private MoMeshVizDataMapping.MeshType meshType;
	/**
	 * Set only for unstructured meshes; non-null selects the unstructured branch of moveProbe.
	 */
	private MiPointProbeUnstructured unstructuredProbe;
	/**
	 * Reused on every move; the callback receives these same list objects, so their contents
	 * change on the next moveProbe call.
	 */
	private ScalarValueList scalarResults;
	private Vec3ValueList vectorResults;

	/***
	 Return the probe for hexahedron mesh
	 ***/

	public MiPointProbeHexahedronIjk getHexahedronProbe()
	{
		return (MiPointProbeHexahedronIjk)this.ijkExtractor;
	}

	/***
	 Move the probe to the given point, retrieve the scalar and vector values
	 at its location and pass them to the callback
	 ***/

	public void moveProbe(SoState state, SbVec3f point, int [] scalarAttachmentPoints, int [] vectorAttachmentPoints, MoMeshPointProbe.MoProbeCallback callbackDataReceivedListener) throws Exception {

		// Clearing first means a failed relocation in the unstructured branch reports empty lists.
		this.scalarResults.clear();
		this.vectorResults.clear();

		if (this.unstructuredProbe != null)
		{

			ArrayList<MiScalardSetI> scalarDataSets = new ArrayList<MiScalardSetI>();

			// Absent sets are skipped, so result i matches the i-th set found, not the i-th
			// attachment point: points {0, 1, 2} with nothing at 1 give two results, for 0 and 2.
			for (int i = 0; i < scalarAttachmentPoints.length; i++) {
				MiScalardSetI s = MxAttributesManager.getScalarSetI(state, scalarAttachmentPoints[i]);
				if (s != null)
					scalarDataSets.add(s);
			}

			ArrayList<MiVec3dSetI> vec3DataSets = new ArrayList<MiVec3dSetI>();

			for (int i = 0; i < vectorAttachmentPoints.length; i++) {
				MiVec3dSetI v = MxAttributesManager.getVec3SetI(state, vectorAttachmentPoints[i]);
				if (v != null)
					vec3DataSets.add(v);
			}

			MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);

			float [] point_ = point.getValue();
			// The probe works in doubles, so the float point is widened component by component.
			double [] p = {point_[0], point_[1], point_[2]};


			// The current cell id seeds the search; when moveLocation returns false the result
			// lists stay empty.
			if (this.unstructuredProbe.moveLocation(p, this.unstructuredProbe.getCellId(), cellFilter))
			{
				int count = scalarDataSets.size();

				this.scalarResults.setSize(count);
				for(int i = 0; i < count; ++i)
				{
					this.scalarResults.set(i, this.unstructuredProbe.getValue(scalarDataSets.get(i)));
				}

				count = vec3DataSets.size();

				this.vectorResults.setSize(count);
				for(int i = 0; i < count; ++i)
				{
					double [] vec = this.unstructuredProbe.getValue(vec3DataSets.get(i));
					this.vectorResults.set(i, vec[0], vec[1], vec[2]);
				}
			}

			// Called whether or not the move succeeded, with the cell id read after the move.
			callbackDataReceivedListener.motionCallback(unstructuredProbe.getCellId(), this.scalarResults, this.vectorResults);
		}
		else if (this.ijkExtractor != null)
		{
			ArrayList<MiDataSet> scalarDataSets = new ArrayList<MiDataSet>();
			ArrayList<MiDataSet> vec3DataSets = new ArrayList<MiDataSet>();

			if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
			{

				MoDataBinding.DataBinding eDataBinding = MoDataBindingElement.getDataBinding(state);

				if (eDataBinding == MoDataBinding.DataBinding.PER_CELL)
				{

					for (int i = 0; i < scalarAttachmentPoints.length; i++) {
						// Null entries are kept so each result index lines up with its attachment
						// point.
						scalarDataSets.add(MxAttributesManager.getScalarSetIjk(state, scalarAttachmentPoints[i]));
					}

					for (int i = 0; i < vectorAttachmentPoints.length; i++) {
						vec3DataSets.add(MoVec3SetElementIjk.get(state, vectorAttachmentPoints[i]));
					}
				}
				else if (eDataBinding == MoDataBinding.DataBinding.PER_NODE)
				{

					for (int i = 0; i < scalarAttachmentPoints.length; i++) {
						scalarDataSets.add(MxAttributesManager.getScalarSetI(state, scalarAttachmentPoints[i]));
					}

					for (int i = 0; i < vectorAttachmentPoints.length; i++) {
						vec3DataSets.add(MxAttributesManager.getVec3SetI(state, vectorAttachmentPoints[i]));
					}
				}
				else
				{
					// Bindings other than PER_CELL and PER_NODE throw before the probe is moved.
					throw new Exception(ElementEnabler.decodeString(""));
				}
			}
			else
			{

				// The vertex-hexahedron mesh always reads IJK sets, whatever the binding.
				for (int i = 0; i < scalarAttachmentPoints.length; i++)
				{
					scalarDataSets.add(MxAttributesManager.getScalarSetIjk(state, scalarAttachmentPoints[i]));
				}

				for (int i = 0; i < vectorAttachmentPoints.length; i++)
				{
					vec3DataSets.add(MoVec3SetElementIjk.get(state, vectorAttachmentPoints[i]));
				}
			}

			MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);

			float [] point_ = point.getValue();
			double [] p = {point_[0], point_[1], point_[2]};

			MiPointProbeIjk currentProbe = (MiPointProbeIjk)this.ijkExtractor;

			// The previous cell's (i, j, k) seeds the search for the new location.
			int [] cellId = currentProbe.getCellId();

			if (currentProbe.moveLocation(p, cellId[0], cellId[1], cellId[2], cellFilter))
			{

				int count = scalarDataSets.size();
				this.scalarResults.setSize(count);
				for(int i = 0; i < count; ++i)
				{
					MiDataSet scalarDataSet = scalarDataSets.get(i);
					if (scalarDataSet == null)
					{
						// An absent set reports positive infinity instead of being dropped.
						this.scalarResults.set(i, Double.POSITIVE_INFINITY);
					}
					else
					{
						if (scalarDataSet instanceof MiScalardSetI)
							this.scalarResults.set(i, ((MiPointProbeHexahedronIjk)(Object)currentProbe).getValue((MiScalardSetI)scalarDataSets.get(i)));
						else
							this.scalarResults.set(i, currentProbe.getValue((MiScalardSetIjk)scalarDataSets.get(i)));
					}
				}

				count = vec3DataSets.size();
				this.vectorResults.setSize(count);
				for(int i = 0; i < count; ++i)
				{
					MiDataSet vec3DataSet = vec3DataSets.get(i);
					if (vec3DataSet == null)
					{
						// An absent vector set reports positive infinity in all three components.
						this.vectorResults.set(i, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
					}
					else
					{
						if (vec3DataSet instanceof MiVec3dSetI)
							this.vectorResults.set(i, ((MiPointProbeHexahedronIjk)(Object)currentProbe).getValue((MiVec3dSetI)vec3DataSets.get(i)));
						else
							this.vectorResults.set(i, currentProbe.getValue((MiVec3dSetIjk)vec3DataSets.get(i)));
					}
				}

			}
			else
			{
				// On a failed move both lists are emptied, so the callback sees no values.
				this.scalarResults.clear();
				this.vectorResults.clear();
			}

			// Re-read so the callback reports the cell the probe occupies after the move.
			cellId = currentProbe.getCellId();
			callbackDataReceivedListener.motionCallback(cellId[0], cellId[1], cellId[2], this.scalarResults, this.vectorResults);
		}

	}

	/***
	 Return Ijk extractor
	 ***/

	public MiPointProbeIjk getIjkProbe()
	{
		return (MiPointProbeIjk)this.ijkExtractor;
	}

	/***
	 Return the unstructured probe
	 ***/

	public MiPointProbeUnstructured getUnstructuredProbe()
	{
		return this.unstructuredProbe;
	}

	/***
	 Class constructor
	 ***/

	public MxPointProbeManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException
	{

        this.meshType = meshType;

        switch (meshType)
		{
			case VOLUME_MESH_UNSTRUCTURED:
				// The chained assignment also stores the probe in the inherited
				// unstructuredExtractor field.
				unstructuredExtractor = unstructuredProbe = MiPointProbeUnstructured.getNewInstance((MiVolumeMeshUnstructured)mesh);
				break;
			case VOLUME_MESH_HEXAHEDRON_IJK:
				ijkExtractor = MiPointProbeHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)mesh);
				break;
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
				ijkExtractor = MiPointProbeIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
				break;
			default:
				// Only the three volume mesh types are supported.
				throw new UnsupportedOperationException();
		}

		// Created after the switch, so an unsupported mesh type throws before the result lists
		// exist.
		this.scalarResults = new ScalarValueList();
		this.vectorResults = new Vec3ValueList();

	}

}
