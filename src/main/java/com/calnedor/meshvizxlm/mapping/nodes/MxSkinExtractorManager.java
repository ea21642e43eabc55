/*
 * Wraps one skin extractor, chosen by mesh type at construction, and sends every request to it:
 * cell ranges, skin surfaces, scalar and vector sets, and cell filters. The constructor assigns
 * only one of the inherited fields unstructuredExtractor or ijkExtractor. Most methods test
 * unstructuredExtractor first, then ijkExtractor, and return null when no branch produces a
 * result. For hexahedron IJK meshes, the data binding read from the scene state chooses between
 * per-cell IJK sets and per-node indexed sets. Cell ranges arrive as inclusive index fields and
 * become exclusive ends by adding one to each end value.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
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

import unnamed.HexahedronSkinMesh;
import unnamed.IjkSkinMesh;
import unnamed.MeshCellDetail;

/** Skin extractor manager.
*/
public class MxSkinExtractorManager extends MxExtractorManager
{
    /**
     * Kept because both IJK mesh kinds share the ijkExtractor field, so this value is the only way
     * later methods can tell a hexahedron extractor from a vertex-hexahedron one.
     */
    private MoMeshVizDataMapping.MeshType meshType;

    /**
     * The mesh is cast to the interface that matches type, so a mesh of a different class fails
     * with ClassCastException before any extractor exists. Any type not listed throws
     * UnsupportedOperationException, after meshType has already been stored.
     */
    public MxSkinExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType type) throws UnsupportedOperationException {
        meshType = type;
        switch (type) {
        case VOLUME_MESH_UNSTRUCTURED:
            unstructuredExtractor = MiSkinExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured) mesh);
            break;
        case VOLUME_MESH_HEXAHEDRON_IJK:
            ijkExtractor = MiSkinExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) mesh);
            break;
        case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
            ijkExtractor = MiSkinExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk) mesh);
            break;
        default:
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Clears the active extractor's ranges and then adds at most one range, built from both
     * fields. Begin values are used as given and each end value gets one added. A field whose
     * count is wrong, not 1 for unstructured and not 3 for IJK, leaves its side at -1. For
     * example, begin {2,0,5} and end {4,9,5} give addCellRange(2,0,5,5,10,6).
     */
    public void setCellRanges(SoMFInt64 begin,SoMFInt64 end) {

        long[] beginValues = begin.getValues(0);
        long[] endValues = end.getValues(0);

        if (unstructuredExtractor != null) {
            // clear first
            unstructuredExtractor.clearCellRanges();
            // When either field yields null, the cleared state is left in place and no range is
            // added.
            if (beginValues != null && endValues != null) {
                long beginCell = -1;
                long endCell = -1;
                if (beginValues.length == 1) {
                    beginCell = beginValues[0];
                }
                if (endValues.length == 1) {
                    endCell = endValues[0]+1;
                }
                unstructuredExtractor.addCellRange(beginCell,endCell);
            }
        } else if (ijkExtractor!= null) {
            // clear first
            ijkExtractor.clearCellRanges();
            if (beginValues != null && endValues != null) {
                int beginI = -1;
                int beginJ = -1;
                int beginK = -1;
                int endI = -1;
                int endJ = -1;
                int endK = -1;
                if (beginValues.length == 3) {
                    // Each IJK index is narrowed from long to int by a plain cast, so values
                    // outside the int range wrap instead of failing.
                    beginI = (int)beginValues[0];
                    beginJ = (int)beginValues[1];
                    beginK = (int)beginValues[2];
                }
                if (endValues.length == 3) {
                    // The cast binds before the addition, so the long is narrowed first and then
                    // one is added in int arithmetic.
                    endI = (int)endValues[0]+1;
                    endJ = (int)endValues[1]+1;
                    endK = (int)endValues[2]+1;
                }
                ijkExtractor.addCellRange(beginI,beginJ,beginK,endI,endJ,endK);
            }
        }
    }

    /**
     * Returns the shared ijkExtractor typed as a hexahedron extractor, but only for that mesh
     * type. For vertex IJK or unstructured meshes it returns null.
     */
    public MiSkinExtractHexahedronIjk getHexahedronExtractor() {
        if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
            return (MiSkinExtractHexahedronIjk)ijkExtractor;
        else
            return null;
    }

    /**
     * Unlike the IJK getters, this one does not check meshType. It relies on the field being null
     * for IJK meshes, and a cast of null stays null.
     */
    public MiSkinExtractUnstructured getUnstructuredExtractor() {
        return (MiSkinExtractUnstructured)unstructuredExtractor;
    }

    public MiSkinExtractIjk getIjkExtractor() {
        if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
            return (MiSkinExtractIjk)ijkExtractor;
        else
            return null;
    }

    /**
     * Only the IJK branches return a surface here. The extractor's current skin is read through
     * HexahedronSkinMesh when it implements that type, and otherwise through a cast to
     * IjkSkinMesh. Unstructured meshes get null.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getSurfaceMesh() {

        if (ijkExtractor != null) {

            if (ijkExtractor instanceof HexahedronSkinMesh) {
                HexahedronSkinMesh skinExtractor = (HexahedronSkinMesh)ijkExtractor;
                return skinExtractor.getSkin();
            } else {
                IjkSkinMesh skinExtractor = (IjkSkinMesh) ijkExtractor;
                return skinExtractor.getSkin();
            }
        }
        return null;
    }

    /**
     * A null set returns null before any extractor is touched. Vertex IJK meshes always cast the
     * set to MiScalardSetIjk, so an indexed set there raises ClassCastException.
     */
    public MeXScalardSetI extractScalarSet(MiDataSet set) throws Exception {

        if (set == null) {
            return null;
        }

        if (unstructuredExtractor != null) {
            return ((MiSkinExtractUnstructured) unstructuredExtractor).extractScalarSet((MiScalardSetI) set);
        } else if (ijkExtractor != null) {

            if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                return ((MiSkinExtractIjk)ijkExtractor).extractScalarSet((MiScalardSetIjk) set);
            } else {

                // In the hexahedron case the same extractor is used through two interfaces, and
                // the set's runtime type picks which one. A set that is neither kind falls through
                // to null.
                if (set instanceof MiScalardSetIjk) {
                    return ((MiSkinExtractIjk) ijkExtractor).extractScalarSet((MiScalardSetIjk) set);
                } else if (set instanceof MiScalardSetI) {
                    return ((MiSkinExtractHexahedronIjk) ijkExtractor).extractScalarSet((MiScalardSetI) set);
                }
            }
        }
        return null;
    }

    /**
     * Reads the cell filter matching the extractor's indexing from the state: indexed for
     * unstructured, IJK for both IJK kinds. It stays null if neither extractor is set.
     */
    public MiCellFilter getCellFilter(SoState state) throws Exception {

        MiCellFilter cellFilter = null;
        if (unstructuredExtractor != null) {

            cellFilter = MxAttributesManager.getCellFilterI(state);

        } else if (ijkExtractor != null) {

            cellFilter = MxAttributesManager.getCellFilterIjk(state);
        }

        return cellFilter;
    }

    /**
     * Resolves the scalar set that would color the skin, without extracting it. Unstructured
     * meshes use the indexed resolver and vertex IJK meshes use the IJK resolver, each returning
     * directly.
     */
    public MiDataSet findDataSet(SoState state, SoNode owner,int dim, MeshCellDetail fixedIndices) {

        MiDataSet set = null;
        if (unstructuredExtractor != null) {

            return MoMeshRepresentation.resolveScalarSet(state,owner,dim,fixedIndices);

        } else if (ijkExtractor != null) {

            if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                return MoMeshRepresentation.resolveScalarSetIjk(state,owner, dim, fixedIndices);
            } else {

                // Hexahedron meshes follow the binding. PER_CELL tries only the IJK set, PER_NODE
                // tries only the indexed set, and AUTO tries IJK first, then indexed. Any other
                // binding leaves set null.
                MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);

                if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO)
                    set = MoMeshRepresentation.resolveScalarSetIjk(state,owner, dim, fixedIndices);

                if (set != null) {
                    // The warning is printed only under AUTO, since the set was picked without an
                    // explicit binding. It names the chosen set through getName.
                    if (binding == MoDataBinding.DataBinding.AUTO)
                        System.out.println("MeshViz XLM Warning: no data binding specified, \""+set.getName()+"\" scalar data set is used to map colors on skin.");
                    return set;
                }

                if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO)
                    set = MoMeshRepresentation.resolveScalarSet(state, owner, dim, fixedIndices);

                if (set != null) {
                    if (binding == MoDataBinding.DataBinding.AUTO)
                        System.out.println("MeshViz XLM Warning: no data binding specified, \""+set.getName()+"\" scalar data set is used to map colors on skin.");
                    return set;
                }
            }
        }

        // A message is printed only when dim is above -1, so callers passing -1 get a silent null.
        if (dim > -1)
            System.out.println(MoMeshDetail.decodeText(""));

        return null;
    }

    /**
     * Follows the same resolution order as findDataSet, but maps the found set onto the skin and
     * returns the extracted set.
     */
    public MeXScalardSetI extractScalarSetForState(SoState state, SoNode owner,int dim, MeshCellDetail fixedIndices) throws Exception {

        if (unstructuredExtractor != null) {
            MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(state,owner,dim,fixedIndices);
            // When no indexed set resolves, control leaves this block instead of returning, and
            // reaches the ijkExtractor check and the final message.
            if (set != null)
                return ((MiSkinExtractUnstructured) unstructuredExtractor).extractScalarSet(set);
        }

        if (ijkExtractor != null) {

            if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiScalardSetIjk set = MoMeshRepresentation.resolveScalarSetIjk(state,owner,dim,fixedIndices);
                if (set != null)
                    return ((MiSkinExtractIjk) ijkExtractor).extractScalarSet(set);
            } else {
                // For hexahedron meshes the binding picks the path, as in findDataSet. Under AUTO
                // an IJK set wins over an indexed one, so both kinds present gives the IJK result.
                MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);

                if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO)
                {
                    MiScalardSetIjk set = MoMeshRepresentation.resolveScalarSetIjk(state, owner, dim, fixedIndices);
                    if (set != null) {
                        if (binding == MoDataBinding.DataBinding.AUTO)
                            System.out.println("MeshViz XLM Warning: no data binding specified, \""+set.getName()+"\" scalar data set is used to map colors on skin.");
                        // The IJK set goes through the MiSkinExtractIjk view of the shared
                        // extractor.
                        return ((MiSkinExtractIjk) ijkExtractor).extractScalarSet(set);
                    }
                }

                if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO)
                {
                    MiScalardSetI set = MoMeshRepresentation.resolveScalarSet(state, owner, dim, fixedIndices);
                    if (set != null) {
                        if (binding == MoDataBinding.DataBinding.AUTO)
                            System.out.println("MeshViz XLM Warning: no data binding specified, \""+set.getName()+"\" scalar data set is used to map colors on skin.");
                        // The indexed set goes through the MiSkinExtractHexahedronIjk view of the
                        // same object.
                        return ((MiSkinExtractHexahedronIjk) ijkExtractor).extractScalarSet(set);
                    }
                }
            }
        }

        // As in findDataSet, nothing is printed when dim is -1.
        if (dim > -1)
            System.out.println(MoMeshDetail.decodeText(""));

        return null;
    }

    /**
     * The caller's filter is cast to the indexed or IJK filter kind of the active extractor, so a
     * filter of the other kind raises ClassCastException. A null filter passes through the cast
     * unchanged.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSkin(MiCellFilter cellFilter) throws Exception {

        if (unstructuredExtractor != null) {
            return ((MiSkinExtractUnstructured) unstructuredExtractor).extractSkin((MiCellFilterI) cellFilter);
        }

        if (ijkExtractor != null) {
            return ((MiSkinExtractIjk) ijkExtractor).extractSkin((MiCellFilterIjk) cellFilter);
        }
        return null;
    }

    /**
     * Extracts a vector set stored in the state at mappingLocation. Unstructured meshes use the
     * indexed element and vertex IJK meshes use the IJK element. A set that is not present yields
     * null.
     */
    public MeXVec3dSetI extractVec3Set(SoState state,int mappingLocation) throws Exception {

        MiVec3dSetI set = null;
        if (unstructuredExtractor != null) {
            set = MxAttributesManager.getVec3SetI(state, mappingLocation);
            if (set != null)
                return ((MiSkinExtractUnstructured) unstructuredExtractor).extractVec3Set(set);
        }

        else if (ijkExtractor != null) {

            if (this.meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
                MiVec3dSetIjk ijkSet = MoVec3SetElementIjk.get(state,mappingLocation);
                if (ijkSet != null)
                    return ((MiSkinExtractIjk)ijkExtractor).extractVec3Set(ijkSet);
            } else {
                // Hexahedron meshes need an explicit binding. Any value other than PER_CELL or
                // PER_NODE, including AUTO, throws an Exception rather than guessing as the scalar
                // paths do.
                MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
                if (binding == MoDataBinding.DataBinding.PER_CELL) {
                    MiVec3dSetIjk ijkSet = MoVec3SetElementIjk.get(state, mappingLocation);
                    if (ijkSet != null)
                        return ((MiSkinExtractIjk) ijkExtractor).extractVec3Set(ijkSet);
                } else if (binding == MoDataBinding.DataBinding.PER_NODE) {
                    set = MoVec3SetElementI.get(state, mappingLocation);
                    if (set != null)
                        return ((MiSkinExtractHexahedronIjk) ijkExtractor).extractVec3Set(set);
                } else
                    throw new Exception(MoMeshDetail.decodeText(""));
            }
        }
        return null;
    }

    /**
     * Works like extractSkin, except the filter comes from the state through the same readers
     * getCellFilter uses.
     */
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractSkinForState(SoState state) throws Exception {

        if (unstructuredExtractor != null) {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            return ((MiSkinExtractUnstructured) unstructuredExtractor).extractSkin(cellFilter);
        }

        if (ijkExtractor != null) {
            MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
            return ((MiSkinExtractIjk) ijkExtractor).extractSkin(cellFilter);
        }
        return null;
    }

    /**
     * Only unstructured meshes produce a line skin, filtered by the indexed cell filter from the
     * state. IJK meshes get null.
     */
    public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> extractLineSkin(SoState state) {

        if (unstructuredExtractor != null) {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            return ((MiSkinExtractUnstructured) unstructuredExtractor).extractLineSkin(cellFilter);
        }
        return null;
    }

    /**
     * Returns the begin indices to store for a mesh. A null field yields the mesh's stored begin.
     * A wrongly sized field yields all -1 of the extractor's length, 1 or 3, and a correctly sized
     * field is returned as is.
     */
    public long[] getBeginIndices(MxAttributesManager.Mesh mesh,SoMFInt64 begin) {

        long[] beginCellIndices = begin.getValues(0);

        if (beginCellIndices == null)
            return mesh.begin;

        if (unstructuredExtractor != null) {
            if (beginCellIndices.length == 1)
                return beginCellIndices;
            else
                return new long[]{-1};
        } else if (ijkExtractor != null) {
            if (beginCellIndices.length == 3)
                return beginCellIndices;
            else
                return new long[]{-1, -1, -1};
        }

        return null;
    }

    /**
     * Mirrors getBeginIndices, but a correctly sized array has each entry incremented in place so
     * the ends become exclusive, for example {4,9,5} becomes {5,10,6}. The null case returns
     * mesh.end without adding one.
     */
    public long[] getEndIndices(MxAttributesManager.Mesh mesh,SoMFInt64 end) {

        long[] endCellIndices = end.getValues(0);

        if (endCellIndices == null)
            return mesh.end;

        if (unstructuredExtractor != null) {
            if (endCellIndices.length == 1) {
                endCellIndices[0] ++;
                return endCellIndices;
            } else
                return new long[]{-1};
        } else if (ijkExtractor != null) {
            if (endCellIndices.length == 3) {
                endCellIndices[0] ++;
                endCellIndices[1] ++;
                endCellIndices[2] ++;
                return endCellIndices;
            } else
                return new long[]{-1, -1, -1};
        }

        return null;
    }

    /**
     * True only when the unstructured extractor exists, which the constructor sets only for
     * VOLUME_MESH_UNSTRUCTURED.
     */
    public boolean isUnstructured() {
        return unstructuredExtractor != null;
    }

    /**
     * Calls the superclass updateRange only when both fields are unset. If just one of them holds
     * values, nothing changes.
     */
    public void resetRangeIfUnset(MxAttributesManager.Mesh mesh,SoMFInt64 begin,SoMFInt64 end) {

        long[] beginCellIndices = begin.getValues(0);
        long[] endCellIndices   = end.getValues(0);

        if (beginCellIndices == null && endCellIndices == null)
            super.updateRange(mesh);
    }

}
