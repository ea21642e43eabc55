/*
 * Holds coloring modes and colors for faces, lines and markers plus a transparency as replaced
 * traversal state for a mesh hierarchy. set stores the given values and marks the element as set.
 * getMaterial returns a Material holder with fresh SbColor objects, or getDefault when the state
 * has no element. copyMatchInfo copies every field into the snapshot, writing color values into
 * the snapshot's own color objects, and matches compares enums by identity, colors with equals and
 * transparency exactly.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.nodes.MoMaterial;

public class MoMaterialElement extends SoReplacedElement
{
    /**
     * Snapshot for readers; its colors are new objects, so editing them leaves the element alone.
     */
    public static class Material
    {
        public MoMaterial.ColoringType coloring;
        public SbColor color;
        public MoMaterial.ColoringType lineColoring;
        public SbColor lineColor;
        public MoMaterial.ColoringType markerColoring;
        public SbColor markerColor;
        public float transparency;
        public boolean isSet;
    }

    /**
     * Initial values are contouring for all three parts, white faces, red lines, green markers and
     * no transparency; getDefault and the constructor use the same values.
     */
    public MoMaterial.ColoringType coloring = MoMaterial.ColoringType.CONTOURING;
    public SbColor color = new SbColor(1.0f, 1.0f, 1.0f);
    public MoMaterial.ColoringType lineColoring = MoMaterial.ColoringType.CONTOURING;
    public SbColor lineColor = new SbColor(1.0f, 0.0f, 0.0f);
    public MoMaterial.ColoringType markerColoring = MoMaterial.ColoringType.CONTOURING;
    public SbColor markerColor = new SbColor(0.0f,1.0f,0.0f);
    public float transparency = 0.0f;
    public boolean enabled = false;
    /**
     * True once a node in scope has called set; getMaterial passes it on so readers can tell
     * chosen values from initial ones.
     */
    public boolean isSet = false;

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
            final MoMaterialElement e = (MoMaterialElement)element;
            // Colors use equals, so distinct SbColor objects with equal components still match;
            // transparency must be exactly equal.
            return super.matches(element)
                    && isSet == e.isSet
                    && coloring == e.coloring
                    && color.equals(e.color)
                    && lineColoring == e.lineColoring
                    && lineColor.equals(e.lineColor)
                    && markerColoring == e.markerColoring
                    && markerColor.equals(e.markerColor)
                    && transparency == e.transparency
                    && enabled == e.enabled;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public static void set(SoState state, SoNode node, MoMaterial.ColoringType coloring,
                           SbColor color,
                           MoMaterial.ColoringType lineColoring,
                           SbColor lineColor,
                           MoMaterial.ColoringType faceColoring,
                           SbColor markerColor,
                           float transparency)
    {
        MoMaterialElement e = SoReplacedElement.getElement(state, MoMaterialElement.class, node);
        if (e != null)
        {
            e.coloring = coloring;
            // The caller's color objects are kept by reference here; getMaterial is where copies
            // are made.
            e.color = color;
            e.lineColoring = lineColoring;
            e.lineColor = lineColor;
            // The faceColoring argument fills markerColoring.
            e.markerColoring = faceColoring;
            e.markerColor= markerColor;
            e.transparency = transparency;
            e.isSet = true;
        }
    }

    public static Material getMaterial(SoState state)
    {
        MoMaterialElement e = SoElement.getConstElement(state, MoMaterialElement.class);
        // Only a missing element falls back to getDefault; an element no node has set returns its
        // initial values with isSet false, and those equal the defaults.
        if (e == null)
            return getDefault();

        Material m = new Material();
        m.coloring = e.coloring;
        // New SbColor objects keep callers from changing the element's colors through the holder.
        m.color = new SbColor(e.color);

        m.lineColoring = e.lineColoring;
        m.lineColor = new SbColor(e.lineColor);

        m.markerColoring = e.markerColoring;
        m.markerColor = new SbColor(e.markerColor);

        m.transparency = e.transparency;
        m.isSet = e.isSet;
        return m;
    }

    public static Material getDefault()
    {
        Material m = new Material();
        m.coloring = MoMaterial.ColoringType.CONTOURING;
        m.color = new SbColor(1.0f,1.0f,1.0f);

        m.lineColoring = MoMaterial.ColoringType.CONTOURING;
        m.lineColor = new SbColor(1.0f,0.0f,0.0f);

        m.markerColoring = MoMaterial.ColoringType.CONTOURING;
        m.markerColor = new SbColor(0.0f,1.0f,0.0f);

        m.transparency = 0;
        m.isSet = false;
        return m;
    }

    @Override
    public SoElement copyMatchInfo()
    {
        final MoMaterialElement e = (MoMaterialElement)super.copyMatchInfo();
        e.isSet = this.isSet;
        e.coloring = this.coloring;
        // setValue writes the components into the snapshot's own color object, so the snapshot
        // does not share this element's color.
        e.color.setValue(this.color);
        e.lineColoring = this.lineColoring;
        e.lineColor.setValue(this.lineColor);
        e.markerColoring = this.markerColoring;
        e.markerColor.setValue(this.markerColor);
        e.transparency = this.transparency;
        e.enabled = this.enabled;
        return e;
    }

    public MoMaterialElement() {
        // Each instance gets its own color objects, which copyMatchInfo then writes into with
        // setValue.
        color = new SbColor(1.0f,1.0f,1.0f);
        lineColoring = MoMaterial.ColoringType.CONTOURING;
        lineColor = new SbColor(1.0f,0.0f,0.0f);
        markerColoring = MoMaterial.ColoringType.CONTOURING;
        markerColor = new SbColor(0.0f,1.0f,0.0f);

        transparency = 0;
        enabled = false;
        isSet = false;
    }
}
