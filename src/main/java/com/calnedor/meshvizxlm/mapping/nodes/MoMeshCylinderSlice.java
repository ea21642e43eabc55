/*
 * Cuts a cylinder-shaped slice through the mesh found in the traversal state and shows it as a
 * surface. On each action, applyAction fetches the mesh and creates the extractor manager if there
 * is none. It then refreshes the manager's range and calls updateSlice, which passes the slice and
 * its color scalar set to the MoSurfaceMesh child. The scalar and vector loaders and the extractor
 * getters all go through that manager and return null until it exists. Child order is fixed: shape
 * hints at index 0 and the surface at index 1, which several methods read by index.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import unnamed.ElementEnabler;

/**
 * 
 * This node displays a Cylinder slice out of a 3D mesh. The node
 * containing the mesh information must be in the parent scene graph of 
 * the {@link MoMeshCylinderSlice} node.
 *
 */
public class MoMeshCylinderSlice extends MoMeshRepresentation
{
    /**
     * Converted to double precision and passed, with center and radius, to getSlice on every
     * update; the default is (1, 0, 0).
     */
    public SoSFVec3f 	    direction;
    public SoSFFloat            radius;
    public SoSFVec3f            center;
    
    
    
    
    /**
     * Null until an applyAction finds a mesh the manager supports; resetCache sets it back to null
     * so the next action rebuilds it.
     */
    public MxCylinderSliceExtractorManager sliceExtractor;

    
    
    /** Constructor. */
    public MoMeshCylinderSlice() {
	sliceExtractor = null;
	center = new SoSFVec3f(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(0.0F, 0.0F, 0.0F));
	radius = new SoSFFloat(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 1.0F);
	direction = new SoSFVec3f(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(1.0F, 0.0F, 0.0F));
	
	// Shape hints first, then the surface that displays the slice
	
	SoShapeHints shape = new SoShapeHints();
	// Hints are inserted at index 0 so they are traversed before the surface at index 1 and apply
	// to it.
	shape.vertexOrdering.setValue(SoShapeHints.VertexOrderings.COUNTERCLOCKWISE);
	shape.faceType.setValue(SoShapeHints.FaceTypes.CONVEX);
        shape.shapeType.setValue(SoShapeHints.ShapeTypes.UNKNOWN_SHAPE_TYPE);
        separator.insertChild(shape, 0);
	MoSurfaceMesh surface = new MoSurfaceMesh();
	// resetCache, updateSlice, getMesh and getMeshType cast separator.getChild(1) to
	// MoSurfaceMesh, so this child must stay at index 1.
	separator.insertChild(surface, 1);
    }

    @Override
    public MiScalardSetI loadScalarSet(SoState state, int index) {
	// Before the first successful applyAction there is no manager, so a message is printed and
	// null returned.
	if (sliceExtractor == null) {
	    System.err.println(ElementEnabler.decodeString(""));
	    return null;
	}
        
	// Extraction errors are printed and turned into a null result instead of being thrown to the
	// caller.
	try {
	    return this.sliceExtractor.getScalarSet(state, index);
	} catch (Exception e) {
	    System.err.println("" + e.getMessage());
	    e.printStackTrace();
	    return null;
	}
    }
    
    /** Reset cache. */
    @Override
    public void resetCache() {
	super.resetCache();
	// Dropping the manager makes the next applyAction build a new one for the mesh then in the
	// state.
	sliceExtractor = null;
	// A missing child or one of another type throws here; the exception is swallowed so the reset
	// always completes.
	try {
	    MoSurfaceMesh surface = (MoSurfaceMesh)separator.getChild(1);
	    if (surface != null)
		surface.resetCache();
	}
	catch (Exception e) {
	}
    }
    
    /** Return the {@link MiCylinderSliceExtractUnstructured}. */
    public MiCylinderSliceExtractUnstructured getUnstructuredExtractor() {
	if (sliceExtractor == null)
            return null;
	return sliceExtractor.getUnstructuredExtractor();
    }

    /** Return the {@link MiCylinderSliceExtractIjk}. */
    public MiCylinderSliceExtractIjk getIjkExtractor() {
	if (sliceExtractor == null)
            return null;
	return sliceExtractor.getIjkExtractor();
    }

