/*
 * Draws the outer skin of a mesh as a colored surface, with an `MoSurfaceMesh` child inserted
 * first in the separator and an `MoLineMesh` child appended last. Each traversal's `applyAction`
 * reads the mesh from the state. On a new mesh it rebuilds the cell cache and drops the extractor
 * manager. It then creates an `MxSkinExtractorManager` lazily, and `updateSkin` extracts the
 * surface and its scalar set and hands them to the surface child. Extraction runs synchronously,
 * or through an `MxExtractionThread` when `useExtractionThread` is set. Field sensors on the
 * min/max range fields push new ranges into the manager. Extraction errors are printed and trigger
 * `resetCache`, which drops the manager so the next traversal recreates it.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.sensors.SoFieldSensor;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshCellDetail;
import unnamed.ElementEnabler;

/**
 * Representation of the skin of a mesh as a colored surface.
 * The data scalar set for coloring is defined using the colorScalarSetId or scalarSetNode fields.
 * See {@link MoMeshRepresentation} for the coloring options.
 * <p>
 * The extractor is updated when the cell range fields are modified,
 * the call of {@link #resetCache()} forces the recomputation of the representation.
 */
public class MoMeshSkin extends MoMeshRepresentation {

    /**
     * Minimum cell indices of the range to extract.
     */
	@Deprecated
	public SoMFInt64 minCellRanges = new SoMFInt64(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD);
	
    /**
     * Maximum cell indices of the range to extract.
     */
	@Deprecated
	public SoMFInt64 maxCellRanges;
	
	/**
	 * One instance serves each range sensor; both just forward ranges to the current manager.
	 */
	private class Update implements Runnable {
        @Override
        public void run() {
            updateExtractor();
        }
	}
	
	private SoFieldSensor minCellSensor;
	private SoFieldSensor maxCellSensor;
	
	/**
	 * Receives the extracted surface and scalars; `getMesh` and `getMeshType` are answered from
	 * it.
	 */
	public MoSurfaceMesh surfaceMesh;

    public MoLineMesh lineMesh;

	/**
	 * Null before the first traversal with a mesh, and again after any `resetCache` or new mesh;
	 * the extractor getters then return null.
	 */
	public MxSkinExtractorManager extractorManager;
	
	/**
	 * Only non-null when `useExtractionThread` was set at construction.
	 */
	private MxExtractionThread<MeXSurfaceMeshUnstructured<MeXSurfaceCell, 
									MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
									MeXGeometryI>> extractionThread;

	/**
	 * Returns null until a traversal has created the manager.
	 */
	public MiSkinExtractUnstructured getUnstructuredExtractor() {
                    if (extractorManager == null)
                            return null;
                    return extractorManager.getUnstructuredExtractor();
            }

	public MiSkinExtractIjk getIjkExtractor() {
                    if (extractorManager == null)
                            return null;
                    return extractorManager.getIjkExtractor();
            }

	public MiSkinExtractHexahedronIjk getHexahedronIjkExtractor() {
                    if (extractorManager == null)
                            return null;
                    return extractorManager.getHexahedronExtractor();
            }

	public MoMeshSkin() {
        // The range field must exist before the sensor below is attached to it.
        maxCellRanges = new SoMFInt64(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD);
        minCellSensor = new SoFieldSensor(new Update());
        // Priority 0 sensors, in the Inventor sensor model, fire on each field change instead of
        // waiting in the delay queue.
        minCellSensor.setPriority(0);
        minCellSensor.attach(minCellRanges);
        maxCellSensor = new SoFieldSensor(new Update());
        maxCellSensor.setPriority(0);
        maxCellSensor.attach(maxCellRanges);
		
		surfaceMesh = new MoSurfaceMesh();
		// Index 0 puts the surface ahead of the separator's other children; the line mesh is
		// appended after them.
		separator.insertChild(surfaceMesh, 0);
		
		lineMesh = new MoLineMesh();
		separator.addChild(lineMesh);
		
		extractorManager = null;
		
		// The thread subclass delegates extraction to `runExtraction`. `updateNode` touches this
		// node so a later traversal collects finished results, and `cloneExtractedMesh` returns
		// the manager's surface mesh.
		if (useExtractionThread) {
			extractionThread = new MxExtractionThread<MeXSurfaceMeshUnstructured<MeXSurfaceCell, 
													MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
													MeXGeometryI>>() {
				@Override
				public ExtractionResults launchExtration(ProgressIndicator progressIndicator,
														MiCellFilter cellFilter,
														MiDataSet dataSet, long[] begin,
														long[] end) throws Exception {
					return runExtraction(progressIndicator, cellFilter, dataSet, begin, end);
				}

				@Override
				public void updateNode() {
					MoMeshSkin.this.touch();
				}

				@Override
				public MeXSurfaceMeshUnstructured<MeXSurfaceCell, 
												MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
												MeXGeometryI> cloneExtractedMesh() {
					return extractorManager.getSurfaceMesh();
				}
			};
		}else{
			extractionThread = null;
		}
	}
	

