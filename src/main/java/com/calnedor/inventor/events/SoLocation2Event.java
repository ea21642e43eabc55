/*
 * Wraps a native two-dimensional location event and adds an event source to the inherited SoEvent
 * state. The source kinds are enum constants whose integer codes come from native calls.
 * setEventSource sends a constant's code to the native event, and getEventSource maps the stored
 * code back to a constant. The public constructor gets a new native handle from ctorImpl and
 * passes it, with CreateInstance, to the protected constructor.
 */
package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.internal.JniInitializer;

/**
* @brief  An SoLocation2Event represents location values in two dimensions.
*
* @class SoLocation2Event
* An SoLocation2Event represents location values in two dimensions.
*/
public class SoLocation2Event extends SoEvent {

	public enum EventSources implements IntegerValuedEnum {
		/**
		 * Each constant's code is read from native code while the enum class initializes, so no
		 * code is fixed in Java.
		 */
		MOUSE_MOVE(getMOUSEMOVE()),
		MOUSE_ENTER(getMOUSEENTER()),
		MOUSE_LEAVE(getMOUSELEAVE()),
		OTHER(getOTHER());

		private int value;

		EventSources(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		private native static int getMOUSEMOVENative();
		private static int getMOUSEMOVE() {
			// checkInit runs first so the native side is initialized before the native getter is
			// called.
			JniInitializer.checkInit();
			return getMOUSEMOVENative();
		}

		private native static int getMOUSEENTERNative();
		private static int getMOUSEENTER() {
			JniInitializer.checkInit();
			return getMOUSEENTERNative();
		}

		private native static int getMOUSELEAVENative();
		private static int getMOUSELEAVE() {
			JniInitializer.checkInit();
			return getMOUSELEAVENative();
		}

		private native static int getOTHERNative();
		private static int getOTHER() {
			JniInitializer.checkInit();
			return getOTHERNative();
		}

		public static EventSources valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(EventSources.class, value);
		}
	}

	protected SoLocation2Event(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}


	static native String getClassTypeId();

	/**
	* @brief Sets the source of this event
	*
	* @param src Source
	*/
	public void setEventSource(EventSources src) {		
		// A null src throws NullPointerException here, before any native call.
		setEventSourceImpl(getNativeResourceHandle(), src.getValue() );
	}

	private static native void setEventSourceImpl(long nativeHandle, int src);


	/**
	* @brief Gets the source of this event
	*
	* @return Source
	*/
	public EventSources getEventSource() {
		// IntegerValuedEnumHelper looks up the returned native code among the EventSources
		// constants.
		return IntegerValuedEnumHelper.fromIntValue(EventSources.class, getEventSourceImpl(getNativeResourceHandle()));	
	}

	private static native int getEventSourceImpl(long nativeHandle);


	/**
	* @brief Constructor
	*/
	public SoLocation2Event() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl();
}
