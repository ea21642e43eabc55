/*
 * Builds and keeps up to date a scene graph that draws an unstructured surface mesh as filled
 * faces, edges and points, with optional per-cell or per-node contour colors. Three sub-graphs
 * (solid, line, point) share one vertex array and one coord index, written into the solid graph
 * and either connected to or handed as the same buffer to the other two. setSurfaceMesh must be
 * called before traversal; doAction then calls needsUpdate, which compares stored time stamps,
 * draw style and material with the current state, and when anything changed renderGraphs rebuilds
 * indices, vertices and colors in that order. rayPick replaces face details on the solid node with
 * mesh-level pick details.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SoGeneralPath;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoBBox;
import com.calnedor.inventor.nodes.SoDrawStyle;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoPickStyle;
import com.calnedor.inventor.nodes.SoPolygonOffset;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoShaderObject;
import com.calnedor.inventor.nodes.SoShaderParameter1f;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.nodes.SoVertexProperty;
import com.calnedor.inventor.nodes.internal._IndexedFaceSetOutline;
import com.calnedor.meshvizxlm.internal.ColorUtils;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMaterialElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CoordIndexSource;
import unnamed.MeshCellDetail;
import unnamed.VertexBufferSource;
import unnamed.IndexBufferSource;
import unnamed.VertexData;
import unnamed.SurfaceFaceDetail;
import unnamed.GeometryWithVertices;
import unnamed.IndexedTopology;
import unnamed.VolumeFaceDetailIjk;
import unnamed.UnstructuredSurfaceDetail;
import unnamed.VolumeFaceDetailIj;

/** Surface mesh representation based on the Scene Graph API
 *
 */
public class MoSurfaceMesh extends MoMeshBaseRepresentation
{
	/**
	 * When true, edges and points are masked off in updateDrawStyle, rootSwitch is switched off
	 * and doAction skips setting the fading shader.
	 */
	public boolean displaySuppressed;
	/**
	 * Last topology stamp seen by isTopologyCurrent; -1 until one is recorded and again after
	 * resetCache, so the next check sees a change.
	 */
	public long topologyStamp;
	/**
	 * Set by stamp, mapping, draw style and material checks and cleared only at the end of
	 * renderGraphs; updateVertexColors returns at once while it is false, so it must stay true
	 * until all graphs are colored.
	 */
	public boolean colorsDirty;
	/**
	 * Selects the texture-coordinate branch in updateVertexColors; updateColors recomputes it on
	 * each color rebuild.
	 */
	public boolean perNodeColoring;
	public boolean topologyDirty;
	public SbVec3f overallNormal;
	public boolean extraFlag;
	public boolean gpuColormapAllowed;
	public MxFadingShader fadingShader;
	public boolean geometryDirty;
	/**
	 * Largest node count of one cell, reset to zero on each topology rebuild and raised only on
	 * the per-cell index path, not when an IndexedTopology supplies the indices.
	 */
	public int maxNodesPerCell;
	public long colorStamp;
	/**
	 * Filled only when the topology has dead cells, with the ids of the cells that are not dead,
	 * in coord index order; pick details receive it to map a picked face back to its cell.
	 */
	private ArrayList<Long> deadCellIds;
	/**
	 * Equals 1 minus the material transparency; every packing helper multiplies alpha by it.
	 */
	public float opacity;
	/**
	 * Cell detail passed to setSurfaceMesh; its mesh type decides single-pass eligibility and
	 * which pick detail class pickDetail builds, so it must not be null once a mesh is set.
	 */
	private MeshCellDetail currentMesh;
	public long geometryStamp;
	public MxSurfaceSceneGraph solidGraph;
	public MxSurfaceSceneGraph lineGraph;
	/**
	 * Bounding box node inserted as the separator's first child; its mode is NO_BOUNDING_BOX
	 * whenever there is nothing to show.
	 */
	public MxBBox display;
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> surfaceMesh;
	public boolean singlePassAllowed;
	/**
	 * One packed RGBA value per live cell for PER_CELL data or per node for PER_NODE data; null
	 * when no color was produced.
	 */
	public int[] packedColors;
	public boolean drawStyleEnabled;
	/**
	 * UNDEFINED_MESH until setSurfaceMesh and after resetCache; getMesh and resetCache branch on
	 * it.
	 */
	public MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	public boolean materialSet;
	public MxSurfaceSceneGraph pointGraph;
	public SbVec2f[] texCoords;
	public long mappingStamp;
	public MeXScalardSetI scalarSet;
	/**
	 * Holds the shader program, the pick style and the line and point graphs, so switching it to
	 * SO_SWITCH_NONE hides all of them at once.
	 */
	public SoSwitch rootSwitch;

