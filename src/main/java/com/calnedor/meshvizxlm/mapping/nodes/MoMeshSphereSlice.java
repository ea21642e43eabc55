/*
 * Cuts the mesh found in the traversal state with a sphere, set by the center and radius fields,
 * and shows the cut as a colored surface. On each action, applyAction fetches the mesh and creates
 * an MxSphereSliceExtractorManager once, if the mesh type is supported. It then updates the
 * manager's range, and updateSurfaceMesh extracts the slice and a scalar set and hands both to the
 * MoSurfaceMesh child. The constructor puts shape hints at separator index 0 and the surface mesh
 * at index 1, and several methods find the mesh node by that position. resetCache drops the
 * extractor manager so that the next action builds a new one.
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
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import unnamed.ElementEnabler;

public class MoMeshSphereSlice extends MoMeshRepresentation {

    /**
     * Sphere radius, read as a double for each extraction; it defaults to 1.
     */
    public SoSFFloat	radius;

    /**
     * Sphere center, which defaults to the origin; its float components are widened into an
     * SbVec3d before they reach the extractor.
     */
    public SoSFVec3f	center;

    /**
     * Null until applyAction builds it for a supported mesh type, and set back to null by
     * resetCache; the extractor getters and the load methods return null while it is null.
     */
    public MxSphereSliceExtractorManager extractorManager;

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
        // Child 1 is the MoSurfaceMesh inserted by the constructor; if the lookup or the cast
        // throws, the exception is caught and UNDEFINED_MESH is returned.
        try {
            MoSurfaceMesh mesh = (MoSurfaceMesh)separator.getChild(1);
            return mesh.getMeshType();
        }
        catch (Exception e) {
            return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        }
    }

    /**
     * Needs a non-null extractorManager; applyAction calls this only after the manager exists. The
     * slice is cut at the current center and radius; a null slice leaves the mesh node as it was.
     */
    public void updateSurfaceMesh(SoState ss) {

        SbVec3f v = center.getValue();
        double r = radius.getValue();

        MeXSurfaceMeshUnstructured meXSliceMesh = extractorManager.extractSlice(ss, new SbVec3d(v.array[0], v.array[1], v.array[2]), r);

        // cut the mesh
        if (meXSliceMesh != null) {
            try {
                MoSurfaceMesh meshNode = (MoSurfaceMesh)separator.getChild(1);
                // A missing mesh node is reported, and the cache is reset, which also drops the
                // extractor manager.
                if (meshNode == null) {
                    System.err.println(MoMeshRepresentationDetail.decodeText(""));
                    resetCache();
                } else {
                    // extract scalar data
                    MeXScalardSetI meXSliceScalarSet = extractorManager.extractScalarSet(ss,
                            scalarSetNode.getValue(),
                            colorScalarSetId.getValue(),
                            cache);
                    // ...and update the mesh node
                    meshNode.setSurfaceMesh(meXSliceMesh, meXSliceScalarSet, cache);
                }
            }
            catch (Exception e) {
                // Any failure in scalar extraction or the mesh update is reported and resets the
                // cache, so the next action starts from a freshly built extractor manager.
                System.err.println(ElementEnabler.decodeString(""));
                System.err.println(e.getMessage());
                e.printStackTrace();
                resetCache();
            }
        }
    }

	@Override
    public void resetCache() {
        super.resetCache();
        extractorManager = null;
        // The try absorbs a missing or mistyped child 1, so the reset still completes after the
        // base and manager resets.
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) separator.getChild(1);
            if (surfaceMesh != null) {
                surfaceMesh.resetCache();
            }
        }
        catch (Exception e) {}
    }

	/**
	 * Each of the three extractor getters returns the manager's extractor for one mesh kind, or
	 * null before the first successful applyAction or after resetCache.
	 */
	public MiSphereSliceExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (extractorManager == null) {
            return null;
        }
        return extractorManager.getHexahedronIjkExtractor();
	}

	public MiSphereSliceExtractIjk getIjkExtractor() {
        if (extractorManager == null) {
            return null;
        }
        return extractorManager.getIjkExtractor();
	}

	public MiSphereSliceExtractUnstructured getUnstructuredExtractor() {
        if (extractorManager == null) {
            return null;
        }
        return extractorManager.getUnstructuredExtractor();
	}

	@Override
    public MiMesh getMesh() {
        // Same positional lookup as getMeshType; a failed lookup or cast yields null.
        try {
            MoSurfaceMesh mesh = (MoSurfaceMesh)separator.getChild(1);
            return mesh.getMesh();
        }
        catch (Exception e) {
            return null;
        }
	}

	@Override
    public void applyAction(SoAction oneAction) {
        SoState ss = oneAction.getState();

        // With no mesh in the state, nothing is built or extracted.
        MxAttributesManager.Mesh attrMesh = this.fetchMesh(ss);
        if (attrMesh.mesh != null) {
            // The manager is built only once per cache lifetime. If its constructor throws
            // UnsupportedOperationException for this mesh type, a message is printed and the field
            // stays null, so the build is tried again on the next action.
            if (extractorManager == null) {
                try {
                    extractorManager = new MxSphereSliceExtractorManager(attrMesh.mesh, attrMesh.meshType);
                    extractorManager.setCallback(extractorCallback);
                } catch (UnsupportedOperationException ex) {
                    System.err.println(ElementEnabler.decodeString(""));
                }
            }
            if (extractorManager != null) {
                // The range is refreshed on every action, before the slice is extracted.
                extractorManager.updateRange(attrMesh);
                updateSurfaceMesh(ss);
            }
        }
    }

	@Override
    public MiScalardSetI loadScalarSet(SoState ss, int id) {
        if (extractorManager == null) {
            System.err.println(MoMeshRepresentationDetail.decodeText(""));
            return null;
        }
        try {
            return extractorManager.getScalarSet(ss, id);
        }
        catch (Exception e) {
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

	@Override
    public MiVec3dSetI loadVectorSet(SoState ss, int id) {
        if (extractorManager == null) {
            System.err.println(ElementEnabler.decodeString(""));
            return null;
        }
        try {
            return extractorManager.getVectorSet(ss, id);
        }
        catch (Exception e) {
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Constructor
     */
    public MoMeshSphereSlice() {
        super();

        // Both sphere fields are exposed fields: the center defaults to the origin and the radius
        // to 1.
        center = new SoSFVec3f(this, 
                ElementEnabler.decodeString(""), 
                SoField.FieldTypes.EXPOSED_FIELD, 
                new SbVec3f(0.0f, 0.0f, 0.0f));
        radius = new SoSFFloat(this, 
                MoMeshRepresentationDetail.decodeText(""),
                SoField.FieldTypes.EXPOSED_FIELD,
                1.0f);

        // Counterclockwise, convex shape hints sit at index 0, so they apply to the surface mesh
        // that follows them in the separator.
        SoShapeHints shapeHints = new SoShapeHints();
        shapeHints.vertexOrdering.setValue(SoShapeHints.VertexOrderings.COUNTERCLOCKWISE);
        shapeHints.faceType.setValue(SoShapeHints.FaceTypes.CONVEX);
        shapeHints.shapeType.setValue(SoShapeHints.ShapeTypes.UNKNOWN_SHAPE_TYPE);
        separator.insertChild(shapeHints, 0);

        // --- sphere slice mesh
        MoSurfaceMesh surfaceMesh = new MoSurfaceMesh();
        // Index 1 is where getMeshType, getMesh, updateSurfaceMesh and resetCache look for the
        // mesh node; inserting another child before it would break those lookups.
        separator.insertChild(surfaceMesh, 1);
        extractorManager = null;
    }
}
