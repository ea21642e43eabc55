package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

/**
 * <p>
 * The SoPathSensor class lets you create sensors for the nodes
 * defined by a path.
 * </p><p>
 * The sensor instance is attached to a path with {@link #attach(SoPath) attach}.
 * Information about the change can be queried with the following methods:
 * </p>
 * <pre>getTriggerField
 * getTriggerNode
 * getTriggerFastEditInfo
 * getTriggerType
 * getTriggerMFieldStartIndex
 * getTriggerMFieldNumValues
 * getTriggerPath
 * getTriggerPathFlag
 * getTriggerChild
 * getTriggerChildIndex
 * getTriggerFastEditInfoFlag</pre>
 */
public class SoPathSensor extends SoDataSensor
{

    /**
     * SoPathSensor(Runnable)
     * Creates a path sensor whose task is called when the attached path changes.
     */
    public SoPathSensor(Runnable sensorTask)
    {
        // this() creates the native sensor before setTask registers the task on its handle.
        this();
        setTask(sensorTask);
    }


    private static native long ctorImpl();

    private static native long getAttachedPathImpl(long nativeHandle);

    private static native void attachImpl(long nativeHandle,long pathNtvHdl);

    private static native void detachImpl(long nativeHandle);

    protected SoPathSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        initializeFields();
    }

    /**
     * getAttachedPath()
     * Returns the path this sensor is attached to.
     */
    public SoPath getAttachedPath()
    {
        // Maps the native path handle back to its Java wrapper through ObjectManager.
        return ObjectManager.getManagedObjectFor(SoPath.class, getAttachedPathImpl(getNativeResourceHandle()));
    }

    /**
     * attaches the sensor task to changes of the given <code>SoPath</code>
     * @param p The <code>SoPath</code> to attach.
     */
    public void attach(SoPath p)
    {
        // A null path is passed as Inventor.ZeroHandle.
        attachImpl(getNativeResourceHandle(), p != null ? p.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Empty sensor.
     */
    public SoPathSensor()
    {
        // The sensor has no task and no path until setTask and attach are called.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Detaches the sensor from its path.
     */
    public void detach()
    {
        // Clears the attachment on the native side only; the Java task stays set.
        detachImpl(getNativeResourceHandle());
    }
}
