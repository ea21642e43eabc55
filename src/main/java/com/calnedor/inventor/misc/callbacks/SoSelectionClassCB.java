/*
 * Native callback carrying a selection node: invokeNativ maps the raw handle to the managed
 * SoSelection and passes it to invoke, a no-op unless overridden.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoSelectionClassCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoSelectionClassCB() {
		super(constructor());
	}

	public void invoke(com.calnedor.inventor.nodes.SoSelection selection) {

	}

	private void invokeNativ(long selectionHandle) {
		this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoSelection.class, selectionHandle));
	}
}

//eof SoSelectionClassCB.java
