/*
 * Adds a rotation axis and a sphere bounding-box flag to a separator node, binding both to native
 * fields after initializeFields. Either public constructor creates the native node, one with no
 * argument and one forwarding an int to ctorImpl1.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoBillboard extends SoSeparator {
	public final SoSFVec3f axisOfRotation;
	public final SoSFBool useSphereBBox;

	protected SoBillboard(Inventor.ConstructorCommand command, long pNodeHandle) {
		super(command, pNodeHandle);
		initializeFields();
		axisOfRotation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "axisOfRotation"));
		useSphereBBox = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useSphereBBox"));
	}

	private static native long ctorImpl();

	public SoBillboard() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl1(int nsNum);

	/**
	 * Passes nsNum to native code unchanged; no range check is made on the Java side.
	 */
	public SoBillboard(int nsNum) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(nsNum));
	}

	static native String getClassTypeId();
}
