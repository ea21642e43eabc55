/*
 * Native callback for a line segment: it receives a callback action and two primitive vertices.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoLineSegmentCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoLineSegmentCB() {
		super(constructor());
	}

	public void invoke(com.calnedor.inventor.actions.SoCallbackAction action, com.calnedor.inventor.SoPrimitiveVertex vertex1, com.calnedor.inventor.SoPrimitiveVertex vertex2) {

	}

	/**
	 * Each of the three raw handles is mapped to its managed object through ObjectManager, in
	 * argument order, before invoke runs; invoke does nothing unless overridden.
	 */
	private void invokeNativ(long actionHandle, long vertex1Handle, long vertex2Handle) {
		this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.actions.SoCallbackAction.class, actionHandle), com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPrimitiveVertex.class, vertex1Handle), com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPrimitiveVertex.class, vertex2Handle));
	}
}

//eof SoLineSegmentCB.java
