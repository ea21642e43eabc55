/*
 * Draws one arrow per extracted cell for a vector set on the mesh in the traversal state. Arrows
 * are drawn as lines, or as thicker vectors when thicknessFactor is positive, and both displays
 * sit under one switch. applyAction lazily builds an MxVectorExtractorManager, and updateVectors
 * extracts the cells and the vector and color scalar sets. hasChanged compares time stamps and
 * field values with cached copies, and applyVectors redraws only when the cell data id or one of
 * those values has changed. The time stamp fields start at -1, and resetCache sets them back to -1
 * so that the next update redraws.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import unnamed.CellIndexMap;
import unnamed.ExtractedVectors;

/**
 * Vector representation node.
 */
public class MoMeshVector extends MoMeshRepresentation {

    /**
     * Field defaults: shift 0, scale 1, vector set id 0, thickness 0 and arrow true. A positive
     * thickness selects the thicker vectors; a negative one makes applyVectors reset instead of
     * drawing.
     */
    public SoSFFloat				shiftFactor;
    public SoSFFloat				scaleFactor;
    public SoSFInt32				vectorSetId;
    public SoSFFloat				thicknessFactor;
    public SoSFBool				    arrow;

    /**
     * Child 0 holds the line vectors and child 1 the thicker vectors; whichChild must agree with
     * activeVectors.
     */
    private SoSwitch                switchNode;

    /**
     * Data id of the last extracted vectors; a different id counts as a topology change.
     */
    public long                     lastDataId;

    /**
     * Stamps of the last vector set, color scalar set and color mapping that were seen; -1 means
     * none has been recorded.
     */
    public long                     vectorTimeStamp;
    public long                     dataTimeStamp;
    public long                     colorTimeStamp;

    /**
     * Scale, shift and arrow values used for the current drawing, refreshed by hasChanged.
     */
    public float                    currentScale;
    public float                    currentShift;
    public boolean                  currentArrow;

    private MxVectorExtractorManager      vectorExtractorManager;

    private MxLineVectors           lineVectors;
    private MxFancyVectors			fancyVectors;
    /**
     * Points to whichever of the two displays is shown by the switch.
     */
    private MxVectors                    activeVectors;

    @Override
	public MiMesh getMesh()
	{
        // Exposes no mesh; it always returns null.
        return null;
	}

    @Override
    public void applyAction(SoAction oneAction) {
        SoState ss = oneAction.getState();

        MxAttributesManager.Mesh attrMesh = this.fetchMesh(ss);
        // The manager is built once. An unsupported type prints the mesh type and leaves it null
        // for a retry, and an existing manager is still updated when the state holds no mesh.
        if (attrMesh.mesh != null && vectorExtractorManager == null) {
            try {
                vectorExtractorManager = new MxVectorExtractorManager(attrMesh.mesh, attrMesh.meshType);
            } catch (UnsupportedOperationException ex) {
                System.err.println("" + attrMesh.meshType);
            }
        }
        if (vectorExtractorManager != null) {
            vectorExtractorManager.updateRange(attrMesh);
            updateVectors(ss);
        }
    }
    
    /**
     * Every check runs even after an earlier one reports a change, because each check also stores
     * the new value. For example, if scale goes from 1 to 2 and arrow from true to false, both are
     * cached in one call. setShaftRadius is called for every positive thickness, before the
     * activeVectors test.
     */
    private boolean hasChanged(long vectorStamp, SoState ss, MiDataSet scalarSet) {
        boolean bRet = false;
        if (vectorStamp != vectorTimeStamp) {
            bRet = true;
            vectorTimeStamp = vectorStamp;
        }
        float scale = scaleFactor.getValue();
        if (currentScale != scale) {
            bRet = true;
            currentScale = scale;
        }
        scale = shiftFactor.getValue();
        if (currentShift != scale) {
            bRet = true;
            currentShift = scale;
        }
        scale = thicknessFactor.getValue();
        // A positive thickness counts as a change if setShaftRadius returns true or the line
        // display is active. Zero or a negative value counts as one if the thicker display is
        // active, since either case needs a switch of display.
        if (scale > 0.0) {
            if (fancyVectors.setShaftRadius(scale) || activeVectors == lineVectors) {
                bRet = true;
            }
        } else {
            if (activeVectors == fancyVectors) {
                bRet = true;
            }
        }
        boolean breturn = arrow.getValue();
        if (currentArrow != breturn) {
            bRet = true;
            currentArrow = breturn;
        }

        {
        // A null scalar set maps to -1, the same value resetCache stores, so a set that is still
        // missing after a reset is not a change. The color mapping stamp is only tracked while a
        // scalar set exists.
        long dataStamp = scalarSet == null ? -1 : scalarSet.getTimeStamp();
        if (dataStamp != dataTimeStamp) {
            bRet = true;
            dataTimeStamp = dataStamp;
        }
        if (scalarSet != null) {
            MiColorMapping colorMapping = MoColorMappingElement.getColorMapping(ss);
            long colorMappingTimeStamp = colorMapping == null ? -1 : colorMapping.getTimeStamp();
            if (colorTimeStamp != colorMappingTimeStamp) {
                bRet = true;
                colorTimeStamp = colorMappingTimeStamp;
            }
        }
        }
        return bRet;
    }

	@Override
    public MoMeshVizDataMapping.MeshType getMeshType()
	{
		return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	}

