/*
 * Native callback for a triangle: it receives a callback action and three primitive vertices.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoTriangleCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoTriangleCB() {
		super(constructor());
	}

	public void invoke(com.calnedor.inventor.actions.SoCallbackAction action, com.calnedor.inventor.SoPrimitiveVertex vertex1, com.calnedor.inventor.SoPrimitiveVertex vertex2, com.calnedor.inventor.SoPrimitiveVertex vertex3) {

	}

	/**
	 * The action handle and the three vertex handles are each mapped to managed objects through
	 * ObjectManager, in the same order as invoke's parameters. invoke does nothing unless a
	 * subclass overrides it.
	 */
	private void invokeNativ(long actionHandle, long vertex1Handle, long vertex2Handle, long vertex3Handle) {
		this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.actions.SoCallbackAction.class, actionHandle), com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPrimitiveVertex.class, vertex1Handle), com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPrimitiveVertex.class, vertex2Handle), com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPrimitiveVertex.class, vertex3Handle));
	}
}

//eof SoTriangleCB.java