    /** Return the {@link MiCylinderSliceExtractHexahedronIjk}. */
    public MiCylinderSliceExtractHexahedronIjk getHexahedronIjkExtractor() {
	if (sliceExtractor == null)
            return null;
	return sliceExtractor.getHexahedronExtractor();
    }

    @Override
    public MiVec3dSetI loadVectorSet(SoState state, int index) {
	if (sliceExtractor == null) {
	    System.err.println(ElementEnabler.decodeString(""));
	    return null;
	}
        
	try {
	    return this.sliceExtractor.getVec3Set(state, index);
	} catch (Exception e) {
	    System.err.println("" + e.getMessage());
	    e.printStackTrace();
	    return null;
	}
    }
    
    @Override
    public void applyAction(SoAction action) {
	SoState state = action.getState();
        
	// Without a mesh in the state the node does nothing and keeps whatever it displayed before.
	MxAttributesManager.Mesh attributesMesh = fetchMesh(state);
	if (attributesMesh.mesh == null)
            return;
        
	if (sliceExtractor == null) {
	    try {
		// Mesh types the manager cannot handle throw UnsupportedOperationException; the field then
		// stays null, nothing is drawn this pass, and creation is tried again on the next action.
		sliceExtractor = new MxCylinderSliceExtractorManager(attributesMesh.mesh, attributesMesh.meshType);
		
		sliceExtractor.setCallback(extractorCallback);
	    } catch (UnsupportedOperationException e) {
		System.err.println(ElementEnabler.decodeString(""));
	    }
	}
        
	if (sliceExtractor != null) {
	    // The range is refreshed on every traversal, not only when the manager is first built.
	    sliceExtractor.updateRange(attributesMesh);
	    updateSlice(state);
	}
    }
    
    /** Update slice. */
    public void updateSlice(SoState state) {
	SbVec3f c = center.getValue();
	
	
	
	// The fields hold floats, but getSlice takes SbVec3d values, so each component is widened.
	SbVec3d cd = new SbVec3d(c.array[0], c.array[1], c.array[2]);
	double r = radius.getValue();
	
	
	SbVec3f o = direction.getValue();

	
	
	SbVec3d od = new SbVec3d(o.array[0], o.array[1], o.array[2]);
	
	// A null slice leaves the surface child with the mesh it already held.
	MeXSurfaceMeshUnstructured surfaceMesh = sliceExtractor.getSlice(state, cd, r, od);
	
	if (surfaceMesh != null) {

	    
	    try {
		MoSurfaceMesh surface = (MoSurfaceMesh)separator.getChild(1);
		if (surface == null) {
		    System.err.println(ElementEnabler.decodeString(""));
		    resetCache();
		}
                else {
		    // Color values come from scalarSetNode and colorScalarSetId and are read through the
		    // shared cache.
		    MeXScalardSetI scalarSet = sliceExtractor.getScalarSetFromNode(state, this.scalarSetNode.getValue(), this.colorScalarSetId.getValue(), cache);

                    surface.setSurfaceMesh(surfaceMesh, scalarSet, cache);
		}
	    } catch (Exception e) {
		System.err.println(ElementEnabler.decodeString(""));
		System.err.println(e.getMessage());
		e.printStackTrace();
		// Any failure while updating resets the cache, so the next action rebuilds the extractor
		// from scratch.
		resetCache();
	    }
	}
    }
    
    /** Return the {@link MoMeshVizDataMapping.MeshType}. */
    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
	try {
	    // A missing or mismatched child throws, and the catch reports UNDEFINED_MESH.
	    MoSurfaceMesh surface =  (MoSurfaceMesh)separator.getChild(1);
	    return surface.getMeshType();
	}
	catch (Exception e) {
	    return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	}
    }
    
    /** Return the {@link MiMesh}. */
    @Override
    public MiMesh getMesh() {
	try {
	    // Like getMeshType, any failure reading child 1 gives null.
	    MoSurfaceMesh surface =  (MoSurfaceMesh)separator.getChild(1);
	    return surface.getMesh();
	}
	catch (Exception e) {
	    return null;
	}
    }
    
}
