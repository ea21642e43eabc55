/*
 * Extracts an isosurface where the scalar set isoScalarSetId of the mesh in the traversal state
 * equals isoValue, and shows it as a surface, as lines, or both. applyAction creates the extractor
 * manager the first time a supported mesh is found and refreshes its range. It then calls
 * updateIsosurface, which uses the draw style to choose which extractions to run and which display
 * child to fill. surfaceMesh is inserted at index 0 and lineMesh appended, and both are cleared by
 * resetCache along with the manager. The scalar and vector loaders and the extractor getters go
 * through the manager and return null before it exists.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshFromPolyhedralMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import unnamed.ElementEnabler;

public class MoMeshIsosurface extends MoMeshRepresentation
{
    
    /**
     * isoValue and isoScalarSetId are passed together to both the line and the surface extraction.
     */
    public SoSFFloat isoValue;
    public SoSFInt32 isoScalarSetId;

    /**
     * Null until an applyAction finds a supported mesh; resetCache sets it to null so it is
     * rebuilt on the next action.
     */
    public MxIsosurfExtractorManager isoExtractor;
    public MoSurfaceMesh surfaceMesh;
    public MoLineMesh lineMesh;
    
    /** Constructor. */
    public MoMeshIsosurface() {
	isoValue = new SoSFFloat(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 0.0F);
	isoScalarSetId = new SoSFInt32(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 0);
	
	surfaceMesh = new MoSurfaceMesh();
	separator.insertChild(surfaceMesh, 0);
	lineMesh = new MoLineMesh(true);
	separator.addChild(lineMesh);
	
	isoExtractor = null;
    }

    /** Reset cached information of the node. */
    @Override
    public void resetCache() {
	super.resetCache();
	isoExtractor = null;
	// Both display children are created in the constructor, so they can be reset here without null
	// checks.
	surfaceMesh.resetCache();
	lineMesh.resetCache();
    }
    
    @Override
    public MiScalardSetI loadScalarSet(SoState state, int index) {
	// There is no manager before the first successful applyAction, so a message is printed and
	// null returned.
	if (isoExtractor == null) {
	    System.err.println(ElementEnabler.decodeString(""));
	    return null;
	}
	try {
            return this.isoExtractor.extractScalarSet2(state, index);
	} catch (Exception e) {
	    System.err.println("" + e.getMessage());
	    e.printStackTrace();
	    return null;
	}
    }
    
    /** Return the {@link MiMesh}. */
    @Override
    public MiMesh getMesh() {
	if (surfaceMesh == null)
            return null;
	return surfaceMesh.getMesh();
    }
    
    /** Return the {@link MiIsosurfExtractUnstructured}. */
    public MiIsosurfExtractUnstructured getUnstructuredExtractor() {
	if (isoExtractor == null)
            return null;
	return isoExtractor.getUnstructuredExtractor();
    }

    /** Return the {@link MiIsosurfExtractIjk}. */
    public MiIsosurfExtractIjk getIjkExtractor() {
	if (isoExtractor == null)
            return null;
	return isoExtractor.getIjkExtractor();
    }

    /** Return the {@link MiIsosurfExtractHexahedronIjk}. */
    public MiIsosurfExtractHexahedronIjk getHexahedronIjkExtractor() {
	if (isoExtractor == null)
            return null;
	return isoExtractor.getHexahedronExtractor();
    }

    @Override
    public MiVec3dSetI loadVectorSet(SoState state, int index) {
	if (isoExtractor == null) {
	    System.err.println(ElementEnabler.decodeString(""));
	    return null;
	}
        
	try {
	    return isoExtractor.extractVec3Set2(state, index);
	} catch (Exception e) {
	    System.err.println("" + e.getMessage());
	    e.printStackTrace();
	    return null;
	}
    }
        
    @Override
    public void applyAction(SoAction action) {
	SoState state = action.getState();
        
	MxAttributesManager.Mesh attributesMesh = fetchMesh(state);
	
	if (attributesMesh.mesh == null)
	    return; 
        
	if (isoExtractor == null) {
	    try {
		// An unsupported mesh type throws UnsupportedOperationException, leaving the field null,
		// so nothing is drawn and creation is tried again on the next action.
		isoExtractor = new MxIsosurfExtractorManager(attributesMesh.mesh, attributesMesh.meshType);
		isoExtractor.setCallback(extractorCallback);
	    } catch (UnsupportedOperationException e) {
		System.err.println(ElementEnabler.decodeString(""));
	    }
	}
        
	if (isoExtractor != null) {
	    isoExtractor.updateRange(attributesMesh);
	    updateIsosurface(state);
	}
    }
    
    /** Return the {@link MoMeshVizDataMapping.MeshType} of the isosurf node. */
    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
	if (surfaceMesh == null)
            return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        
	return surfaceMesh.getMeshType();
    }
    
    /** Update isosurface. */
    public void updateIsosurface(SoState state) {
	MeXSurfaceMeshUnstructured surface = null;
	MeXLineMeshFromPolyhedralMesh line = null;
	// These stay null when the draw style does not ask for them or when extraction throws.
	MoDrawStyleElement.DrawStyle drawStyle = null;

	try {
	    
	    drawStyle = MoDrawStyleElement.getDrawStyle(state);
	    // Lines are extracted only when edges or points are displayed.
	    if ((drawStyle.displayEdges) || (drawStyle.displayPoints))
		line = (MeXLineMeshFromPolyhedralMesh) (Object) isoExtractor.extractLineIsosurface(isoValue.getValue(), state, isoScalarSetId.getValue());
	    // A surface is extracted for solid display, or as a fallback when edges or points are
	    // wanted but line extraction returned null; for example, with edges on, solid off and no
	    // line result, the surface is extracted instead.
	    if ((drawStyle.displaySolid) || ((line == null) && ((drawStyle.displayEdges) || (drawStyle.displayPoints))))
		surface = isoExtractor.extractSurfaceIsosurface(isoValue.getValue(), state, isoScalarSetId.getValue());
	} catch (Exception e) {
	    System.err.println("" + e.getMessage());
	    e.printStackTrace();
	    resetCache();
	}
        
	if (line != null) {
	    try {
		MeXScalardSetI scalarSet = isoExtractor.extractScalarSetFromNode(state, this.scalarSetNode.getValue(), this.colorScalarSetId.getValue(), cache);
                
		this.lineMesh.setUnstructuredMesh((MeXLineMeshUnstructured) line, scalarSet, cache);
		// Whenever a line mesh is shown, the surface child is suppressed, even if a surface was
		// also extracted for solid display.
		surfaceMesh.setDisplaySuppressed(true);
	    } catch (ClassCastException e) {
		System.err.println(ElementEnabler.decodeString(""));
		e.printStackTrace();
		resetCache();
	    } catch (Exception e) {
		System.err.println("" + e.getMessage());
		e.printStackTrace();
		resetCache();
	    }
	}
        else {
	    // With no line, the line child is cleared and the surface is allowed to display again.
	    this.lineMesh.resetCache();
	    surfaceMesh.setDisplaySuppressed(false);
	}
        
	if (surface != null) {
	    try {
		MeXScalardSetI scalarSet = isoExtractor.extractScalarSetFromNode(state, this.scalarSetNode.getValue(), this.colorScalarSetId.getValue(), cache);
                
		surfaceMesh.setSurfaceMesh(surface, scalarSet, cache);
	    } catch (ClassCastException e) {
		System.err.println(ElementEnabler.decodeString(""));
		e.printStackTrace();
		resetCache();
	    } catch (Exception e) {
		System.err.println("" + e.getMessage());
		e.printStackTrace();
		resetCache();
	    }
	} else
	    surfaceMesh.resetCache();
    }
}
