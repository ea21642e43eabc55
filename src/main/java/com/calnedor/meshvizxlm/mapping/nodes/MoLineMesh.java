/*
 * Maintains an Inventor sub-graph that draws a line mesh twice, as lines and as point markers, and
 * rebuilds only the parts that are out of date. setUnstructuredMesh or setCurvilinearMesh stores
 * the mesh, the scalar set and the source detail and raises dirty flags; a curvilinear mesh is
 * wrapped so both kinds go through the same unstructured path. On each doAction, checkStateChanged
 * compares topology, geometry, data and color-mapping time stamps and the material and draw style
 * from the state. If anything changed, updateSceneGraph refreshes coordinate indices, then
 * vertices, then colors. The lines graph owns the vertex and index fields, and the markers graph
 * either follows them by field connection or shares the same buffer; rayPick swaps line pick
 * details for mesh-level details.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SoGeneralPath;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoBBox;
import com.calnedor.inventor.nodes.SoDrawStyle;
import com.calnedor.inventor.nodes.SoIndexedLineSet;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoPickStyle;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.nodes.SoVertexProperty;
import com.calnedor.meshvizxlm.internal.ColorUtils;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMaterialElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

import unnamed.CoordIndexSource;
import unnamed.MeshCellDetail;
import unnamed.VertexBufferSource;
import unnamed.IndexBufferSource;
import unnamed.VertexData;
import unnamed.IndexedLineTopology;
import unnamed.LineDetailIjkInput;
import unnamed.UnstructuredLineDetail;
import unnamed.GeometryWithVertices;
import unnamed.LineDetailI;
import unnamed.SegmentLineCell;
import unnamed.CurvilinearLineMesh;
import unnamed.SegmentLineTopology;

/**
 * Provides an Inventor node that displays a line mesh.
 */
public class MoLineMesh extends MoMeshBaseRepresentation {
	
	// attributes
	/**
	 * Reference on the unstructured mesh to display.
	 */
	public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> unstructuredMesh;
	
	/**
	 * Mirrors the draw-style element's isSet flag as last read by updateMaterial; updateSceneGraph
	 * uses it to show or hide the markers switch and to apply or ignore the lines style.
	 */
	public boolean styleSet;
	
	/**
	 * Reference on the scalar data to display.
	 */
	public MeXScalardSetI scalarData;
	/**
	 * Wrapper that presents a curvilinear source as unstructured; it is set only in curvilinear
	 * mode, and getMesh returns its source rather than the wrapper.
	 */
	public CurvilinearLineMesh curvilinearMesh;
	/**
	 * Stays UNDEFINED_MESH until a mesh is set; resetCache treats this value as already empty.
	 */
	public MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	/**
	 * Cell count of the last curvilinear mesh, compared on the next setCurvilinearMesh to decide
	 * whether the wrapper can be kept.
	 */
	public long curvilinearCellCount;
	/**
	 * Optional tangents, attached to the lines vertex property only when geometry is rebuilt.
	 */
	public ByteBuffer tangentBuffer;
	/**
	 * Last seen time stamps of the input topology, geometry, scalar data and color mapping; -1
	 * marks none seen yet, and isUpToDate and checkStateChanged compare the inputs against these.
	 */
	public long topologyTimeStamp;
	public long geometryTimeStamp;
	public long dataTimeStamp;
	public long colorMappingTimeStamp;
	/**
	 * Dirty flags for the three rebuild steps; updateCoordIndex, updateGeometry and the color step
	 * in updateSceneGraph each clear only their own flag when they rebuild their part.
	 */
	public boolean topologyChanged;
	public boolean geometryDirty;
	public boolean colorsDirty;
	/**
	 * Inserted as the first child of the separator; its mode is set to NO_BOUNDING_BOX whenever
	 * there is nothing to bound.
	 */
	public MxBBox boundingBox;
	
	/**
	 * Returns the type of the mesh currently set.
	 * @return the type of the mesh
	 */
	public MoMeshVizDataMapping.MeshType getMeshType() {
		return meshType;
	}
	
	/**
	 * Detail of the mesh the lines were extracted from; its mesh type selects which line detail
	 * class createPickDetail builds.
	 */
	private MeshCellDetail meshSource = null;

	// fields
	private SoSwitch switchNode;
	/**
	 * Ids of the cells written into the coordinate index, recorded only when the topology has dead
	 * cells, and handed to the pick detail classes.
	 */
	private ArrayList<Long> visibleCellIds = 
		    new ArrayList<Long>();
	
	/// Private scene graph for the lines.
	private class MxLineSceneGraph {
		public SoDrawStyle drawStyle;
		public SoSeparator separator;
		public SoIndexedLineSet lineSet;
		public SoVertexProperty vertexProperty;

		/**
		 * Whether this graph should be drawn; setDrawStyle turns false into INVISIBLE.
		 */
		public boolean enabled = false;
		/**
		 * Coloring mode and uniform color copied from the material element by updateMaterial.
		 */
		public MoMaterial.ColoringType coloringType = MoMaterial.ColoringType.COLOR;
		public SbColor color = new SbColor(0f, 0f, 0f);
		
