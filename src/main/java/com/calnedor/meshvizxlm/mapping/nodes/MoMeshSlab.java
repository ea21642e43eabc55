/*
 * Draws a slab of a mesh, chosen by index, thickness and dimension, as a colored surface held in
 * an `MoSurfaceMesh` child. `applyAction` follows the same new-mesh handling as the skin node and
 * lazily creates an `MxSlabExtractorManager`. `updateSlab` then extracts synchronously or, when
 * `useExtractionThread` is set, through an `MxExtractionThread`. There are no range sensors: the
 * range comes from the mesh attributes on each traversal. Extraction errors print a trace and call
 * `resetCache`, which drops the manager for recreation on the next traversal.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshCellDetail;

/**
 * MoMeshSlab
 * <p>
 * Representation of a slab of a mesh as a colored surface. The slab is defined by the {@link #index},
 * {@link #thickness} and {@link #dimension} fields, the representation is colored with a scalar data set defined by the
 * colorScalarSetId or scalarSetNode fields.
 */
public class MoMeshSlab extends MoMeshRepresentation {

    /**
    * Slab index along the chosen dimension
    */
   	public SoSFInt32 index = new SoSFInt32(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 0);

    /**
        * Dimension along which the slab is extracted
        */
    public SoSFEnum<Dimension> dimension;

    /**
        * Slab thickness
        */
   	public SoSFInt32 thickness = new SoSFInt32(this, MoMeshDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, 1);

	/**
	 * Only non-null when `useExtractionThread` was set at construction.
	 */
	private MxExtractionThread<MeXSurfaceMeshUnstructured<MeXSurfaceCell, 
														MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
														MeXGeometryI>> extractionThread;
	
	/**
	 * Null before the first traversal with a mesh, and after any reset; the extractor getters then
	 * return null.
	 */
	public MxSlabExtractorManager extractorManager;
	
	public MoSurfaceMesh surfaceMesh;
	
	public MiSlabExtractIjk getIjkExtractor() {
		if (extractorManager == null)
			return null;
		return extractorManager.getIjkExtractor();
	}

	public MiSlabExtractHexahedronIjk getHexahedronIjkExtractor() {
		if (extractorManager == null)
			return null;
		return extractorManager.getHexahedronExtractor();
	}
	
	/**
	 * Runs when the thread calls `launchExtration`. The index, thickness and dimension fields are
	 * read at that moment, not when the inputs were built. Scalars are extracted only when a slab
	 * mesh came back.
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
	    results.mesh = extractorManager.extractSlab(index.getValue(), 
	    									thickness.getValue(),
	    									dimension.getValue(Dimension.class),
		    								cellFilter);
        if (results.mesh != null)
            results.scalars = extractorManager.extractScalarSet(dataSet);
        else
        	results.scalars = null;
	    return results;
	}

	/**
	 * The local `surfaceMesh` shadows the child, which is reached as `this.surfaceMesh`. A failure
	 * in the slab stage leaves the local null and skips the scalar stage.
	 */
	private void extractSurface(SoState state, MoMeshVizDataMapping.MeshType meshType) {
		MeXSurfaceMeshUnstructured surfaceMesh = null;
		try {
			surfaceMesh = extractorManager.extractSlabForState(index.getValue(), 
												thickness.getValue(),
												dimension.getValue(Dimension.class),
												state);
		} catch (Exception ex) {
			System.err.println("MoMeshSlab.extract\n" + ex.getMessage());
			ex.printStackTrace();
			resetCache();
		}
		if (surfaceMesh != null) {
			try {
				MeXScalardSetI scalarSet = extractorManager.extractScalarSetForState(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
				this.surfaceMesh.setSurfaceMesh(surfaceMesh, scalarSet, cache);
			}
			catch (Exception ex) {
				System.err.println("MoMeshSlab.extract\n" + ex.getMessage());
				ex.printStackTrace();
				resetCache();
			}
		}
	}
	
    @SuppressWarnings("rawtypes")
	private void extractSlab(SoState state, MxAttributesManager.Mesh meshAttributes) {
        	try {
	    		MxExtractionThread.ExtractionInputs inputs = extractionThread.new ExtractionInputs();
	        	inputs.cellFilter = extractorManager.getCellFilter(state);
	        	inputs.dataSet = extractorManager.findDataSet(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
	        	inputs.callback = extractorCallback;
	        	boolean rangeChanged = extractorManager.needsRangeUpdate(meshAttributes);
	        	if (rangeChanged) {
	        		inputs.begin = meshAttributes.begin;
	        		inputs.end = meshAttributes.end;
	        	}
	        	boolean onlySlice = this.isDirty() || rangeChanged;
	        	MxExtractionThread.ExtractionResults results = extractionThread.run(inputs, onlySlice);
	    		if (results != null && results.mesh != null) {
	    			surfaceMesh.setSurfaceMesh((MeXSurfaceMeshUnstructured)results.mesh, results.scalars, cache);
	    		}
        	} catch (Exception ex) {
        		System.err.println("MoMeshSlab.extract\n" + ex.getMessage());
        		ex.printStackTrace();
        		resetCache();
        	}
	}

	public MoMeshSlab() {
		// The slab defaults to index 0, thickness 1 along dimension I.
		dimension = new SoSFEnum<Dimension>(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, Dimension.class, Dimension.I);
		surfaceMesh = new MoSurfaceMesh();
		// Index 0 places the surface ahead of the separator's other children.
		separator.insertChild(surfaceMesh, 0);
		
		extractorManager = null;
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
					MoMeshSlab.this.touch();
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
	
	/**
	 * Drops the manager and clears the surface child on top of the inherited reset.
	 */
	@Override
	public void resetCache() {
		super.resetCache();
		extractorManager = null;
		surfaceMesh.resetCache();
	}
	
	@Override
	public MoMeshVizDataMapping.MeshType getMeshType() {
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
	
	
	@Override
	public void applyAction(SoAction action) {
		SoState state = action.getState();
		MxAttributesManager.Mesh meshAttributes = attributesManager.getMesh(state);
		// In thread mode the surface child is kept, so the old slab stays visible until the thread
		// supplies a new one.
		if (meshAttributes.newMesh) {
            if (useExtractionThread) {
				extractionThread.reset();
				super.resetCache();
				extractorManager = null;
			}else{
	            resetCache();
			}
			cache = MeshCellDetail.create(meshAttributes.mesh, meshAttributes.meshType);
		}
		if (meshAttributes.mesh != null) {
			if (extractorManager == null) {
				try {
					// Throws for unsupported mesh types. The manager stays null, the slab update
					// is skipped, and the next traversal retries.
					extractorManager = new MxSlabExtractorManager(meshAttributes.mesh, meshAttributes.meshType);
				} catch (UnsupportedOperationException ex) {
					System.err.println(MoMeshDetail.decodeText(""));
					resetCache();
				}
			}
			if (extractorManager != null)
				updateSlab(state, meshAttributes);
		} else {
			resetCache();
		}
	}
	
	/**
	 * The synchronous path refreshes the callback and the range from the mesh attributes before
	 * each extraction; the thread path takes them through its inputs instead.
	 */
	public void updateSlab(SoState state, MxAttributesManager.Mesh meshAttributes) {
        if (useExtractionThread) {
        	extractSlab(state, meshAttributes);
        }else{
        	extractorManager.setCallback(extractorCallback);
            extractorManager.updateRange(meshAttributes);
         	extractSurface(state, meshAttributes.meshType);
        }
	}
	
	
}