	/**
	 * Stamps start at -1 and all dirty flags at true so the first traversal rebuilds indices,
	 * geometry and colors.
	 */
	public MoSurfaceMesh()
	{
		surfaceMesh = null;
		currentMesh = null;
		deadCellIds = new ArrayList<>();
		scalarSet = null;
		colorsDirty = true;
		colorStamp = -1;
		topologyDirty = true;
		geometryDirty = true;
		topologyStamp = -1;
		geometryStamp = -1;
		mappingStamp = -1;
		maxNodesPerCell = 0;
		packedColors = null;
		texCoords = null;
		materialSet = false;
		opacity = 1.0f;
		extraFlag = false;
		displaySuppressed = false;
		drawStyleEnabled = false;
		perNodeColoring = false;
		display  = new MxBBox();
		display.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
		overallNormal = new SbVec3f(0, 0, 0);
		// Both single-pass and GPU colormap support default to true when the preference is not
		// set.
		singlePassAllowed = SoPreferences.getBoolean(MoMeshRepresentationDetail.decodeText(""), true);
		this.gpuColormapAllowed = SoPreferences.getBoolean(MoMeshDetail.decodeText(""), true);
		
		// The offset applies to filled polygons only, pushing faces back in depth so edges and
		// points drawn at the same positions stay visible over them.
		SoPolygonOffset offsetNode = new SoPolygonOffset();
		offsetNode.styles.setValue(SoPolygonOffset.StyleType.FILLED);
		offsetNode.factor.setValue(0.5f);
		offsetNode.units.setValue(15.0f);
		offsetNode.on.setValue(SoPreferences.getBoolean(MoMeshRepresentationDetail.decodeText(""), true));
			
		SoSeparator graphNode = new SoSeparator();
		solidGraph = new MxSurfaceSceneGraph(MoMeshDetail.decodeText(""));
	
		rootSwitch = new SoSwitch();
		rootSwitch.setName(MoMeshRepresentationDetail.decodeText(""));
		// Starts with every child enabled; renderGraphs and setDisplaySuppressed later switch it
		// between all and none.
		rootSwitch.whichChild.setValue(SoSwitch.SO_SWITCH_ALL );
		fadingShader = new MxFadingShader();
		lineGraph = new MxSurfaceSceneGraph(MoMeshDetail.decodeText(""));
		pointGraph = new MxSurfaceSceneGraph(MoMeshRepresentationDetail.decodeText(""));
		
		// Placed before the line and point roots inside rootSwitch, so those graphs cannot be
		// picked and picks land on the solid graph's outline node, which pickDetail expects.
		SoPickStyle pickStyle = new SoPickStyle();
		pickStyle.style.setValue(SoPickStyle.Styles.UNPICKABLE);
		
	
		graphNode.addChild(solidGraph.root);
		
		rootSwitch.addChild(fadingShader.getProgram());
		rootSwitch.addChild(pickStyle);
		rootSwitch.addChild(lineGraph.root);
		rootSwitch.addChild(pointGraph.root);
		
		// Index 0 puts the bounding box ahead of any child the base class may already have added,
		// followed by the offset, the solid graph and rootSwitch in that order.
		separator.insertChild(display, 0);
		separator.addChild(offsetNode);
		separator.addChild(graphNode);
		separator.addChild(rootSwitch);		
	}

	public MiMesh getMesh()
	{
		// Returns surfaceMesh only for SURFACE_MESH_UNSTRUCTURED; null for any other type,
		// including after resetCache.
		MiMesh mesh = null;
		
		switch (meshType) {
			case SURFACE_MESH_UNSTRUCTURED:
				mesh = surfaceMesh;
				break;
			default:
				break;
		}
		
		return mesh;
	}

	public void setOverallNormal(float _x, float _y, float _z) {
		// Writes into the existing vector rather than replacing it; resetCache sets it back to
		// zero.
		overallNormal.setValue(_x, _y, _z);
	}	

	
	// setSurfaceMesh		
	public void setSurfaceMesh(MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> newMesh, MeXScalardSetI newScalarSet, MeshCellDetail m)
	{

		if (newMesh == null) {
			// A null mesh clears every cache and stamp instead of being stored.
			resetCache();
		}
		else {
			boolean colorIsDirty = false;
			// Reference comparison: a new mesh object marks topology and geometry dirty, while
			// edits to the same object are caught later by the time stamps in isTopologyCurrent.
			if (surfaceMesh != newMesh) {
				topologyDirty = true;
				geometryDirty = true;
				surfaceMesh = newMesh;
				colorIsDirty = true;
			}
		
			if (scalarSet != newScalarSet) {
				colorsDirty = true;
				scalarSet = newScalarSet;
				colorIsDirty = true;
			}

			// Set only after a non-null mesh is stored, so getMesh never returns a stale type.
			meshType = MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED;
			currentMesh = m;
			switch (currentMesh.getMeshType()) {
			case VOLUME_MESH_HEXAHEDRON_IJK:
			case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
			case SURFACE_MESH_CURVILINEAR:
				//structured meshes are single pass compatible.
				singlePassAllowed &= true;
				break;
			
			default:
				singlePassAllowed = false;
				break;
			}
		
			// isTopologyCurrent is called for its side effect of storing new stamps and dirty
			// flags; touch() runs when a stamp moved or the mesh or scalar set object changed.
			if (!isTopologyCurrent() || colorIsDirty) {
				touch();
			}
		}
		
	}
	
	public MoMeshVizDataMapping.MeshType getMeshType()
	{
		return meshType;
	}
	

	//updates all three outline scene graphs.
	public void renderGraphs(SoAction action)
	{
		// Nothing is built before a mesh is set.
		if (surfaceMesh == null) {
			return;
		}
		SoState state = action.getState();

		MiSurfaceTopologyExplicitI<MeXSurfaceCell> surfaceTopology = (MiSurfaceTopologyExplicitI<MeXSurfaceCell>) surfaceMesh.getTopology();

		long nCells = surfaceTopology.getNumCells();
	
		MiColorMapping<Double, Color>	colorMapping = MoColorMappingElement.getColorMapping(state);
		
		
		// Coord index, vertices and packed colors are rebuilt only while at least one of the three
		// graphs is displayed; each of these calls also checks its own dirty flag.
		if (solidGraph.displayed || lineGraph.displayed || pointGraph.displayed) {
			buildCoordIndex(nCells, surfaceTopology);
			updateGeometry(state);
			updateColors(state, nCells, surfaceTopology, colorMapping);
		}
	
		MoMaterial.ColoringType outlineColoring;
		//use the per-line coordinates, if the optimized shader is used (that one draws outlines on solid) and the user wants per-line coloring
		if(solidGraph.isSinglePassOutlineDisplayed() && lineGraph.coloring == MoMaterial.ColoringType.CONTOURING) {
			outlineColoring = lineGraph.coloring;
		}
		//otherwise, use the coloring for solids always.
		else {
			outlineColoring = solidGraph.coloring; 
		}
			 
		// Solid colors are always refreshed; line and point colors only when a draw style is set
		// and display is not suppressed.
		updateVertexColors(outlineColoring, solidGraph.faceColor, solidGraph.vertexProperty, colorMapping, solidGraph.switchNode);
		if (drawStyleEnabled && !displaySuppressed) {
			rootSwitch.whichChild.setValue(SoSwitch.SO_SWITCH_ALL);
			solidGraph.setDrawStyle(SoDrawStyle.Styles.FILLED);
			lineGraph.setDrawStyle(SoDrawStyle.Styles.LINES);
			updateVertexColors(lineGraph.coloring, lineGraph.faceColor, lineGraph.vertexProperty, colorMapping, lineGraph.switchNode);
			pointGraph.setDrawStyle(SoDrawStyle.Styles.POINTS);
			updateVertexColors(pointGraph.coloring, pointGraph.faceColor, pointGraph.vertexProperty, colorMapping, pointGraph.switchNode);
		}
		else {
			// Without a draw style the solid graph's style field is ignored so the inherited style
			// applies, and line, point and shader nodes are hidden together.
			solidGraph.drawStyle.style.setIgnored(!drawStyleEnabled);
			rootSwitch.whichChild.setValue(SoSwitch.SO_SWITCH_NONE);
			fadingShader.reset();
		}

		// Cleared last so that all updateVertexColors calls above still see the dirty flag.
		colorsDirty = false;
	}


