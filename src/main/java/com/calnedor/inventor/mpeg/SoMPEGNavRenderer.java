/*
 * Extends the MPEG renderer with a camera and a switch for adjusting frames per second. Every
 * accessor forwards this object's native handle to a static native method. Object arguments go in
 * as their native handles, and the camera comes back out through ObjectManager.
 */
package com.calnedor.inventor.mpeg;

public class SoMPEGNavRenderer extends com.calnedor.inventor.mpeg.SoMPEGRenderer {

	private static native void adjustNumFramesPerSecondImpl(long self_handle, boolean val);

	private static native boolean isAdjustedNumFramesPerSecondImpl(long self_handle);

	private static native long ctorImpl(long scene_handle);

	private static native void setCameraImpl(long self_handle, long camera_handle);

	private static native long getCameraImpl(long self_handle);

	protected SoMPEGNavRenderer(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		this.initializeFields();
	}

	public SoMPEGNavRenderer(com.calnedor.inventor.nodes.SoNode scene) {
		// A null scene is sent to native construction as ZeroHandle rather than dereferenced.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl((scene != null) ? (scene.getNativeResourceHandle().longValue()) : (com.calnedor.inventor.Inventor.ZeroHandle)));
	}

	public boolean isAdjustedNumFramesPerSecond() {
		return isAdjustedNumFramesPerSecondImpl(this.getNativeResourceHandle());
	}

	public void adjustNumFramesPerSecond(boolean val) {
		adjustNumFramesPerSecondImpl(this.getNativeResourceHandle(), val);
		return;
	}

	public void setCamera(com.calnedor.inventor.nodes.SoCamera camera) {
		// A null camera is passed as ZeroHandle.
		setCameraImpl(this.getNativeResourceHandle(), ((camera != null) ? (camera.getNativeResourceHandle().longValue()) : (com.calnedor.inventor.Inventor.ZeroHandle)));
		return;
	}

	public com.calnedor.inventor.nodes.SoCamera getCamera() {
		// The returned handle is mapped to its managed SoCamera through ObjectManager, so the Java
		// object matches the native camera currently set.
		return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoCamera.class, getCameraImpl(this.getNativeResourceHandle()));
	}
}

//eof SoMPEGNavRenderer.java