	@Override
	public void resetCache() {
		super.resetCache();
		extractorManager = null;
		surfaceMesh.resetCache();
		lineMesh.resetCache();
	}
	
	@Override
	public MoMeshVizDataMapping.MeshType getMeshType() {
		// Falls back to `UNDEFINED_MESH` if no surface child exists.
		if (surfaceMesh == null)
			return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		else
			return surfaceMesh.getMeshType();
	}
	
	@Override
	public MiMesh getMesh() {
		if (surfaceMesh == null)
			return null;
		else
			return surfaceMesh.getMesh();
	}

	
	/**
	 * Does nothing before the manager exists. In thread mode it also waits until the manager has
	 * an unstructured extractor. Otherwise both range fields are passed on as they stand.
	 */
	private void updateExtractor() {
		if (extractorManager == null)
			return;
		if (useExtractionThread) {
			if (extractorManager.getUnstructuredExtractor() == null)
				return;
		}
		extractorManager.setCellRanges(minCellRanges, maxCellRanges);
	}
	
	@Override
	public void applyAction(SoAction action) {
		SoState state = action.getState();
		MxAttributesManager.Mesh meshAttributes = attributesManager.getMesh(state);
		// In thread mode the thread is reset and the manager dropped, but the two children are not
		// cleared, so the last surface stays visible until the thread delivers one for the new
		// mesh.
		if (meshAttributes.newMesh) {
            if (useExtractionThread) {
				extractionThread.reset();
				super.resetCache();
				extractorManager = null;
			}else{
	            resetCache();
			}
			// Rebuilt after the reset so it belongs to the new mesh and type.
			cache = MeshCellDetail.create(meshAttributes.mesh, meshAttributes.meshType);
		}
		if (meshAttributes.mesh != null) {
			if (extractorManager == null) {
				try {
					// An unsupported mesh type throws here. The manager then stays null and
					// `updateSkin` is skipped; the next traversal tries again.
					extractorManager = new MxSkinExtractorManager(meshAttributes.mesh, meshAttributes.meshType);
	                // Applies the current range fields right after creation, since the sensors
	                // only react to later changes.
	                updateExtractor();

				} catch (UnsupportedOperationException ex) {
					System.err.println(MoMeshRepresentationDetail.decodeText(""));
					resetCache();
				}
			}
			if (extractorManager != null)
				updateSkin(state, meshAttributes);
		} else {
			// No mesh in the state: everything cached is cleared.
			resetCache();
		}
	}
	
