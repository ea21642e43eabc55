/*
 * Java wrapper for a native engine that takes a matrix and a center input and exposes translation,
 * rotation, scaleFactor and scaleOrientation outputs. The public constructor creates the native
 * engine. The protected one binds the two inputs by field name and each output through its own
 * native getter, wrapping every handle with ObjectManager.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFMatrix;
import com.calnedor.inventor.fields.SoMFVec3f;

/**
 * Given a matrix, SoDecomposeMatrix decomposes the matrix into translation, rotation, scaleFactor and scaleOrientation outputs.
 * 
 * @see SoMFMatrix
 * @see SoMFVec3f
*/
public class SoDecomposeMatrix extends SoEngine {
	// Datamembers
	/**
	 * Transformation matrix to decompose
	 **/
	public final SoMFMatrix matrix;
	/**
	 * Center for scale and rotation
	 **/
	public final SoMFVec3f center;
	/**
	 * Translation
	 **/
	public final SoEngineOutput translation;
	/**
	 * Rotation
	 **/
	public final SoEngineOutput rotation;
	/**
	 * Scale
	 **/
	public final SoEngineOutput scaleFactor;
	/**
	 * Scale orientation
	 **/
	public final SoEngineOutput scaleOrientation;
	// Native method and constructor declarations
	private static native long getScaleOrientationFieldHandle(long nativeResourceHandle);
	private static native long ctorImpl();
	private static native long getScaleFactorFieldHandle(long nativeResourceHandle);
	private static native long getRotationFieldHandle(long nativeResourceHandle);
	private static native long getTranslationFieldHandle(long nativeResourceHandle);
	protected SoDecomposeMatrix(ConstructorCommand creation, long nativeResourceHandle) {
		super(creation, nativeResourceHandle);
		initializeFields();
		// The handle is looked up by this string, so these field names must match those on the
		// native engine.
		matrix = ObjectManager.getManagedObjectFor(SoMFMatrix.class, getFieldHandle(getNativeResourceHandle(), "matrix"));
		center = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
		
	// Outputs are assigned after initializeFields and the input lookups, and each uses a dedicated
	// native getter rather than a name lookup.
	translation = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getTranslationFieldHandle(getNativeResourceHandle()));
	rotation = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getRotationFieldHandle(getNativeResourceHandle()));
	scaleFactor = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getScaleFactorFieldHandle(getNativeResourceHandle()));
	scaleOrientation = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getScaleOrientationFieldHandle(getNativeResourceHandle()));
	}
	// Static Class Methods
	static native String getClassTypeId();
	// Constructor
	public SoDecomposeMatrix() {
		// Creates the native engine, then hands its handle to the protected constructor with
		// CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
