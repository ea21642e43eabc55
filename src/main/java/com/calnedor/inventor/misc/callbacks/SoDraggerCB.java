/*
 * Native callback carrying one dragger: invokeNativ maps the raw handle to the managed SoDragger
 * and passes it to invoke, which does nothing unless overridden.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoDraggerCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoDraggerCB() {
		super(constructor());
	}

	public void invoke(com.calnedor.inventor.draggers.SoDragger dragger) {

	}

	private void invokeNativ(long draggerHandle) {
		this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.draggers.SoDragger.class, draggerHandle));
	}
}

//eof SoDraggerCB.java
