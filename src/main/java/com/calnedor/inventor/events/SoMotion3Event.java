package com.calnedor.inventor.events;

import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;

/**
* @brief An SoMotion3Event represents motion in 3 dimensions.
*
* @class SoMotion3Event
* An SoMotion3Event represents motion in 3 dimensions.
*/
public class SoMotion3Event extends SoEvent {

	protected SoMotion3Event(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}


	static native String getClassTypeId();

	/**
	* @brief Sets translation.
	* @param value Translation vector
	*/
	public void setTranslation(SbVec3f value) {
		// A null value is passed on as a null array.
		setTranslationImpl(getNativeResourceHandle(), (value!=null ? value.array : null ) );
	}

	private static native void setTranslationImpl(long nativeHandle, float[] value);

	/**
	* @brief Gets translation.
	*
	*
	* @return Translation
	*/
	public SbVec3f getTranslation() {
		SbVec3f result = new SbVec3f();
		
		// Each call returns a new SbVec3f filled in place by the native call.
		getTranslationImpl(getNativeResourceHandle(), result.array);
		
		return result;
	}

	private static native void getTranslationImpl(long nativeHandle, float[] result);


	/**
	* @brief Sets rotation.
	*
	* @param value Rotation vector
	*/
	public void setRotation(SbRotation value) {		
		// A null value is passed on as a null array.
		setRotationImpl(getNativeResourceHandle(), (value!=null ? value.array : null ) );
	}

	private static native void setRotationImpl(long nativeHandle, float[] value);


	/**
	* @brief Gets rotation.
	*
	*
	* @return Rotation
	*/
	public SbRotation getRotation() {
		SbRotation result = new SbRotation();
		
		// Each call returns a new SbRotation filled in place by the native call.
		getRotationImpl(getNativeResourceHandle(), result.array);
		
		return result;
	}

	private static native void getRotationImpl(long nativeHandle, float[] value);


	/**
	* @brief Constructor
	*/
	public SoMotion3Event() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();
}
