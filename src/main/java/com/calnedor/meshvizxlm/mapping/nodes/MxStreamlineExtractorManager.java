/*
 * Wraps one streamline extractor chosen at construction from the mesh type, then routes each
 * seed-point, vector-set and scalar-set request to it using data read from the Inventor state. The
 * constructor fills either streamlineUnstructured or the inherited ijkExtractor, and every public
 * method tests streamlineUnstructured first and ijkExtractor second, so one path runs and null
 * comes back when neither is set. For IJK meshes, meshType picks the branch: vertex hexahedron
 * meshes use IJK-indexed sets, while hexahedron meshes read the data binding from the state to
 * choose IJK-indexed (per cell) or linear-indexed (per node) sets. setIntegration and setCallback
 * act on the same extractor object the extraction calls use, so their settings carry over to later
 * extractions.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.streamline.IntegrationDirection;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractBase;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

import unnamed.ElementEnabler;
import unnamed.MeshCellDetail;

/**
 * A streamline extractor manager for unstructured and IJK volume meshes.
 */
public class MxStreamlineExtractorManager extends MxExtractorManager {

    /**
     * Mesh type
     */
    private MoMeshVizDataMapping.MeshType meshType;

    /**
     * The unstructured extractor
     */
    public MiStreamlineExtractUnstructured streamlineUnstructured;

    /**
     * Get the extracted streamlines
     *
     * @return the extract
     */
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getStreamlines() {
        // Returns what the active extractor's getExtract reports; the IJK path casts to
        // MiStreamlineExtractIjk whatever the IJK mesh type, and null is returned when no
        // extractor field is set.
        if (streamlineUnstructured != null)
            return streamlineUnstructured.getExtract();
        else if (ijkExtractor != null) {
            return ((MiStreamlineExtractIjk) ijkExtractor).getExtract();
        }
        return null;
    }

    /**
     * Get the IJK vertex extractor
     *
     * @return IJK vertex extractor
     */
    public MiStreamlineExtractIjk getVertexIjkExtractor() {
        // Only the vertex hexahedron IJK mesh type gives a non-null result; for the other types
        // the caller gets null even when ijkExtractor is set, so the result doubles as a mesh type
        // test.
        if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
            return (MiStreamlineExtractIjk) ijkExtractor;
        else return null;
    }

