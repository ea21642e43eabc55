package com.calnedor.inventor.sensors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * <p>
 * The SoSensor class is the base class of all sensors.
 * </p><p>
 * A sensor runs its task when it is triggered.
 * </p>
 */
public class SoSensor extends Inventor
{

    private static final class NativeResourceHandle
            extends DeletableNativeResourceHandle
    {
        static {
            // Ensures the native library is loaded before deleteNativeHandleImpl can be called.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor rootObject, long handle, ConstructorCommand ctorCmd)
        {
            super(rootObject, handle, ctorCmd);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle)
        {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    /**
     * Internal Runnable can be used by derived classes to be call as routine
     * task.
     */
    protected Runnable task = null;

    /**
     * <code>setTask</code>
     * Method to set sensor callback. Typically used by
     * constructors by derived subclasses to set the task and notification
     * routines.
     *
     * @param task an <code>Runnable</code> value
     */
    public void setTask(Runnable task)
    {
        // The task is stored before native registration, so notifySensor can find it. A null task
        // only clears the Java field, and notifySensor then does nothing.
        this.task = task;
        if (task != null)
        {
            setTaskNativ(getNativeResourceHandle());
        }
    }

    private native void setTaskNativ(long handle);

    // Static notification function category for JNI

    /**
     *
     * @param handle a <code>long</code> value
     */
    @SuppressWarnings("unused")
    private static void notifySensor(long handle)
    {
        // Called from native code. The handle is mapped to its Java wrapper, and nothing runs if
        // no wrapper is registered.
        var me = ObjectManager.getManagedObjectFor(SoSensor.class, handle);
        if (me != null && me.task != null)
        {
            try
            {
                // Exceptions are printed rather than rethrown, so they never propagate into native
                // code.
                me.task.run();
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    // JNI methods

    private static native boolean isScheduledImpl(long nativeHandle);

    private static native void unscheduleImpl(long nativeHandle);

    private static native void scheduleImpl(long nativeHandle);

    protected SoSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle)
    {
        super(nativeConstructorCommand, nativeHandle);

        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle)
    {
            // Only instances created from Java get a handle that deletes the native object.
            // Wrappers around existing native objects use the generic handle and do not delete it.
            if (command != ConstructorCommand.CreateInstance)
            {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
            }
            else {
                return new NativeResourceHandle(this, nativeHandle, command);
            }
    }

    /**
     * unschedule()
     * Unschedules the sensor, which prevents it from being triggered.
     */
    public void unschedule()
    {
        unscheduleImpl(getNativeResourceHandle());
    }

    /**
     * schedule()
     * Schedules the sensor to be triggered.
     */
    public void schedule()
    {
        scheduleImpl(getNativeResourceHandle());
    }

    /**
     * isScheduled()
     * Returns whether the sensor is scheduled.
     */
    public boolean isScheduled()
    {
        return isScheduledImpl(getNativeResourceHandle());
    }

}
