package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoMFVec3f;

/**
	 * This engine is a general-purpose calculator. The expressions in the expression field compute
	 * the outputs from the float inputs a through h and the vector inputs A through H.
	 * The float outputs are oa through od, the vector outputs are oA through oD.
	 * @see SoMFString
	 * @see SoMFVec3f
	 * @see SoMFFloat
	 */
public class SoCalculator extends SoEngine {
	// Datamembers
	/**
	 * Float input
	 **/
	public final SoMFFloat a;
	/**
	 * Float input
	 **/
	public final SoMFFloat b;
	/**
	 * Float input
	 **/
	public final SoMFFloat c;
	/**
	 * Float input
	 **/
	public final SoMFFloat d;
	/**
	 * Float input
	 **/
	public final SoMFFloat e;
	/**
	 * Float input
	 **/
	public final SoMFFloat f;
	/**
	 * Float input
	 **/
	public final SoMFFloat g;
	/**
	 * Float input
	 **/
	public final SoMFFloat h;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f A;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f B;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f C;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f D;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f E;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f F;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f G;
	/**
	 * Vector input
	 **/
	public final SoMFVec3f H;
	/**
	 * Expressions to evaluate
	 **/
	public final SoMFString expression;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput oa;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput ob;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput oc;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput od;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput oA;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput oB;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput oC;
	/**
	 * The value of calculation
	 **/
	public final SoEngineOutput oD;
	// Native method and constructor declarations
	private static native long ctorImpl();
	/**
	 * These getters differ only in the case of their last letter. getOdFieldHandle gives the float
	 * output od, while getODFieldHandle gives the vector output oD.
	 */
	private static native long getODFieldHandle(long nativeResourceHandle);
	private static native long getOCFieldHandle(long nativeResourceHandle);
	private static native long getOBFieldHandle(long nativeResourceHandle);
	private static native long getOAFieldHandle(long nativeResourceHandle);
	private static native long getOdFieldHandle(long nativeResourceHandle);
	private static native long getOcFieldHandle(long nativeResourceHandle);
	private static native long getOaFieldHandle(long nativeResourceHandle);
	private static native long getObFieldHandle(long nativeResourceHandle);
	/**
	 * Every final field is assigned here, so all constructors must end up in this one.
	 * initializeFields runs before any field lookup.
	 */
	protected SoCalculator(ConstructorCommand creation, long nativeResourceHandle) {
		super(creation, nativeResourceHandle);
		initializeFields();
		// Field names are case-sensitive. Lowercase a to h are float inputs and uppercase A to H
		// are vector inputs, so "a" and "A" name different fields.
		a = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "a"));
		b = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "b"));
		c = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "c"));
		d = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "d"));
		e = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "e"));
		f = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "f"));
		g = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "g"));
		h = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "h"));
		A = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "A"));
		B = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "B"));
		C = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "C"));
		D = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "D"));
		E = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "E"));
		F = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "F"));
		G = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "G"));
		H = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "H"));
		// The expression strings compute the outputs from the inputs above.
		expression = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "expression"));
		
	// Each output must use the getter with the matching case. Swapping getOaFieldHandle and
	// getOAFieldHandle, for example, would bind oa to the vector output.
	oa = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOaFieldHandle(getNativeResourceHandle()));
	ob = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getObFieldHandle(getNativeResourceHandle()));
	oc = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOcFieldHandle(getNativeResourceHandle()));
	od = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOdFieldHandle(getNativeResourceHandle()));
	oA = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOAFieldHandle(getNativeResourceHandle()));
	oB = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOBFieldHandle(getNativeResourceHandle()));
	oC = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOCFieldHandle(getNativeResourceHandle()));
	oD = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getODFieldHandle(getNativeResourceHandle()));
	}
	// Static Class Methods
	static native String getClassTypeId();
	// Constructor
	public SoCalculator() {
		// Creates a new native calculator and wraps it through the protected constructor.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