		/**
		 * Builds separator, then draw style, then indexed line set, with the vertex property
		 * attached to the line set. Every draw-style field except style is ignored so inherited
		 * values apply, and style starts INVISIBLE until updateSceneGraph enables it.
		 */
		public MxLineSceneGraph(String name) {
	        this.drawStyle = new SoDrawStyle();
	        this.drawStyle.pointSize.setIgnored(true);
	        this.drawStyle.lineWidth.setIgnored(true);
	        this.drawStyle.linePattern.setIgnored(true);
	        this.drawStyle.linePatternScaleFactor.setIgnored(true);
	        this.drawStyle.style.setValue(SoDrawStyle.Styles.INVISIBLE);

	        this.lineSet = new SoIndexedLineSet();

	        this.vertexProperty = new SoVertexProperty();
	        this.lineSet.vertexProperty.setValue(this.vertexProperty);

	        this.separator = new SoSeparator();
	        this.separator.setName(name);
	        this.separator.addChild(this.drawStyle);
	        this.separator.addChild(this.lineSet);
		}
		
		/**
		 * Scales alpha by the outer transparencyFactor and passes 1-alpha as transparency; for
		 * example alpha 1.0 with factor 0.75 gives transparency 0.25.
		 */
		private int packColor(SbColor c, float alpha) {
			alpha *= transparencyFactor;
			return c.getPackedValue(1-alpha);
		}
		
		/**
		 * True only when the graph is drawn and in CONTOURING mode; applyCellColors maps colors
		 * only if at least one graph needs them.
		 */
		public boolean isContouringEnabled() {
			return enabled && coloringType == MoMaterial.ColoringType.CONTOURING;
		}
		
		/**
		 * Uses the outer colorBuffer with the given binding when contouring and the buffer is
		 * non-empty. Otherwise it uses one packed uniform color if a material is set, or no colors
		 * at all, both bound OVERALL, so callers must fill colorBuffer before calling.
		 */
		public void setColors(SoVertexProperty.Bindings valuePerNode) {
			if (coloringType == MoMaterial.ColoringType.CONTOURING && colorBuffer != null && colorBuffer.length > 0) {
				vertexProperty.orderedRGBA.setValues(0, colorBuffer);
				vertexProperty.materialBinding.setValue(valuePerNode);
			} else {
				if (materialSet) {
					vertexProperty.orderedRGBA.set1Value(0, packColor(color, 1.0f));
				} else {
					vertexProperty.orderedRGBA.setNum(0);
				}
				
				vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
			}
		}

		/**
		 * Un-ignores the style field so it overrides the inherited draw style; a disabled graph
		 * gets INVISIBLE instead of the requested style.
		 */
		public void setDrawStyle(SoDrawStyle.Styles lines) {
			this.drawStyle.style.setIgnored(false);
			this.drawStyle.style.setValue(this.enabled ? lines : SoDrawStyle.Styles.INVISIBLE);
		}
	}
	/**
	 * The lines graph is a direct child of the separator, while the markers graph sits under the
	 * switch behind an unpickable pick style, so picking reaches only the lines.
	 */
	private MxLineSceneGraph linesGraph;
	private MxLineSceneGraph markersGraph;
	/**
	 * Created only when the constructor gets preferVertexIds; reset when geometry is rebuilt and
	 * given the mesh and state on every doAction.
	 */
	private MxFadingShader fadingShader;
	

	/**
	 * Rebuilds the out-of-date parts of the scene graph.
	 */
	public void updateSceneGraph(SoState state)
	{
	    // Nothing is drawn without an unstructured mesh; a curvilinear mesh reaches this point
	    // through its wrapper stored in unstructuredMesh.
	    if (this.unstructuredMesh == null) {
	      return;
	    }
	    
	    if (this.linesGraph.vertexProperty == null) {
	    	return;
	    }
	    
	    // With a draw style set, the markers switch shows its children and each graph takes its
	    // style, or INVISIBLE if disabled; otherwise the lines style is left to inherit and the
	    // markers are hidden.
	    if (this.styleSet)
	    {
	    	this.switchNode.whichChild.setValue(SoSwitch.SO_SWITCH_ALL);
	    	this.linesGraph.setDrawStyle(SoDrawStyle.Styles.LINES);
	    	this.markersGraph.setDrawStyle(SoDrawStyle.Styles.POINTS);
	    }
	    else
	    {
	    	this.linesGraph.drawStyle.style.setIgnored(true);
	    	this.switchNode.whichChild.setValue(SoSwitch.SO_SWITCH_NONE);
	    }
	    
	    MiLineTopologyExplicitI<MeXLineCell> topology = (MiLineTopologyExplicitI<MeXLineCell>) unstructuredMesh.getTopology();

	    long cellCount = topology.getNumCells();
	    
	    // Indices and vertices are rebuilt only if their own dirty flags are set inside these
	    // calls; colors only when colorsDirty.
	    this.updateCoordIndex(cellCount, topology);

	    this.updateGeometry(state);
	    
	    if (this.colorsDirty) {
	    	this.applyCellColors(state, cellCount, topology);
	    	this.colorsDirty = false;
	    }
    }