	/**
	 * Unstructured meshes are always extracted synchronously, even in thread mode. Because
	 * `extractLines` is false, the surface is always extracted and the line child is always reset.
	 * Other mesh types use the thread when enabled.
	 */
	public void updateSkin(SoState state, MxAttributesManager.Mesh meshAttributes) {
		// line skin extraction is switched off
		boolean extractLines = false;
		boolean hasLineSet = extractorManager.isUnstructured();

		if (hasLineSet) {
			extractorManager.setCallback(extractorCallback);

			// The manager gets the mesh attributes and both range fields before extraction, so the
			// extraction uses the current range.
			extractorManager.resetRangeIfUnset(meshAttributes, minCellRanges, maxCellRanges);
	
			MoDrawStyleElement.DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);
			if (drawStyle.displaySolid || !extractLines) {
				extractSurface(state, meshAttributes.meshType);
			}
			if (drawStyle.displayEdges && extractLines) {
				MeXLineMeshUnstructured lineMesh2 = extractorManager.extractLineSkin(state);
				if (lineMesh2 != null) {
					lineMesh.setUnstructuredMesh(lineMesh2, null, cache);
					surfaceMesh.setDisplaySuppressed(true);
				}
			} else {
				lineMesh.resetCache();
			}
		} else {
			if (useExtractionThread){
				extractSkin(state, meshAttributes);
			}else{
				extractorManager.setCallback(extractorCallback);
				extractorManager.resetRangeIfUnset(meshAttributes, minCellRanges, maxCellRanges);
				extractSurface(state, meshAttributes.meshType);
			}
			lineMesh.resetCache();
		}
	}

	/**
	 * The local `surfaceMesh` shadows the child field, which is reached as `this.surfaceMesh`. If
	 * the first stage fails, the local stays null and the scalar stage is skipped.
	 */
	private void extractSurface(SoState state, MoMeshVizDataMapping.MeshType meshType) {
		MeXSurfaceMeshUnstructured surfaceMesh = null;
		try {
			surfaceMesh= extractorManager.extractSkinForState(state);
		} catch (Exception ex) {
			System.err.println("MoMeshSkin.extractSkin\n" + ex.getMessage());
			ex.printStackTrace();
			resetCache();
		}
		if (surfaceMesh != null) {
			try {
				MeXScalardSetI scalarSet = extractorManager.extractScalarSetForState(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
				this.surfaceMesh.setSurfaceMesh(surfaceMesh, scalarSet, cache);
				// Re-enables display in case the line path suppressed the surface.
				this.surfaceMesh.setDisplaySuppressed(false);
			} catch (Exception ex) {
				System.err.println("MoMeshSkin.extractSkin\n" + ex.getMessage());
				ex.printStackTrace();
				resetCache();
			}
		}

	}
	
    @SuppressWarnings("rawtypes")
	private void extractSkin(SoState state, MxAttributesManager.Mesh meshAttributes) {
        	try {
	    		MxExtractionThread.ExtractionInputs inputs = extractionThread.new ExtractionInputs();
	        	inputs.cellFilter = extractorManager.getCellFilter(state);
	        	inputs.dataSet = extractorManager.findDataSet(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
	        	inputs.callback = extractorCallback;
	        	boolean rangeChanged = isDirty() || extractorManager.needsRangeUpdate(meshAttributes);
	        	if (rangeChanged) {
	        		inputs.begin = extractorManager.getBeginIndices(meshAttributes, minCellRanges);
	        		inputs.end = extractorManager.getEndIndices(meshAttributes, maxCellRanges);
	        	}
	        	boolean archive = rangeChanged;
	        	MxExtractionThread.ExtractionResults results = extractionThread.run(inputs, archive);
	    		if (results != null && results.mesh != null) {
	    			surfaceMesh.setSurfaceMesh((MeXSurfaceMeshUnstructured)results.mesh, results.scalars, cache);
	                surfaceMesh.setDisplaySuppressed(false);
	    		}
        	} catch (Exception ex) {
        		System.err.println("MoMeshSkin.extractSkin\n" + ex.getMessage());
        		ex.printStackTrace();
        		resetCache();
        	}

		}
	    
	    
        /**
         * Runs when the thread calls `launchExtration`. The progress indicator becomes the
         * manager's callback and the range is set before the skin is extracted. Scalars are
         * extracted only when a mesh came back; otherwise they are null.
         */
        private MxExtractionThread<MeXSurfaceMeshUnstructured<MeXSurfaceCell, 
                                            MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
                                            MeXGeometryI>>.ExtractionResults runExtraction(MxExtractionThread<?>.ProgressIndicator progressIndicator,
                                            MiCellFilter cellFilter,
                                            MiDataSet dataSet,
                                            long []begin,
                                            long []end) throws Exception {
            extractorManager.setCallback(progressIndicator);
            extractorManager.setCellRange(begin, end);
            MxExtractionThread.ExtractionResults results = extractionThread.new ExtractionResults();
            results.mesh = extractorManager.extractSkin(cellFilter);
            if (results.mesh != null)
                results.scalars = extractorManager.extractScalarSet(dataSet);
            else
            	results.scalars = null;
            return results;
        }
	
	
}
