/*
 * Wraps a native spaceball button event so Java code can build one, read and set its button, and
 * test any event for a press or release of a given button. The Buttons constants take their
 * integer codes from native getters when the enum class loads. The static tests and the instance
 * accessors all pass the event's native handle together with a button code to a native call.
 * getButton maps the returned code back to a constant through IntegerValuedEnumHelper.
 */
package com.calnedor.inventor.events;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoSpaceballButtonEvent extends SoButtonEvent
{
	/**
	 * Each constant's code is read from native code during enum class initialization, so loading
	 * Buttons needs the native side to be available.
	 */
	public enum Buttons implements IntegerValuedEnum
	{
		ANY(getANY()),
		BUTTON1(getBUTTON1()),
		BUTTON2(getBUTTON2()),
		BUTTON3(getBUTTON3()),
		BUTTON4(getBUTTON4()),
		BUTTON5(getBUTTON5()),
		BUTTON6(getBUTTON6()),
		BUTTON7(getBUTTON7()),
		BUTTON8(getBUTTON8()),
		PICK(getPICK());

		private static native int getANYNative();
		/**
		 * Every getter below calls JniInitializer.checkInit before its native getter, because the
		 * constants are built as soon as the enum class loads, before any other code here has run.
		 */
		private static int getANY()
		{
			JniInitializer.checkInit();
			return getANYNative();
		}

		private static native int getBUTTON1Native();
		private static int getBUTTON1()
		{
			JniInitializer.checkInit();
			return getBUTTON1Native();
		}

		private static native int getBUTTON2Native();
		private static int getBUTTON2()
		{
			JniInitializer.checkInit();
			return getBUTTON2Native();
		}

		private static native int getBUTTON3Native();
		private static int getBUTTON3()
		{
			JniInitializer.checkInit();
			return getBUTTON3Native();
		}

		private static native int getBUTTON4Native();
		private static int getBUTTON4()
		{
			JniInitializer.checkInit();
			return getBUTTON4Native();
		}

		private static native int getBUTTON5Native();
		private static int getBUTTON5()
		{
			JniInitializer.checkInit();
			return getBUTTON5Native();
		}

		private static native int getBUTTON6Native();
		private static int getBUTTON6()
		{
			JniInitializer.checkInit();
			return getBUTTON6Native();
		}

		private static native int getBUTTON7Native();
		private static int getBUTTON7()
		{
			JniInitializer.checkInit();
			return getBUTTON7Native();
		}

		private static native int getBUTTON8Native();
		private static int getBUTTON8()
		{
			JniInitializer.checkInit();
			return getBUTTON8Native();
		}

		private static native int getPICKNative();
		private static int getPICK()
		{
			JniInitializer.checkInit();
			return getPICKNative();
		}


		private int value;
		
		private Buttons(int value)
		{
			this.value = value;
		}
		
		@Override
		public int getValue()
		{
			return value;
		}
		
		/**
		 * Overloads the compiler-generated valueOf(String) and looks a constant up by its native
		 * integer code instead.
		 */
		public static Buttons valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(Buttons.class, value);
		}
	}
	
	// Native methods
	private static native long ctorImpl();

	/*! \internal */
	static native String getClassTypeId();
	
	private static native boolean isButtonPressEventImpl(long events, int button);
	/*!
	  Checks if \a event is a button press event and in addition matches
	  \a button.
	*/
	public static boolean isButtonPressEvent(SoEvent event, Buttons button)
	{
		// A null event is sent as Inventor.ZeroHandle rather than failing in Java, but a null
		// button throws NullPointerException at button.getValue().
		return isButtonPressEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, button.getValue());
	}
	
	private static native boolean isButtonReleaseEventImpl(long events, int button);
	/*!
	  Checks if \a event is a button release event and in addition matches
	  \a button.
	*/
	public static boolean isButtonReleaseEvent(SoEvent event, Buttons button)
	{
		return isButtonReleaseEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, button.getValue());
	}
	
	
	private static native int getButtonImpl(long event);
	/*!
	  Returns the button of this event.
	*/
	public Buttons getButton()
	{
		// The native call returns a raw integer, which is mapped back to the enum constant whose
		// getValue matches it.
		return IntegerValuedEnumHelper.fromIntValue(Buttons.class, getButtonImpl(getNativeResourceHandle()));
	}
	
	
	/*!
	  Sets the \a button value.
	*/
	public void setButton(Buttons button)
	{
		// Only the integer code crosses to native code, and a null button throws
		// NullPointerException.
		setButtonImpl(getNativeResourceHandle(), button.getValue());
	}
	private static native void setButtonImpl(long event, int button);
	
	/**
	 * Runs the superclass constructor first, then initializeFields, so the handle exists before
	 * fields are set up.
	 */
	protected SoSpaceballButtonEvent(ConstructorCommand cmd, long handle)
	{
		super(cmd, handle);
		
		initializeFields();
	}
	public SoSpaceballButtonEvent()
	{
		// ctorImpl allocates the native event, and CreateInstance marks this object as the one
		// that created it.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}


}
