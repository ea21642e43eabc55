/*
 * Native callback that turns a picked point into a path, handing the path back as a raw handle.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoSelectionPickCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoSelectionPickCB() {
		super(constructor());
	}

	public com.calnedor.inventor.SoPath invoke(com.calnedor.inventor.SoPickedPoint point) {
		return null;
	}

	private long invokeNativ(long pointHandle) {
		com.calnedor.inventor.SoPath path = this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPickedPoint.class, pointHandle));
		// A null result, which is the default from invoke, goes back as ZeroHandle; otherwise the
		// path's own native handle is unboxed and returned.
		return (path != null) ? (path.getNativeResourceHandle().longValue()) : (com.calnedor.inventor.Inventor.ZeroHandle);
	}
}

//eof SoSelectionPickCB.java
