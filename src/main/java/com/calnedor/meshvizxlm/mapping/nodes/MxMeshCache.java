/*
 * A scene cache holding the current mesh, its type and the cell range begins and ends, read from
 * the traversal state. Registering MoMeshElement and MoCellRangesElement makes the cache depend on
 * both elements. isStale tests validity against the current mesh element. createCache builds the
 * cache inside a state push/pop pair.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.caches.SoCache;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellRangesElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMeshElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;

import java.util.Arrays;

public class MxMeshCache extends SoCache
{
    private MxMeshCache(SoState state)
    {
        super(state);
        // The cache depends on these two elements, so it is judged against their values later.
        addElement(state.getConstElement(MoMeshElement.class,
                SoElement.getClassStackIndex(MoMeshElement.class)));
        addElement(state.getConstElement(MoCellRangesElement.class,
                SoElement.getClassStackIndex(MoCellRangesElement.class)));

        MoMeshElement.Mesh mesh2 = MoMeshElement.getMesh(state);
        mesh = mesh2.mesh;
        meshType = mesh2.meshType;
        // Cell ranges are read with argument 3 for both IJK volume types, 2 for curvilinear
        // surfaces and 1 for every other mesh type.
        switch(meshType) {
            case VOLUME_MESH_HEXAHEDRON_IJK:
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
                begins = MoCellRangesElement.getBegin(state, 3);
                ends = MoCellRangesElement.getEnd(state, 3);
                break;
            case SURFACE_MESH_CURVILINEAR:
                begins = MoCellRangesElement.getBegin(state, 2);
                ends = MoCellRangesElement.getEnd(state, 2);
                break;
            default:
                begins = MoCellRangesElement.getBegin(state, 1);
                ends = MoCellRangesElement.getEnd(state, 1);
                break;
        }
    }

    public long[] begins; /*!< Cell range begins read from MoCellRangesElement */
    public long[] ends;   /*!< Cell range ends read from MoCellRangesElement */

    /**
     * Returns a copy, so callers cannot change the cached array through the result; begins must be
     * non-null or this throws.
     */
    public long[] getBegins()
    {
        return Arrays.copyOf(begins, begins.length);
    }

    public long[] getEnds()
    {
        return Arrays.copyOf(ends, ends.length);
    }

    public MoMeshVizDataMapping.MeshType getMeshType() { return meshType; }
    public MiMesh getMesh() { return mesh; }

    private MoMeshVizDataMapping.MeshType meshType;
    private MiMesh mesh; /*!< Mesh retrieved from MoMeshElement */

    /**
     * Stale means isValid rejects the cache for the mesh element now in the state.
     */
    public boolean isStale(SoState state)
    {
        return !isValid(state, MoMeshElement.get(state));
    }

    public static MxMeshCache createCache(SoState state)
    {
        // The constructor runs between push and pop, so the state is restored to its prior level
        // afterwards.
        state.push();

        MxMeshCache retval = new MxMeshCache(state);

        state.pop();

        return retval;
    }
}
