package com.calnedor.inventor.sensors;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

/**
 * The SoTimerSensor class is a sensor that puts itself on a timer queue
 * to be triggered at a given interval.
 * <p>
 * The interval and base time can be set and queried with the following methods:
 * </p><pre>
 * setInterval
 * getInterval
 * setBaseTime
 * getBaseTime</pre>
 */
public class SoTimerSensor extends SoTimerQueueSensor
{
    /**
     * SoTimerSensor(Runnable)
     * Creates a timer sensor with the given task.
     */
    public SoTimerSensor(Runnable sensorTask)
    {
        // this() creates the native sensor before setTask registers the task on its handle.
        this();
        setTask(sensorTask);
    }


    private static native void setIntervalImpl(long nativeHandle,long intrvlNtvHdl);
    private static native void getIntervalImpl(long nativeHandle,long intrvlNtvHdl);
    private static native long ctorImpl();
    private static native void getBaseTimeImpl(long nativeHandle,long basTmNtvHdl);
    private static native void setBaseTimeImpl(long nativeHandle,long basTmNtvHdl);

    protected SoTimerSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        initializeFields();
    }

    /**
     * SoTimerSensor()
     * Normal constructor.
     */
    public SoTimerSensor()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }


    /**
     * setInterval(SbTime)
     * Sets the interval between notifications.
     */
    public void setInterval(SbTime t)
    {
        // A null interval is passed as Inventor.ZeroHandle.
        setIntervalImpl(getNativeResourceHandle(), t!=null ? t.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * getBaseTime()
     * Returns the base time.
     */
    public SbTime getBaseTime()
    {
        // Returns a new SbTime filled by the native side, so changing it does not change the
        // sensor.
        SbTime t = new SbTime();
        getBaseTimeImpl(getNativeResourceHandle(), t.getNativeResourceHandle());
        return t;
    }

    public void	setBaseTime(SbTime t)
    {
        // A null base time is passed as Inventor.ZeroHandle.
        setBaseTimeImpl(getNativeResourceHandle(), t!=null ? t.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * getInterval()
     * Returns the interval between notifications.
     */
    public SbTime getInterval()
    {
        // Like getBaseTime, this returns a new, independent SbTime.
        SbTime t = new SbTime();
        getIntervalImpl(getNativeResourceHandle(),t.getNativeResourceHandle());
        return t;
    }

}
