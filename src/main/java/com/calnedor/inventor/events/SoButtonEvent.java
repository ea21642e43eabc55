package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.internal.JniInitializer;

/**
* @brief  This event represents a button event.
*
* @class SoButtonEvent
* This event represents a button event.
*/
public class SoButtonEvent extends SoEvent {

	/**
	 * Each constant's value is read from native code when the enum class initializes, with
	 * checkInit run before each read. Pass getValue() to native calls, not ordinal().
	 */
	public enum States implements IntegerValuedEnum {
		UP(getUP()),
		DOWN(getDOWN()),
		DBCLK(getDBCLK()),
		UNKNOWN(getUNKNOWN());

		private int value;

		States(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		private native static int getUPNative();
		private static int getUP() {
			JniInitializer.checkInit();
			return getUPNative();
		}

		private native static int getDOWNNative();
		private static int getDOWN() {
			JniInitializer.checkInit();
			return getDOWNNative();
		}

		private native static int getDBCLKNative();
		private static int getDBCLK() {
			JniInitializer.checkInit();
			return getDBCLKNative();
		}

		private native static int getUNKNOWNNative();
		private static int getUNKNOWN() {
			JniInitializer.checkInit();
			return getUNKNOWNNative();
		}

		/**
		 * Maps a native integer to a constant by its getValue(), not by ordinal().
		 */
		public static States valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(States.class, value);
		}
	}

	protected SoButtonEvent(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}


	static native String getClassTypeId();

	/**
	* @brief Sets the state of the button (UP, DOWN, DBCLK or UNKNOWN).
	*
	*/
	public void setState(States state) {		
		// A null state throws NullPointerException before the native call.
		setStateImpl(getNativeResourceHandle(), state.getValue() );
	}

	private static native void setStateImpl(long nativeHandle, int state);

	/**
	* @brief Gets the state of the button (UP, DOWN, DBCLK or UNKNOWN).
	*
	* @return States
	*/
	public States getState() {
		// The native int is mapped back through IntegerValuedEnumHelper, the same way as
		// States.valueOf.
		return IntegerValuedEnumHelper.fromIntValue(States.class, getStateImpl(getNativeResourceHandle()));	
	}

	private static native int getStateImpl(long nativeHandle);


	/**
	* @brief Constructor
	*/
	public SoButtonEvent() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();
}
