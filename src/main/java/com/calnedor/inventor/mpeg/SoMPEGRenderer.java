/*
 * Records a scene graph into an MPEG file through a native renderer. Each public method forwards
 * this object's native handle, plus converted arguments, to a static native method. Objects go in
 * as native handles, with ZeroHandle for null, and value types go in as their backing arrays.
 * Getters either wrap returned handles through ObjectManager or fill a newly allocated value
 * object. Ownership of the native object depends on the constructor command handled in
 * createHandleForNativeResource.
 */
package com.calnedor.inventor.mpeg;

public class SoMPEGRenderer extends com.calnedor.inventor.Inventor {

	/**
	 * Each constant's integer is read from native code when the enum class is initialised, not
	 * fixed in Java.
	 */
	public static enum Components implements com.calnedor.inventor.IntegerValuedEnum {

		LUMINANCE (getLUMINANCE()),
		LUMINANCE_TRANSPARENCY (getLUMINANCETRANSPARENCY()),
		RGB (getRGB()),
		RGB_TRANSPARENCY (getRGBTRANSPARENCY());


		private static native int getLUMINANCENative();

		private Components(int value) {
			this.value = value;
		}

		private static int getRGBTRANSPARENCY() {
			// checkInit runs before each native getter because the constants are built during
			// class initialisation, before any other native call may have happened.
			com.calnedor.inventor.internal.JniInitializer.checkInit();
			return getRGBTRANSPARENCYNative();
		}

		private static native int getRGBTRANSPARENCYNative();

		private static int getRGB() {
			com.calnedor.inventor.internal.JniInitializer.checkInit();
			return getRGBNative();
		}

		private static native int getRGBNative();

		private static int getLUMINANCETRANSPARENCY() {
			com.calnedor.inventor.internal.JniInitializer.checkInit();
			return getLUMINANCETRANSPARENCYNative();
		}

		private static native int getLUMINANCETRANSPARENCYNative();

		private static int getLUMINANCE() {
			com.calnedor.inventor.internal.JniInitializer.checkInit();
			return getLUMINANCENative();
		}

		private int value;

		public int getValue() {
			return this.value;
		}

		/**
		 * Maps a native integer back to its constant through the shared helper; getComponents
		 * relies on this to turn the native result into an enum.
		 */
		public static Components valueOf(int intValue) {
			return com.calnedor.inventor.IntegerValuedEnumHelper.<Components>fromIntValue(Components.class, intValue);
		}
	}


	/**
	 * Owning handle whose deleteNativeHandle frees the native renderer through
	 * deleteNativeHandleImpl.
	 */
	private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {

		protected void deleteNativeHandle(long handle) {
			deleteNativeHandleImpl(handle);
		}

		private static native void deleteNativeHandleImpl(long handle);

		static {
			com.calnedor.inventor.internal.JniInitializer.checkInit();
		}

		public NativeResourceHandle(com.calnedor.inventor.Inventor parent, long nativeResourceHandle, com.calnedor.inventor.Inventor.ConstructorCommand command) {
			super(parent, nativeResourceHandle, command);
		}

	}

