/*
 * Native callback that gets a URL string and an inline node.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoWWWInlineFetchURLCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoWWWInlineFetchURLCB() {
		super(constructor());
	}

	public void invoke(String url, com.calnedor.inventor.nodes.SoWWWInline inline) {

	}

	/**
	 * The string is passed through unchanged, and only the inline's raw handle goes through
	 * ObjectManager; invoke is a no-op unless overridden.
	 */
	private void invokeNativ(String url, long inlineHandle) {
		this.invoke(url, com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoWWWInline.class, inlineHandle));
	}
}

//eof SoWWWInlineFetchURLCB.java