    /**
     * Extract a list of streamlines.
     *
     * @param state                 Inventor state
     * @param index                 The vector set index
     * @param points                The seed points.
     * @return A list of streamlines.
     * @throws Exception Missing data set or unsupported data binding.
     */
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(SoState state, int index, SbVec3f[] points) throws Exception {
        // Unstructured path: the cell filter and the vector set at the given index both come from
        // the state, and the seeds are widened to doubles before the extractor integrates them.
        if (streamlineUnstructured != null) {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            MiVec3dSetI set = MoVec3SetElementI.get(state, index);
            // A missing vector set is an error here, unlike extractVec3Sets and extractScalarSets,
            // which return null for a missing set.
            if (set == null)
                throw new Exception(ElementEnabler.decodeString(""));
            return streamlineUnstructured.extractStreamlines(set, cellFilter, toDoubleArray(points));
        } else if (ijkExtractor != null) {
            // The IJK cell filter is read once and shared by all three IJK branches below.
            MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
            // Vertex hexahedron meshes need no binding check because their vector set is always
            // read as an IJK-indexed set.
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiVec3dSetIjk set = MoVec3SetElementIjk.get(state, index);
                if (set == null)
                    throw new Exception(MoMeshDetail.decodeText(""));
                return ((MiStreamlineExtractIjk) ijkExtractor).extractStreamlines(set, cellFilter, toDoubleArray(points));
            } else {
                // Check the data type
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                // For hexahedron IJK meshes the binding decides how the set is indexed: per-cell
                // data uses the IJK-indexed set through the MiStreamlineExtractIjk view, per-node
                // data uses the linear-indexed set through MiStreamlineExtractHexahedronIjk, and
                // any other binding throws.
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiVec3dSetIjk set = MoVec3SetElementIjk.get(state, index);
                    if (set == null)
                        throw new Exception(ElementEnabler.decodeString(""));
                    return ((MiStreamlineExtractIjk) ijkExtractor).extractStreamlines(set, cellFilter, toDoubleArray(points));
                } else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiVec3dSetI set = MoVec3SetElementI.get(state, index);
                    if (set == null)
                        throw new Exception(MoMeshDetail.decodeText(""));
                    return ((MiStreamlineExtractHexahedronIjk) ijkExtractor).extractStreamlines(set, cellFilter, toDoubleArray(points));
                } else throw new Exception(ElementEnabler.decodeString(""));
            }
        }
        // Reached only when neither extractor field is set, for example if the public
        // streamlineUnstructured field was cleared on an unstructured manager.
        return null;
    }

    /**
     * Extract vector sets.
     *
     * @param state   Inventor state
     * @param index   The vector set index
     * @return A vector set.
     * @throws Exception Unsupported data binding.
     */
    public List<MeXVec3dSetI> extractVec3Sets(SoState state, int index) throws Exception {
        // Same dispatch as extractStreamlines, but a missing set falls through to the final null
        // instead of throwing.
        if (streamlineUnstructured != null) {
            MiVec3dSetI set = MoVec3SetElementI.get(state, index);
            if (set != null)
                return streamlineUnstructured.extractVec3Set(set);
        } else if (ijkExtractor != null) {
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiVec3dSetIjk set = MoVec3SetElementIjk.get(state, index);
                if (set != null)
                    return ((MiStreamlineExtractIjk) ijkExtractor).extractVec3Set(set);
            } else {
                // Check the data type
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                // Only an unsupported binding throws; a supported binding with no set at the index
                // returns null.
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiVec3dSetIjk set = MoVec3SetElementIjk.get(state, index);
                    if (set != null)
                        return ((MiStreamlineExtractIjk) ijkExtractor).extractVec3Set(set);
                } else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiVec3dSetI set = MoVec3SetElementI.get(state, index);
                    if (set != null)
                        return ((MiStreamlineExtractHexahedronIjk) ijkExtractor).extractVec3Set(set);
                } else throw new Exception(MoMeshDetail.decodeText(""));
            }
        }
        // Null means either no extractor exists or no vector set was found at the index.
        return null;
    }

    /**
     * Pushes all six integration limits onto one extractor; both extractor kinds are passed as
     * MiStreamlineExtractBase, so setIntegration reuses this for either mesh family.
     */
    private static void configureExtractor(MiStreamlineExtractBase extractor, double maxLifeTime,
                                           double maxLength, double minSpeed,
                                           double integrationStepLengthFactor,
                                           int integrationMaxStepNumber,
                                           MoMeshStreamline.IntegrationDirection integrationDirection) {
        extractor.setMaxLifeTime(maxLifeTime);
        extractor.setMaxLength(maxLength);
        extractor.setMinSpeed(minSpeed);
        extractor.setIntegrationStepLengthFactor(integrationStepLengthFactor);
        extractor.setIntegrationMaxStepNumber(integrationMaxStepNumber);
        // The mapping node's direction enum is converted by constant name, so both enums must
        // declare matching names; valueOf throws IllegalArgumentException for a name with no
        // match.
        extractor.setIntegrationDirection(IntegrationDirection.valueOf(integrationDirection.name()));
    }

    /**
     * Extract scalar sets.
     *
     * @param state   Inventor state
     * @param index   The scalar set index
     * @return A scalar set.
     * @throws Exception Unsupported data binding.
     */
    public List<MeXScalardSetI> extractScalarSets(SoState state, int index) throws Exception {
        // Mirrors extractVec3Sets with scalar sets: the same branch per mesh type and binding,
        // null when the set at the index is absent, and an exception only for an unsupported
        // binding on hexahedron IJK meshes.
        if (streamlineUnstructured != null) {
            MiScalardSetI set = MoScalarSetElementI.get(state, index);
            if (set != null)
                return streamlineUnstructured.extractScalarSet(set);
        } else if (ijkExtractor != null) {
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiScalardSetIjk set = MoScalarSetElementIjk.get(state, index);
                if (set != null)
                    return ((MiStreamlineExtractIjk) ijkExtractor).extractScalarSet(set);
            } else {
                // Check the data type
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiScalardSetIjk set = MoScalarSetElementIjk.get(state, index);
                    if (set != null)
                        return ((MiStreamlineExtractIjk) ijkExtractor).extractScalarSet(set);
                } else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiScalardSetI set = MoScalarSetElementI.get(state, index);
                    if (set != null)
                        return ((MiStreamlineExtractHexahedronIjk) ijkExtractor).extractScalarSet(set);
                } else throw new Exception(ElementEnabler.decodeString(""));
            }
        }
        return null;
    }

    /**
     * @param points input seed points
     * @return A double 3D Array for seed points.
     */
    private static double[][] toDoubleArray(SbVec3f[] points) {
        // Widens each float coordinate to double in an N x 3 array; for example, seeds (1,2,3) and
        // (4,5,6) give {{1,2,3},{4,5,6}}. An empty seed array yields a zero-length array, and a
        // null entry throws NullPointerException.
        double[][] pts = new double[points.length][3];
        for (int i = 0; i < points.length; i++) {
            pts[i][0] = (points[i].getX());
            pts[i][1] = (points[i].getY());
            pts[i][2] = (points[i].getZ());
        }
        return pts;
    }

    /**
     * Create a new manager
     *
     * @param mesh     mesh
     * @param meshType the mesh type
     * @throws UnsupportedOperationException
     */
    public MxStreamlineExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
        // meshType is stored before the switch because the getters and the IJK branches of every
        // extraction method compare against it later.
        this.meshType = meshType;
        switch (meshType) {
            case VOLUME_MESH_UNSTRUCTURED:
                // The unstructured extractor is stored both in this class's field and in the
                // inherited unstructuredExtractor, so base-class code sees the same instance.
                unstructuredExtractor = this.streamlineUnstructured = MiStreamlineExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured) mesh);
                break;
            case VOLUME_MESH_HEXAHEDRON_IJK:
                // The mesh is cast to the type its meshType names; a mismatched mesh and type pair
                // throws ClassCastException here.
                this.ijkExtractor = MiStreamlineExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) mesh);
                break;
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
                this.ijkExtractor = MiStreamlineExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk) mesh);
                break;
            default:
                // Surface meshes and any other types are rejected, so a constructed manager starts
                // with exactly one extractor.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Get the IJK hexahedron extractor
     *
     * @return IJK hexahedron extractor
     */
    public MiStreamlineExtractHexahedronIjk getHexahedronIjkExtractor() {
        // Counterpart of getVertexIjkExtractor: non-null only for hexahedron IJK meshes.
        if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
            return (MiStreamlineExtractHexahedronIjk) ijkExtractor;
        else return null;
    }

    /**
     * Extract scalar sets resolved from a node.
     *
     * @param state                 Inventor state
     * @param node                  The node the scalar set is resolved from
     * @param index                 The scalar set index
     * @param cellDetail            The hit detail to get the mesh index
     * @return The extracted scalar sets.
     * @throws Exception Unsupported data binding.
     */
    public List<MeXScalardSetI> extractScalarSets(
            SoState state, SoNode node, int index, MeshCellDetail cellDetail) throws Exception {
        // Same dispatch as the state-based extractScalarSets, but each set is resolved through
        // MoMeshRepresentation from the given node, index and hit detail instead of being read
        // from the scalar-set element.
        if (streamlineUnstructured != null) {
            MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(
                    state, node, index, cellDetail);
            if (set != null)
                return streamlineUnstructured.extractScalarSet(set);
        } else if (ijkExtractor != null) {
            if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiScalardSetIjk set = MoMeshRepresentation.resolveScalarSetIjk(
                        state, node, index, cellDetail);
                if (set != null)
                    return ((MiStreamlineExtractIjk) ijkExtractor).extractScalarSet(set);
            } else {
                // Check the data type
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                // As in the other extraction methods, per-cell binding resolves an IJK-indexed set
                // and per-node binding a linear-indexed one.
                if (dataBinding == MoDataBinding.DataBinding.PER_CELL) {
                    MiScalardSetIjk set = MoMeshRepresentation.resolveScalarSetIjk(
                            state, node, index, cellDetail);
                    if (set != null)
                        return ((MiStreamlineExtractIjk) ijkExtractor).extractScalarSet(set);
                } else if (dataBinding == MoDataBinding.DataBinding.PER_NODE) {
                    MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(
                            state, node, index, cellDetail);
                    if (set != null)
                        return ((MiStreamlineExtractHexahedronIjk) ijkExtractor).extractScalarSet(set);
                } else throw new Exception(MoMeshDetail.decodeText(""));
            }
        }
        // Null when no extractor exists or the resolve call returned no set.
        return null;
    }

    /**
     * Applies the same integration settings to whichever extractor exists, casting the IJK
     * extractor to MiStreamlineExtractIjk for both IJK mesh types; with no extractor set it does
     * nothing.
     */
    public void setIntegration(double maxLifeTime, double maxLength, double minSpeed,
                               double integrationStepLengthFactor, int integrationMaxStepNumber,
                               MoMeshStreamline.IntegrationDirection integrationDirection) {
        if (streamlineUnstructured != null)
            configureExtractor(streamlineUnstructured, maxLifeTime, maxLength,
                    minSpeed, integrationStepLengthFactor,
                    integrationMaxStepNumber, integrationDirection);
        else if (ijkExtractor != null)
            configureExtractor((MiStreamlineExtractIjk) ijkExtractor, maxLifeTime, maxLength,
                    minSpeed, integrationStepLengthFactor,
                    integrationMaxStepNumber, integrationDirection);
    }

    /**
     * The unstructured extractor receives the callback directly, while IJK meshes defer to the
     * base class handling.
     */
    @Override
    public void setCallback(MiExtractorCallback callback) {
        if (streamlineUnstructured != null)
            streamlineUnstructured.setExtractorCallback(callback);
        else super.setCallback(callback);
    }

    /**
     * Returns the public field as it stands, so it is null for both IJK mesh types.
     */
    public MiStreamlineExtractUnstructured getStreamlineUnstructured() {
        return streamlineUnstructured;
    }
}
