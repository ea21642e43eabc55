/*
 * Extracts selected cells of the mesh found in the traversal state into an unstructured surface
 * mesh. It draws that mesh through a MoSurfaceMesh kept as the separator's first child and can
 * overlay text labels for cell names and node names. applyAction creates the extractor manager
 * lazily from the fetched mesh, refreshes its range and the surface mesh, and rebuilds label
 * subtrees only when a string set or the sensor changed. resetCache drops the manager and all
 * labels, so the next traversal rebuilds everything from scratch.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoAnnotation;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoText2;
import com.calnedor.inventor.nodes.SoTranslation;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import java.util.ArrayList;
import java.util.List;

public class MoMeshCellShape extends MoMeshRepresentation {

	/**
	 * Null until the first traversal with a non-null mesh, and set back to null by resetCache or
	 * by a failed surface update.
	 */
	public MxCellExtractorManager extractorManager;
	// The separator containing text2 names for cells.
	public SoSeparator cellNameRoot;
	/**
	 * Like cellNameRoot, created as an SoAnnotation only when labels are first shown, then
	 * appended after the surface mesh child.
	 */
	public SoSeparator nodeNameRoot;
	/**
	 * Passed with inclusiveList and factor to getCellMesh on every surface update to choose the
	 * extracted cells.
	 */
	public SoMFInt64 cellIndices;	
	public SoSFBool inclusiveList;
	/**
	 * Defaults to 1; it is also handed to getDisplayNames when node labels are computed.
	 */
	public SoSFFloat factor;

	public SoSFBool showCellName;
	
	public SoSFBool showNodeName;
	/**
	 * Defaults to 0.1 and, with relativeOffset and factor, feeds getDisplayNames for node label
	 * positions.
	 */
	public SoSFFloat offset;
	public SoSFBool relativeOffset;

	/**
	 * Copies of the labels currently built into the scene, compared in updateNameLabels to skip
	 * rebuilding identical labels.
	 */
	public List<MxCellExtractorManager.DisplayName> cellNames;
	public List<MxCellExtractorManager.DisplayName> nodeNames;

	@Override
	public void resetCache() {
		super.resetCache();

		extractorManager = null;
		try {
			// Child 0 is cast without checking, so a missing or different child throws, and that
			// is ignored so the label caches below are still cleared.
			MoSurfaceMesh cellShape = (MoSurfaceMesh)separator.getChild(0);
			cellShape.resetCache();
		} catch(Exception e) {
			// No surface mesh child: nothing to reset there.
		}
		cellNames.clear();
		if (cellNameRoot != null)
			cellNameRoot.removeAllChildren();
		nodeNames.clear();
		if (nodeNameRoot != null)
			nodeNameRoot.removeAllChildren();
	}

	/**
	 * Returns null both when no manager exists and when the extractor is of another kind.
	 */
	public MiCellExtractIjk getIjkExtractor() {
		if (extractorManager == null)
			return null;
		MiCellExtractIjk extractor = null;
		try {
			extractor = (MiCellExtractIjk)extractorManager.getExtractor();
		} catch (ClassCastException e) {
			// The extractor is of another kind.
		}
		return extractor;
	}
	
	public MiCellExtractHexahedronIjk getHexahedronIjkExtractor() {
		if (extractorManager == null)
			return null;
		MiCellExtractHexahedronIjk extractor = null;
		try {
			extractor = (MiCellExtractHexahedronIjk)extractorManager.getExtractor();
		} catch (ClassCastException e) {
			// The extractor is of another kind.
		}
		return extractor;
	}
	
	@Override
	public void applyAction(SoAction action) {
		SoState state = action.getState();
		MxAttributesManager.Mesh mesh = fetchMesh(state);
		if (mesh.mesh != null) {
			
			// A mesh kind the manager cannot handle throws UnsupportedOperationException. The node
			// then prints a message, clears all caches and draws nothing this pass.
			if (extractorManager == null) {
				try {
				    extractorManager = MxCellExtractorManager.create(mesh.mesh,  mesh.meshType);
					extractorManager.setCallback(extractorCallback);
				} catch (UnsupportedOperationException e) {
					System.err.println(MoMeshRepresentationDetail.decodeText(""));
					resetCache();
					return;
				}
			}
			
			extractorManager.updateRange(mesh);
			updateSurfaceMesh(state, mesh.meshType);
			if (extractorManager == null)
				return; // updateSurfaceMesh failed and reset the cache
			
			MiStringSet idStrings = extractorManager.getCellStringSet(state);
			MiStringSet dataStrings = extractorManager.getStringSetFor(state);
			// These compare the sets against the stamps stored by setStamps, which only runs when
			// something was dirty.
			boolean dirtyCells = extractorManager.hasChangedFirst(idStrings);
			boolean dirtyNodes = extractorManager.hasChangedSecond(dataStrings);
			boolean dirtyTrigger =  hasSensorChange(); 
			
			if (dirtyTrigger || dirtyCells || dirtyNodes) {
				
				// For each label kind there are three cases: it is rebuilt when shown and either
				// the sensor or its own set changed, emptied when hidden, and kept as is when
				// shown and unchanged. For example, if both kinds are shown and only the node
				// strings changed, the cell labels stay and only the node labels are rebuilt.
				if (showCellName.getValue() && (dirtyTrigger || dirtyCells)) {
					List<MxCellExtractorManager.DisplayName> names = extractorManager.getDisplayNamesOf(idStrings);
					// The root is appended, never inserted at 0, so the surface mesh stays child
					// 0, which getMesh, getMeshType and resetCache depend on.
					if (cellNameRoot == null) {
						cellNameRoot = new SoAnnotation();
						separator.addChild(cellNameRoot);
					}
					updateNameLabels(names, cellNames, cellNameRoot);
				} else if (!showCellName.getValue()) {
					if (cellNameRoot != null) {
						cellNameRoot.removeAllChildren();
						cellNames.clear();
					}
				}
				if (showNodeName.getValue() && (dirtyTrigger || dirtyNodes)) {
					List<MxCellExtractorManager.DisplayName> names = extractorManager.getDisplayNames(dataStrings,offset.getValue(),
							relativeOffset.getValue(), factor.getValue());
					if (nodeNameRoot == null) {
						nodeNameRoot = new SoAnnotation();
						separator.addChild(nodeNameRoot);
					}
					updateNameLabels(names, nodeNames, nodeNameRoot);
				} else if (!showNodeName.getValue()) {
					if (nodeNameRoot != null) {
						nodeNameRoot.removeAllChildren();
						nodeNames.clear();
					}
				}
				// Records the sets just used so the next pass reports a change only if they
				// differ.
				extractorManager.setStamps(idStrings,dataStrings);
			}
		}
	}

	public MiCellExtractUnstructured getUnstructuredExtractor() {
		if (extractorManager == null)
			return null;
		MiCellExtractUnstructured extractor = null;
		try {
			extractor = (MiCellExtractUnstructured)extractorManager.getExtractor();
		} catch (ClassCastException e) {
			// The extractor is of another kind.
		}
		return extractor;
	}
	
	/**
	 * Yields null with a printed message if no manager exists yet, and turns any exception from
	 * the manager into null after printing it.
	 */
	@Override
    public MiScalardSetI loadScalarSet(SoState state, int displayIndex) {
		MiScalardSetI set = null;
    	if (extractorManager == null) {
    		System.err.println(MoMeshDetail.decodeText(""));
    		return null;
    	}
    	try {
    		set = extractorManager.getScalarSet(state, displayIndex);
    	} catch(Exception e) {
    		System.err.println(e.getMessage());
    		e.printStackTrace();
    		return null;
    	}
    	return set;
	}
    
	/**
	 * The sensor state forces re-extraction when fields changed. getCellMesh then builds the
	 * result that getMesh returns. The colouring set is picked from scalarSetNode and
	 * colorScalarSetId and handed with the cache to the child. Any failure calls resetCache,
	 * leaving extractorManager null for the caller to check.
	 */
	public void updateSurfaceMesh(SoState state, MoMeshVizDataMapping.MeshType meshType) {
        boolean forceRebuild = hasSensorChange();
        extractorManager.getCellMesh(state,
                cellIndices, inclusiveList.getValue(), factor.getValue(), forceRebuild);
        MeXSurfaceMeshUnstructured tempMesh = extractorManager.getMesh();
        
        MoSurfaceMesh cellShape = null;
		try {
			cellShape = (MoSurfaceMesh)separator.getChild(0);
			MeXScalardSetI set= extractorManager.getScalarSetFromNode(state, scalarSetNode.getValue(),colorScalarSetId.getValue(), cache);
			cellShape.setSurfaceMesh(tempMesh, set, cache);
		} catch(Exception e) {
			System.err.println(MoMeshDetail.decodeText(""));
			e.printStackTrace();
			this.resetCache();
		}
	}
	
	/**
	 * Reports the type of the extracted surface mesh in child 0, not the input mesh type, and
	 * falls back to UNDEFINED_MESH on any failure.
	 */
	@Override
	public MoMeshVizDataMapping.MeshType getMeshType() {
		try {
			MoSurfaceMesh cellShapeSurfaces = (MoSurfaceMesh)separator.getChild(0);
			return cellShapeSurfaces.getMeshType();
		} catch(Exception e) {
			return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		}
	}
	
	public void updateNameLabels(List<MxCellExtractorManager.DisplayName> newNames, List<MxCellExtractorManager.DisplayName> oldNames, SoSeparator nameRoot) {
		// List.equals compares element by element, so an unchanged label list leaves the scene
		// nodes untouched.
		if (newNames.equals(oldNames))
			return;
		// The caller's list is refilled in place, so the cellNames or nodeNames field passed in is
		// what gets updated.
		oldNames.clear();
		oldNames.addAll(newNames);
		
		nameRoot.removeAllChildren();
        for (MxCellExtractorManager.DisplayName name:oldNames) {
        	SoTranslation translation = new SoTranslation();
        	translation.translation.setValue(new SbVec3d(name.m_pos));
        	
        	SoText2 soName = new SoText2();
        	soName.string.setValue(name.m_name);
        	
        	// Each label gets its own separator so its translation applies to that text only and
        	// does not add up across labels.
        	SoSeparator tr = new SoSeparator();
        	tr.addChild(translation);
        	tr.addChild(soName);
        	nameRoot.addChild(tr);
        }
	}

	/**
	 * Returns the extracted surface mesh held by child 0, or null if it cannot be read.
	 */
	@Override
	public MiMesh getMesh() {
		try {
			MoSurfaceMesh cellShapeSurfaces = (MoSurfaceMesh)separator.getChild(0);
			return cellShapeSurfaces.getMesh();
		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * Same null and exception handling as loadScalarSet, but for vector sets.
	 */
	@Override
	public MiVec3dSetI loadVectorSet(SoState iState, int displayIndex) {
		MiVec3dSetI set = null;
    	if (extractorManager == null) {
    		System.err.println(MoMeshRepresentationDetail.decodeText(""));
    		return null;
    	}
    	try {
    		set = extractorManager.getVec3Set(iState, displayIndex);
    	} catch(Exception e) {
    		System.err.println(e.getMessage());
    		e.printStackTrace();
    		return null;
    	}
    	return set;
	}

	public MoMeshCellShape() {
		this.inclusiveList = new SoSFBool(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, true);
		this.cellIndices = new SoMFInt64(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD);
		this.factor = new SoSFFloat(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, 1.f);
		this.showCellName = new SoSFBool(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, false);
		this.showNodeName = new SoSFBool(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, false);
		this.offset = new SoSFFloat(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, (float)0.1);
		this.relativeOffset = new SoSFBool(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, false);
		
		
		MoSurfaceMesh cellShape = new MoSurfaceMesh();
		// The base constructor has already created separator, so the surface mesh can be placed at
		// index 0 here.
		separator.insertChild(cellShape, 0);
		
		this.extractorManager = null;
		this.cellNameRoot = null;
		this.nodeNameRoot  = null;
		// Both lists must be non-null because resetCache and updateNameLabels use them without
		// checks.
		this.cellNames = new ArrayList<MxCellExtractorManager.DisplayName>();
		this.nodeNames = new ArrayList<MxCellExtractorManager.DisplayName>();
	}

	/**
	 * Returns null if there is no manager or its extractor is not an ij extractor.
	 */
	public MiCellExtractIj getIjExtractor() {
		if (extractorManager == null)
			return null;
		MiCellExtractIj extractor = null;
		try {
			extractor = (MiCellExtractIj)extractorManager.getExtractor();
		} catch (ClassCastException e) {
			// The extractor is of another kind.
		}
		return extractor;
	}
}