	// shares the main vertex property's vertices with the line and point graphs
	private void shareVertices()
	{
		// Connects only once; while the line graph's vertex field already has a connection nothing
		// is redone, and the buffer path in updateGeometry disconnects both before giving each
		// graph the buffer.
		if (lineGraph.vertexProperty.vertex.getNumConnections() == 0) {
			lineGraph.vertexProperty.vertex.connectFrom(solidGraph.vertexProperty.vertex);
			pointGraph.vertexProperty.vertex.connectFrom(solidGraph.vertexProperty.vertex);
		}
	}

	public void updateGeometry(SoState state)
	{
		MeXGeometryI geom = surfaceMesh.getGeometry();
		MeXSurfaceTopologyExplicitI<MeXSurfaceCell> surfaceTopology = surfaceMesh.getTopology();
		long beginNodeId = surfaceTopology.getBeginNodeId();
		long endNodeId = surfaceTopology.getEndNodeId();
		// Node ids from begin to end map to vertex positions from zero; for example begin 10 and
		// end 14 give 4 vertices, node 12 at position 2.
		int nbVertices = (int)(endNodeId - beginNodeId);
		// An empty node range empties the shared vertex array and hides the bounding box, whatever
		// the dirty flag says.
		if (nbVertices == 0) {
			shareVertices();
			solidGraph.vertexProperty.vertex.setNum(0);
			display.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
		} else if (geometryDirty) {
			// The bounding box and fading shader are refreshed, and the flag cleared, before the
			// vertices are written.
			display.updateBoundingBox(surfaceTopology, geom);
			fadingShader.reset();
			geometryDirty = false;
			
			if (geom instanceof GeometryWithVertices) {
				VertexData atts = ((GeometryWithVertices)geom).getVertexData();
				// Geometry supplying its own vertex data must have exactly one vertex per node in
				// the range, otherwise an IllegalArgumentException is thrown.
				if (geom.getSize() == nbVertices) {
					if (atts.hasBuffer()) {
						// With a ready buffer the connections are dropped and all three graphs get
						// the same buffer directly.
						lineGraph.vertexProperty.vertex.disconnect();
						pointGraph.vertexProperty.vertex.disconnect();
						solidGraph.vertexProperty.vertex.setValuesBuffer(((VertexBufferSource)atts).getBuffer());
						lineGraph.vertexProperty.vertex.setValuesBuffer(((VertexBufferSource)atts).getBuffer());
						pointGraph.vertexProperty.vertex.setValuesBuffer(((VertexBufferSource)atts).getBuffer());
					}
					else {
						shareVertices();
						// Resizing to zero first and then to the node count sizes the field to
						// exactly 3 floats per vertex before the buffer is filled.
						solidGraph.vertexProperty.vertex.setNum(0);
						solidGraph.vertexProperty.vertex.setNum(nbVertices);
						
						FloatBuffer vertexBuf = solidGraph.vertexProperty.vertex.startEditing();
						vertexBuf.put(atts.toArray());
						solidGraph.vertexProperty.vertex.finishEditing();
					}
				} else {
					throw new IllegalArgumentException(MoMeshRepresentationDetail.decodeText(""));
				}
			}
			else {
				shareVertices();
				solidGraph.vertexProperty.vertex.setNum(0);
				solidGraph.vertexProperty.vertex.setNum(nbVertices);
			
				FloatBuffer vertexBuf = solidGraph.vertexProperty.vertex.startEditing();
				// Coordinates are read as doubles and narrowed to float, written x, y, z per node.
				for (long i = beginNodeId; i < endNodeId; i++) {
					double[] vCoord = geom.getCoord(i);
					vertexBuf.put((float)vCoord[0]);
					vertexBuf.put((float)vCoord[1]);
					vertexBuf.put((float)vCoord[2]);
				}
				solidGraph.vertexProperty.vertex.finishEditing();
			}
		}
	}

