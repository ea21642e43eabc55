/*
 * Native callback carrying one event callback node: invokeNativ maps the raw handle to the managed
 * SoEventCallback and passes it to invoke, which does nothing unless overridden.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoEventCallbackCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoEventCallbackCB() {
		super(constructor());
	}

	public void invoke(com.calnedor.inventor.nodes.SoEventCallback callback) {

	}

	private void invokeNativ(long callbackHandle) {
		this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoEventCallback.class, callbackHandle));
	}
}

//eof SoEventCallbackCB.java
