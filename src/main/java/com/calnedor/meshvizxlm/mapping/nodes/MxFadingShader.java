/*
 * Builds a two-stage GLSL program whose vertex stage lowers each vertex's alpha when a
 * reference-sized square around it covers few pixels on screen, and whose fragment stage writes
 * color through depth peeling. Each set overload first reads the draw style from the render state
 * and toggles the program on or off. When fading is on and the edge-length parameter still holds
 * -1, it measures the mesh bounds once. reset puts both parameters back to their neutral values,
 * so the next active set call measures again.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShaderObject;
import com.calnedor.inventor.nodes.SoShaderParameter1f;
import com.calnedor.inventor.nodes.SoShaderProgram;
import com.calnedor.inventor.nodes.SoVertexShader;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

import unnamed.MeshBounds;

public class MxFadingShader {

    /**
     * Both are added as parameters of the vertex stage; the edge length holds -1 until a mesh has
     * been measured.
     */
    private SoShaderParameter1f fadingThresholdParameter;
    private SoShaderParameter1f edgeLengthParameter;

    private SoShaderProgram program = new SoShaderProgram();

    /**
     * The vertex stage projects two opposite corners of a square of side edgeLengthReference
     * centered on the vertex. d is their squared pixel distance over the squared
     * fadingEdgePixelLength, and alpha is scaled by exp2(-2/d): d = 1 gives 0.25, d = 4 about
     * 0.71, and large d nears full opacity. It also fills gl_ClipDistance for each enabled clip
     * plane.
     */
    private static String VERTEX_SOURCE =
    "//!oiv_include <Inventor/oivShapeAttribute.h>\n" +
    "//!oiv_include <Inventor/oivShaderState.h>\n" +
    "//!oiv_include <Inventor/oivShaderVariables.h>\n" +
    "out float gl_ClipDistance[8];\n" +
    "uniform float edgeLengthReference;\n" +
    "uniform float fadingEdgePixelLength;\n" +
    "void main() {\n" +
    "  gl_Position = OivModelViewProjectionMatrix() * OivVertexPosition();\n" +
    "  vec4 viewSpaceVertex = OivModelViewMatrix() * OivVertexPosition(); \n" +
    "  for (int i = 0; i < OivMaxClipPlanes(); i++)\n" +
    "  {\n" +
    "   if (OivClipPlaneEnabled(i))\n" +
    "     gl_ClipDistance[i] = dot (viewSpaceVertex, OivClipPlane(i));\n" +
    "  }\n" +
    "  vec2 cellSizeReference = vec2(edgeLengthReference,edgeLengthReference);\n" +
    "  // computes the screen space size of an average cell centered oround this vertex.\n" +
    "  vec4 transformedCellCenter = viewSpaceVertex;\n" +
    "  vec4 m = OivProjectionMatrix() * (transformedCellCenter - vec4(cellSizeReference, 0., 0.) / 2.);\n" +
    "  vec4 M = OivProjectionMatrix() * (transformedCellCenter + vec4(cellSizeReference, 0., 0.) / 2.);\n" +
    "  vec2 m2 = OivViewportSize() * (m.xy/m.w + 1.) * 0.5;\n" +
    "  vec2 M2 = OivViewportSize() * (M.xy/M.w + 1.) * 0.5;\n" +
    "  // fades out if projection size is less than a square cell made of edges of the given pixel length\n" +
    "  float d = dot(M2 - m2, M2 - m2) / (fadingEdgePixelLength * fadingEdgePixelLength);\n" +
    "  // If d is ever less than 6.0e-39, then the exp2 expression could\n" +
    "  // overflow, but that doesn't seem worth worrying about. the alpha\n" +
    "  // value will be less than 1/256 if d < 1/4.\n" +
    "  vec4 frontColor = OivVertexColor() * vec4(1., 1., 1., exp2(-2./d));\n" +
    "  OivSetFrontColor(frontColor);\n" +
    "  OivSetBackColor(frontColor);\n" +
    "}";

    /**
     * Keeps a fragment only when OivDepthPeel accepts its window position, and then outputs its
     * color through the depth-peeling output.
     */
    private static String FRAGMENT_SOURCE =
    "//!oiv_include <Inventor/oivDepthPeeling_frag.h>\n" +
    "//!oiv_include <Inventor/oivShaderVariables.h>\n" +
    "void main()\n" +
    "{\n" +
    "  if (OivDepthPeel(gl_FragCoord.xyz))\n" + 
    "    OivDepthPeelingOutputColor( OivFragmentColor() );\n" +
    "  else\n" +
    "    discard;\n" +
    "}";

    /**
     * Returns before measuring when fading is off, so a mesh drawn with no edges or points, or
     * with a threshold of zero or less, is never measured.
     */
    public <C extends MiLineCell, T extends MiLineTopologyExplicitI<C>, G extends MiGeometryI>
    void  set(MiLineMeshUnstructured<C,T,G> mesh, SoState state) {
        // Set up the appropriate parameter if some vertex fading is required
        if(!applyFadingThreshold(state)) return;

        // Compute average edge length of the mesh.
        if (edgeLengthParameter.value.getValue() == -1.f) { 
            // Measuring runs only while the parameter holds -1, so later calls reuse the first
            // length until reset.
            MeshBounds bounds = MeshBounds.fromLineMesh(mesh);
            float length = bounds.getReferenceEdgeLength();
            edgeLengthParameter.value.setValue(length);
        }
    }

    /**
     * Copies the threshold on every call, then sets isActive on each attached shader object to one
     * flag and returns it. The flag is true only for a positive threshold with edges or points
     * displayed.
     */
    private boolean applyFadingThreshold(SoState state) {
        // Read the draw style of the current node
        final MoDrawStyleElement.DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);

        fadingThresholdParameter.value.setValue(drawStyle.fadingThreshold);

        // We activate the node only when threshold is positive and some edge or point is to be drawn
        boolean activateShader = (drawStyle.fadingThreshold > 0 && (drawStyle.displayEdges || drawStyle.displayPoints));
        int num = program.shaderObject.getNum();
        for (int i = 0; i < num; ++i) { 
            SoShaderObject shaderObject=(SoShaderObject)program.shaderObject.getValueAt(i);
            shaderObject.isActive.setValue(activateShader);
        }
        return activateShader;
    }

    /**
     * Same steps as the line-mesh overload, measuring a surface mesh.
     */
    public <C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C>, G extends MiGeometryI>
    void  set(MiSurfaceMeshUnstructured<C,T,G> mesh, SoState state) {
        // Set up the appropriate parameter if some vertex fading is required
        if(!applyFadingThreshold(state)) return;

        // Compute average edge length of the mesh.
        if (edgeLengthParameter.value.getValue() == -1.f) { 
            MeshBounds bounds = MeshBounds.fromSurfaceMesh(mesh);
            float length = bounds.getReferenceEdgeLength();
            edgeLengthParameter.value.setValue(length);
        }
    }

    public MxFadingShader() {

        program.generateTransparency.setValue(true);
        program.setName(MoMeshDetail.decodeText(""));

        // The vertex stage takes slot 0 and the fragment stage slot 1; applyFadingThreshold
        // toggles every slot.
        SoVertexShader vertexShader = program.setVertexShader( 0, VERTEX_SOURCE, SoShaderObject.SourceTypes.GLSL_PROGRAM);

        fadingThresholdParameter = new SoShaderParameter1f();
        fadingThresholdParameter.name.setValue(ElementEnabler.decodeString("")); 
        fadingThresholdParameter.value.setValue(0.f);
        vertexShader.parameter.addShaderParameter(fadingThresholdParameter);

        edgeLengthParameter = new SoShaderParameter1f();
        edgeLengthParameter.name.setValue(MoMeshDetail.decodeText("")); 
        edgeLengthParameter.value.setValue(-1.f);
        vertexShader.parameter.addShaderParameter(edgeLengthParameter);

        program.setFragmentShader(1, FRAGMENT_SOURCE, SoShaderObject.SourceTypes.GLSL_PROGRAM);
    }

    public SoShaderProgram getProgram() { return program; }

    /**
     * A zero threshold turns fading off at the next applyFadingThreshold call, and -1 forces a
     * fresh measurement.
     */
    public void reset() {
        // Reset the parameters of the vertex shader such that it stays neutral until it gets updated 
        fadingThresholdParameter.value.setValue(0.f);
        edgeLengthParameter.value.setValue(-1.f);
    }
}