	public void updateColors(SoState state, long nCells, MiSurfaceTopologyExplicitI<MeXSurfaceCell> surfaceTopology, MiColorMapping<Double, Color> colorMapping)
	{
		
		if (colorsDirty) {
			MiColorMapping<Double, Color>	colorMapping2D = null;
			// Colors are built only when some graph uses contouring and both a scalar set and a
			// color mapping are present; otherwise the else branch drops all packed colors and
			// texture coordinates.
			if (isContouring() && scalarSet != null && colorMapping != null) {
				DataBinding b = scalarSet.getBinding();
				perNodeColoring = (b == DataBinding.PER_NODE) && (colorMapping2D != null);
				
				if (! perNodeColoring) {
					int cellId = 0;
					// Dead cells are skipped so colors line up with the compacted coord index; for
					// example 5 cells with cell 2 dead fill 4 entries and the array is trimmed
					// from 5 to 4, and if every cell is dead the array becomes null.
					if (b == DataBinding.PER_CELL) {
						boolean hasDeadCells = surfaceTopology.hasDeadCells();
						allocateColors((int)nCells);
						for (long i = 0; i < nCells; i++) {
							if (!hasDeadCells || !surfaceTopology.isDead(i)) {
								Color color =  colorMapping.getColor(scalarSet.get(i));
								packedColors[cellId++] = packColor(color);
							}
						}
						if (cellId == 0) {
							packedColors = null;
						} else if (cellId != nCells) {
							packedColors = Arrays.copyOf(packedColors, cellId);
						}
						solidGraph.enableGpuColormap(false);
					} else if (b == DataBinding.PER_NODE) {
						long startNodeId =  surfaceMesh.getTopology().getBeginNodeId();
						long endNodeId =  surfaceMesh.getTopology().getEndNodeId();
						int nodeId = 0;
						allocateColors((int)(endNodeId - startNodeId));
						for (long i = startNodeId; i < endNodeId; i++) {
							Color color =  colorMapping.getColor(scalarSet.get(i));
							packedColors[nodeId++] = packColor(color);
						}
						assert(endNodeId - startNodeId == nodeId);
						
						// GPU coloring needs the preference, a color mapping of type
						// MbColorMapping and single-pass support all at once.
						boolean singlePassSupported = gpuColormapAllowed && (colorMapping instanceof MbColorMapping) && singlePassAllowed;
						if (singlePassSupported) {
							SoShaderObject colormap = ((MbColorMapping)colorMapping).getShaderObject();
							assert(colormap != null);
							SoShaderParameter1f alphaparam = new SoShaderParameter1f();
							alphaparam.name.setValue(MoMeshDetail.decodeText(""));
							alphaparam.value.setValue(opacity);
							// Removing by name before adding keeps a single alpha parameter on the
							// shader across repeated updates.
							colormap.parameter.removeShaderParameter(alphaparam.name.getValue()); // the one added by the last update
							colormap.parameter.addShaderParameter(alphaparam);
							SoCpuBufferObject buf = new SoCpuBufferObject();
							// 8 bytes per double scalar; for example 4 nodes need 32 bytes,
							// written in node order by putDouble.
							buf.setSize(8 * nodeId);
							
							ByteBuffer scalaBuffer = buf.map(SoBufferObject.AccessModes.SET);
							
							for (long i = startNodeId; i < endNodeId; i++) {
								scalaBuffer.putDouble(scalarSet.get(i));
							}
							buf.unmap();
							
							solidGraph.sendScalarSetToIFSO(colormap, buf);
						}
						solidGraph.enableGpuColormap(singlePassSupported);
					} else {
						packedColors = null;
						solidGraph.enableGpuColormap(false);
					}
				}
			} else {
				perNodeColoring = false;
				packedColors = null;
				texCoords = null;
				solidGraph.enableGpuColormap(false);
			}
			
			// Without packed colors, a set material with contouring requested falls back to plain
			// color on the outline node; with packed colors, contouring requests switch the face
			// and line modes to contouring.
			if (packedColors == null) {
				if (materialSet && solidGraph.coloring == MoMaterial.ColoringType.CONTOURING) {
					solidGraph.outlineNode.faceColorMode.setValue(_IndexedFaceSetOutline.ColorModes.COLOR);
				}
				if (materialSet && lineGraph.coloring == MoMaterial.ColoringType.CONTOURING) {
					solidGraph.outlineNode.lineColorMode.setValue(_IndexedFaceSetOutline.ColorModes.COLOR);
				}
			} else {
				if (solidGraph.coloring == MoMaterial.ColoringType.CONTOURING) {
					solidGraph.outlineNode.faceColorMode.setValue(_IndexedFaceSetOutline.ColorModes.CONTOURING);
				}
				if (lineGraph.coloring == MoMaterial.ColoringType.CONTOURING) {
					solidGraph.outlineNode.lineColorMode.setValue(_IndexedFaceSetOutline.ColorModes.CONTOURING);
				}

			}
		}
	}

	public boolean updateMaterial(SoState state)
	{
		// Compares each state material attribute with the cached copy; on any difference all
		// values are copied at once and true is returned, which makes needsUpdate mark colors
		// dirty.
		boolean dirty = false;
		MoMaterialElement.Material material = MoMaterialElement.getMaterial(state);
		boolean currentIsSet = material.isSet;
		// Opacity is compared with exact float equality, so any change in transparency counts as a
		// material change.
		float   currentOpacity = 1.f - material.transparency;
		SbColor currentColor = material.color;
		SbColor currentLineColor = material.lineColor;
		SbColor currentMarkerColor = material.markerColor;
		MoMaterial.ColoringType   currentColoring = material.coloring;
		MoMaterial.ColoringType   currentLineColoring = material.lineColoring;
		MoMaterial.ColoringType   currentMarkerColoring = material.markerColoring;

		if (materialSet != currentIsSet
			|| solidGraph.coloring != currentColoring
			|| !solidGraph.faceColor.equals(currentColor)
			|| lineGraph.coloring != currentLineColoring
			|| !lineGraph.faceColor.equals(currentLineColor)
			|| pointGraph.coloring != currentMarkerColoring
			|| !pointGraph.faceColor.equals(currentMarkerColor)
			|| opacity != currentOpacity) {
			dirty = true;
			materialSet = currentIsSet;
			// The solid graph's coloring and face color must be stored before
			// updateSinglePassMaterial, which reads those fields for the face color settings.
			solidGraph.coloring = currentColoring;
			solidGraph.faceColor  = currentColor;
			
			//apply transp and strip color to the optimized shader (that shades fragments and draws edges)
			solidGraph.updateSinglePassMaterial(currentLineColor, currentLineColoring, material.transparency);
			
			//edge and point geometry have their own material
			lineGraph.coloring = currentLineColoring;
			lineGraph.faceColor = currentLineColor;
			pointGraph.coloring = currentMarkerColoring;
			pointGraph.faceColor = currentMarkerColor;			
			opacity = currentOpacity;
		}
		return dirty;
	}

	
	public boolean isContouring()
	{
		// True when any of the three graphs requests contouring; updateColors uses it to decide
		// whether colors are computed at all.
		return solidGraph.coloring == MoMaterial.ColoringType.CONTOURING ||
				lineGraph.coloring == MoMaterial.ColoringType.CONTOURING  ||
				pointGraph.coloring == MoMaterial.ColoringType.CONTOURING;	
	}
	
