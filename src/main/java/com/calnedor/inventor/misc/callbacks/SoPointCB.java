/*
 * Native callback for a single point: it receives a callback action and one primitive vertex.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoPointCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoPointCB() {
		super(constructor());
	}

	public void invoke(com.calnedor.inventor.actions.SoCallbackAction action, com.calnedor.inventor.SoPrimitiveVertex vertex) {

	}

	/**
	 * Both raw handles are mapped through ObjectManager before the call; invoke does nothing
	 * unless overridden.
	 */
	private void invokeNativ(long actionHandle, long vertexHandle) {
		this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.actions.SoCallbackAction.class, actionHandle), com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPrimitiveVertex.class, vertexHandle));
	}
}

//eof SoPointCB.java
