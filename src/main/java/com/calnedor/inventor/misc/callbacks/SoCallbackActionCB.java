/*
 * Native callback whose invoke gets a callback action and a node and returns an int, which is 0
 * unless overridden. invokeNativ maps both raw handles to managed objects through ObjectManager
 * and returns whatever invoke returns.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoCallbackActionCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoCallbackActionCB() {
		super(constructor());
	}

	public int invoke(com.calnedor.inventor.actions.SoCallbackAction action, com.calnedor.inventor.nodes.SoNode node) {
		return 0;
	}

	private int invokeNativ(long actionHandle, long nodeHandle) {
		return this.invoke(com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.actions.SoCallbackAction.class, actionHandle), com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoNode.class, nodeHandle));
	}
}

//eof SoCallbackActionCB.java
