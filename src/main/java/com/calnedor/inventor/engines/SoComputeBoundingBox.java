package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFPath;

/**
 * This engine computes the bounding box of the scene graph given by the node or path field.
 * 
 * @see SoSFPath
 * @see SoSFNode
*/
public class SoComputeBoundingBox extends SoEngine {
	// Datamembers
	/**
	 * The top of the graph for which we want the bounding box.
	 **/
	public final SoSFNode node;
	/**
	 * Object to compute bounding box for
	 **/
	public final SoSFPath path;
	/**
	 * Bounding box minimum
	 **/
	public final SoEngineOutput min;
	/**
	 * Bounding box maximum
	 **/
	public final SoEngineOutput max;
	/**
	 * The center of the computed bounding box
	 **/
	public final SoEngineOutput boxCenter;
	/**
	 * The center of the object
	 **/
	public final SoEngineOutput objectCenter;
	// Native method and constructor declarations
	private static native void getViewportRegionImpl(long nativeResourceHandle, long nativeResourceHandle_viewportRegion);
	private static native long ctorImpl();
	private static native void setViewportRegionImpl(long nativeResourceHandle, long nativeResourceHandle_viewportRegionToSet);
	private static native long getObjectCenterFieldHandle(long nativeResourceHandle);
	private static native long getBoxCenterFieldHandle(long nativeResourceHandle);
	private static native long getMaxFieldHandle(long nativeResourceHandle);
	private static native long getMinFieldHandle(long nativeResourceHandle);
	protected SoComputeBoundingBox(ConstructorCommand creation, long nativeResourceHandle) {
		super(creation, nativeResourceHandle);
		initializeFields();
		// node and path are both inputs naming the graph whose bounding box is computed.
		node = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "node"));
		path = ObjectManager.getManagedObjectFor(SoSFPath.class, getFieldHandle(getNativeResourceHandle(), "path"));
		
	// Outputs come from their own native getters, not from a name lookup.
	min = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getMinFieldHandle(getNativeResourceHandle()));
	max = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getMaxFieldHandle(getNativeResourceHandle()));
	boxCenter = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getBoxCenterFieldHandle(getNativeResourceHandle()));
	objectCenter = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getObjectCenterFieldHandle(getNativeResourceHandle()));
	}
	// Static Class Methods
	static native String getClassTypeId();
	// Constructor
	public SoComputeBoundingBox() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Get the viewport region used for the computation
	 **/
	public SbViewportRegion getViewportRegion() {
		// A new region is allocated on every call and filled in by the native engine. To change
		// the region the engine uses, pass one to setViewportRegion.
		SbViewportRegion viewportRegion = new SbViewportRegion();	
		getViewportRegionImpl(getNativeResourceHandle(), viewportRegion.getNativeResourceHandle());
		return viewportRegion;
	}

	/**
	 * Set the viewport region used for the computation
	 **/
	public void setViewportRegion(SbViewportRegion viewportRegionToSet) {
		// A null region is sent as ZeroHandle, so the native side decides what happens.
		setViewportRegionImpl(getNativeResourceHandle(), (null != viewportRegionToSet ? viewportRegionToSet.getNativeResourceHandle() : ZeroHandle));
	}
}
