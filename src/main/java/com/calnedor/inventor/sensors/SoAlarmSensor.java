package com.calnedor.inventor.sensors;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

/**
 * The SoAlarmSensor class is used for Open Inventor sensors that should fire at some point in the future.
 * It is a timer queue sensor.
 */
public class SoAlarmSensor extends SoTimerQueueSensor {

	/**
	 * SoAlarmSensor(Runnable) Creates an alarm sensor.
	 * @param task task run when the sensor is triggered.
	 */
	public SoAlarmSensor(Runnable task) {
			// The native sensor must exist before setTask, because setTask registers the callback
			// on the native handle.
			this();
			setTask(task);
	}

	private static native void setTimeImpl(long nativeHandle,long timeNtvHdl);

	private static native void getTimeImpl(long nativeHandle,long timeNtvHdl);

	private static native long ctorImpl();

	@SuppressWarnings("unused")
	private static native void setTimeFromNowImpl(long nativeHandle,long timeNtvHdl);


	protected SoAlarmSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
	    super(nativeConstructorCommand, nativeHandle);


	    initializeFields();
	  }


	/**
	 * setTime(SbTime)
	 * Sets the time to trigger the alarm.
	 */
	public void setTime(SbTime time) {
		// A null time is passed to the native side as Inventor.ZeroHandle.
		setTimeImpl(getNativeResourceHandle(), time != null ? time.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * setTimeFromNow(SbTime)
	 * Sets the time to trigger the alarm as an offset from the current time.
	 */
	public void setTimeFromNow(SbTime timeFromNow) {
		// A null offset is passed as Inventor.ZeroHandle, the same as in setTime.
		setTimeFromNowImpl(getNativeResourceHandle(), timeFromNow != null ? timeFromNow.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * getTime()
	 * Returns the time to trigger the alarm.
	 */
	public SbTime getTime() {
		// Each call returns a new SbTime that the native side fills in, so changing it does not
		// change the alarm.
		SbTime baseTime = new SbTime();
		getTimeImpl(getNativeResourceHandle(), baseTime.getNativeResourceHandle());
		return baseTime;
	}

	public SoAlarmSensor() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

}
