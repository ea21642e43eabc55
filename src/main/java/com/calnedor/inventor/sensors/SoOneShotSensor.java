package com.calnedor.inventor.sensors;

import com.calnedor.inventor.Inventor;

/**
 * The SoOneShotSensor class is a sensor that runs its task once, when the
 * delay queue is processed after each call to schedule.
 */
public class SoOneShotSensor extends SoDelayQueueSensor
{
    private static native long ctorImpl();

    protected SoOneShotSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);

        initializeFields();
    }

    /**
     * SoOneShotSensor(Runnable)
     * Creates a one-shot sensor with the given task.
     */
    public SoOneShotSensor(Runnable sensorTask)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        setTask(sensorTask);
    }
}
