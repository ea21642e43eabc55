package com.calnedor.inventor.events;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.internal.JniInitializer;

/**
 *  @class SbTrackerInfo
 *  @brief SbTrackerInfo is simply a container for the most recent tracker data:
 *  position and orientation of a tracker.
 *
 */


public class SbTrackerInfo extends Inventor {

	/**
	 * Handle for native objects this class allocated itself; deleteNativeHandleImpl is private to
	 * this class, so only this handle type can free them through it.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		
		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);
		}

		private static native void deleteNativeHandleImpl(long nativeHandle);

		public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand ctorCommand) {
			super(inventor, nativeHandle, ctorCommand);
		}
	
		static {
			// Runs JniInitializer.checkInit when the handle class loads, before
			// deleteNativeHandleImpl can be reached.
			JniInitializer.checkInit();
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeHandle) {
		// Only CreateInstance objects get the deleting handle above. Any other command wraps the
		// pointer in the generic com.calnedor.internal.NativeResourceHandle, which cannot
		// reach deleteNativeHandleImpl.
		if (ctorCommand != ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
		else
			return new NativeResourceHandle(this, nativeHandle, ctorCommand);
	}

	protected SbTrackerInfo(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}


	/**
	* @brief Sets value
	* @param resourceHandle Tracker info to copy
	*/
	public void setValue(SbTrackerInfo resourceHandle) {		
		// resourceHandle must be non-null; a null argument throws NullPointerException before the
		// native call.
		setValueImpl(getNativeResourceHandle(), resourceHandle.getNativeResourceHandle());
	}

	private static native void setValueImpl(long nativeHandle, long resourceHandle);


	/**
	* @brief Copy constructor
	*/
	public SbTrackerInfo(SbTrackerInfo i) {
		// this() allocates a fresh native instance first and setValue then fills it from i. A null
		// i therefore throws only after that allocation.
		this();
		setValue(i);
	}
	
	/**
	* @brief Constructor
	*/
	public SbTrackerInfo() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();

	
	
	
	/* (non-Javadoc)
	 * Used for converting a native array to instances of this class.
	 */
	public static SbTrackerInfo[] toArray(long ptr, long size) {
		
		// size is cast to int. Zero gives an empty array and still makes the native call with an
		// empty handle array. A negative size throws NegativeArraySizeException here.
		SbTrackerInfo[] results = new SbTrackerInfo[(int)size];
		long[] handles = new long[(int)size];
		
		// Each element owns a newly created native object. Its handle is collected so toArrayImpl
		// can fill all of them from ptr in one call, with handles[i] belonging to results[i].
		for( int i =0; i < size; i++ ) {
			results[i] = new SbTrackerInfo();
			
			handles[i] = results[i].getNativeResourceHandle();
		}
			
		toArrayImpl(ptr, handles);

		return results;
	}

	private static native void toArrayImpl(long ptr, long handles[]);

	
	/**
	* @brief Sets position of tracker with an SbVec3f value.
	*
	* @param vector Position vector
	*/
	public void setPosition3(SbVec3f vector) {
		// A null vector is passed on as a null array; no check is made on this side.
		setPosition3Impl(getNativeResourceHandle(), vector!=null ? vector.array : null );
	}

	private static native void setPosition3Impl(long nativeHandle, float[] vector);


	
	
	/**
	* @brief Sets orientation of tracker with an array value representing the quaternion.
	*
	* @param quaternion Quaternion vector (4 values)
	*/
	public void setOrientation(float[] quaternion) {
		// A null array throws NullPointerException on .length. Any length but 4 is rejected before
		// the native call, e.g. a 3-element array throws IllegalArgumentException.
		if( quaternion.length != 4 ) throw new IllegalArgumentException("Expected size is 4");

		setOrientationImpl1(getNativeResourceHandle(), quaternion);
	}

	private static native void setOrientationImpl1(long nativeHandle, float[] quaternion);

	
	
	
	/**
	* @brief Sets orientation of tracker with quaternion components.
	*
	* @param x x component of the quaternion.
	* @param y y component of the quaternion.
	* @param z z component of the quaternion.
	* @param w w component of the quaternion.
	*/
	public void setOrientation(float x, float y, float z, float w) {
		setOrientationImpl(getNativeResourceHandle(), x, y, z, w);
	}

	private static native void setOrientationImpl(long nativeHandle, float x, float y, float z, float w);

		
	
	
	/**
	* @brief Sets orientation of tracker with {@link SbRotation}.
	*
	* @param rotation Rotation vector
	*/
	public void setOrientation(SbRotation rotation) {
		// A null rotation is passed on as a null array.
		setOrientationImpl3(getNativeResourceHandle(), rotation!=null ? rotation.array : null );
	}

	private static native void setOrientationImpl3(long nativeHandle, float[] rotation);

	
	
	/**
	* @brief Gets orientation of tracker as SbRotation.
	*
	* @return Rotation vector
	*/
	public SbRotation getOrientation() {
		// Each call returns a new SbRotation whose array the native call fills in place.
		SbRotation result = new SbRotation();
		getOrientationImpl(getNativeResourceHandle(), result.array );
		return result;
	}

	private static native void getOrientationImpl(long nativeHandle, float[] rotation);

	
	
	/**
	* @brief Sets orientation of tracker.
	*
	* @param pitch Rotation about x-axis.
	* @param yaw Rotation about y-axis.
	* @param roll Rotation about z-axis.
	*/
	public void setOrientation(float pitch, float yaw, float roll) {
		setOrientationImpl4(getNativeResourceHandle(), pitch, yaw, roll );
	}

	private static native void setOrientationImpl4(long nativeHandle, float pitch, float yaw, float roll);

	
	/**
	* @brief Sets orientation of tracker as angle of rotation about axis.
	*
	* @param axis Axis vector
	* @param angle Angle to rotate about axis
	*/
	public void setOrientation(SbVec3f axis, float angle) {
		// A null axis is passed on as a null array, together with angle.
		setOrientationImpl2(getNativeResourceHandle(), axis!=null ? axis.array : null , angle );
	}

	private static native void setOrientationImpl2(long nativeHandle, float[] axis, float angle);

	
	
	/**
	* @brief Returns the position of the tracker.
	*
	* @return Position vector
	*/
	public SbVec3f getPosition3() {
		SbVec3f res = new SbVec3f();
		getPosition3Impl(getNativeResourceHandle(), res.array );
		return res;
	}

	private static native void getPosition3Impl(long nativeHandle, float[] result );

	
	
	
	/**
	* @brief Gets the ray from the position of the tracker.
	*
	* @return Ray
	*/
	public SbLine getRay() {
		// getRayImpl writes the ray into the new SbLine's array.
		SbLine result = new SbLine();
		getRayImpl(getNativeResourceHandle(), result.array);
		
		return result;
	}

	private static native void getRayImpl(long nativeHandle, float[] vec);
		
}
