package com.calnedor.inventor.sensors;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

/**
 * The SoTimerQueueSensor class is the base class for sensors that are
 * triggered at some point in time.
 * @see <code>SoTimerSensor</code>
 * @see <code>SoAlarmSensor</code>
 * @see <code>SoDelayQueueSensor</code>
 */
public class SoTimerQueueSensor extends SoSensor
{
    private static native void getTriggerTimeImpl(long nativeHandle,long tmNtvHdl);

    private static native long ctorImpl();

    protected SoTimerQueueSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        initializeFields();
    }

    /**
     * get time of the trigger.
     */
    public SbTime getTriggerTime()
    {
        // Each call returns a new SbTime that the native side fills in.
        SbTime t = new SbTime();
        getTriggerTimeImpl(getNativeResourceHandle(), t.getNativeResourceHandle());
        return t;
    }

    public SoTimerQueueSensor() {
        // Creates and owns a new native instance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

}
