/*
 * Extracts a surface mesh from the mesh in the traversal state and shows it, colored by a scalar
 * set, through a MoSurfaceMesh child. applyAction lazily builds an MxSurfaceExtractorManager,
 * refreshes its range and calls extract, which passes the new surface and its scalar set to the
 * child. When the manager cannot be built, or when extraction fails, resetCache clears the manager
 * and the child's cache so that the next action starts over.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

/**
 * Mesh surface node.
 */
public class MoMeshSurface extends MoMeshRepresentation {

    /**
     * Created by the constructor and added to the separator; getMeshType and getMesh read their
     * results from it.
     */
    public MoSurfaceMesh surfaceMesh;
    /**
     * Null until the first supported mesh arrives, and set back to null by resetCache.
     */
    private MxSurfaceExtractorManager extractorManager;

    /**
	 * Constructor
	 */
	public MoMeshSurface() {
        super();
        surfaceMesh = new MoSurfaceMesh();
        separator.addChild(surfaceMesh);
        extractorManager = null;
    }

    @Override
    public void applyAction(SoAction oneAction) {
        SoState ss = oneAction.getState();

        MxAttributesManager.Mesh attrMesh = this.fetchMesh(ss);
        if (attrMesh.mesh != null) {
            if (extractorManager == null) {
                try {
                    // An unsupported mesh type is reported and resets the cache; the field stays
                    // null, so the build is tried again on the next action.
                    extractorManager = new MxSurfaceExtractorManager(attrMesh.mesh, attrMesh.meshType);
                    extractorManager.setCallback(extractorCallback);
                } catch (UnsupportedOperationException ex) {
                    System.err.println(ElementEnabler.decodeString(""));
                    this.resetCache();
                }
            }
            if (extractorManager != null) {
                extractorManager.updateRange(attrMesh);
                extract(ss, attrMesh.meshType);
            }
        }
    }

    @Override
	public MoMeshVizDataMapping.MeshType getMeshType()
	{
        if (surfaceMesh == null) {
            return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        }
        else {
            return surfaceMesh.getMeshType();
        }
	}

    /**
     * If extractSurface throws, the cache is reset and newMesh stays null, so the update step is
     * skipped and never uses the manager that was just cleared. A failure while extracting scalars
     * or setting the mesh resets the cache as well.
     */
    private void extract(SoState state, MoMeshVizDataMapping.MeshType meshType) {
        // extract surface mesh
        MeXSurfaceMeshUnstructured newMesh = null;
        try {
            newMesh = extractorManager.extractSurface(state);
        }
        catch (Exception e) {
            System.err.println("MoMeshSurface.extract\n" + e.getMessage());
            e.printStackTrace();
            resetCache();
        }

        // Update corresponding mesh node
        if (newMesh != null) {
            try {
                // extract scalar data
                MeXScalardSetI meXSliceScalarSet = extractorManager.extractScalarSet(state,
                    scalarSetNode.getValue(),
                    colorScalarSetId.getValue(),
                    cache);
                surfaceMesh.setSurfaceMesh(newMesh, meXSliceScalarSet, cache);
            }
            catch (Exception e) {
                System.err.println("MoMeshSurface.extract\n" + e.getMessage());
                e.printStackTrace();
                resetCache();
            }
        }
    }

    @Override
	public MiMesh getMesh() {
        if (surfaceMesh == null) {
            return null;
        }
        else {
            return surfaceMesh.getMesh();
        }
	}

    @Override
    public void resetCache() {
        // Clears the base cache, then the manager, then the view; surfaceMesh is used without a
        // null check, which relies on the constructor having set it.
        super.resetCache();
        // --- reset surface mesh view
        extractorManager = null;
        surfaceMesh.resetCache();
    }

};