	@Override
	protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand callFlag, long handle) {
		// Only CreateInstance gets the deleting handle defined above; any other command gets the
		// general NativeResourceHandle.
		if (callFlag != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, callFlag);
		}
		return new com.calnedor.inventor.mpeg.SoMPEGRenderer.NativeResourceHandle(this, handle, callFlag);
	}

	private static native void setComponentsImpl(long self_handle, int comp);

	private static native long getSceneGraphImpl(long self_handle);

	private static native int getNumFramesPerSecondImpl(long self_handle);

	private static native void setSceneGraphImpl(long self_handle, long scene_handle);

	private static native void addFrameImpl(long self_handle, byte[] buffer);

	private static native int getComponentsImpl(long self_handle);

	private static native void setShareContextImpl(long self_handle, long ctx_handle);

	private static native void setNumFramesPerSecondImpl(long self_handle, float fps);

	private static native long getGLRenderActionImpl(long self_handle);

	private static native void setGLRenderActionImpl(long self_handle, long action_handle);

	private static native float getCompressionRateImpl(long self_handle);

	private static native void getBackgroundColorImpl(long self_handle, float[] col);

	private static native void setBitPerSecImpl(long self_handle, float bits_sec);

	private static native void setBackgroundColorImpl(long self_handle, float[] color);

	private static native void setCompressionRateImpl(long self_handle, float rate);

	private static native void setViewerIsIdleImpl(long self_handle, boolean isIdle);

	private static native boolean openFileImpl(long self_handle, String fileName, int timeMsecs);

	private static native boolean isViewerIdleImpl(long self_handle);

	private static native long ctorImpl();

	private static native void closeFileImpl(long self_handle);

	private static native void getShareContextImpl(long self_handle, long ctx_handle);

	private static native void getSizeImpl(long self_handle, short[] size);

	private static native void recordImpl(long self_handle);

	private static native void setSizeImpl(long self_handle, short[] size);

	private static native void pauseImpl(long self_handle);

	private static native void stopImpl(long self_handle);

	private static native boolean isRecordingImpl(long self_handle);

	protected SoMPEGRenderer(com.calnedor.inventor.Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		// initializeFields runs after the superclass has set up the native handle.
		this.initializeFields();
	}

	public boolean openFile(String fileName) {
		// Uses a default timeMsecs of 10000.
		return this.openFile(fileName, 10000);
	}

	public void setSize(com.calnedor.inventor.SbVec2s size) {
		// The size goes in as its backing array, or as null when no size is given.
		setSizeImpl(this.getNativeResourceHandle(), ((size != null) ? (size.array) : (null)));
		return;
	}

	public void stop() {
		stopImpl(this.getNativeResourceHandle());
		return;
	}

	public boolean isRecording() {
		return isRecordingImpl(this.getNativeResourceHandle());
	}

	public void setViewerIsIdle(boolean isIdle) {
		setViewerIsIdleImpl(this.getNativeResourceHandle(), isIdle);
		return;
	}

	public void closeFile() {
		closeFileImpl(this.getNativeResourceHandle());
		return;
	}

	public boolean isViewerIdle() {
		return isViewerIdleImpl(this.getNativeResourceHandle());
	}

	public boolean openFile(String fileName, int timeMsecs) {
		return openFileImpl(this.getNativeResourceHandle(), fileName, timeMsecs);
	}

	public SoMPEGRenderer() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	public void pause() {
		pauseImpl(this.getNativeResourceHandle());
		return;
	}

	public int getNumFramesPerSecond() {
		return getNumFramesPerSecondImpl(this.getNativeResourceHandle());
	}

	public void setBackgroundColor(com.calnedor.inventor.SbColor color) {
		// The colour goes in as its backing float array, or as null.
		setBackgroundColorImpl(this.getNativeResourceHandle(), ((color != null) ? (color.array) : (null)));
		return;
	}

	public void setNumFramesPerSecond(float fps) {
		setNumFramesPerSecondImpl(this.getNativeResourceHandle(), fps);
		return;
	}

	public com.calnedor.inventor.SbColor getBackgroundColor() {
		// A fresh SbColor is allocated, and native code writes into its array, so each call
		// returns a new object.
		com.calnedor.inventor.SbColor color = new com.calnedor.inventor.SbColor();
		getBackgroundColorImpl(this.getNativeResourceHandle(), color.array);
		return color;
	}

	public void setBitPerSec(float bits_sec) {
		setBitPerSecImpl(this.getNativeResourceHandle(), bits_sec);
		return;
	}

	/**
	 * Holds the Java action last passed to setGLRenderAction, which keeps it reachable as long as
	 * this renderer refers to it.
	 */
	private com.calnedor.inventor.actions.SoGLRenderAction m_ra_setGLRenderAction;
	public void setGLRenderAction(com.calnedor.inventor.actions.SoGLRenderAction action) {
		this.m_ra_setGLRenderAction = action;
		// The field is set before the native call; a null action is sent as ZeroHandle.
		setGLRenderActionImpl(this.getNativeResourceHandle(), ((action != null) ? (action.getNativeResourceHandle().longValue()) : (com.calnedor.inventor.Inventor.ZeroHandle)));
		return;
	}

	public com.calnedor.inventor.actions.SoGLRenderAction getGLRenderAction() {
		// Returns the managed object for whatever handle the native side reports, not the stored
		// field.
		return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.actions.SoGLRenderAction.class, getGLRenderActionImpl(this.getNativeResourceHandle()));
	}

	public void setCompressionRate(float rate) {
		setCompressionRateImpl(this.getNativeResourceHandle(), rate);
		return;
	}

	public com.calnedor.inventor.nodes.SoNode getSceneGraph() {
		return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoNode.class, getSceneGraphImpl(this.getNativeResourceHandle()));
	}

	public com.calnedor.inventor.SbVec2s getSize() {
		// As with getBackgroundColor, a new SbVec2s is allocated and native code fills its array.
		com.calnedor.inventor.SbVec2s size = new com.calnedor.inventor.SbVec2s();
		getSizeImpl(this.getNativeResourceHandle(), size.array);
		return size;
	}

	public void record() {
		recordImpl(this.getNativeResourceHandle());
		return;
	}

	public void setComponents(com.calnedor.inventor.mpeg.SoMPEGRenderer.Components comp) {
		// comp must not be null, because it is dereferenced for its integer value.
		setComponentsImpl(this.getNativeResourceHandle(), comp.getValue());
		return;
	}

	public com.calnedor.inventor.helpers.SbGLShareContext getShareContext() {
		// A new share context is created and its native handle is passed to the native getter,
		// which receives it as a long.
		com.calnedor.inventor.helpers.SbGLShareContext ctx = new com.calnedor.inventor.helpers.SbGLShareContext();
		getShareContextImpl(this.getNativeResourceHandle(), ctx.getNativeResourceHandle());
		return ctx;
	}

	public com.calnedor.inventor.mpeg.SoMPEGRenderer.Components getComponents() {
		return com.calnedor.inventor.mpeg.SoMPEGRenderer.Components.valueOf(getComponentsImpl(this.getNativeResourceHandle()));
	}

	public void setShareContext(com.calnedor.inventor.helpers.SbGLShareContext ctx) {
		// A null context is passed as ZeroHandle.
		setShareContextImpl(this.getNativeResourceHandle(), ((ctx != null) ? (ctx.getNativeResourceHandle().longValue()) : (com.calnedor.inventor.Inventor.ZeroHandle)));
		return;
	}

	public void setSceneGraph(com.calnedor.inventor.nodes.SoNode sceneGraph) {
		// A null scene graph is passed as ZeroHandle, so no node is dereferenced.
		setSceneGraphImpl(this.getNativeResourceHandle(), ((sceneGraph != null) ? (sceneGraph.getNativeResourceHandle().longValue()) : (com.calnedor.inventor.Inventor.ZeroHandle)));
		return;
	}

	public void addFrame(byte[] buffer) {
		// The byte array is passed to native code as is, without copying or checking its length
		// here.
		addFrameImpl(this.getNativeResourceHandle(), buffer);
		return;
	}

	public float getCompressionRate() {
		return getCompressionRateImpl(this.getNativeResourceHandle());
	}
}

//eof SoMPEGRenderer.java
