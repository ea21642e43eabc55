/*
 * Native callback without arguments, whose invoke does nothing unless a subclass overrides it.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoGLRenderPassCB extends com.calnedor.inventor.misc.callbacks.NCallback {

	private static native long constructor();

	public SoGLRenderPassCB() {
		super(constructor());
	}

	public void invoke() {

	}
}

//eof SoGLRenderPassCB.java