    @Override
    public void resetCache() {
        super.resetCache();
        // apply() runs on both displays before the stamps are reset; if it throws, the remaining
        // resets are skipped and the exception is absorbed.
        try {
            lineVectors.apply();
            fancyVectors.apply();
            colorTimeStamp = -1;
            dataTimeStamp = -1;
            lastDataId = -1;
            vectorTimeStamp = -1;
            // Clearing the manager makes the next applyAction build a new one.
            vectorExtractorManager = null;
        }
        catch (Exception e) {}
    }

    public MoMeshVector() {
        super();

        scaleFactor = new SoSFFloat(this, 
                MoMeshRepresentationDetail.decodeText(""),
                SoField.FieldTypes.EXPOSED_FIELD, 
                1.0f);
        vectorSetId = new SoSFInt32(this, 
                ElementEnabler.decodeString(""),
                SoField.FieldTypes.EXPOSED_FIELD, 
                0);

        arrow = new SoSFBool(this,
                MoMeshRepresentationDetail.decodeText(""),
                SoField.FieldTypes.EXPOSED_FIELD,
                true);

        shiftFactor = new SoSFFloat(this,
                ElementEnabler.decodeString(""),
                SoField.FieldTypes.EXPOSED_FIELD,
                0.0f);
        thicknessFactor = new SoSFFloat(this,
                MoMeshRepresentationDetail.decodeText(""),
                SoField.FieldTypes.EXPOSED_FIELD,
                0.0f);

        // The stamps start at -1 so that the first update counts as a change.
        lastDataId = -1;
        vectorTimeStamp = -1;
        dataTimeStamp = -1;
        colorTimeStamp = -1;
        currentScale = 0.0f;
        currentShift = 0.0f;
        vectorExtractorManager = null;

        lineVectors = new MxLineVectors();
        fancyVectors = new MxFancyVectors();

        switchNode = new SoSwitch();
        switchNode.addChild(lineVectors.getSeparator());
        switchNode.addChild(fancyVectors.getSeparator());
        // The switch goes at separator index 0, and both displays start on the line vectors, child
        // 0.
        separator.insertChild(switchNode, 0);

        activeVectors = lineVectors;
        switchNode.whichChild.setValue(0);
    }

    private void updateVectors(SoState ss) {
        ExtractedVectors extractedVectors = null;
        try {
            // If extraction throws, the cache is reset and extractedVectors stays null, so the
            // later steps, which need the cleared manager, are skipped.
            extractedVectors = vectorExtractorManager.extractVectors(ss, vectorSetId.getValue(), colorScalarSetId.getValue());
        } catch (Exception e) {
            System.err.println("" + e.getMessage());
            e.printStackTrace();
            resetCache();
        }

        if (extractedVectors != null) {
            boolean topologyHasChanged = false;
            if (lastDataId != extractedVectors.getDataId()) {
                topologyHasChanged = true;
                lastDataId = extractedVectors.getDataId();
            }
            // Look for vector data related to data set
            MiVec3dSetI vectors = vectorExtractorManager.extractVec3Set(ss, vectorSetId.getValue());
            MiScalardSetI scalars = vectorExtractorManager.extractScalarSet(ss, colorScalarSetId.getValue());

            // hasChanged is computed before it is combined with the topology flag, so it runs and
            // updates its caches even when the topology already changed.
            boolean dataHasChanged = hasChanged(vectors.getTimeStamp(), ss, scalars);
            if (topologyHasChanged || dataHasChanged) {
                // Update the corresponding displays
                applyVectors(ss, extractedVectors, vectors, scalars);
            }
        }
    }

    /**
     * Draws only when the scale is non-zero, at least one cell is present and the thickness is not
     * negative; otherwise it resets the cache, which sets the stamps to -1, so the next pass
     * reports a change and tries again.
     */
    private void applyVectors(SoState ss,
            ExtractedVectors           extractedVectors,
            MiVec3dSetI                vec3dSet,
            MiScalardSetI              colorMappingValueSet) {
        MiGeometryI geometry = extractedVectors.getGeometry();
        CellIndexMap cellIndexMap = extractedVectors.getCellIndexMap();
        
        if (currentScale != 0.0f && cellIndexMap.getCellCount() != 0 && !(thicknessFactor.getValue() < 0.0f)) {
            // apply() runs on the display that was active before the switch. For example, when
            // thickness goes from 0 to 0.5, the line display gets apply(), the switch moves to
            // child 1 and the thicker vectors draw.
            activeVectors.apply();
            if (thicknessFactor.getValue() > 0.0) {
                switchNode.whichChild.setValue(1);
                activeVectors = fancyVectors;
            } else {
                switchNode.whichChild.setValue(0);
                activeVectors = lineVectors;
            }

            activeVectors.drawArrows(geometry,
                    cellIndexMap,
                    vec3dSet,
                    currentArrow,
                    currentScale,
                    currentShift);

            // Apply color
            MiColorMapping colorMapping = MoColorMappingElement.getColorMapping(ss);
            // Colors come from the color mapping in the state, applied per cell through the same
            // index map; the value set may be null when no color scalar set was found.
            activeVectors.colorArrows(colorMapping,
                    cellIndexMap,
                    colorMappingValueSet);

        } else {
            resetCache();
        }
    }


}
