/*
 * Holds the mesh of a mesh hierarchy as replaced traversal state: the mesh object, its type, a
 * time stamp supplied by the caller of set, and an optional connected representation. getMesh and
 * getConnectedRepresentation return small holders with parts of these fields, or null when the
 * state has no element, while get returns the element itself. copyMatchInfo snapshots all four
 * fields and matches requires the same mesh and representation objects with equal type and stamp,
 * so a new stamp for the same mesh stops a snapshot from matching.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.nodes.MoMeshRepresentation;
import com.calnedor.meshvizxlm.mesh.MiMesh;

/**
 * MoMeshElement stores the mesh to use in a meshViz hierarchy.
 */
public class MoMeshElement  extends SoReplacedElement
{
    /**
     * Holder for mesh readers; it shares the element's mesh reference and carries no
     * representation.
     */
    public static class Mesh
    {
        public MoMeshVizDataMapping.MeshType meshType;
        public long timeStamp;
        public MiMesh mesh;
    }

    /**
     * Holder pairing the mesh type with the connected representation, without the mesh itself.
     */
    public static class ConnectedRepresentation
    {
        public MoMeshVizDataMapping.MeshType meshType;
        public MoMeshRepresentation connectedRep;
    }

    public MiMesh mesh = null;
    public MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
    public MoMeshRepresentation connectedRep = null;
    /**
     * -1 until set; the value comes from set's argument, not from the mesh object.
     */
    public long timeStamp = -1;

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Checks if current element is "close-enough" to the one passed as argument.
     * @param element Element to compare to
     * @return True if both elements have equivalent contents
     */
    @Override
    public boolean matches(SoElement element)
    {
        try
        {
            final MoMeshElement e = (MoMeshElement)element;
            // Mesh and representation are compared by reference, so an equal but distinct mesh
            // object does not match.
            return super.matches(element)
                    && mesh == e.mesh
                    && meshType == e.meshType
                    && timeStamp == e.timeStamp
                    && connectedRep == e.connectedRep;

        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override public SoElement copyMatchInfo()
    {
        final MoMeshElement e = (MoMeshElement)super.copyMatchInfo();
        e.mesh = this.mesh;
        e.meshType = this.meshType;
        e.timeStamp = this.timeStamp;
        e.connectedRep = connectedRep;
        return e;
    }


    public static Mesh getMesh(SoState state)
    {
        MoMeshElement e = SoElement.getConstElement(state, MoMeshElement.class);
        if (e == null)
            return null;

        Mesh r = new Mesh();
        r.mesh = e.mesh;
        r.meshType = e.meshType;
        r.timeStamp = e.getTimeStamp();
        return r;
    }

    public static ConnectedRepresentation getConnectedRepresentation(SoState state)
    {
        MoMeshElement e = SoElement.getConstElement(state, MoMeshElement.class);
        if (e == null)
            return null;

        ConnectedRepresentation r = new ConnectedRepresentation();
        r.meshType = e.meshType;
        r.connectedRep = e.connectedRep;
        return r;
    }

    public static void set(SoState state, SoNode node, MoMeshVizDataMapping.MeshType meshType, MiMesh mesh, MoMeshRepresentation connectedRep, long timeStamp)
    {
        MoMeshElement e = SoReplacedElement.getElement(state, MoMeshElement.class, node);
        // Writes nothing when the state yields no element.
        if (e != null)
        {
            e.mesh = mesh;
            e.meshType = meshType;
            e.connectedRep = connectedRep;
            e.timeStamp = timeStamp;
        }
    }

    public static MoMeshElement get(SoState state)
    {
        // Gives direct access to the current element rather than a holder; null when the state has
        // none.
        return SoElement.getConstElement(state, MoMeshElement.class);
    }

    public MoMeshElement() {
        // Same values as the field initializers; mesh is left null.
        meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        connectedRep = null;
        timeStamp = -1;
    }
}
