/*
 * Maintains an outline line mesh for the mesh found in the traversal state and rebuilds it
 * whenever an action is applied. applyAction asks the attributes manager for the current mesh,
 * clears state when a new mesh arrives, builds an MxOutlineExtractorManager on demand and calls
 * updateOutline. updateOutline chooses between two extraction paths: a background
 * MxExtractionThread, used when threading is enabled and the extractor offers an IJK extractor, or
 * a direct extraction on the calling thread. Both paths end by handing the extracted line mesh and
 * its scalar set to outlineMesh, and a failure clears the caches so the next traversal starts
 * over.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.MeshCellDetail;

/** This node is a mesh for a given mapping element state and mesh node.*/
public class MoMeshOutline extends MoMeshRepresentation {
    /**
     * Child line-mesh node that displays the extracted outline; it is created in the constructor
     * and kept for the node's lifetime, and only its contents are reset.
     */
    public MoLineMesh outlineMesh;
    /**
     * Extractor for the current mesh; null until applyAction builds it, and set back to null by
     * resetCache and whenever a new mesh arrives, which forces a rebuild on the next traversal.
     */
    public MxOutlineExtractorManager outlineExtractor;
    /**
     * Background extraction runner; non-null only when useExtractionThread was true at
     * construction, so the threaded paths must check that flag before using it.
     */
    private MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>> extractionThread;

    /**
     * Each extractor getter returns null while no extractor exists, and otherwise whatever the
     * manager holds for that kind of mesh.
     */
    public MiOutlineExtractUnstructured getUnstructuredExtractor()
    {
        if (outlineExtractor == null)
            return null;
        return outlineExtractor.getUnstructuredExtractor();
    }

    public MiOutlineExtractIjk getIjkExtractor()
    {
        if (outlineExtractor == null)
            return null;
        return outlineExtractor.getIjkExtractor();
    }

    public MiOutlineExtractIj getIjExtractor()
    {
        if (outlineExtractor == null)
            return null;
        return outlineExtractor.getIjExtractor();
    }

    public MiOutlineExtractHexahedronIjk getHexahedronIjkExtractor()
    {
        if (outlineExtractor == null)
            return null;
        return outlineExtractor.getOutlineExtractorHexahedronIjk();
    }

