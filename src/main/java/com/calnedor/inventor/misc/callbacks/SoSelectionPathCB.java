/*
 * Native callback carrying a path: invokeNativ maps the raw handle to the managed SoPath and
 * passes it to invoke, which does nothing unless overridden.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoSelectionPathCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoSelectionPathCB() {
		super(constructor());
	}

	public void invoke(com.calnedor.inventor.SoPath path) {

	}

	private void invokeNativ(long pathHandle) {
		this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, pathHandle));
	}
}

//eof SoSelectionPathCB.java