	@Override
	public void resetCache()
	{
		// Returns early when already reset, so calls from doAction while no mesh is set cost
		// nothing.
		if (meshType == MoMeshVizDataMapping.MeshType.UNDEFINED_MESH) {
			return;
		}
		meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		surfaceMesh = null;
		currentMesh = null;
		deadCellIds.clear();
		// Stamps go back to -1 so the next stamp check sees changes; the scalar set and the dirty
		// flags are left as they are.
		colorStamp    	= -1;
		topologyStamp = -1;
		geometryStamp = -1;
		mappingStamp  = -1;
		solidGraph.clear();
		lineGraph.clear();
		pointGraph.clear();
		display.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
		fadingShader.reset();
		overallNormal.setValue(0, 0, 0);
		// Re-reads the preference, restoring single-pass support that setSurfaceMesh may have
		// cleared for a previous mesh.
		singlePassAllowed = SoPreferences.getBoolean(MoMeshDetail.decodeText(""), true);
	}

	public boolean needsUpdate(SoState state)
	{
		// Because of short-circuit evaluation, isTopologyCurrent runs and stores new stamps only
		// when all three dirty flags are false.
		boolean update = geometryDirty || topologyDirty || colorsDirty || !isTopologyCurrent();
		
		MiColorMapping<Double, Color> colorMapping = MoColorMappingElement.getColorMapping(state);
		// A missing mapping counts as stamp -1, so removing or adding a mapping also forces a
		// color rebuild.
		long currentMappingStamp = (colorMapping == null) ? -1 : colorMapping.getTimeStamp();
		if (mappingStamp != currentMappingStamp) {
			update = true;
			mappingStamp = currentMappingStamp;
			colorsDirty = true;
		}

	
		// updateDrawStyle and updateMaterial are always both called, since each stores the state
		// it compares against.
		if (updateDrawStyle(state)) {
			update = true;
			if (lineGraph.coloring == MoMaterial.ColoringType.CONTOURING) {
				// If edge colors are supposed to match face colors,
				// we need to recompute lines colors too
				colorsDirty = true;
			}
		}
		if (updateMaterial(state)) {
			update = true;
			colorsDirty = true;
		}

		return update;
	}
	

	public boolean updateDrawStyle(SoState state)
	{
		// Compares the state draw style with what the graphs currently show; edges count as shown
		// when either the line graph or the solid graph's single-pass outline draws them.
		boolean updated = false;
		MoDrawStyleElement.DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);
		boolean styleEnabled = drawStyle.isSet;
		boolean solidEnabled = drawStyle.displaySolid;
		// Suppression masks edges and points but never the solid faces.
		boolean edgesEnabled = drawStyle.displayEdges && !displaySuppressed;
		boolean nodesEnabled = drawStyle.displayPoints && !displaySuppressed;
		if (styleEnabled != drawStyleEnabled
			|| solidEnabled != solidGraph.displayed
			|| edgesEnabled != (solidGraph.isSinglePassOutlineDisplayed() || lineGraph.displayed)
			|| nodesEnabled != pointGraph.displayed) {
			updated = true;
			drawStyleEnabled = styleEnabled;
			solidGraph.displayed = solidEnabled;
			lineGraph.displayed = edgesEnabled;
			pointGraph.displayed = nodesEnabled;
		}

		// The single-pass outline is used only when the preference allows it, both solid and edges
		// are wanted and the outline node reports the state as compatible; fading is enabled when
		// the threshold is above zero.
		if (singlePassAllowed && solidEnabled && edgesEnabled && solidGraph.isSinglePassCompatible(state)) {
			solidGraph.enableSinglePassOutline(true);
			solidGraph.enableSinglePassFading(drawStyle.fadingThreshold > 0.0f);
			solidGraph.bypassOutlineRendering(false);
			//if the outline is drawn by the single-pass shader, there is no need for drawing the line geometry separately.
			if (lineGraph.displayed) {
				lineGraph.displayed = false;
				updated = true;
			}
		}
		else {
			solidGraph.enableSinglePassOutline(false);
			solidGraph.enableSinglePassFading(false);
			// The outline node's single-pass path is bypassed whenever single pass is not allowed
			// at all.
			solidGraph.bypassOutlineRendering(!singlePassAllowed);
			if (lineGraph.displayed != edgesEnabled) {
				lineGraph.displayed = edgesEnabled;
				updated = true;
			}
		}

