/*
 * Cuts the current mesh with a plane and shows the cut as a surface mesh, a line mesh, or both,
 * depending on the draw style in the traversal state. applyAction fetches the mesh, creates an
 * MxPlaneSliceExtractorManager for it on first use, refreshes its range and calls updateSlice.
 * updateSlice reads the normal and distance from the plane field. It extracts lines when edges or
 * points are drawn, and a surface when solid is drawn or when line extraction produced nothing.
 * Each result goes, with its scalar set, to the matching child node, in the order the constructor
 * places them: shape hints, surface mesh, line mesh.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFPlane;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshFromPolyhedralMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

/** Class that handles the plane slice node*/
public class MoMeshPlaneSlice extends MoMeshRepresentation {
    /**
     * Cutting plane; it defaults to normal (1, 0, 0) at distance 0, which is the plane x = 0.
     */
    public SoSFPlane plane;
    /** Extractor associated to the plane slice.*/
    public MxPlaneSliceExtractorManager sliceExtractor;
    /** The slice surface mesh.*/
    public MoSurfaceMesh surfaceMesh;
    /** The slice polyhedral cells outline.*/
    public MoLineMesh lineMesh;

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType()
    {
        if (surfaceMesh == null)
            return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        return surfaceMesh.getMeshType();
    }

    public MiPlaneSliceExtractUnstructured getUnstructuredExtractor()
    {
        if (sliceExtractor == null)
            return null;
        return sliceExtractor.getUnstructuredExtractor();
    }

    public MiPlaneSliceExtractIjk getIjkExtractor()
    {
        if (sliceExtractor == null)
            return null;
        return sliceExtractor.getIjkExtractor();
    }

    public MiPlaneSliceExtractHexahedronIjk getHexahedronIjkExtractor()
    {
        if (sliceExtractor == null)
            return null;
        return sliceExtractor.getHexahedronIjkExtractor();
    }