    /** Updates the outline of this mesh.*/
    private void extractOutline(SoState state, MxAttributesManager.Mesh meshDetail) {
        // Threaded variant: gathers the inputs on the calling thread and lets extractionThread run
        // the extraction, whose launchExtration override forwards to extractResults.
        try {
            MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>>.ExtractionInputs extactionInputs = extractionThread.new ExtractionInputs();

            extactionInputs.cellFilter = outlineExtractor.createCellFilter(state);
            extactionInputs.dataSet = outlineExtractor.getDataSet(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
            extactionInputs.callback = extractorCallback;
            // begin and end are copied only when the extractor reports that a range update is
            // needed, and the same flag is also passed to run.
            final boolean range = outlineExtractor.needsRangeUpdate(meshDetail);
            if (range) {
                extactionInputs.begin = meshDetail.begin;
                extactionInputs.end = meshDetail.end;
            }

            // run may return null, or a result without a mesh; in either case outlineMesh keeps
            // its current contents.
            MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>>.ExtractionResults result = extractionThread.run(extactionInputs, range);
            if (result != null && result.mesh != null)
                outlineMesh.setUnstructuredMesh((MeXLineMeshUnstructured)result.mesh, result.scalars, cache);
        }
        catch (Exception e) {
            // Any failure discards the extractor and cached data, so the next traversal rebuilds
            // them.
            System.err.println("MoMeshOutline.extractOutline\n" + e.getMessage());
            e.printStackTrace();
            resetCache();
        }
    }

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType()
    {
        // Reports the type of the displayed outline, or UNDEFINED_MESH when there is no outline
        // node.
        if (outlineMesh == null)
            return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        return outlineMesh.getMeshType();
    }

    public MoMeshOutline() {
        outlineMesh = new MoLineMesh();
        // Index 0 places the outline node before any other children of the separator.
        separator.insertChild(outlineMesh, 0);

        outlineExtractor = null;
        // The thread is built only when threading is enabled, and its three overrides tie it back
        // to this node.
        if (useExtractionThread)
            extractionThread = new MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>>() {
                @Override
                public MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>>.ExtractionResults launchExtration(MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>>.ProgressIndicator indicator, MiCellFilter filter, MiDataSet dataSet, long[] range_begin, long[] range_end) throws Exception {
                    // Performs the actual extraction with the filter, data set and range gathered
                    // in extractOutline.
                    return extractResults(indicator, filter, dataSet, range_begin, range_end);
                }

                @Override
                public void updateNode() {
                    // Called by the thread when the node needs updating; touch() marks this node
                    // as modified.
                    touch();
                }

                @Override
                public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> cloneExtractedMesh() {
                    // Returns the extractor's current outline mesh as it stands.
                    return outlineExtractor.getOutlineMesh();
                }
            };
        else
            extractionThread = null;
    }

    /**
     * Runs for the thread: points the extractor at the thread's progress indicator and cell range
     * before extracting, so progress and range come from the thread inputs rather than from the
     * node's extractorCallback.
     */
    private MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>>.ExtractionResults extractResults(MxExtractionThread<?>.ProgressIndicator indicator, MiCellFilter filter, MiDataSet dataSet, long[] range_begin, long[] range_end) throws Exception {

        outlineExtractor.setCallback(indicator);
        outlineExtractor.setCellRange(range_begin, range_end);

        MxExtractionThread<MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>>.ExtractionResults r = extractionThread.new ExtractionResults();
        r.mesh = outlineExtractor.extractOutline2(filter);

        // Scalars are extracted only for a non-null mesh; with a null mesh the result carries null
        // scalars as well.
        if (r.mesh != null)
            r.scalars = outlineExtractor.extractScalarSet5(dataSet);
        else
            r.scalars = null;
        return r;
    }


    /**
     * Direct variant, run on the calling thread: it extracts with a cell filter built from the
     * state and then attaches the scalar set chosen by scalarSetNode and colorScalarSetId.
     */
    public void extractOutline(SoState state, MoMeshVizDataMapping.MeshType meshType) {
        MeXLineMeshUnstructured outline = null;

        try {
            MiCellFilter filter = outlineExtractor.createCellFilter(state);
            outline = outlineExtractor.extractOutline2(filter);
        }
        catch (Exception e) {
            System.err.println("MoMeshOutline.extractOutline\n" + e.getMessage());
            e.printStackTrace();
            resetCache();
        }

        // If extraction returned null without throwing, outlineMesh keeps its previous contents;
        // after a failure, resetCache has already emptied it.
        if (outline != null) {
            try {
                MeXScalardSetI scalardSet = outlineExtractor.extractScalarSet4(state, scalarSetNode.getValue(), colorScalarSetId.getValue(), cache);
                outlineMesh.setUnstructuredMesh(outline, scalardSet, cache);
            }
            catch (Exception e) {
                System.err.println(MoMeshRepresentationDetail.decodeText(""));
                System.err.println(e.getMessage());
                e.printStackTrace();
                resetCache();
            }
        }
    }

    /** Updates the outline of this mesh.*/
    public void updateOutline(SoState state, MxAttributesManager.Mesh meshDetail) {
        // Requires outlineExtractor to be non-null, which applyAction ensures. The threaded path
        // is taken only when the manager provides an IJK extractor. Other meshes, and every mesh
        // when threading is off, are extracted synchronously using the node's extractorCallback
        // and a refreshed range.
        if (useExtractionThread && outlineExtractor.getIjkExtractor() != null) {
            extractOutline(state, meshDetail);
        }
        else {
            outlineExtractor.setCallback(extractorCallback);
            outlineExtractor.updateRange(meshDetail);
            extractOutline(state, meshDetail.meshType);
        }
    }

    @Override
    public void applyAction(SoAction action) {
        SoState state = action.getState();
        MxAttributesManager.Mesh meshDetail = attributesManager.getMesh(state);
        // A new mesh invalidates the old extractor and caches, after which cache is rebuilt for
        // the new mesh and mesh type.
        if (meshDetail.newMesh) {
            if (useExtractionThread) {
                // With threading, the running extraction is reset and only the base caches and the
                // extractor are cleared; unlike resetCache(), this path does not empty
                // outlineMesh.
                extractionThread.reset();
                super.resetCache();
                outlineExtractor = null;
            }
            else {
                resetCache();
            }
            cache = MeshCellDetail.create(meshDetail.mesh, meshDetail.meshType);
        }
        if (meshDetail.mesh != null) {
            // Built lazily, once per mesh. If the manager throws UnsupportedOperationException,
            // caches are cleared and outlineExtractor stays null, so updateOutline is skipped on
            // this traversal.
            if (outlineExtractor == null) {
                try {
                    outlineExtractor = new MxOutlineExtractorManager(meshDetail.mesh, meshDetail.meshType);
                } catch (UnsupportedOperationException e) {
                    System.err.println(ElementEnabler.decodeString(""));
                    resetCache();
                }
            }
            if (outlineExtractor != null) {
                updateOutline(state, meshDetail);
            }
        }
        else {
            // No mesh in the state: the extractor and the outline contents are cleared.
            resetCache();
        }
    }

    /** Extracts the scalar set with the given index.*/
    @Override
    public MiScalardSetI loadScalarSet(SoState state, int idx) {
        // Returns null when no extractor exists or when extraction throws; callers must handle
        // null.
        if (outlineExtractor == null) {
            System.err.println(ElementEnabler.decodeString(""));
            return null;
        }
        try {
             return outlineExtractor.extractScalarSet3(state, idx);
        }
        catch (Exception e) {
            System.err.println("MoMeshOutline.extractScalardSetI\n" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public MiVec3dSetI loadVectorSet(SoState state, int idx) {
        // Same contract as loadScalarSet, for vector sets.
        if (outlineExtractor == null) {
            System.err.println(MoMeshRepresentationDetail.decodeText(""));
            return null;
        }
        try {
            return outlineExtractor.extractVec3Set3(state, idx);
        }
        catch (Exception e) {
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public MiMesh getMesh()
    {
        if (outlineMesh == null)
            return null;
        return outlineMesh.getMesh();
    }

    @Override
    public void resetCache()
    {
        // Clears the base caches, drops the extractor so applyAction recreates it, and empties the
        // outline node, which stays in the separator.
        super.resetCache();
        outlineExtractor = null;
        outlineMesh.resetCache();
    }
}