		return updated;
	}

	@Override
	public void doAction(SoAction action)
	{
		// With no mesh set, the cache is cleared and the base traversal is not run.
		if (surfaceMesh == null) {
			// nothing to show must propagate empty bbox
			resetCache();
		} else {
			SoState state = action.getState();
			// Notifications are turned off while fields are rewritten during traversal and turned
			// back on before the base class traverses the children.
			enableNotify(false);
			if (needsUpdate(state)) {
				renderGraphs(action);
			}
			if (!displaySuppressed) {
				fadingShader.set(surfaceMesh, state);
			}
			enableNotify(true);

			super.doAction(action);

		}
	}

	/** Utility functions packColor, packSbColor and packColorWithAlpha encode Color objects into an int for the vertex Property's orderedRGBA field.
	* They also apply the opacity on the alpha field. They are grouped together here, since they operate on
	* the transparency value.
	* 
	*/
	private int packColor(Color color)
    {
        // Color alpha runs from 0 to 255; for example 128 gives about 0.502, and with opacity 0.5
        // packColorWithAlpha stores about 0.251.
        return packColorWithAlpha(color, (float) color.getAlpha() /255.f);
    }

	private int packColorWithAlpha(Color color, float alpha)
    {
        // Every packed color carries the representation opacity, so changing opacity requires
        // repacking, which the material check triggers by marking colors dirty.
        alpha *= this.opacity;
        return ColorUtils.getPackedValueRGBA(color, alpha);
    }
	
    private int packSbColor(SbColor color, float alpha)
    {
    	alpha *= this.opacity;
    	// getPackedValue takes a transparency, hence 1 minus alpha; for example alpha 1 with
    	// opacity 0.6 packs transparency 0.4.
    	return color.getPackedValue(1.0f - alpha);
    }
    
    //mesh rendering helpers
	
	public void setDisplaySuppressed(boolean suppress)
	{
		displaySuppressed = suppress;
		// The line and point graphs become visible only when display is not suppressed and a draw
		// style is set; otherwise they are hidden and the fading shader is reset.
		if (!suppress && drawStyleEnabled) {
			rootSwitch.whichChild.setValue(SoSwitch.SO_SWITCH_ALL);
		}
		else {
			rootSwitch.whichChild.setValue(SoSwitch.SO_SWITCH_NONE);
			fadingShader.reset();
		}
	}

	public void updateVertexColors(MoMaterial.ColoringType coloring, SbColor faceColor,  SoVertexProperty vertexProperty, MiColorMapping<Double, Color> colorMapping, SoSwitch switchNode)
	{
		// Does nothing unless colors are dirty, which is why renderGraphs clears the flag only
		// after its last call here.
		if (!colorsDirty) {
			return;
		}
		
		// Contouring here means any coloring other than COLOR, with both a scalar set and a color
		// mapping present.
		boolean contouring = coloring != MoMaterial.ColoringType.COLOR && scalarSet != null && colorMapping != null;
		
		if (contouring) {
			if (perNodeColoring) {
				// The per-node branch enables the switch node's first child and colors through
				// texture coordinates, with no RGBA values and OVERALL binding.
				switchNode.whichChild.setValue(0);
				vertexProperty.orderedRGBA.setNum(0);
				
				vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
				if (texCoords != null && texCoords.length != 0) {
					vertexProperty.texCoord.setValues(0, texCoords);
				}
			} else {
				switchNode.whichChild.setValue(SoSwitch.SO_SWITCH_NONE);
				vertexProperty.texCoord.setNum(0);
				
				// With no packed colors, a set material supplies one overall color; otherwise no
				// color is written in this branch.
				if (packedColors == null || packedColors.length == 0) {
					if (materialSet) {
						vertexProperty.orderedRGBA.set1Value(0, packSbColor(faceColor, 1f));
					}
					vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
				} else {
					vertexProperty.orderedRGBA.setValues(0, packedColors);
					
					// Per-cell colors bind per face, following the compacted coord index; per-node
					// colors bind per vertex through the same coord index.
					if (scalarSet.getBinding() == DataBinding.PER_CELL) {
						vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.PER_FACE);
					} else {
						vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.PER_VERTEX_INDEXED);
					}
				}
			}
		} else {
			// Plain coloring clears texture coordinates and RGBA values and, when a material is
			// set, writes its single color with OVERALL binding.
			switchNode.whichChild.setValue(SoSwitch.SO_SWITCH_NONE);
			vertexProperty.texCoord.setNum(0);
			vertexProperty.orderedRGBA.setNum(0);
			if (materialSet) {
				vertexProperty.orderedRGBA.set1Value(0, packSbColor(faceColor, 1.f));
			}
			vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
		}
		
	}
	

	//update on topology/color dirty bit from mesh stamps.
	public boolean isTopologyCurrent()
	{
		// Stores each changed stamp and raises the matching dirty flags; returns true when nothing
		// moved, and always true while no mesh is set.
		boolean dirty = false;
		if (surfaceMesh != null) {
			long currentTopologyStamp = surfaceMesh.getTopology().getTimeStamp();
			long currentGeometryStamp = surfaceMesh.getGeometry().getTimeStamp();
			if (currentTopologyStamp != topologyStamp) {
				topologyDirty = true;
				// A topology change also dirties colors, since per-cell colors follow the set of
				// live cells.
				colorsDirty = true;
				dirty = true;
				topologyStamp = currentTopologyStamp;
			}
			if (currentGeometryStamp != geometryStamp) {
				geometryDirty = true;
				dirty = true;
				geometryStamp = currentGeometryStamp;
			}
			// A missing scalar set counts as stamp -1, so removing or replacing it still marks
			// colors dirty.
			long currentScalarSetStamp = (scalarSet == null) ? -1 : scalarSet.getTimeStamp();
			if (currentScalarSetStamp != colorStamp) {
				colorsDirty = true;
				dirty = true;
				colorStamp = currentScalarSetStamp;
			}
		}

		return !dirty;
	}
	
	////coord index helpers.
	
	// shares the main IFSO's coord index with the line and point graphs
	private void shareCoordIndex()
	{
		// Like shareVertices, connects the line and point coord index fields to the solid one only
		// once, until the buffer path disconnects them.
		if (lineGraph.outlineNode.coordIndex.getNumConnections() == 0) {
			lineGraph.outlineNode.coordIndex.connectFrom(solidGraph.outlineNode.coordIndex);
			pointGraph.outlineNode.coordIndex.connectFrom(solidGraph.outlineNode.coordIndex);
		}
	}
	

	public void buildCoordIndex(long nCells, MiSurfaceTopologyExplicitI<MeXSurfaceCell> surfaceTopology)
	{
		// With no cells the shared index is emptied regardless of the dirty flag.
		if (nCells == 0) {
			deadCellIds.clear();
			shareCoordIndex();
			solidGraph.outlineNode.coordIndex.setNum(0);
		}
		else if (topologyDirty) {
			deadCellIds.clear();
			topologyDirty = false;
			maxNodesPerCell = 0;
			
			// An IndexedTopology supplies a ready index, either as a buffer shared by all three
			// graphs or as an array copied into the solid graph.
			if (surfaceTopology instanceof IndexedTopology) {
				IndexedTopology indexedTopology = (IndexedTopology) surfaceTopology;
				CoordIndexSource csource = indexedTopology.getCoordIndexSource();
				if (csource.hasBuffer()) {
					lineGraph.outlineNode.coordIndex.disconnect();
					pointGraph.outlineNode.coordIndex.disconnect();
					solidGraph.outlineNode.coordIndex.setValuesBuffer(((IndexBufferSource)csource).getBuffer());
					lineGraph.outlineNode.coordIndex.setValuesBuffer(((IndexBufferSource)csource).getBuffer());
					pointGraph.outlineNode.coordIndex.setValuesBuffer(((IndexBufferSource)csource).getBuffer());
				} else {
					shareCoordIndex();
					solidGraph.outlineNode.coordIndex.setNum(0);
					int[] coordIndices = csource.toArray();
					solidGraph.outlineNode.coordIndex.setNum(coordIndices.length);
					IntBuffer coordIndexBuf = solidGraph.outlineNode.coordIndex.startEditing();
					coordIndexBuf.put(coordIndices);
					solidGraph.outlineNode.coordIndex.finishEditing();
				}
			} else {
				// Otherwise indices are built cell by cell, each cell's node ids relative to the
				// begin node followed by -1; for example nodes 12, 13, 14 with begin 10 give 2, 3,
				// 4, -1.
				ArrayList<Integer> indices = new ArrayList<Integer>();
				boolean dead = surfaceTopology.hasDeadCells();
				long base = surfaceTopology.getBeginNodeId();
				if (dead) {
					// Copy only visible ones
					for (long i = 0; i < nCells; i++) {
						if (!surfaceTopology.isDead(i)) {
							MiSurfaceCell cCell = surfaceTopology.getCell(i);
							appendCellIndices(cCell, base, indices);
							// Records the ids of kept cells so that a picked face index can be
							// mapped back to its cell id.
							deadCellIds.add(i);
						}
					}
				} else {
					for (long i = 0; i < nCells; i++) {
						MiSurfaceCell cCell = surfaceTopology.getCell(i);
						appendCellIndices(cCell, base, indices);
					}
				}//dead cells
				
				shareCoordIndex();
				solidGraph.outlineNode.coordIndex.setNum(0);
				int totNbNid = indices.size();
				solidGraph.outlineNode.coordIndex.setNum(totNbNid);

				IntBuffer coordIndexBuf = solidGraph.outlineNode.coordIndex.startEditing();

				for (int i = 0; i < totNbNid; i++) {
					coordIndexBuf.put(indices.get(i));
				}
				solidGraph.outlineNode.coordIndex.finishEditing();

				indices.clear();
			}
		}
	}
		
	@Override
	public void rayPick(SoRayPickAction rayAction)
	{
		// After the base pick, every unsorted picked point is visited, counting up until null is
		// returned, and face details on the solid outline node are replaced.
		super.rayPick(rayAction);
		int index = 0;
		SoPickedPoint pp;
		while ((pp = rayAction.getUnsortedPickedPoint(index++)) != null) {
			SoDetail d = pp.getDetail();
			if (d instanceof SoFaceDetail) {
				SoGeneralPath path = pp.getPath().full;
				SoDetail newDetail = pickDetail(path.getTail(), (SoFaceDetail) d);
				if (newDetail != null) {
					pp.setDetail(newDetail, path.getTail());
				}
			}
		}
	}

	public SoDetail pickDetail(SoNode node, SoFaceDetail faceDetail)
	{
		// Only picks on the solid graph's outline node get a mesh detail; any other node returns
		// null and keeps its original detail.
		if (node == solidGraph.outlineNode) {
			MoSurfaceMeshDetail meshDetail;
			// The surface-level detail exists only when the topology has an input cell mapping;
			// otherwise the face detail receives null.
			if (surfaceMesh != null && surfaceMesh.getTopology().hasInputCellMapping()) {
				meshDetail = new UnstructuredSurfaceDetail(surfaceMesh, scalarSet);
			} else {
				meshDetail = null;
			}
			MoFaceDetail pickedDetail;
			// The detail class follows the mesh type of the cell detail passed to setSurfaceMesh;
			// unlisted types return null.
			switch (currentMesh.getMeshType()) {
				case VOLUME_MESH_HEXAHEDRON_IJK:
				case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
					pickedDetail = new VolumeFaceDetailIjk(faceDetail, currentMesh, deadCellIds, meshDetail);
					break;
				case SURFACE_MESH_CURVILINEAR:
					pickedDetail = new VolumeFaceDetailIj(faceDetail, currentMesh, deadCellIds, meshDetail);
					break;
				case VOLUME_MESH_UNSTRUCTURED:
				case SURFACE_MESH_UNSTRUCTURED:
					pickedDetail = new SurfaceFaceDetail(faceDetail, currentMesh, deadCellIds, meshDetail);
					break;
				default:
					pickedDetail = null;
					break;
			}
			return pickedDetail;
		}
		return null;
	}

	private void allocateColors(int cellId)
	{
		// Zero or negative counts leave no array rather than an empty one.
		if (cellId <= 0) {
			packedColors = null;
		} else {
			packedColors = new int[cellId];
		}
	}

	// appends the cell's node indices (relative to base) followed by a -1 terminator
	private void appendCellIndices(MiSurfaceCell cCell, long base, ArrayList<Integer> indices)
	{
		int numNodes = cCell.getNumNodes();
		// Tracks the largest cell seen during this rebuild.
		if (maxNodesPerCell < numNodes) {
			maxNodesPerCell = numNodes;
		}
		for (int j = 0; j < numNodes; j++) {
			indices.add((int)(cCell.getNodeIndex(j) - base));
		}
		indices.add(-1);
	}

	///single pass drawing support.
	
	//helper struct. stores all sub-graphs to share members
	//the scenegraph shown onscreen is:
	//
	// MoSurfaceMesh.graphNode
	// 	  	solidGraph.root:
	//			switchNode
	//			drawStyle
	//			outlineNode
	//		rootSwitch
	//			shaderProgram
	//			pickStyle
	//			lineGraph.root
	//			pointGraph.root
	private class MxSurfaceSceneGraph {
		/**
		 * Root of the sub-graph: an empty switch node first, then the draw style, then the outline
		 * node carrying the vertex property.
		 */
		public SoSeparator root;
		public SoVertexProperty vertexProperty;
		public _IndexedFaceSetOutline outlineNode;
		public SoDrawStyle drawStyle;
		/**
		 * Whether this sub-graph should draw; setDrawStyle turns a false value into the INVISIBLE
		 * style.
		 */
		public boolean displayed = false;
		/**
		 * Coloring and color requested by the material for this sub-graph, copied in
		 * updateMaterial.
		 */
		public MoMaterial.ColoringType coloring = MoMaterial.ColoringType.COLOR;
		public SbColor faceColor = new SbColor(0f, 0f, 0f);
		public SoSwitch   switchNode;

		public MxSurfaceSceneGraph(String name) {
			root = new SoSeparator();
			root.setName(name);
			switchNode = new SoSwitch();
			// Added with no children here and off by default; updateVertexColors switches it to
			// child 0 only for per-node coloring.
			switchNode.whichChild.setValue(SoSwitch.SO_SWITCH_NONE);
			root.addChild(switchNode);
			drawStyle = new SoDrawStyle();
			// Point size, line width and patterns are ignored so those come from the inherited
			// state; only the style field is applied.
			drawStyle.pointSize.setIgnored(true);
			drawStyle.lineWidth.setIgnored(true);
			drawStyle.linePattern.setIgnored(true);
			drawStyle.linePatternScaleFactor.setIgnored(true);
			root.addChild(drawStyle);
			vertexProperty = new SoVertexProperty();
			outlineNode = new _IndexedFaceSetOutline();
			// The screen-space outline starts disabled and is turned on only by
			// enableSinglePassOutline.
			outlineNode.outline.setValue(_IndexedFaceSetOutline.Outlines.DISABLED);
			outlineNode.vertexProperty.setValue(vertexProperty);
			
			root.addChild(outlineNode);
		}
		
		public void updateSinglePassMaterial(SbColor stripColor, MoMaterial.ColoringType stripColoring, float transparency)
		{
			//apply line color
			outlineNode.lineColor.setValue(stripColor);
			switch(stripColoring) {
				case CONTOURING :
					outlineNode.lineColorMode.setValue(_IndexedFaceSetOutline.ColorModes.CONTOURING);
					break;
				case COLOR:
				default:
					outlineNode.lineColorMode.setValue(_IndexedFaceSetOutline.ColorModes.COLOR);
					break;
					
			}
			
			//apply triangle color
			outlineNode.faceColor.setValue(faceColor);
			switch(coloring) {
				case CONTOURING :
					outlineNode.faceColorMode.setValue(_IndexedFaceSetOutline.ColorModes.CONTOURING);
					break;
				case COLOR:
				default:
					outlineNode.faceColorMode.setValue(_IndexedFaceSetOutline.ColorModes.COLOR);
					break;
					
			}
			//apply tranparency
			outlineNode.transparency.setValue(transparency);
		
		}
		
		public boolean isSinglePassOutlineDisplayed()
		{
			// Reports the single-pass outline as shown whenever its mode is anything but DISABLED.
			return outlineNode.outline.getValue(_IndexedFaceSetOutline.Outlines.class) != _IndexedFaceSetOutline.Outlines.DISABLED;
		}
		
		public void enableSinglePassOutline(boolean enabled)
		{
			outlineNode.outline.setValue(enabled ? _IndexedFaceSetOutline.Outlines.SCREENSPACE : _IndexedFaceSetOutline.Outlines.DISABLED);
		}
		
		public void enableSinglePassFading(boolean enabled)
		{
			outlineNode.enableFading.setValue(enabled);
		}
		
		public void enableGpuColormap(boolean enabled)
		{
			outlineNode.enableGpuColormap.setValue(enabled);
		}
		
		public void bypassOutlineRendering(boolean bypass)
		{
			outlineNode.bypassSinglePassOutline(bypass);
		}
		
		public void sendScalarSetToIFSO(SoShaderObject colormap, SoBufferObject scalarSet)
		{
			outlineNode.setGpuColormap(colormap, scalarSet);
		}
		
		
		public void setDrawStyle(SoDrawStyle.Styles style)
		{
			// Un-ignores the style field, undoing the ignore set in renderGraphs when no draw
			// style is present.
			drawStyle.style.setIgnored(false);
			drawStyle.style.setValue(displayed ? style : SoDrawStyle.Styles.INVISIBLE);
		}
		
		public void clear()
		{
			// Empties the arrays, restores OVERALL binding and disables the outline; displayed,
			// coloring, face color and field connections are left unchanged.
			vertexProperty.vertex.setNum(0);
			vertexProperty.orderedRGBA.setNum(0);
			vertexProperty.texCoord.setNum(0);
			vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
			outlineNode.coordIndex.setNum(0);
			outlineNode.materialIndex.setNum(0);
			outlineNode.outline.setValue(_IndexedFaceSetOutline.Outlines.DISABLED);
		}
		
		
		
		// returns true when single-pass can be used for drawing.
		public boolean isSinglePassCompatible(SoState state)
		{
			// Single-pass drawing depends on the outline node accepting the current state.
			return outlineNode.isCompatibleWithState(state);
		}
	}
}
