package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.internal.JniInitializer;

/**
* @brief SoMouseButtonEvent represents mouse button events.
*
* @class SoMouseButtonEvent
* @brief SoMouseButtonEvent represents mouse button events.
*/
public class SoMouseButtonEvent extends SoButtonEvent {

	/**
	 * A separate type from SoControllerButtonEvent.Buttons, so the two cannot be mixed. Values are
	 * read from native code at class initialization.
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

	protected SoMouseButtonEvent(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}


	static native String getClassTypeId();

	/**
	* @brief Sets the button.
	*
	* @param button SoMouseButtonEvent.Buttons
	*/
	public void setButton(Buttons button) {		
		// A null button throws NullPointerException before the native call.
		setButtonImpl(getNativeResourceHandle(), button.getValue() );
	}

	private static native void setButtonImpl(long nativeHandle, int button);


	/**
	* @brief Gets the button.
	*
	* @return SoMouseButtonEvent.Buttons
	*/
	public Buttons getButton() {
		return IntegerValuedEnumHelper.fromIntValue(Buttons.class, getButtonImpl(getNativeResourceHandle()));	
	}

	private static native int getButtonImpl(long nativeHandle);

	/**
	* @brief Tests event type
	*
	* @param event SoEvent
	* @param button SoMouseButtonEvent.Buttons
	*
	* @return Boolean
	*/
	public static boolean isButtonPressEvent(SoEvent event, Buttons button) {
		// A null event is sent as ZeroHandle rather than rejected. A null button throws
		// NullPointerException before the native call.
		return isButtonPressEventImpl((event!=null ? event.getNativeResourceHandle() : ZeroHandle), button.getValue());
	}

	private static native boolean isButtonPressEventImpl(long event, int button);

	/**
	* @brief Tests event type
	*
	* @param event SoEvent
	* @param button SoMouseButtonEvent.Buttons
	*
	* @return Boolean
	*/
	public static boolean isButtonReleaseEvent(SoEvent event, Buttons button) {
		// Same null handling as isButtonPressEvent: a null event becomes ZeroHandle and a null
		// button throws.
		return isButtonReleaseEventImpl((event!=null ? event.getNativeResourceHandle() : ZeroHandle), button.getValue());
	}

	private static native boolean isButtonReleaseEventImpl(long event, int button);

	/**
	* @brief Tests event type
	*
	* @param event SoEvent
	* @param button SoMouseButtonEvent.Buttons
	*
	* @return Boolean
	*/
	public static boolean isButtonDoubleClickEvent(SoEvent event, Buttons button) {
		// Same null handling as isButtonPressEvent: a null event becomes ZeroHandle and a null
		// button throws.
		return isButtonDoubleClickEventImpl((event!=null ? event.getNativeResourceHandle() : ZeroHandle), button.getValue());
	}

	private static native boolean isButtonDoubleClickEventImpl(long event, int button);

	/**
	* @brief Constructor
	*/
	public SoMouseButtonEvent() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();
}
