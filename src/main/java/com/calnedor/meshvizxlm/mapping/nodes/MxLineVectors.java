/*
 * Draws one vector per selected cell as Open Inventor polylines under a separator. A vector is
 * drawn either as a straight segment of 2 vertices or as an arrow of 6 vertices: the start point,
 * then a 5-point head outline. apply clears the line set and vertex property. drawArrows then
 * fills vertices and per-polyline counts and records verticesPerSegment. colorArrows must come
 * after a draw call, since it sizes its color array from that recorded count.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbRotationd;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.nodes.SoLineSet;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoVertexProperty;
import com.calnedor.meshvizxlm.internal.ColorUtils;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import unnamed.CellIndexMap;

public class MxLineVectors extends MxVectors
{
    /**
     * Vertices per drawn vector, set by the last build: 2 for lines, 6 for arrows, and -1 after
     * apply.
     */
    private int verticesPerSegment = -1;
    private SoLineSet lineSet;
    private SoVertexProperty vertexProperty;
    private SoSeparator separator;

    @Override
    public void colorArrows(MiColorMapping<Double, Color> colorMapping, CellIndexMap selection, MiScalardSetI scalarSet)
    {
        if ( scalarSet != null && colorMapping != null )
        {
            long nbVectors = selection.getCellCount();

            int[] rgbaValues = new int[(int)nbVectors*verticesPerSegment];

            int currentRgbaLength = 0;
            for (long i = 0; i < nbVectors; ++i)
            {
                Color color = colorMapping.getColor(scalarSet.get(selection.getCellId(i)));

                for(int k = verticesPerSegment ; k > 0 ; --k, ++currentRgbaLength)
                    rgbaValues[currentRgbaLength] = ColorUtils.getPackedValueRGBA(color);
            }

            vertexProperty.orderedRGBA.setValues(0, rgbaValues);
            // Per-vertex binding is needed because there is one color per vertex, not one per
            // polyline.
            vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.PER_VERTEX);
        }
    }

    public SoSeparator getSeparator()
    {
        return separator;
    }

    // Arrowhead outline made of 5 points, unit scale
    private static final SbVec3d[] unitShapeVertices = { new SbVec3d(0.0, 0.0, 0.0),
                                                         new SbVec3d(0.0, -0.5, 0.0),
                                                         new SbVec3d(1.0, 0.0, 0.0),
                                                         new SbVec3d(0.0, 0.5, 0.0),
                                                         new SbVec3d(0.0, 0.0, 0.0) };
    /**
     * Always 5; the arrow outline starts and ends at the origin, so the head is drawn as a closed
     * triangle.
     */
    private static final int shapeVertexCount = unitShapeVertices.length;

    /**
     * Each vector becomes a polyline: start point → junction → side → tip → other side → junction.
     * The tip lies at start + factor × vector, so arrows keep the vector's scaled length. Head
     * size is set from the average vector length, not from each vector.
     */
    private void buildArrows(MiGeometryI geometry, CellIndexMap indexSet, MiVec3dSetI vectorSet, float factor, float decalage)
    {
        // One start point plus the five outline points.
        verticesPerSegment = shapeVertexCount + 1;

        double arrowThickness = 0.1f * averageLength(indexSet, vectorSet);
        // A zero average length gives a zero head size. The method then returns before the line
        // set is resized, so it keeps what it held before.
        if (arrowThickness == 0.0)
            return;

        double aspectRatio = 0.5f;

        long nb = indexSet.getCellCount();

        SbRotationd rotation = new SbRotationd();
        SbVec3d primaryAxe = new SbVec3d(1.0, 0.0, 0.0);
        SbVec3d tmpDirection = new SbVec3d();
        SbVec3d tmpArrow = new SbVec3d();
        SbVec3d tmpBase = new SbVec3d();
        SbVec3d tmpTip = new SbVec3d();

        // Both builders shift the start point along the vector by factor × decalage times the
        // vector.
        double fin = factor * decalage;

        // Both fields are sized before startEditing, so the buffers hold exactly nb counts and nb
        // × 6 × 3 floats.
        lineSet.numVertices.setNum((int)nb);
        IntBuffer numVerticesIntBuffer = lineSet.numVertices.startEditing();

        vertexProperty.vertex.setNum((int)nb*verticesPerSegment);
        FloatBuffer vertexBuffer = vertexProperty.vertex.startEditing();

        for (long i = 0; i < nb; ++i)
        {
            double planeLength, axeLength;

            long index = indexSet.getCellId(i);

            double[] base = geometry.getCoord(index);

            double[] dir = vectorSet.get(index);

            double base_x, base_y, base_z = 0.0;

            base_x = base[0] + fin * dir[0];
            base_y = base[1] + fin * dir[1];
            base_z = base[2] + fin * dir[2];

            vertexBuffer.put((float)base_x);
            vertexBuffer.put((float)base_y);
            vertexBuffer.put((float)base_z);

            tmpDirection.setValue(dir[0], dir[1], dir[2]);

            // Rotates the x axis onto the vector, so the unit outline (tip at x = 1, sides at y =
            // ±0.5) points along the vector.
            rotation.setValue(primaryAxe, tmpDirection);

            tmpArrow.setValue(dir);
            // normalize turns tmpArrow into the unit direction used for the junction, and its
            // return value is taken as the vector's length.
            axeLength = tmpArrow.normalize();

            //calculer la position de la jonction
            if (arrowThickness / aspectRatio > axeLength)
                planeLength = factor * aspectRatio * axeLength;
            else
                planeLength = factor * arrowThickness;

            double tmpLength = factor * axeLength - planeLength;

            double joinCenter_x = base_x + tmpLength * tmpArrow.array[0];
            double joinCenter_y = base_y + tmpLength * tmpArrow.array[1];
            double joinCenter_z = base_z + tmpLength * tmpArrow.array[2];

            for (int k = 0; k < shapeVertexCount; ++k)
            {
                // start from the junction between shaft and head
                tmpBase.setValue(joinCenter_x,
                        joinCenter_y,
                        joinCenter_z);

                // The rotated outline point is scaled by planeLength, so the tip lands planeLength
                // past the junction and the sides lie 0.5 × planeLength off the axis.
                tmpTip = rotation.multVec(unitShapeVertices[k]);

                tmpBase.array[0] += planeLength * tmpTip.array[0];
                tmpBase.array[1] += planeLength * tmpTip.array[1];
                tmpBase.array[2] += planeLength * tmpTip.array[2];

                vertexBuffer.put((float) tmpBase.array[0]);
                vertexBuffer.put((float) tmpBase.array[1]);
                vertexBuffer.put((float) tmpBase.array[2]);
            }

            numVerticesIntBuffer.put(verticesPerSegment);
        }

        vertexProperty.vertex.finishEditing();
        lineSet.numVertices.finishEditing();
    }

    /**
     * Builds the fixed graph separator → lineSet, with vertexProperty feeding the line set; later
     * calls only rewrite field contents.
     */
    public MxLineVectors()
    {
        lineSet = new SoLineSet();
        vertexProperty = new SoVertexProperty();
        lineSet.vertexProperty.setValue(vertexProperty);
        separator = new SoSeparator();
        separator.addChild(lineSet);
    }

    @Override
    public void drawArrows(MiGeometryI geometry, CellIndexMap indexSet,
                                   MiVec3dSetI vectorSet, boolean useArrows, float factor, float decalage)
    {
        if (useArrows)
            buildArrows(geometry, indexSet, vectorSet, factor, decalage);
        else
            buildLines(geometry, indexSet, vectorSet, factor, decalage);
    }

    @Override
    public void apply()
    {
        // Resets to an empty, uncolored state; verticesPerSegment stays -1 until drawArrows runs
        // again.
        verticesPerSegment = -1;
        lineSet.numVertices.setNum(0);
        vertexProperty.orderedRGBA.setNum(0);
        vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
        vertexProperty.vertex.setNum(0);
    }

    /**
     * Writes two vertices per vector: start = coordinate + factor × decalage × vector, end = start
     * + factor × vector. For example, coordinate (0,0,0), vector (1,0,0), factor 2 and decalage
     * 0.5 give (1,0,0) to (3,0,0).
     */
    private void buildLines(MiGeometryI geometry, CellIndexMap indexSet,
                                    MiVec3dSetI vectorSet, float factor, float decalage)
    {
        verticesPerSegment = 2;

        long nb = indexSet.getCellCount();

        double fin = factor * decalage;

        lineSet.numVertices.setNum((int)nb);
        IntBuffer numVerticesIntBuffer = lineSet.numVertices.startEditing();

        vertexProperty.vertex.setNum((int)nb*2);
        FloatBuffer vertexBuffer = vertexProperty.vertex.startEditing();

        for(long i = 0; i < nb; ++i)
        {
            long index = indexSet.getCellId(i);

            double[] base = geometry.getCoord(index);

            double[] dir = vectorSet.get(index);

            double base_x, base_y, base_z = 0.0;

            base_x = base[0] + fin * dir[0];
            base_y = base[1] + fin * dir[1];
            base_z = base[2] + fin * dir[2];

            vertexBuffer.put((float)base_x);
            vertexBuffer.put((float)base_y);
            vertexBuffer.put((float)base_z);

            base_x += dir[0] * factor;
            base_y += dir[1] * factor;
            base_z += dir[2] * factor;

            vertexBuffer.put((float)base_x);
            vertexBuffer.put((float)base_y);
            vertexBuffer.put((float)base_z);

            numVerticesIntBuffer.put(verticesPerSegment);
        }

        vertexProperty.vertex.finishEditing();
        lineSet.numVertices.finishEditing();
    }
}