	/**
	 * Convert the scalar data to a packed array of colors depending on the
	 * data binding of the mesh.
	 */
	public void applyCellColors(SoState state, long cellCount, MiLineTopologyExplicitI<MeXLineCell> topology) {
		// Mapped colors are computed only when scalar data and a color mapping are present and at
		// least one graph is contouring; otherwise both graphs fall back to the uniform color or
		// none.
		MiColorMapping mapping = MoColorMappingElement.getColorMapping(state);
	    boolean needsContouring = this.linesGraph.isContouringEnabled() || this.markersGraph.isContouringEnabled();
	    if (this.scalarData == null || mapping == null || !needsContouring) {
	      this.colorBuffer = null;
	      this.linesGraph.setColors(SoVertexProperty.Bindings.OVERALL);
	      this.markersGraph.setColors(SoVertexProperty.Bindings.OVERALL);
	      return;
	    }

	    // Apply color settings according to data binding.
	    DataBinding dataBinding = this.scalarData.getBinding();
	    
	    // One color per living cell in cell order, the same order updateCoordIndex writes
	    // polylines, so PER_FACE binding pairs color i with polyline i. For example, cells 0 to 3
	    // with cell 2 dead give three colors, for cells 0, 1 and 3.
	    if (dataBinding == DataBinding.PER_CELL) {
	    	boolean hasDeadCells = topology.hasDeadCells();
	    	ArrayList<Integer> colorArray = new ArrayList<Integer>((int)cellCount);

	    	for (long i = 0; i < cellCount; i++) {
	    		if (hasDeadCells && topology.isDead(i)) {
	    			continue;
	    		}
	    		Color javaColor = (Color) mapping.getColor(scalarData.get(i));
	    		int value = ColorUtils.getPackedValueRGBA(javaColor);
	    		colorArray.add(value);
	    	}
	    	
	    	// Transfer colors to single array.
	    	int nbColors = colorArray.size();
	    	// Zero living cells leave colorBuffer null, so setColors then falls back to the
	    	// uniform color.
	    	this.allocateColorBuffer(nbColors);

	    	for (int i = 0; i < nbColors; ++i) {
	    		this.colorBuffer[i] = (int)colorArray.get(i);
	    	}

	    	// Declare binding mode for colors based on cell.
	    	this.linesGraph.setColors(SoVertexProperty.Bindings.PER_FACE);
	    	this.markersGraph.setColors(SoVertexProperty.Bindings.PER_FACE);

	    	// Cleared once setColors has used it; the field only carries colors into setColors.
	    	this.colorBuffer = null;

	    } else if (dataBinding == DataBinding.PER_NODE) {
	    	// One color per node, stored relative to the begin node id to line up with the vertex
	    	// array; begin 10 and end 15 fill slots 0 to 4 from nodes 10 to 14.
	    	long minNodeId = this.unstructuredMesh.getTopology().getBeginNodeId();
	    	long maxNodeId = this.unstructuredMesh.getTopology().getEndNodeId();
	    	int nodeCount = (int)(maxNodeId - minNodeId);

	    	// Allocate array for colors.
	        this.allocateColorBuffer(nodeCount);

	        // Fill the buffer.
	        for (long i = minNodeId; i < maxNodeId; i++) {
	    		Color javaColor = (Color) mapping.getColor(scalarData.get(i));
	    		int value = ColorUtils.getPackedValueRGBA(javaColor);
	    		this.colorBuffer[(int) (i - minNodeId)] = value;
	    	}

	    	// Assign values.
	        this.linesGraph.setColors(SoVertexProperty.Bindings.PER_VERTEX_INDEXED);
	        this.markersGraph.setColors(SoVertexProperty.Bindings.PER_VERTEX_INDEXED);

	        this.colorBuffer = null;

	    } else {
	    	// Other bindings get no mapped colors and take the uniform color path.
	    	this.colorBuffer = null;
	        this.linesGraph.setColors(SoVertexProperty.Bindings.OVERALL);
	        this.markersGraph.setColors(SoVertexProperty.Bindings.OVERALL);
	    }
	}

	/**
	 * Non-positive counts give null rather than an empty array, which setColors treats as no
	 * mapped colors.
	 */
	private void allocateColorBuffer(int nodeCount) {
    	if (nodeCount <= 0) {
	        this.colorBuffer = null;
	      } else {
	        this.colorBuffer = new int[nodeCount];
      }
	}
	
