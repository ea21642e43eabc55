/*
 * Draws one arrow per cell listed in a CellIndexMap as GPU instances: a unit-height cylinder for
 * the shaft and an optional cone for the head, each placed, rotated and scaled through
 * per-instance buffers. The constructor builds a separator holding the cylinder instances and a
 * switch around the cone instances. drawArrows fills the position, rotation and scale buffers from
 * the geometry and vectors, colorArrows fills or detaches the color and transparency buffers from
 * a color mapping, and apply empties every buffer. Both instance sets share one rotation, color
 * and transparency parameter, so a head points and is colored like its shaft.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.nodes.SoAlgebraicCone;
import com.calnedor.inventor.nodes.SoAlgebraicCylinder;
import com.calnedor.inventor.nodes.SoInstanceParameter;
import com.calnedor.inventor.nodes.SoMultipleInstance;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.awt.Color;
import java.nio.FloatBuffer;

import unnamed.CellIndexMap;

public class MxFancyVectors extends MxVectors {

    /**
     * Each parameter owns a CPU buffer, which is fetched back by casting its value; the draw and
     * color methods resize and refill these buffers instead of replacing them.
     */
    private SoInstanceParameter scaleParameter;
    private SoInstanceParameter rotationParameter;
    private SoInstanceParameter translationParameter;
    private SoInstanceParameter colorParameter;
    private SoInstanceParameter transparencyParameter;
    private SoInstanceParameter coneScaleParameter;
    private SoInstanceParameter coneTranslationParameter;
    private SoAlgebraicCylinder cylinder;
    private SoAlgebraicCone cone;
    private SoMultipleInstance cylinderInstances;
    private SoMultipleInstance coneInstances;
    private SoSwitch coneSwitch;
    private SoSeparator root;

    /**
     * The unit cone's base radius, so a head scaled by headLen has radius 0.4 times headLen.
     */
    private static final float CONE_RADIUS = 0.4f;
    private static final float SHAFT_RATIO = 0.05f;
    private static final float HEAD_RATIO = 0.28f;

    public MxFancyVectors() {
        SoCpuBufferObject rotationBuffer = new SoCpuBufferObject();
        rotationParameter = SoInstanceParameter.createPredefinedParameter(SoInstanceParameter.PredefinedParameters.ROTATION,rotationBuffer);

        SoCpuBufferObject colorBuffer = new SoCpuBufferObject();
        colorParameter = SoInstanceParameter.createPredefinedParameter(SoInstanceParameter.PredefinedParameters.COLOR,colorBuffer);

        SoCpuBufferObject transparencyBuffer = new SoCpuBufferObject();
        transparencyParameter = SoInstanceParameter.createPredefinedParameter(SoInstanceParameter.PredefinedParameters.TRANSPARENCY,transparencyBuffer);

        // With height 1, the y scale given to each instance becomes the shaft's actual length.
        cylinder = new SoAlgebraicCylinder();
        cylinder.height.setValue(1.f);
        cylinderInstances = new SoMultipleInstance();
        cylinderInstances.addChild(cylinder);

        SoCpuBufferObject translationBuffer = new SoCpuBufferObject();
        translationParameter = SoInstanceParameter.createPredefinedParameter(SoInstanceParameter.PredefinedParameters.TRANSLATION,translationBuffer);

        SoCpuBufferObject scaleBuffer = new SoCpuBufferObject();
        scaleParameter = SoInstanceParameter.createPredefinedParameter(SoInstanceParameter.PredefinedParameters.SCALE,scaleBuffer);

        // Slots 0 to 2 hold translation, rotation and scale; colorArrows sets or clears slots 3
        // and 4 for color and transparency. The cone instances use the same layout.
        cylinderInstances.parameters.set1Value(0,translationParameter);
        cylinderInstances.parameters.set1Value(1,rotationParameter);
        cylinderInstances.parameters.set1Value(2,scaleParameter);
       
        cone = new SoAlgebraicCone();
        cone.height.setValue(1.f);
        cone.radius.setValue(CONE_RADIUS);
        coneInstances = new SoMultipleInstance();
        coneInstances.addChild(cone);
        coneSwitch = new SoSwitch();
        coneSwitch.whichChild.setValue(SoSwitch.SO_SWITCH_ALL);
        coneSwitch.addChild(coneInstances);

        SoCpuBufferObject coneTranslationBuffer = new SoCpuBufferObject();
        coneTranslationParameter = SoInstanceParameter.createPredefinedParameter(SoInstanceParameter.PredefinedParameters.TRANSLATION,coneTranslationBuffer);

        SoCpuBufferObject coneScaleBuffer = new SoCpuBufferObject();
        coneScaleParameter = SoInstanceParameter.createPredefinedParameter(SoInstanceParameter.PredefinedParameters.SCALE,coneScaleBuffer);

        coneInstances.parameters.set1Value(0,coneTranslationParameter);
        coneInstances.parameters.set1Value(1,rotationParameter);
        coneInstances.parameters.set1Value(2,coneScaleParameter);

        root = new SoSeparator();
        root.addChild(cylinderInstances);
        root.addChild(coneSwitch);
    }

    @Override
    public void colorArrows(MiColorMapping<Double,Color> colorMapping, CellIndexMap cellIndexMap, MiScalardSetI scalars) {
        // With no scalars or no mapping, slots 3 and 4 are cleared on both instance sets, so the
        // arrows lose per-instance color.
        if (scalars == null || colorMapping == null) {
            cylinderInstances.parameters.set1Value(3,null);
            cylinderInstances.parameters.set1Value(4,null);
            coneInstances.parameters.set1Value(3,null);
            coneInstances.parameters.set1Value(4,null);
        }
        else {
            long numArrows = cellIndexMap.getCellCount();
            cylinderInstances.parameters.set1Value(3,colorParameter);
            cylinderInstances.parameters.set1Value(4,transparencyParameter);
            coneInstances.parameters.set1Value(3,colorParameter);
            coneInstances.parameters.set1Value(4,transparencyParameter);
            SoCpuBufferObject color = (SoCpuBufferObject)colorParameter.value.getValue();
            SoCpuBufferObject transparency = (SoCpuBufferObject)transparencyParameter.value.getValue();
            // Sizes are in bytes: 12 per arrow for the RGB triple and 4 for the transparency
            // float.
            color.setSize(numArrows*Float.BYTES*3);
            transparency.setSize(numArrows*Float.BYTES);
            FloatBuffer colorBuffer = color.map(SoBufferObject.AccessModes.SET).asFloatBuffer();
            FloatBuffer transparencyBuffer = transparency.map(SoBufferObject.AccessModes.SET).asFloatBuffer();
            float[] rgba = new float[4];
            boolean hasTransparency = false;
            // Each arrow's scalar is read through its cell id and mapped to a color. The stored
            // transparency is 1 minus alpha, so alpha 0.25 stores 0.75.
            for (long i = 0;i < numArrows;i++) {
                long cellId = cellIndexMap.getCellId(i);
                Color c = colorMapping.getColor(scalars.get(cellId));
                c.getRGBComponents(rgba);
                colorBuffer.put(rgba[0]);
                colorBuffer.put(rgba[1]);
                colorBuffer.put(rgba[2]);
                float transp = 1.f - rgba[3];
                if (transp > 0.f) hasTransparency =true;
                transparencyBuffer.put(transp);
            }
            // Both shapes generate transparency only if at least one arrow had alpha below 1.
            cylinder.generateTransparency.setValue(hasTransparency);
            cone.generateTransparency.setValue(hasTransparency);
            color.unmap();
            transparency.unmap();
        }
    }

    /**
     * Compares with exact float equality, so setting the same radius again returns false.
     */
    public boolean setShaftRadius(float shaftRadius) {
        float oldShaftRadius = cylinder.radius.getValue();
        cylinder.radius.setValue(shaftRadius);
        return (oldShaftRadius != shaftRadius);
    }

    @Override
    public void drawArrows(MiGeometryI geometry, CellIndexMap cellIndexMap, MiVec3dSetI vectorSet, boolean hasCones, float vectorScale, float vectorShift) {            

        float averageVectorLength = vectorScale*(float)averageLength(cellIndexMap,vectorSet);
        float shaftLength = averageVectorLength*SHAFT_RATIO;
        float headLength = averageVectorLength*0.1f;
       
        headLength = Math.max(headLength,Math.abs(shaftLength*cylinder.radius.getValue()/0.112f));

        // When headLength is 0, nothing is written, and the buffers and instance counts keep their
        // earlier values.
        if (headLength != 0.f) {

            final int numArrows = (int)cellIndexMap.getCellCount();

            cylinderInstances.numInstances.setValue(numArrows);
            coneSwitch.whichChild.setValue(hasCones ? SoSwitch.SO_SWITCH_ALL : SoSwitch.SO_SWITCH_NONE);

            SoCpuBufferObject translationBuffer = (SoCpuBufferObject)translationParameter.value.getValue();
            SoCpuBufferObject rotationBuffer = (SoCpuBufferObject)rotationParameter.value.getValue();
            SoCpuBufferObject scaleBuffer = (SoCpuBufferObject)scaleParameter.value.getValue();
            SoCpuBufferObject coneTranslationBuffer = null;
            SoCpuBufferObject coneScaleBuffer = null;
            

            // Float.SIZE/Byte.SIZE is 4, so each arrow takes 12 bytes of translation and scale and
            // 16 bytes for the rotation quaternion.
            translationBuffer.setSize(numArrows*Float.SIZE/Byte.SIZE*3);
            rotationBuffer.setSize(numArrows*Float.SIZE/Byte.SIZE*4);
            scaleBuffer.setSize(numArrows*Float.SIZE/Byte.SIZE*3);
            
            FloatBuffer translationData = translationBuffer.map(SoBufferObject.AccessModes.SET).asFloatBuffer();
            FloatBuffer rotationData = rotationBuffer.map(SoBufferObject.AccessModes.SET).asFloatBuffer();
            FloatBuffer scaleData = scaleBuffer.map(SoBufferObject.AccessModes.SET).asFloatBuffer();
            FloatBuffer coneTranslationData = null;
            FloatBuffer coneScaleData = null;

            // Cone buffers are resized and mapped only when heads are drawn. Otherwise the switch
            // hides the cones, and their previous count and data stay as they were.
            if (hasCones) {
                coneInstances.numInstances.setValue(numArrows);
                coneTranslationBuffer = (SoCpuBufferObject)coneTranslationParameter.value.getValue();
                coneScaleBuffer = (SoCpuBufferObject)coneScaleParameter.value.getValue();
                coneTranslationBuffer.setSize(numArrows*(Float.SIZE/Byte.SIZE)*3);
                coneScaleBuffer.setSize(numArrows*(Float.SIZE/Byte.SIZE)*3);
                coneTranslationData = coneTranslationBuffer.map(SoBufferObject.AccessModes.SET).asFloatBuffer();
                coneScaleData = coneScaleBuffer.map(SoBufferObject.AccessModes.SET).asFloatBuffer();
            }

            SbVec3f vector = new SbVec3f();
            SbRotation rotation = new SbRotation();
            SbVec3f unitY = new SbVec3f(0.f,1.f,0.f);
            for (int i = 0;i < numArrows; i++) {
                long cellId = cellIndexMap.getCellId(i);
                double[] c = geometry.getCoord(cellId);
                double[] v = vectorSet.get(cellId); 
                vector.setValue((float)v[0]*vectorScale,(float)v[1]*vectorScale,(float)v[2]*vectorScale);
                final float len = vector.length();

                float cylLen = 1.f;
                float cylRad = shaftLength;

                // The arrow starts at the cell coordinate plus vectorShift times the scaled
                // vector: a shift of 0 puts the tail on the point, and -1 puts the tip there.
                float px = (float)c[0] + vectorShift*vector.array[0];
                float py = (float)c[1] + vectorShift*vector.array[1];
                float pz = (float)c[2] + vectorShift*vector.array[2];

                if (hasCones) {

                    // The head is capped at half the arrow length, and the cone center sits half a
                    // head back from the tip. cylLen is the fraction left for the shaft, and the
                    // shaft radius shrinks in step when the head was capped. With headLength 1,
                    // len 4 gives 0.875, 0.75 and full radius; len 1 gives 0.75, 0.5 and half
                    // radius.
                    float headLen = Math.min(headLength,0.5f*len);
                    // relative position of the cone center along the vector: 0. is the base, 1. the tip
                    float headRelTrans = (1.f - 0.5f*headLen/len);
                    cylLen = Math.max(0.f,len - headLen)/len;
                    cylRad *= headLen/headLength;

                    coneTranslationData.put(px + headRelTrans*vector.array[0]);
                    coneTranslationData.put(py + headRelTrans*vector.array[1]);
                    coneTranslationData.put(pz + headRelTrans*vector.array[2]);

                    coneScaleData.put(headLen);
                    coneScaleData.put(headLen);
                    coneScaleData.put(headLen);
                }

                // The shaft translation is the midpoint of its own span from the start point.
                // Without cones cylLen stays 1, which is the middle of the whole vector.
                translationData.put(px + 0.5f*cylLen*vector.array[0]);
                translationData.put(py + 0.5f*cylLen*vector.array[1]);
                translationData.put(pz + 0.5f*cylLen*vector.array[2]);

                // The quaternion turns +Y onto the vector, and its four components go straight
                // into the buffer.
                rotation.setValue(unitY,vector);
                float[] rotationR = rotation.getValue();

                rotationData.put(rotationR[0]);
                rotationData.put(rotationR[1]);
                rotationData.put(rotationR[2]);
                rotationData.put(rotationR[3]);

                // x and z scale the cylinder's own radius by cylRad; y is the shaft length, cylLen
                // times len.
                scaleData.put(cylRad);
                scaleData.put(cylLen*len);
                scaleData.put(cylRad); 
            }

            translationBuffer.unmap();
            rotationBuffer.unmap();
            scaleBuffer.unmap();
            if (hasCones) { 
                coneTranslationBuffer.unmap();
                coneScaleBuffer.unmap();
            }
        }
    }

    /**
     * Sets both instance counts to zero and shrinks all seven buffers to zero bytes, so nothing
     * draws until drawArrows and colorArrows refill them.
     */
    @Override
    public void apply() {
        SoCpuBufferObject translationBuffer = (SoCpuBufferObject)translationParameter.value.getValue();
        SoCpuBufferObject rotationBuffer = (SoCpuBufferObject)rotationParameter.value.getValue();
        SoCpuBufferObject scaleBuffer = (SoCpuBufferObject)scaleParameter.value.getValue();
        SoCpuBufferObject colorBuffer = (SoCpuBufferObject)colorParameter.value.getValue();
        SoCpuBufferObject transparencyBuffer = (SoCpuBufferObject)transparencyParameter.value.getValue();
        SoCpuBufferObject coneTranslationBuffer = (SoCpuBufferObject)coneTranslationParameter.value.getValue();
        SoCpuBufferObject coneScaleBuffer = (SoCpuBufferObject)coneScaleParameter.value.getValue();
            
        cylinderInstances.numInstances.setValue(0);
        coneInstances.numInstances.setValue(0);
        translationBuffer.setSize(0);
        rotationBuffer.setSize(0);
        scaleBuffer.setSize(0);
        colorBuffer.setSize(0);
        transparencyBuffer.setSize(0);
        coneTranslationBuffer.setSize(0);
        coneScaleBuffer.setSize(0);
    }

    public SoSeparator getSeparator() {
        return root;
    }
}
