/*
 * Renders streamlines as a scene node. On each traversal, applyAction finds the current mesh in
 * the traversal state and creates a streamline extractor for it once. updateStreamlines then
 * traces lines from the seed points and hands each line to its own child line mesh. The extractor,
 * the child meshes and the cache are shared state. resetCache drops the extractor so the next
 * traversal builds a fresh one.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFDouble;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.ElementEnabler;

/**
 * Streamline representation node: one line per seed point, integrated through the vector set
 * {@link #vectorSetId} and colored with the scalar set given by colorScalarSetId or scalarSetNode.
 * The integration direction is one of {@link IntegrationDirection}
 * (MxStreamlineExtractorManager maps it by name onto the extractor's IntegrationDirection).
 */
public class MoMeshStreamline extends MoMeshRepresentation {

    /**
     * This nested enum is separate from the extractor package's IntegrationDirection with the same
     * constants; the field below holds this one and passes it to setIntegration.
     */
    public enum IntegrationDirection {
        FORWARD,
        BACKWARD
    }

    /** Seed points, one streamline each.*/
    public SoMFVec3f seedPoints;
    /** Index of the vector set the lines follow.*/
    public SoSFInt32 vectorSetId;
    /**
     * The constructor defaults maxLifeTime and maxLength to Double.MAX_VALUE, minSpeed to 0, the
     * step factor to 0.3 and the step count to 1000.
     */
    public SoSFDouble maxLifeTime;
    public SoSFDouble maxLength;
    public SoSFDouble minSpeed;
    public SoSFDouble integrationStepLengthFactor;
    public SoSFInt32 integrationMaxStepNumber;
    public IntegrationDirection integrationDirection = IntegrationDirection.FORWARD;

    /**
     * Null until the first traversal that finds a mesh, and set back to null by resetCache,
     * including when an extraction fails.
     */
    public MxStreamlineExtractorManager streamlineExtractor;
    /** One line mesh per extracted streamline.*/
    public List<MoLineMesh> lineMeshes = new ArrayList<>();

    public MoMeshStreamline() {
        seedPoints = new SoMFVec3f(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD);
        vectorSetId = new SoSFInt32(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 0);
        maxLifeTime = new SoSFDouble(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, Double.MAX_VALUE);
        maxLength = new SoSFDouble(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, Double.MAX_VALUE);
        minSpeed = new SoSFDouble(this, MoMeshRepresentationDetail.decodeText(""), SoField.FieldTypes.EXPOSED_FIELD, 0.0);
        integrationStepLengthFactor = new SoSFDouble(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 0.3);
        integrationMaxStepNumber = new SoSFInt32(this, ElementEnabler.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 1000);

        streamlineExtractor = null;
    }

    @Override
    public void applyAction(SoAction action) {
        SoState state = action.getState();
        MxAttributesManager.Mesh m = fetchMesh(state);
        if (m.mesh != null) {
            // Created once. If the manager throws UnsupportedOperationException for this mesh
            // type, it stays null, an error is printed, and the next traversal tries again.
            if (streamlineExtractor == null) {
                try {
                    streamlineExtractor = new MxStreamlineExtractorManager(m.mesh, m.meshType);
                    streamlineExtractor.setCallback(extractorCallback);
                } catch (UnsupportedOperationException e) {
                    System.err.println(ElementEnabler.decodeString(""));
                }
            }
            if (streamlineExtractor != null) {
                // updateRange receives the fetched mesh on every traversal, before the streamlines
                // are rebuilt.
                streamlineExtractor.updateRange(m);
                updateStreamlines(state);
            }
        }
    }

    /** Extracts the streamlines of the seed points and shows them, one line mesh each.*/
    public void updateStreamlines(SoState state) {
        List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> lines = null;
        try {
            streamlineExtractor.setIntegration(maxLifeTime.getValue(), maxLength.getValue(), minSpeed.getValue(),
                    integrationStepLengthFactor.getValue(), integrationMaxStepNumber.getValue(), integrationDirection);
            // With no seed points, lines stays null, so every child line mesh is cleared below.
            if (seedPoints.getNum() > 0)
                lines = streamlineExtractor.extractStreamlines(state, vectorSetId.getValue(), seedPoints.getValues(0));
        }
        catch (Exception e) {
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            // Dropping the extractor here makes the next traversal rebuild it. lines stays null,
            // so the children are cleared as well.
            resetCache();
        }
        if (lines != null) {
            try {
                List<MeXScalardSetI> scalarSets = streamlineExtractor.extractScalarSets(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
                // Children only grow. With 2 existing meshes and 5 lines, three are added. With 5
                // meshes and 2 lines, meshes 2 to 4 are cleared but kept.
                for (int i = lineMeshes.size(); i < lines.size(); i++) {
                    MoLineMesh lineMesh = new MoLineMesh();
                    lineMeshes.add(lineMesh);
                    separator.addChild(lineMesh);
                }
                for (int i = 0; i < lineMeshes.size(); i++) {
                    // When scalarSets is not null it is indexed by line, so it must hold at least
                    // one set per extracted line.
                    if (i < lines.size())
                        lineMeshes.get(i).setCurvilinearMesh(lines.get(i), scalarSets == null ? null : scalarSets.get(i), cache);
                    else
                        lineMeshes.get(i).resetCache();
                }
            }
            catch (Exception e) {
                System.err.println(MoMeshRepresentationDetail.decodeText(""));
                System.err.println(e.getMessage());
                e.printStackTrace();
                resetCache();
            }
        }
        else {
            for (MoLineMesh lineMesh : lineMeshes)
                lineMesh.resetCache();
        }
    }

    @Override
    public MiMesh getMesh()
    {
        // Returns null, and UNDEFINED_MESH below, because the node draws only through its child
        // line meshes.
        return null;
    }

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType()
    {
        return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
    }

    @Override
    public void resetCache()
    {
        super.resetCache();
        streamlineExtractor = null;
        for (MoLineMesh lineMesh : lineMeshes)
            lineMesh.resetCache();
    }
}