	/**
	 * Returns true if the scene graph needs to be updated for the given state.
	 */
	public boolean checkStateChanged(SoState state)
	{
		boolean stateChanged = false;
	    // isUpToDate is reached only when none of the flags is already set; it stores new time
	    // stamps and raises flags as a side effect.
	    if (this.topologyChanged ||
	      this.geometryDirty ||
	      this.colorsDirty ||
	      !this.isUpToDate()) {
	      stateChanged = true;
	    }

	    MiColorMapping mapping = MoColorMappingElement.getColorMapping(state);
	    // A missing mapping is recorded as -1, so adding or removing a mapping also marks colors
	    // dirty.
	    long mappingTimeStamp = (mapping == null) ? -1 : mapping.getTimeStamp();

	    if (this.colorMappingTimeStamp != mappingTimeStamp) {
	      this.colorMappingTimeStamp = mappingTimeStamp;
	      this.colorsDirty = true;
	      stateChanged = true;
	    }

	    // Material and draw-style changes force recoloring because setColors depends on coloring
	    // type, color, materialSet and transparencyFactor.
	    boolean materialChanged = updateMaterial(state);
	    if (materialChanged) {
	    	stateChanged = true;
	    	this.colorsDirty = true;
	    }
	    
	    return stateChanged;
	}
	
	/**
	 * Scratch array of packed RGBA colors, filled by applyCellColors and read by the inner
	 * setColors; it is null again once applyCellColors returns.
	 */
	public int[] colorBuffer;

	/**
	 * Whether the material element is set; without it the graphs carry no color of their own.
	 */
	private boolean materialSet;

	/**
	 * Opacity, 1 minus the material transparency, multiplied into the alpha of uniform colors.
	 */
	private float transparencyFactor;

	/**
	 * Constructor
	 */
	public MoLineMesh() {
		this(false);
	}
	
	/**
	 * Builds the fixed structure: bounding box first, then the lines separator, then a switch
	 * holding the optional fading shader program, an unpickable pick style and the markers
	 * separator. Stamps start at -1 and dirty flags true, so the first update after a mesh is set
	 * rebuilds every part.
	 */
	public MoLineMesh(boolean preferVertexIds) {
		super();
		    
	    this.visibleCellIds = new ArrayList<Long>();
	    
	    // Initialize dirty members.
	    this.unstructuredMesh = null;
	    this.curvilinearMesh = null;
	    this.scalarData = null;
	    this.tangentBuffer = null;
	    this.topologyTimeStamp = -1;
	    this.geometryTimeStamp = -1;
	    this.dataTimeStamp = -1;
	    this.colorMappingTimeStamp = -1;
	    this.geometryDirty = true;
	    this.colorsDirty = true;
	    this.topologyChanged = true;
	    this.boundingBox = new MxBBox();
	    
	    this.linesGraph = new MxLineSceneGraph(MoMeshDetail.decodeText(""));
	    this.markersGraph = new MxLineSceneGraph(MoMeshRepresentationDetail.decodeText(""));

	    this.fadingShader = null;

	    SoPickStyle pickStyle = new SoPickStyle();
	    pickStyle.style.setValue(SoPickStyle.Styles.UNPICKABLE);

	    this.switchNode = new SoSwitch();
	    this.switchNode.setName(MoMeshDetail.decodeText(""));
	    this.switchNode.whichChild.setValue(SoSwitch.SO_SWITCH_ALL);

	    this.curvilinearCellCount = 0;
	    this.boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);

	    if (preferVertexIds) {
	      this.fadingShader = new MxFadingShader();
	      this.switchNode.addChild(this.fadingShader.getProgram());
	    }

	    this.switchNode.addChild(pickStyle);
	    this.switchNode.addChild(this.markersGraph.separator);

	    this.separator.insertChild(this.boundingBox, 0);
	    this.separator.addChild(this.linesGraph.separator);
	    this.separator.addChild(this.switchNode);

	    this.materialSet = false;
	    
