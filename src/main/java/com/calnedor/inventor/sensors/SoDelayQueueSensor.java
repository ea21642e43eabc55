package com.calnedor.inventor.sensors;

import com.calnedor.inventor.Inventor;

/**
 * The SoDelayQueueSensor class is a sensor that schedules itself to be
 * triggered after normal traversal events have occurred, according to
 * its priority.
 * @see <code>SoTimerSensor</code>
 * @see <code>SoDataSensor</code>
 */
public class SoDelayQueueSensor extends SoSensor
{
    private static native boolean isIdleOnlyImpl(long nativeHandle);
    private static native long getPriorityImpl(long nativeHandle);
    /**
     * Static because the default does not depend on any sensor instance.
     */
    private static native long getDefaultPriorityImpl();
    private static native void setPriorityImpl(long nativeHandle,long pri);
    private static native long ctorImpl();

    protected SoDelayQueueSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        initializeFields();
    }

    /**
     * get sensor call back priority.
     * @return The priority value
     */
    public long getPriority()
    {
        return getPriorityImpl(getNativeResourceHandle());
    }

    /**
     * getDefaultPriority
     * Get default priority
     * @return The default priority value
     */
    public static long getDefaultPriority()
    {
        return getDefaultPriorityImpl();
    }

    /**
     * setPriority(long)
     * Sets the priority of the sensor.
     * @param pri The priority used.
     */
    public void setPriority(long pri)
    {
        // The priority is passed to the native sensor unchanged, with no range check on the Java
        // side.
        setPriorityImpl(getNativeResourceHandle(), pri);
    }

    public SoDelayQueueSensor() {
        // ctorImpl creates a new native sensor, so this wrapper owns it through SoSensor's
        // CreateInstance handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * isIdleOnly()
     * Returns whether this sensor is processed only when idle.
     */
    public boolean isIdleOnly()
    {
        return isIdleOnlyImpl(getNativeResourceHandle());
    }

}
