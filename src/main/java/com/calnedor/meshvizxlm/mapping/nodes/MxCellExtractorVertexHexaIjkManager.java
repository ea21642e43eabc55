/*
 * Manages cell extraction on a vertex-hexahedron IJK mesh and turns the extracted surface into
 * cell labels. The constructor builds the IJK cell extractor from the given mesh.
 * getDisplayNamesOf walks the extracted surface cells, maps each source cell number back to its i,
 * j, k indices and places that cell's string at the hexahedron's center. getStringSetFor returns
 * null, and getDisplayNames returns an empty list.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiStringSet;
import com.calnedor.meshvizxlm.mesh.data.MiStringSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.CellIndexer;
import unnamed.HexCellCenter;

public class MxCellExtractorVertexHexaIjkManager<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends MxCellExtractorIjkManager {

	/**
	 * The mesh.
	 */
	private MiVolumeMeshVertexHexahedronIjk<T, G> mesh;

	/**
	 * Create a new node manager for a vertex hexahedron ijk mesh.
	 *
	 * @param mesh	Mesh model.
	 */
	public MxCellExtractorVertexHexaIjkManager(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
		this.mesh = mesh;
		// Fills the inherited ijkExtractor field from the same mesh whose topology and geometry
		// the label lookup below reads.
		this.ijkExtractor = MiCellExtractIjk.getNewInstance(this.mesh);
	}

	/**
	 * Returns null.
	 *
	 * @param state	CalneDor state.
	 *
	 * @return null
	 */
	@Override
	public MiStringSet getStringSetFor(SoState state) {
		return null;
	}

	/**
	 * An accessor for the mesh display names.
	 */
	@Override
	public List<DisplayName> getDisplayNamesOf(MiStringSet gridStringSet) {
		// Use the surface mesh for faster operations
		MeXSurfaceMeshUnstructured surfaceMesh = getMesh();
		List<DisplayName> displayNames = new ArrayList<>();
		if (surfaceMesh != null) {
			MiStringSetIjk coordStringSet;
			if (gridStringSet == null) {
				// With no string set given, a default IJK string set is used, so a label is still
				// added for each cell.
				coordStringSet = new DefaultStringSetIjk();
			} else {
				coordStringSet = (MiStringSetIjk) gridStringSet;
			}

			MiTopologyIjk topo = mesh.getTopology();
			MiGeometryHexahedronIjk geom = mesh.getGeometry();
			CellIndexer cellIndexer = new CellIndexer(topo.getNumCellsI(),
				topo.getNumCellsJ());
			MeXTopologyI surfaceTopology = (MeXTopologyI) surfaceMesh.getTopology();

			// Loop on all cells
			long cellCnt = surfaceTopology.getNumCells();
			long lastCellNo = -1;
			HexCellCenter ctr = new HexCellCenter();
			// The index array and the center helper are reused for every cell rather than
			// allocated inside the loop.
			int[] i_j_k = new int[3];
			for (int i2 = 0; i2 < cellCnt; i2++) {
				long cellNum = surfaceTopology.getInputCellIdI(i2);
				// Several surface cells in a row can come from one input cell; comparing with the
				// previous id gives one label per run, so input ids 7, 7, 9 yield two labels.
				if (lastCellNo != cellNum) {
					cellIndexer.map(cellNum, i_j_k);
					ctr.setIndices(geom, i_j_k[0], i_j_k[1], i_j_k[2]);
					displayNames.add(new DisplayName(coordStringSet.get(i_j_k[0], i_j_k[1], i_j_k[2]), ctr.getCenter()));

					lastCellNo = cellNum;
				}
			}
		}
		return displayNames;
	}

	/**
	 * An accessor for the mesh display names.
	 */
	@Override
	public List<DisplayName> getDisplayNames(MiStringSet gridStringSet, float scale, boolean scaleBoudingBox, double translateFactor) {
		// Per-node labels are not produced for this mesh type.
		return new ArrayList<>();
	}
}
