package com.calnedor.inventor.events;

/**
* @brief An SoMouseWheelEvent holds the data for an event that comes from a mouse wheel.
*
* @class SoMouseWheelEvent
* An SoMouseWheelEvent holds the data for an event that comes from a mouse wheel.
*/
public class SoMouseWheelEvent extends SoEvent {

	protected SoMouseWheelEvent(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}


	static native String getClassTypeId();

	/**
	* @brief Sets the rotation delta.
	*
	* @param delta Rotation amount.
	*/
	public void setDelta(int delta) {		
		// delta is passed through unchanged; its sign and scale are not checked or converted on
		// this side.
		setDeltaImpl(getNativeResourceHandle(), delta );
	}

	private static native void setDeltaImpl(long nativeHandle, int delta);


	/**
	* @brief Gets the rotation delta.
	*
	*
	* @return Rotation amount.
	*/
	public int getDelta() {
		return getDeltaImpl(getNativeResourceHandle());		
	}

	private static native int getDeltaImpl(long nativeHandle);


	/**
	* @brief Constructor
	*/
	public SoMouseWheelEvent() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();
}
