package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * The SoNodeSensor class lets you create sensors for a node.
 * The sensor instance is attached to a node with {@link #attach(SoNode) attach}
 * and runs its task when the node changes.
 * <p>
 * Information about the change can be queried with the following methods:
 * </p>
 * <pre>
 * {@link SoDataSensor#getTriggerField() getTriggerField()}
 * {@link SoDataSensor#getTriggerPath() getTriggerPath()}
 * {@link SoDataSensor#getTriggerNode() getTriggerNode()}
 * {@link SoDataSensor#getTriggerType() getTriggerType()}
 * {@link SoDataSensor#getTriggerChild() getTriggerChild()}
 * {@link SoDataSensor#getTriggerChildIndex() getTriggerChildIndex()}
 * {@link SoDataSensor#getTriggerPathFlag() getTriggerPathFlag()}
 * {@link SoDataSensor#getTriggerFastEditInfoFlag() getTriggerFastEditInfoFlag()}
 * {@link SoDataSensor#getTriggerFastEditInfo() getTriggerFastEditInfo()}
 * {@link SoDataSensor#getTriggerMFieldStartIndex() getTriggerMFieldStartIndex()}
 * {@link SoDataSensor#getTriggerMFieldNumValues() getTriggerMFieldNumValues()}
 * </pre>
 */
public class SoNodeSensor extends SoDataSensor
{

    /**
     * SoNodeSensor(Runnable)
     * Creates an empty sensor. After creation, attach the instance to a node
     * and the sensorTask will notify on changes for the node.
     */
    public SoNodeSensor(Runnable sensorTask)
    {
        // this() creates the native sensor before setTask registers the task on its handle.
        this();
        setTask(sensorTask);
    }



    private static native long ctorImpl();

    private static native long getAttachedNodeImpl(long nativeHandle);

    private static native void attachImpl(long nativeHandle,long nodeNtvHdl);

    private static native void detachImpl(long nativeHandle);

    protected SoNodeSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        initializeFields();
    }

    /**
     * getAttachedNode()
     * Returns the node this sensor is attached to.
     */
    public SoNode getAttachedNode()
    {
        // Maps the native node handle back to its Java wrapper through ObjectManager.
        return ObjectManager.getManagedObjectFor(SoNode.class, getAttachedNodeImpl(getNativeResourceHandle()));
    }

    /**
     * Attaches the sensor to the given node.
     */
    public void attach(SoNode node)
    {
        // A null node is passed as Inventor.ZeroHandle.
        attachImpl(getNativeResourceHandle(), node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * SoNodeSensor()
     * Normal constructor.
     */
    public SoNodeSensor()
    {
        // The sensor is not attached to any node until attach is called.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * detach()
     * Detaches the sensor from its node.
     */
    public void detach()
    {
        // Clears the attachment on the native side only; the Java task stays set.
        detachImpl(getNativeResourceHandle());
    }
}
