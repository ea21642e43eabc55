package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.internal.JniInitializer;

/**
* @brief  This event holds data for an event that comes from a button on
* a controller.
*
* @class SoControllerButtonEvent
* This event holds data for an event that comes from a button on
* a controller.
*/
public class SoControllerButtonEvent extends SoButtonEvent {

	/**
	 * A separate type from SoMouseButtonEvent.Buttons, so the two cannot be mixed. Values are read
	 * from native code at class initialization, not taken from ordinal().
	 */
	public enum Buttons implements IntegerValuedEnum {
		ANY(getANY()),
		BUTTON1(getBUTTON1()),
		BUTTON2(getBUTTON2()),
		BUTTON3(getBUTTON3());

		private int value;

		Buttons(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		private native static int getANYNative();
		private static int getANY() {
			JniInitializer.checkInit();
			return getANYNative();
		}

		private native static int getBUTTON1Native();
		private static int getBUTTON1() {
			JniInitializer.checkInit();
			return getBUTTON1Native();
		}

		private native static int getBUTTON2Native();
		private static int getBUTTON2() {
			JniInitializer.checkInit();
			return getBUTTON2Native();
		}

		private native static int getBUTTON3Native();
		private static int getBUTTON3() {
			JniInitializer.checkInit();
			return getBUTTON3Native();
		}

		public static Buttons valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Buttons.class, value);
		}
	}

	protected SoControllerButtonEvent(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}


	static native String getClassTypeId();

	/**
	* @brief Sets the button.
	*
	* @param button Button (ANY, BUTTON1, BUTTON2 or BUTTON3)
	*/
	public void setButton(Buttons button) {		
		// A null button throws NullPointerException before the native call.
		setButtonImpl(getNativeResourceHandle(), button.getValue() );
	}

	private static native void setButtonImpl(long nativeHandle, int button);

	
	/**
	* @brief Gets the button.
	*
	* @return Button (ANY, BUTTON1, BUTTON2 or BUTTON3)
	*/
	public Buttons getButton() {
		return IntegerValuedEnumHelper.fromIntValue(Buttons.class, getButtonImpl(getNativeResourceHandle()));	
	}

	private static native int getButtonImpl(long nativeHandle);

	/**
	 * @brief Sets the current position of the controller.
	 * @param vec Position vector
	 */
	public void setPosition3(SbVec3f vec) {
		// A null vector is passed on as a null array.
		setPosition3Impl(getNativeResourceHandle(), vec!=null ? vec.array: null);
	}

	private static native void setPosition3Impl(long nativeHandle, float[] vec); 
	
	
	/**
	 * @brief Sets the current rotation of the controller as an SbRotation.
	 * 
	 * @param rotation SbRotation rotation.
	 */
	public void setOrientation(SbRotation rotation) {
		// A null rotation is passed on as a null array.
		setOrientationImpl1(getNativeResourceHandle(), rotation!=null ? rotation.array : null);
	}
	
	
	private static native void setOrientationImpl1(long nativeHandle, float[] rotation);
	
	
	
	/**
	 * @brief Sets the current rotation of the controller about the x, y, and z axes.
	 * 
	 * @param pitch rotation about x-axis.
	 * @param yaw rotation about y-axis.
	 * @param roll rotation about z-axis.
	 */
	public void setOrientation(float pitch, float yaw, float roll) {
		setOrientationImpl(getNativeResourceHandle(), pitch, yaw, roll);
	}
	
	
	private static native void setOrientationImpl(long nativeHandle, float pitch, float yaw, float roll);
	
	
	/**
	 * @brief Sets the current rotation of the controller as the angle rotated about an axis.
	 * 
	 * @param axis An SbVec3f containing the axis
	 * @param angle The angle to rotate about the axis.
	 */
	public void setOrientation(SbVec3f axis, float angle) {
		// A null axis is passed on as a null array, together with angle.
		setOrientationImpl2(getNativeResourceHandle(), axis!=null ? axis.array : null, angle);
	}
	
	private static native void setOrientationImpl2(long nativeHandle, float[] axis, float radians);
	
	
	/**
	 * @brief Gets the current orientation of the controller as an SbRotation.
	 * 
	 * @return The orientation as SbRotation.
	 */
	public SbRotation getOrientation() {
		SbRotation result = new SbRotation();
		getOrientationImpl(getNativeResourceHandle(), result.array);
		
		return result;
	}

	
	private static native void getOrientationImpl(long nativeHandle, float[] rotation);
	

	/**
	 * @brief Gets an SbTrackerInfo object containing the raw data for this event.
	 * 
	 * @return A SbTrackerInfo object
	 */
	public SbTrackerInfo trackerInfo() {
		// Returns a new SbTrackerInfo on each call. It is built with CreateInstance, so its native
		// object is owned and freed by the returned Java object, and the native call fills it from
		// this event.
		SbTrackerInfo result = new SbTrackerInfo();
		trackerInfoImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
		
		return result;
	}
	
	
	private static native void trackerInfoImpl(long nativeHandle, long result);
	
	
	/**
	 * @brief Gets the ray for the controller.
	 *
	 * @return The SbLine ray 
	 */
	public SbLine getRay() {
		SbLine result = new SbLine();
		// getRayImpl writes the ray into the new SbLine's array.
		getRayImpl(getNativeResourceHandle(), result.array);
		
		return result;
	}
	
	
	private static native void getRayImpl(long nativeHandle, float[] ray);
	

	/**
	 * @brief Gets the current position of the controller.
	 * @return SbVec3f position vector
	 */
	public SbVec3f getPosition3() {
		SbVec3f result = new SbVec3f();
		
		// Each call returns a new SbVec3f filled in place by the native call.
		getPosition3Impl(getNativeResourceHandle(), result.array);
		
		return result;
	}
	
	private static native void getPosition3Impl(long nativeHandle, float[] vector);
	
	
	
	/**Tests event type
	 * 
	 * @param event An SoEvent.
	 * @param button The button to test.
	 * @return Returns true if this is an SoControllerButtonEvent, and the button is pressed.
	 */
	public static boolean isButtonPressEvent(SoEvent event, Buttons button) {
		// A null event is sent as ZeroHandle rather than rejected. A null button throws
		// NullPointerException.
		return isButtonPressEventImpl((event!=null ? event.getNativeResourceHandle() : ZeroHandle), button.getValue());
	}
	
	private static native boolean isButtonPressEventImpl(long nativeHandle, int button);
	
	

	/**Tests event type
	 * 
	 * @param event An SoEvent.
	 * @param button The button to test.
	 * @return Returns true if this is an SoControllerButtonEvent, and the button is released.
	 */
	public static boolean isButtonReleaseEvent(SoEvent event, Buttons button) {
		// Same null handling as isButtonPressEvent: a null event becomes ZeroHandle and a null
		// button throws.
		return isButtonReleaseEventImpl((event!=null ? event.getNativeResourceHandle() : ZeroHandle), button.getValue());
	}
	
	private static native boolean isButtonReleaseEventImpl(long nativeHandle, int button);


	/**
	* @brief Constructor
	*/
	public SoControllerButtonEvent() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();
}