	    styleSet = false;
	    transparencyFactor = 1.0f;
	}

	// methods
	public void setTangentBuffer(ByteBuffer buffer, SoVertexProperty.Bindings binding)
	{
	    // The buffer is only stored here; it is attached to the tangent field the next time
	    // updateGeometry rebuilds geometry.
	    this.tangentBuffer = buffer;

	    this.linesGraph.vertexProperty.tangentBinding.setValue(binding);
	}
	
	/**
	 * Defaults to per-vertex indexed tangents.
	 */
	public void setTangentBuffer(ByteBuffer buffer) {
		setTangentBuffer(buffer, SoVertexProperty.Bindings.PER_VERTEX_INDEXED);
	}
	
	/**
	 * Node ids span begin to end, end excluded, and vertices are stored relative to begin,
	 * matching the offsets used by updateCoordIndex and the per-node colors.
	 */
	public void updateGeometry(SoState state) {
		MeXGeometryI geometry = this.unstructuredMesh.getGeometry();
		MeXLineTopologyExplicitI<MeXLineCell> topology = this.unstructuredMesh.getTopology();

		boolean isSegmentLineMesh = topology instanceof SegmentLineTopology;
		long minNodeId = topology.getBeginNodeId();
		long maxNodeId = topology.getEndNodeId();

		int nodeCount = (int)(maxNodeId - minNodeId);
	    // An empty node range clears vertices and tangents on each call whatever geometryDirty
	    // says, and reconnects the markers vertices to the lines field.
	    if (nodeCount == 0) {
	    	this.syncVertexConnections();
	    	this.linesGraph.vertexProperty.vertex.setNum(0);
	    	this.linesGraph.vertexProperty.tangent.setNum(0);
	    	this.boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
	    }
	    
	    // Apply geometry if it changed.
	    else if (this.geometryDirty) {
			this.boundingBox.updateBoundingBox(topology, geometry);
			
			// reset fading shader
			if (this.fadingShader != null)
			{
				this.fadingShader.reset();
			}

			this.geometryDirty = false;
		      
			// Geometry exposing vertex data is copied in bulk, except for segment topologies,
			// which go through per-node getCoord.
			if (geometry instanceof GeometryWithVertices && !isSegmentLineMesh) {
				VertexData data = ((GeometryWithVertices) geometry).getVertexData();
				// Bulk vertex data must hold exactly one entry per node in the range.
				if (geometry.getSize() != nodeCount) {
					throw new IllegalArgumentException(MoMeshRepresentationDetail.decodeText(""));
				}

				// A shared buffer is set on both graphs, so the markers field is disconnected
				// first; on the copy path the markers stay connected and only the lines field is
				// filled.
				if (data.hasBuffer()) {
					// Share the vertex buffer directly.
					this.markersGraph.vertexProperty.vertex.disconnect();
					this.linesGraph.vertexProperty.vertex.setValuesBuffer(((VertexBufferSource)data).getBuffer());
					this.markersGraph.vertexProperty.vertex.setValuesBuffer(((VertexBufferSource)data).getBuffer());
				}
				else {
					this.syncVertexConnections();
					this.linesGraph.vertexProperty.vertex.setNum(0);
					// The field is sized to the node count before editing, so the edit buffer
					// holds three floats per node.
					this.linesGraph.vertexProperty.vertex.setNum(nodeCount);
					FloatBuffer vertices = this.linesGraph.vertexProperty.vertex.startEditing();
					vertices.put(data.toArray());
					this.linesGraph.vertexProperty.vertex.finishEditing();
				}
			}
			else {
				this.syncVertexConnections();
				this.linesGraph.vertexProperty.vertex.setNum(0);
				this.linesGraph.vertexProperty.vertex.setNum(nodeCount);
				FloatBuffer vertices = this.linesGraph.vertexProperty.vertex.startEditing();

				double[] point;
				// Each coordinate component is narrowed from double to float.
				for (long i = minNodeId; i < maxNodeId; ++i)
				{
					point = geometry.getCoord(i);
					vertices.put((float)point[0]);
					vertices.put((float)point[1]);
					vertices.put((float)point[2]);
				}
				
				this.linesGraph.vertexProperty.vertex.finishEditing();
			}

			// Add tangents if any.
			if (tangentBuffer != null) {
				this.linesGraph.vertexProperty.tangent.setValuesBuffer(tangentBuffer);
			}
		}
	}
	
	/**
	 * Reconnects the markers vertices to the lines field if a shared buffer had disconnected it;
	 * an existing connection is left alone.
	 */
	private void syncVertexConnections() {
		if (this.markersGraph.vertexProperty.vertex.getNumConnections() == 0) {
		    this.markersGraph.vertexProperty.vertex.connectFrom(
		      this.linesGraph.vertexProperty.vertex
		    );
		  }
	}
	
	/**
	 * Returns the mesh as the caller gave it: in curvilinear mode the original source, not the
	 * unstructured wrapper.
	 */
	public MiMesh getMesh() {
	    switch (this.meshType) {
	    case LINE_MESH_UNSTRUCTURED:
	      return this.unstructuredMesh;
	    case LINE_MESH_CURVILINEAR:
	      return this.curvilinearMesh.getSourceMesh();
	    default:
	      return null;
	    }
	}
	
	/**
	 * callback for ray intersection
	 */
	@Override
	public void rayPick(SoRayPickAction action) {
	    // Call base implementation
	    super.rayPick(action);

	    SoPickedPoint pickedPoint;
	    int i=0;
	    // Walks the unsorted picked points until null, replacing each SoLineDetail with a
	    // mesh-level detail for the tail node of the full path; other details are kept.
	    while ( (pickedPoint = action.getUnsortedPickedPoint(i++)) != null)
	    {
	    	SoDetail detail = pickedPoint.getDetail();
	    	if (detail instanceof SoLineDetail)
	    	{
	    		SoGeneralPath fullPath = pickedPoint.getPath().full;
	    		SoDetail pickDetail = this.createPickDetail(fullPath.getTail(), (SoLineDetail)detail);
	    		if (null != pickDetail) {
	    			pickedPoint.setDetail(pickDetail, fullPath.getTail());
	    		}
	    	}
	    }
	}

	/// Creates a detail object in pickAction callback
	public SoDetail createPickDetail(SoNode node, SoLineDetail detail) {
		// Determine what to do based on the actual mesh node
	    if (node == this.linesGraph.lineSet) {
	    	// Only hits on the lines set get a detail; any other node returns null.
	    	MoLineMeshDetail meshDetail = null;
	    	
	    	// The unstructured mesh detail is built only when the topology maps back to input
	    	// cells; otherwise the line detail receives null.
	    	if (this.unstructuredMesh != null && this.unstructuredMesh.getTopology().hasInputCellMapping()) {
	    		meshDetail = new UnstructuredLineDetail(this.unstructuredMesh, this.scalarData);
	      	}
		    
			MoLineDetail primDetail = null;
	    // The source mesh type picks the line detail class; any other type yields null, so rayPick
	    // keeps the original detail.
	    switch(this.meshSource.getMeshType()) {
	    case VOLUME_MESH_HEXAHEDRON_IJK:
	      primDetail = new LineDetailIjkInput(detail, this.meshSource,
	        this.visibleCellIds, meshDetail);
	      break;

	    case VOLUME_MESH_UNSTRUCTURED:
	    case SURFACE_MESH_UNSTRUCTURED:
		  primDetail = new LineDetailI(detail, this.meshSource,
	          this.visibleCellIds, meshDetail);
	      break;
	    default:
	      break;
	    }

	      	return primDetail;
	    }

	    return null;
	}
	
	/**
	 * action to be applied on the node.
	 */
	@Override
	public void doAction(SoAction action)
	{
	    // The update check runs on every traversal before the base class handles the action; with
	    // no mesh set, nothing is done.
	    if (this.unstructuredMesh != null || this.curvilinearMesh != null) {
	      SoState state = action.getState();
	      boolean stateChanged = checkStateChanged(state);

	      if (stateChanged) {
	        updateSceneGraph(state);
	      }

	      if (this.fadingShader != null) {
	    	  // The fading shader receives the mesh and the current state on every traversal.
	    	  this.fadingShader.set(this.unstructuredMesh, state);
	        }

	      super.doAction(action);
	    }
	}

	/**
	 * A null mesh clears everything. Otherwise a new mesh reference dirties topology and geometry
	 * and a new scalar set dirties colors; changes are found by reference, so edits inside the
	 * same objects are caught by time stamps in isUpToDate.
	 */
	public void setUnstructuredMesh(
		MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> mesh, 
		MeXScalardSetI pData,
		MeshCellDetail sourceMesh) {	
	    if (mesh == null) {
	    	this.resetCache();
	    	return;
	    }
	    
	    boolean colorOrTopoChanged = false;

	    if (this.unstructuredMesh != mesh) {
	    	this.unstructuredMesh = mesh;
	    	this.topologyChanged = true;
	    	this.geometryDirty = true;
	    	colorOrTopoChanged = true;
	    }

	    if (this.scalarData != pData) {
	    	this.scalarData = pData;
	    	this.colorsDirty = true;
	    	colorOrTopoChanged = true;
	    }

	    // isUpToDate here also stores the new time stamps and raises flags before touch notifies
	    // the scene graph.
	    if (!this.isUpToDate() || colorOrTopoChanged) {
	    	this.touch();
	    }

	    // setCurvilinearMesh overwrites this type after calling this method.
	    this.meshType = MoMeshVizDataMapping.MeshType.LINE_MESH_UNSTRUCTURED;
	    this.meshSource = sourceMesh;
	}
	
	/**
	 * Wraps the curvilinear mesh and feeds the wrapper through setUnstructuredMesh, so a newly
	 * built wrapper counts as a new mesh and forces topology and geometry rebuilds.
	 */
	public void setCurvilinearMesh(MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> mesh, 
			MeXScalardSetI pData,
			MeshCellDetail sourceMesh) {	
		// Reset cache if mesh is null.
	    if (mesh == null) {
	    	this.resetCache();
	    	return;
	    }

	    // Clear any previous curvilinear setup.
	    if (this.meshType != MoMeshVizDataMapping.MeshType.LINE_MESH_CURVILINEAR) {
	    	this.curvilinearMesh = null;
	    }

	    // Keep the unstructured wrapper while the source mesh and its cell count stay the same.
	    if (this.meshType == MoMeshVizDataMapping.MeshType.LINE_MESH_CURVILINEAR &&
	      mesh.getTopology().getNumCells() == this.curvilinearCellCount && (this.curvilinearMesh == null || this.curvilinearMesh.getSourceMesh() == mesh)) {
	    	this.curvilinearMesh.getSourceMesh();
	    } else {
	    	// A change of mode, cell count or source mesh builds a new wrapper.
	    	this.curvilinearMesh = new CurvilinearLineMesh(mesh);
	    }

	    this.setUnstructuredMesh(
	      (MeXLineMeshUnstructured) this.curvilinearMesh,
	      pData,
	      sourceMesh
	    );

	    // Set after setUnstructuredMesh, which had set the type to unstructured.
	    this.meshType = MoMeshVizDataMapping.MeshType.LINE_MESH_CURVILINEAR;
	    this.curvilinearCellCount = mesh.getTopology().getNumCells();
	}

	@Override
	public void resetCache() {
	    // Already empty, so there is nothing to clear.
	    if (this.meshType == MoMeshVizDataMapping.MeshType.UNDEFINED_MESH) {
	      return;
	    }

	    this.meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	    this.meshSource = null;

	    this.visibleCellIds.clear();

	    // Initialize dirty members.
	    this.unstructuredMesh = null;
	    this.curvilinearMesh = null;
	    this.scalarData = null;
	    this.tangentBuffer = null;
	    this.topologyTimeStamp = -1;
	    this.geometryTimeStamp = -1;
	    this.dataTimeStamp = -1;
	    this.colorMappingTimeStamp = -1;
	    this.geometryDirty = true;
	    this.colorsDirty = true;
	    this.topologyChanged = true;
	    
	    // The markers fields are reconnected to the lines fields before the lines fields are
	    // emptied, so both graphs end up empty.
	    this.syncCoordIndexConnections();
	    this.syncVertexConnections();
	    this.linesGraph.vertexProperty.vertex.setNum(0);
	    this.linesGraph.vertexProperty.tangent.setNum(0);
	    this.linesGraph.lineSet.coordIndex.setNum(0);
	    this.linesGraph.vertexProperty.orderedRGBA.setNum(0);
	    this.markersGraph.vertexProperty.orderedRGBA.setNum(0);
	    this.linesGraph.vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
	    this.markersGraph.vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
	    this.boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);

	    if (this.fadingShader != null) {
	        this.fadingShader.reset();
	      }
	  }

	private void syncCoordIndexConnections() {
		if (this.markersGraph.lineSet.coordIndex.getNumConnections() == 0) {
	      this.markersGraph.lineSet.coordIndex.connectFrom(
	        this.linesGraph.lineSet.coordIndex
	      );
	    }
		
	}

	/**
	 * Builds the polyline index list relative to the begin node id, with -1 ending each cell.
	 * visibleCellIds is cleared on each call and refilled only by a rebuild with dead cells.
	 */
	public void updateCoordIndex(long cellCount, MiLineTopologyExplicitI<MeXLineCell> topology) {
	    this.visibleCellIds.clear();

	    // Zero cells empty the index field on each call, whatever topologyChanged says.
	    if (cellCount == 0) {
	    	this.syncCoordIndexConnections();
	    	this.linesGraph.lineSet.coordIndex.setNum(0);
	    }

	    // Fill the coordinate index buffer.
	    else if (this.topologyChanged) {
	    	this.topologyChanged = false;

	    	boolean isSegmentLineMesh = topology instanceof SegmentLineTopology;
	    	boolean isIndexedTopology = topology instanceof IndexedLineTopology;
	    	
			// Indexed topologies supply a ready index list, used as a shared buffer or copied;
			// visibleCellIds stays empty on this path.
			if (isIndexedTopology) {
				IndexedLineTopology indexedLineTopology = (IndexedLineTopology) topology;
				CoordIndexSource ciSource = indexedLineTopology.getCoordIndexSource();
				if (ciSource.hasBuffer()) {
					// Share the index buffer directly.
					markersGraph.lineSet.coordIndex.disconnect();
					linesGraph.lineSet.coordIndex.setValuesBuffer(((IndexBufferSource)ciSource).getBuffer());
					markersGraph.lineSet.coordIndex.setValuesBuffer(((IndexBufferSource)ciSource).getBuffer());
				}
				else {
					syncCoordIndexConnections();
					linesGraph.lineSet.coordIndex.setNum(0);
							
					int[] rawIndices = ciSource.toArray();

					int cnt = rawIndices.length;
					linesGraph.lineSet.coordIndex.setNum(cnt);
					IntBuffer buffer = linesGraph.lineSet.coordIndex.startEditing();
					buffer.put(rawIndices);
					linesGraph.lineSet.coordIndex.finishEditing();
						
				}
			}
			else {
				ArrayList<Integer> indices = new ArrayList<Integer>();
				boolean hasDeadCells = topology.hasDeadCells();
	    	
				long firstNodeIndex = topology.getBeginNodeId();
	    	
				// Keep available cells in a list.
		    	if (hasDeadCells) {
		    		// Dead cells are skipped and the ids of kept cells recorded, in the same order
		    		// as the PER_CELL colors.
		    		for (long i = 0; i < cellCount; ++i) {
		        		if (topology.isDead(i)) {
		        			continue;
		      	    	}

		        		MiLineCell cell = topology.getCell(i);
		        		this.appendCellIndices(cell, firstNodeIndex, indices, isSegmentLineMesh);
		    	    	visibleCellIds.add(i);
		    		}
	    		}
		    	
		    	// Dump all cells.
		    	else {
		    		// Without dead cells every cell is written and no ids are recorded.
		    		for (long i = 0; i < cellCount; ++i) {
		        		MiLineCell cell = topology.getCell(i);
		        		this.appendCellIndices(cell, firstNodeIndex, indices, isSegmentLineMesh);
		    	    }    
	    	   }
	    
			// Set coord index buffers.
			syncCoordIndexConnections();
			linesGraph.lineSet.coordIndex.setNum(0);
		          
			int nbIndices = indices.size();
					linesGraph.lineSet.coordIndex.setNum(nbIndices);
			IntBuffer buffer = linesGraph.lineSet.coordIndex.startEditing();
	    	for (int indice : indices) {
	    		buffer.put(indice);
	    	}
	    	linesGraph.lineSet.coordIndex.finishEditing();
	    }
		}
	}
	
	
	/**
	 * For example, a cell with node ids 12, 13, 14 and begin node 10 appends 2, 3, 4, -1; a
	 * segment cell writes only its first two nodes.
	 */
	private void appendCellIndices(MiLineCell cell, long firstNodeIndex, ArrayList<Integer> indices, boolean isSegmentLineTopology) {
		int nbNodes = cell.getNumNodes();
	    if (!isSegmentLineTopology) {
	    	for (int j = 0; j < nbNodes; ++j) {
	    		indices.add((int)(cell.getNodeIndex(j) - firstNodeIndex));
	    	}
	    	indices.add(-1);
	    }
	    else {
	    	SegmentLineCell segmentCell = (SegmentLineCell) cell;
			indices.add((int)(segmentCell.getNodeIndex(0) - firstNodeIndex));
			indices.add((int)(segmentCell.getNodeIndex(1) - firstNodeIndex));
	    	indices.add(-1);
	    }
	}
	
	/**
     * Reads material and draw style from the state; returns true if they changed.
     */
  public boolean updateMaterial(SoState state) {
    // Extract material property.
	MoMaterialElement.Material materialProperty = MoMaterialElement.getMaterial(state);
	// isSet becomes materialSet, which makes setColors choose between a uniform color and no
	// color.
	boolean enabled = materialProperty.isSet;

	// Stored as opacity; transparency 0.3 gives 0.7.
	float alpha = 1f - materialProperty.transparency;
	
	// and apply if changed.
	SbColor linesColor = materialProperty.lineColor;
	SbColor markersColor = materialProperty.markerColor;

	boolean stateChanged = false;

	// Handle material.
	if (this.materialSet != enabled ||
			this.transparencyFactor != alpha) {
	  this.materialSet = enabled;
	  this.transparencyFactor = alpha;
	  stateChanged = true;
	}

	// A change of coloring type or color in either graph counts as one change and updates both
	// graphs.
	if (this.linesGraph.coloringType != materialProperty.lineColoring ||
	    !this.linesGraph.color.equals(linesColor) ||
	    this.markersGraph.coloringType != materialProperty.markerColoring ||
	    !this.markersGraph.color.equals(markersColor)) {
	  this.linesGraph.coloringType = materialProperty.lineColoring;
	  this.linesGraph.color = linesColor;
	  this.markersGraph.coloringType = materialProperty.markerColoring;
	  this.markersGraph.color = markersColor;
	  stateChanged = true;
	}

	// Handle draw style.
	MoDrawStyleElement.DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);
	boolean styleSet = drawStyle.isSet;
	// Lines are drawn when edges are shown, or, with no draw style set, when solid display is on;
	// markers follow displayPoints.
	boolean surfaceMode = drawStyle.displayEdges || (!drawStyle.isSet && drawStyle.displaySolid);

	if (styleSet != this.styleSet ||
			surfaceMode != this.linesGraph.enabled ||
			drawStyle.displayPoints != this.markersGraph.enabled) {
	  this.styleSet = styleSet;
	  this.linesGraph.enabled = surfaceMode;
	  this.markersGraph.enabled = drawStyle.displayPoints;
	  stateChanged = true;
	}
	
	return stateChanged;
  }
  
  /**
   * Compares the topology, geometry and data time stamps with the stored ones, storing new values
   * and raising the matching flags, and returns false if any differed. A topology change also
   * dirties colors, whose per-cell and per-node layout depends on it; null scalar data counts as
   * stamp -1.
   */
  private boolean isUpToDate() {
	  boolean needsUpdate = false;
	  if (null != this.unstructuredMesh) {
	    // Regenerate geometry if changed in the original mesh.
	    long inputTimeStamp = ((MeXLineTopologyExplicitI)this.unstructuredMesh.getTopology()).getTimeStamp();
	    long inputGeometryStamp = this.unstructuredMesh.getGeometry().getTimeStamp();
	
	    if (inputTimeStamp != this.topologyTimeStamp) {
	      this.topologyChanged = true;
	      this.colorsDirty = true;
	      needsUpdate = true;
	      this.topologyTimeStamp = inputTimeStamp;
	    }
	
	    if (inputGeometryStamp != this.geometryTimeStamp) {
	      this.geometryDirty = true;
	      needsUpdate = true;
	      this.geometryTimeStamp = inputGeometryStamp;
	    }
	
	    long inputDataTimeStamp = (this.scalarData == null) ? -1 : this.scalarData.getTimeStamp();
	
	    if (inputDataTimeStamp != this.dataTimeStamp) {
	      this.colorsDirty = true;
	      needsUpdate = true;
	      this.dataTimeStamp = inputDataTimeStamp;
	    }
	  } 

	  return !needsUpdate;
	}
}
