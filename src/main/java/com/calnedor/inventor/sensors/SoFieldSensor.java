package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;

/**
 * The SoFieldSensor class lets you create sensors for any field.
 * <p>
 * The sensor instance is attached to a field with
 * {@link #attach(SoField) attach}. The field it is attached to can be
 * queried with {@link #getAttachedField() getAttachedField}.
 * </p>
 * @see <code>SoTimerSensor</code>
 * @see <code>SoTimerQueueSensor</code>
 * @see <code>SoDataSensor</code>
 */
public class SoFieldSensor extends SoDataSensor
{
    /**
     * SoFieldSensor(Runnable)
     * Creates a field sensor whose task is called when the attached field changes.
     */
    public SoFieldSensor(Runnable task)
    {
        // The native sensor is created first, because setTask needs a valid native handle.
        this();
        setTask(task);
    }


    //JNI methods

    private static native long ctorImpl();

    private static native long getAttachedFieldImpl(long nativeHandle);

    private static native void attachImpl(long nativeHandle,long pathNtvHdl);

    private static native void detachImpl(long nativeHandle);

    protected SoFieldSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        initializeFields();
    }

    /**
     * FieldSensor can also be constructed without callbacks.
     */
    public SoFieldSensor() {
        // A sensor built this way has no task until setTask is called.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }


    /**
     * attach(SoField)
     * Attaches the sensor to the given field.
     */
    public void attach(SoField f)
    {
        // A null field is passed as Inventor.ZeroHandle, which leaves the null case to the native
        // side.
        attachImpl(getNativeResourceHandle(), f != null ? f.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * getAttachedField()
     * Returns field this sensor is currently attached to.
     */
    public SoField getAttachedField()
    {
        // Maps the native field handle back to its Java wrapper through ObjectManager.
        return ObjectManager.getManagedObjectFor(SoField.class, getAttachedFieldImpl(getNativeResourceHandle()));
    }

    /**
     * detach()
     * Detaches the sensor from its field.
     */
    public void detach()
    {
        detachImpl(getNativeResourceHandle());
    }

}
