/*
 * Wraps one isosurface extractor chosen by mesh type and pulls isosurfaces, scalar sets and vector
 * sets out of the traversal state. The constructor picks the extractor. For unstructured volumes
 * it fills unstructuredIsosurfExtractor, and for the two IJK hexahedron types it fills the
 * inherited ijkExtractor. Every extract method branches first on whether
 * unstructuredIsosurfExtractor is non-null, then on the IJK mesh type, and for plain hexahedron
 * IJK meshes on the data binding. That binding decides whether the data set is read as IJK (per
 * cell) or indexed (per node).
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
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
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshCellDetail;

public class MxIsosurfExtractorManager extends MxExtractorManager
{
    /**
     * Casts ijkExtractor to the type the constructor stores for VOLUME_MESH_HEXAHEDRON_IJK; the
     * PER_NODE branches below use it with indexed data sets.
     */
    public MiIsosurfExtractHexahedronIjk getHexahedronExtractor()
    {
        return (MiIsosurfExtractHexahedronIjk)ijkExtractor;
    }

    /**
     * Only unstructured meshes produce line isosurfaces; for IJK meshes this returns null without
     * reading the state. The scalar set is read from the state at the given depth and must be
     * present, otherwise an Exception is thrown; the cell filter comes from MxAttributesManager.
     */
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    extractLineIsosurface(double isovalue, SoState state, int depth) throws Exception
    {
        if ( unstructuredIsosurfExtractor != null )
        {
            MiScalardSetI scalarSet = MoScalarSetElementI.get(state, depth);
            if ( scalarSet == null )
                throw(new Exception(MoMeshDetail.decodeText("")));

            MiCellFilterI filter = MxAttributesManager.getCellFilterI(state);

            return unstructuredIsosurfExtractor.extractLineIsovalue(isovalue, scalarSet, filter);
        }
        return null;
    }

    /**
     * Returns the extracted vector set, or null when no matching vector set is in the state.
     * Unlike the isosurface methods, a missing set gives null rather than an Exception. An unknown
     * data binding on a plain hexahedron IJK mesh still throws.
     */
    public MeXVec3dSetI extractVec3Set2(SoState state, int depth) throws Exception
    {
        if ( unstructuredIsosurfExtractor != null ) {
            MiVec3dSetI vec3dSet = MoVec3SetElementI.get(state, depth);
            if ( vec3dSet != null ) {
                return unstructuredIsosurfExtractor.extractVec3Set(vec3dSet);
            }
        }
        else if ( ijkExtractor != null )
        {
            // Vertex hexahedron meshes always read IJK vector data, whatever the data binding.
            if ( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
                MiVec3dSetIjk vec3dSetIjk = MoVec3SetElementIjk.get(state, depth);
                if ( vec3dSetIjk != null ) {
                    return getIjkExtractor().extractVec3Set(vec3dSetIjk);
                }
            }
            else {
                // Plain hexahedron IJK meshes accept both bindings. PER_CELL reads an IJK set
                // through getIjkExtractor, and PER_NODE reads an indexed set through
                // getHexahedronExtractor.
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if ( dataBinding == MoDataBinding.DataBinding.PER_CELL ) {
                    MiVec3dSetIjk vec3dSet = MoVec3SetElementIjk.get(state, depth);
                    if ( vec3dSet != null ) {
                        return getIjkExtractor().extractVec3Set(vec3dSet);
                    }
                }
                else if ( dataBinding == MoDataBinding.DataBinding.PER_NODE ) {
                    MiVec3dSetI vec3dSet = MoVec3SetElementI.get(state, depth);
                    if ( vec3dSet != null ) {
                        return getHexahedronExtractor().extractVec3Set(vec3dSet);
                    }
                }
                else
                    throw(new Exception(MoMeshDetail.decodeText("")));
            }
        }
        return null;
    }

    public MiIsosurfExtractUnstructured getUnstructuredExtractor()
    {
        return unstructuredIsosurfExtractor;
    }

    /**
     * Unstructured meshes use an indexed scalar set. Vertex hexahedron IJK meshes use an IJK
     * scalar set and return before the data binding is read. Plain hexahedron IJK meshes select by
     * binding as in extractVec3Set2. Every path that reaches an extractor throws when the required
     * scalar set is absent. Null is returned only when neither extractor was built.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
    extractSurfaceIsosurface(double isovalue, SoState state, int depth) throws Exception
    {
        if ( unstructuredIsosurfExtractor != null )
        {
            MiScalardSetI scalarSet = MoScalarSetElementI.get(state, depth);
            if ( scalarSet == null )
                throw(new Exception(MoMeshDetail.decodeText("")));

            // An indexed filter goes with the unstructured extractor; the IJK branches below fetch
            // an IJK filter instead.
            MiCellFilterI filter = MxAttributesManager.getCellFilterI(state);

            return unstructuredIsosurfExtractor.extractIsovalue(isovalue, scalarSet, filter);
        }
        else if ( ijkExtractor != null )
        {
            if ( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {

                MiScalardSetIjk scalardSetIjk = MoScalarSetElementIjk.get(state, depth);
                if ( scalardSetIjk == null )
                    throw(new Exception(MoMeshDetail.decodeText("")));

                MiCellFilterIjk filter = MxAttributesManager.getCellFilterIjk(state);

                return getIjkExtractor().extractIsovalue(isovalue, scalardSetIjk, filter);
            }


            MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
            if ( dataBinding == MoDataBinding.DataBinding.PER_CELL )
            {
                MiScalardSetIjk scalardSetIjk = MoScalarSetElementIjk.get(state, depth);
                if ( scalardSetIjk == null )
                    throw(new Exception(MoMeshDetail.decodeText("")));

                MiCellFilterIjk filter = MxAttributesManager.getCellFilterIjk(state);

                return getIjkExtractor().extractIsovalue(isovalue, scalardSetIjk, filter);
            }
            else if ( dataBinding == MoDataBinding.DataBinding.PER_NODE )
            {
                MiScalardSetI scalardSet = MoScalarSetElementI.get(state, depth);
                if ( scalardSet == null )
                    throw(new Exception(MoMeshDetail.decodeText("")));

                MiCellFilterIjk filter = MxAttributesManager.getCellFilterIjk(state);

                // Per-node scalars on an IJK mesh go through the hexahedron extractor with an
                // indexed scalar set but an IJK cell filter.
                return getHexahedronExtractor().extractIsovalue(isovalue, scalardSet, filter);
            }
            else
                throw(new Exception(MoMeshDetail.decodeText("")));
        }
        return null;
    }

    /**
     * Kept so that every extract method can tell the two IJK mesh types apart after construction.
     */
    private MoMeshVizDataMapping.MeshType meshType;
    /**
     * Non-null only for VOLUME_MESH_UNSTRUCTURED; its nullness is the first test in every method
     * of this class.
     */
    private MiIsosurfExtractUnstructured unstructuredIsosurfExtractor;

    /**
     * The mesh must be of the interface matching meshType, or the cast throws ClassCastException.
     * For the unstructured case, the same extractor object is stored both in the inherited
     * unstructuredExtractor and in the local typed field. Any other mesh type throws
     * UnsupportedOperationException.
     */
    public MxIsosurfExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType)
            throws UnsupportedOperationException
    {
        this.meshType = meshType;
        switch(meshType)
        {
        case VOLUME_MESH_UNSTRUCTURED:
            unstructuredExtractor = unstructuredIsosurfExtractor = MiIsosurfExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured)mesh);
            break;
            case VOLUME_MESH_HEXAHEDRON_IJK:
                ijkExtractor = MiIsosurfExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)mesh);
                break;
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
                ijkExtractor = MiIsosurfExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
                break;
        default:
            throw(new UnsupportedOperationException());
        }
    }

    @Override
    public void setCallback(MiExtractorCallback callback)
    {
        // The unstructured extractor receives the callback directly; IJK extractors are left to
        // the inherited handling.
        if ( unstructuredIsosurfExtractor != null )
        {
            unstructuredIsosurfExtractor.setExtractorCallback(callback);
        }
        else
            super.setCallback(callback);
    }

    /**
     * Follows extractScalarSet2 branch for branch, but resolves the scalar set through
     * MoMeshRepresentation using the node and cell detail rather than reading the scalar set
     * element. A set that cannot be resolved gives null.
     */
    public MeXScalardSetI extractScalarSetFromNode(SoState state, SoNode node, int depth, MeshCellDetail cellDetail) throws Exception
    {
        if ( unstructuredIsosurfExtractor != null ) {
            MiScalardSetI scalarSet = MoMeshRepresentation.resolveScalarSet(state, node, depth, cellDetail);
            if ( scalarSet != null ) {
                return unstructuredIsosurfExtractor.extractScalarSet(scalarSet);
            }
        }
        else if ( ijkExtractor != null )
        {
            if ( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
                MiScalardSetIjk scalarSetIjk = MoMeshRepresentation.resolveScalarSetIjk(state, node, depth, cellDetail);
                if ( scalarSetIjk != null )
                    return getIjkExtractor().extractScalarSet(scalarSetIjk);
            }
            else {
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if ( dataBinding == MoDataBinding.DataBinding.PER_CELL ) {
                    MiScalardSetIjk scalarSet = MoMeshRepresentation.resolveScalarSetIjk(state, node, depth, cellDetail);
                    if ( scalarSet != null ) {
                        return getIjkExtractor().extractScalarSet(scalarSet);
                    }
                }
                else if ( dataBinding == MoDataBinding.DataBinding.PER_NODE ) {
                    MiScalardSetI scalarSet = MoMeshRepresentation.resolveScalarSet(state, node, depth, cellDetail);
                    if ( scalarSet != null ) {
                        return getHexahedronExtractor().extractScalarSet(scalarSet);
                    }
                }
                else
                    throw(new Exception(MoMeshDetail.decodeText("")));
            }
        }
        return null;
    }

    /**
     * Casts ijkExtractor to the type the constructor stores for VOLUME_MESH_VERTEX_HEXAHEDRON_IJK;
     * the PER_CELL branches also call it for plain hexahedron IJK meshes.
     */
    public MiIsosurfExtractIjk getIjkExtractor()
    {
        return (MiIsosurfExtractIjk)ijkExtractor;
    }

    /**
     * Extracts a scalar set taken from the scalar set elements at the given depth, choosing an
     * indexed or IJK set exactly as extractVec3Set2 chooses vector sets. A missing set gives null,
     * and an unknown binding on a plain hexahedron IJK mesh throws.
     */
    public MeXScalardSetI extractScalarSet2(SoState state, int depth) throws Exception
    {
        if ( unstructuredIsosurfExtractor != null )
        {
            MiScalardSetI scalarSet = MoScalarSetElementI.get(state, depth);

            if ( scalarSet != null )
            {
                return unstructuredIsosurfExtractor.extractScalarSet(scalarSet);
            }
        }
        else if ( ijkExtractor != null )
        {
            if ( meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK ) {
                MiScalardSetIjk scalarSetIjk = MoScalarSetElementIjk.get(state, depth);
                if ( scalarSetIjk != null )
                    return getIjkExtractor().extractScalarSet(scalarSetIjk);
            }
            else {
                MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
                if ( dataBinding == MoDataBinding.DataBinding.PER_CELL ) {
                    MiScalardSetIjk scalarSet = MoScalarSetElementIjk.get(state, depth);
                    if ( scalarSet != null ) {
                        return getIjkExtractor().extractScalarSet(scalarSet);
                    }
                }
                else if ( dataBinding == MoDataBinding.DataBinding.PER_NODE ) {
                    MiScalardSetI scalarSet = MoScalarSetElementI.get(state, depth);
                    if ( scalarSet != null ) {
                        return getHexahedronExtractor().extractScalarSet(scalarSet);
                    }
                }
                else
                    throw(new Exception(MoMeshDetail.decodeText("")));
            }
        }

        return null;
    }
}
