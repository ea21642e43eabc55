/*
 * Abstract base for nodes that draw a mesh: on each traversal `doAction` first runs the subclass
 * `applyAction` hook and then the inherited traversal. It holds the coloring fields, an
 * `MxAttributesManager` that reads the mesh from the traversal state, and a `MeshCellDetail` cache
 * that is rebuilt whenever the state reports a new mesh. A timestamp is taken at construction and
 * refreshed by every `resetCache`, so callers can tell that cached results were invalidated. The
 * static resolve helpers pick the scalar set for coloring and record it in the cache.
 * `useExtractionThread` is read once from preferences and fixed for the node's lifetime.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

import unnamed.MeshCellDetail;

/**
 * Base class for graphical representations of meshes.
 */
public abstract class MoMeshRepresentation extends MoMeshBaseRepresentation {
	
	
	/**
	 * Null until `fetchMesh` or a subclass rebuilds it for a new mesh; the resolve helpers call
	 * `setDataSet` on it unconditionally, so it must be created before they run.
	 */
	public MeshCellDetail cache;
	
	/**
	 * Index of the scalar attribute used for coloring.
	 * It is used when {@link #scalarSetNode} does not hold a {@link MoScalarSetI},
	 * {@link MoScalarSetIj} or {@link MoScalarSetIjk} node; the scalar set is then
	 * retrieved through {@link MxAttributesManager}.
	 */
	public SoSFInt32 colorScalarSetId = new SoSFInt32(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, 0);
	
	/**
	 * Node providing the scalar data set used for coloring.
	 * When it is a {@link MoScalarSetI}, {@link MoScalarSetIj} or {@link MoScalarSetIjk} node,
	 * the colorScalarSetId field is ignored.
	 */
	public SoSFNode scalarSetNode = new SoSFNode(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, null);
	
	/**
	 * Gives access to the mesh and its attributes in the traversal state.
	 */
	public MxAttributesManager attributesManager = new MxAttributesManager();
	/**
	 * Final and read only in the constructor (default false), so subclass constructors can decide
	 * once whether to build an extraction thread.
	 */
	public final boolean useExtractionThread;
	private long timeStamp;

	/**
	 * Subclass hook run by `doAction` before the inherited traversal, so that traversal sees what
	 * this node just updated.
	 */
	public abstract void applyAction(SoAction action);
	public abstract MiMesh getMesh();
	public MoMeshRepresentation() {
		timeStamp = MxTimeStamp.getTimeStamp();
		cache = null;
		useExtractionThread = SoPreferences.getBoolean(MoMeshRepresentationDetail.decodeText(""), false);
	}
	
	public abstract MoMeshVizDataMapping.MeshType getMeshType();
	
	@Override
	public void doAction(SoAction action) {
		applyAction(action);
		super.doAction(action);
	}

	
	/**
	 * If the node is an `MoScalarSetI`, its set is used; for null or any other node type the set
	 * is looked up by id in the state. The result is stored in the cache even when it is null.
	 */
	public static MiScalardSetI resolveScalarSet(SoState state, SoNode node, int scalardSetId, MeshCellDetail cache) {
		MiScalardSetI scalarSet = null;
		if (node != null && node instanceof MoScalarSetI) {
			scalarSet = ((MoScalarSetI)node).getScalarSet();
		} else {
			scalarSet = MxAttributesManager.getScalarSetI(state, scalardSetId);
		}
		cache.setDataSet(scalarSet);
		return scalarSet;
	}
	
	/**
	 * Same selection as `resolveScalarSet`, for `MoScalarSetIj` nodes and IJ scalar sets.
	 */
	public static MiScalardSetIj resolveScalarSetIj(SoState state, SoNode node, int scalardSetId, MeshCellDetail cache) {
		MiScalardSetIj scalarSet = null;
		if (node != null && node instanceof MoScalarSetIj) {
			scalarSet = ((MoScalarSetIj)node).getScalarSet();
		} else {
			scalarSet = MxAttributesManager.getScalarSetIj(state, scalardSetId);
		}
		cache.setDataSet(scalarSet);
		return scalarSet;
	}
	
	/**
	 * Same selection as `resolveScalarSet`, for `MoScalarSetIjk` nodes and IJK scalar sets.
	 */
	public static MiScalardSetIjk resolveScalarSetIjk(SoState state, SoNode node, int scalardSetId, MeshCellDetail cache) {
		MiScalardSetIjk scalarSet = null;
		if (node != null && node instanceof MoScalarSetIjk) {
			scalarSet = ((MoScalarSetIjk)node).getScalarSet();
		} else {
			scalarSet = MxAttributesManager.getScalarSetIjk(state, scalardSetId);
		}
		cache.setDataSet(scalarSet);
		return scalarSet;
	}
	
	
	public MiScalardSetI loadScalarSet(SoState state, int attributeIndex) {
		return null;
	}
	
	public MiVec3dSetI loadVectorSet(SoState state, int attributeIndex) {
		return null;
	}
	
	public MiExtractorCallback extractorCallback = null;
	
	public void setExtractorCallback(MiExtractorCallback callback) {
		extractorCallback = callback;
	}
	
	/**
	 * Besides the inherited reset, a fresh timestamp marks every cache invalidation.
	 */
	@Override
	public void resetCache() {
		super.resetCache();
		timeStamp = MxTimeStamp.getTimeStamp();
	}
	
	/**
	 * On a new mesh, `resetCache` runs first, refreshing the timestamp, and only then is the cache
	 * rebuilt for the new mesh and type. The attributes are returned in both cases.
	 */
	public MxAttributesManager.Mesh fetchMesh(SoState state) {
		MxAttributesManager.Mesh meshAttributes = attributesManager.getMesh(state);
		if (meshAttributes.newMesh) {
			resetCache();
			cache = MeshCellDetail.create(meshAttributes.mesh, meshAttributes.meshType);
		}
		return meshAttributes;
	}
	

	public long getTimeStamp() {
		return timeStamp;
	}
}