    @Override
    public MiVec3dSetI loadVectorSet(SoState state, int idx) {
        if (sliceExtractor == null) {
            System.err.println(MoMeshDetail.decodeText(""));
            return null;
        }
        try {
            return sliceExtractor.extractVec3Set4(state, idx);
        }
        catch (Exception e) {
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void applyAction(SoAction action) {

        SoState state = action.getState();
        MxAttributesManager.Mesh m = fetchMesh(state);
        if (m.mesh != null) {
            // Created once per mesh, with the node's extractorCallback. On
            // UnsupportedOperationException, sliceExtractor stays null and no slice is updated on
            // this traversal.
            if (sliceExtractor == null) {
                try {
                    sliceExtractor = new MxPlaneSliceExtractorManager(m.mesh, m.meshType);
                    sliceExtractor.setCallback(extractorCallback);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshDetail.decodeText(""));
                }
            }
            if (sliceExtractor != null) {
                // The range is refreshed on every traversal, before the slice is recomputed.
                sliceExtractor.updateRange(m);
                updateSlice(state);
            }
        }
    }

    public void updateSlice(SoState   state) {
        SbVec3d n = new SbVec3d();
        // n receives the plane normal and dist the distance from the origin; both go unchanged to
        // the extractor.
        double dist = readPlane(state, n);
        MeXSurfaceMeshUnstructured surface = null;
        MeXLineMeshFromPolyhedralMesh lines = null;
        MoDrawStyleElement.DrawStyle dStyle = null;
        try {
            // Lines are tried first when edges or points are shown, and a result of another type
            // fails the cast into the catch below. The surface is extracted for solid display, or
            // as a fallback. Example: displaySolid false, displayEdges true, and extractLineSlice
            // returns null; lines stays null while edges are wanted, so the surface is extracted
            // instead.
            dStyle = MoDrawStyleElement.getDrawStyle(state);
            //  Extract lines
            if (dStyle.displayEdges || dStyle.displayPoints)
                lines = (MeXLineMeshFromPolyhedralMesh)sliceExtractor.extractLineSlice(state, n, dist);
            //  Extract surface
            //  If the line is not extracted then the surface is extracted
            if (dStyle.displaySolid || (lines == null && (dStyle.displayEdges || dStyle.displayPoints) ))
                surface = sliceExtractor.extractSlice2(state, n, dist);
        }
        catch (Exception e) {
            // A failure clears the extractor and caches; lines and surface keep whatever was
            // assigned before the failure.
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            resetCache();
        }
        // When lines exist, the surface is still filled below but hidden, so only the lines are
        // drawn; without lines, the line node is emptied and the surface is shown again.
        if (lines != null) {
            try {
                MeXScalardSetI s = sliceExtractor.extractScalarSetFromNode(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
                lineMesh.setUnstructuredMesh((MeXLineMeshUnstructured)lines, s, cache);
                surfaceMesh.setDisplaySuppressed(true);
            }
            catch (ClassCastException e) {
                System.err.println(MoMeshRepresentationDetail.decodeText(""));
                e.printStackTrace();
                resetCache();
            }
            catch (Exception e) {
                System.err.println("" + e.getMessage());
                e.printStackTrace();
                resetCache();
            }
        }
        else {
            lineMesh.resetCache();
            surfaceMesh.setDisplaySuppressed(false);
        }

        if (surface != null) {
            try {
                // The scalar set is fetched again for the surface, using the same scalar set and
                // color ids as for the lines.
                MeXScalardSetI s = sliceExtractor.extractScalarSetFromNode(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
                surfaceMesh.setSurfaceMesh(surface, s, cache);
                // The plane normal, narrowed to float, serves as the single normal for the whole
                // flat slice.
                surfaceMesh.setOverallNormal((float)n.getX(), (float)n.getY(), (float)n.getZ());
            }
            catch (Exception e) {
                System.err.println(MoMeshDetail.decodeText(""));
                System.err.println(e.getMessage());
                e.printStackTrace();
                resetCache();
            }
        }
        else {
            // No surface was produced this time, so the previous one is cleared.
            surfaceMesh.resetCache();
        }
    }

    @Override
    public MiScalardSetI loadScalarSet(SoState state, int idx) {
        if (sliceExtractor == null) {
            System.err.println(MoMeshRepresentationDetail.decodeText(""));
            return null;
        }
        try {
            return sliceExtractor.extractScalarSet6(state, idx);
        }
        catch (Exception e) {
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public double readPlane(SoState state, SbVec3d normal) {
        SbPlane plane1 = plane.getValue();
        SbVec3f n =  plane1.getNormal();
        // Copies the float normal into the caller's double vector; the plane distance is returned
        // rather than stored.
        normal.setValue(n.getX(), n.getY(), n.getZ());
        return  plane1.getDistanceFromOrigin();
    }

    public MoMeshPlaneSlice() {
        plane = new SoSFPlane(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, new SbPlane(new SbVec3f(1.0f, 0.0f, 0.0f), 0.0f));
        // Shape hints come first in the separator so that they are in effect for the meshes
        // traversed after them.
        SoShapeHints shapeHints = new SoShapeHints();
        // The hints declare counterclockwise vertex order, convex faces and an unknown shape type.
        shapeHints.vertexOrdering.setValue(SoShapeHints.VertexOrderings.COUNTERCLOCKWISE);
        shapeHints.faceType.setValue(SoShapeHints.FaceTypes.CONVEX);
        shapeHints.shapeType.setValue(SoShapeHints.ShapeTypes.UNKNOWN_SHAPE_TYPE);
        //  Insert the shape hints
        separator.insertChild(shapeHints, 0);
        //  Insert the surface mesh
        surfaceMesh = new MoSurfaceMesh();
        // Index 0 holds the shape hints, so the surface goes right after them, and the line mesh
        // is appended last.
        separator.insertChild(surfaceMesh, 1);
        //  Insert the line mesh
        lineMesh = new MoLineMesh();
        separator.addChild(lineMesh);

        sliceExtractor = null;
    }
    @Override
    public MiMesh getMesh()
    {
        if (surfaceMesh == null)
            return null;
        return surfaceMesh.getMesh();
    }

    @Override
    public void resetCache()
    {
        // Drops the extractor so applyAction recreates it on the next traversal, and empties the
        // surface node.
        super.resetCache();
        sliceExtractor = null;
        surfaceMesh.resetCache();
    }

}
