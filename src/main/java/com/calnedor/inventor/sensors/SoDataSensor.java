package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;

/**
 * <p>
 * The SoDataSensor class serves as a generic data sensor class. Its
 * subclasses register actual sensors on particular types of data.
 * This class cannot be constructed by itself.
 * </p>
 * <p>
 * Information about the data change that triggered the sensor can be
 * queried with methods such as
 * <code> SoField getTriggerField()</code> or
 * <code> SoNode getTriggerNode()</code>.
 * </p>
 */
public class SoDataSensor extends SoDelayQueueSensor
{

    /**
     * Internal Runnable can be used by derived classes to be call as routine task.
     */
    protected Runnable finalTask = null;

    /**
     * <code>setFinalTask</code>
     * Sets the task run when the sensor sends its final notification.
     * @deprecated 10.1
     *
     * @param finalTask an <code>Runnable</code> value
     */
    @Deprecated(since = "10.1")
    public void setFinalTask( Runnable finalTask)
    {
        // The Java field is set before native registration, so notifyFinal can already find the
        // task if it fires. Passing null only clears the Java reference; notifyFinal then does
        // nothing because it checks for null.
        this.finalTask = finalTask;
        if (finalTask != null)
        {
            setFinalTaskNativ(getNativeResourceHandle());
        }
    }

    private native void setFinalTaskNativ(long handle);

    //Static notification function category for JNI

    /**
     *
     * @param handle a <code>long</code> value
     */
    @SuppressWarnings("unused")
    private static void notifyFinal(long handle)
    {
        // Called from native code with the sensor's native handle, which is mapped back to its
        // Java wrapper. No task runs if no wrapper is registered for that handle.
        var me = ObjectManager.getManagedObjectFor(SoDataSensor.class, handle);
        if( me != null && me.finalTask != null)
        {
            try
            {
                // Exceptions are caught here so they do not reach the native caller. Errors are
                // not caught.
                me.finalTask.run();
            }
            catch( Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each constant's integer value is queried from the native library when the enum class is
     * initialised. It is not a fixed Java literal.
     */
    public static enum ChangeTypes implements IntegerValuedEnum
    {
        /**
         * UNSPECIFIED
         */
        UNSPECIFIED(getUNSPECIFIED()),
        /**
         * GROUP_ADD_CHILD
         */
        GROUP_ADD_CHILD(getGROUPADDCHILD()),
        /**
         * GROUP_INSERT_CHILD
         */
        GROUP_INSERT_CHILD(getGROUPINSERTCHILD()),
        /**
         * GROUP_REPLACE_CHILD
         */
        GROUP_REPLACE_CHILD(getGROUPREPLACECHILD()),
        /**
         * GROUP_REMOVE_CHILD
         */
        GROUP_REMOVE_CHILD(getGROUPREMOVECHILD()),
        /**
         * GROUP_REMOVE_ALL_CHILDREN
         */
        GROUP_REMOVE_ALL_CHILDREN(getGROUPREMOVEALLCHILDREN()),
        /**
         * FIELD_MULTIVALUE
         */
        FIELD_MULTIVALUE(getFIELDMULTIVALUE());

        private static native int getUNSPECIFIEDNative();

        private int value;

        // JNI requires access to the native Inventor library to query constants
        private static int getGROUPREMOVECHILD()
        {
            // The native library must be initialised before any native getter is called. Enum
            // constants are built during class loading, possibly before any other Inventor class
            // has done this.
            JniInitializer.checkInit();
            return getGROUPREMOVECHILDNative();
        }

        private static native int getGROUPREMOVEALLCHILDRENNative();

        private static int getGROUPREMOVEALLCHILDREN()
        {
            JniInitializer.checkInit();
            return getGROUPREMOVEALLCHILDRENNative();
        }

        private static native int getFIELDMULTIVALUENative();

        private static int getFIELDMULTIVALUE()
        {
            JniInitializer.checkInit();
            return getFIELDMULTIVALUENative();
        }

        ChangeTypes(int value) {this.value = value;}

        private static native int getGROUPREMOVECHILDNative();

        private static int getUNSPECIFIED()
        {
            JniInitializer.checkInit();
            return getUNSPECIFIEDNative();
        }

        private static native int getGROUPADDCHILDNative();

        private static int getGROUPADDCHILD()
        {
            JniInitializer.checkInit();
            return getGROUPADDCHILDNative();
        }

        private static native int getGROUPINSERTCHILDNative();

        private static int getGROUPINSERTCHILD()
        {
            JniInitializer.checkInit();
            return getGROUPINSERTCHILDNative();
        }

        private static native int getGROUPREPLACECHILDNative();

        private static int getGROUPREPLACECHILD()
        {
            JniInitializer.checkInit();
            return getGROUPREPLACECHILDNative();
        }

        /**
         * Overloads Enum.valueOf(String) to look up a constant by its native integer value.
         */
        public static ChangeTypes valueOf(int value) { return  IntegerValuedEnumHelper.fromIntValue(ChangeTypes.class, value);}

        @Override
        public int getValue(){return value;}
    }

    private static native int getTriggerTypeImpl(long nativeHandle);

    private static native boolean getTriggerPathFlagImpl(long nativeHandle);

    private static native void setTriggerFastEditInfoFlagImpl(long nativeHandle,boolean trigger);

    private static native long getTriggerChildImpl(long nativeHandle);

    private static native void setTriggerPathFlagImpl(long nativeHandle,boolean trigger);

    private static native int getTriggerChildIndexImpl(long nativeHandle);

    private static native long getTriggerPathImpl(long nativeHandle);

    private static native int getTriggerFastEditInfoImpl(long nativeHandle);

    private static native long getTriggerNodeImpl(long nativeHandle);

    private static native int getTriggerMFieldNumValuesImpl(long nativeHandle);

    private static native long getTriggerFieldImpl(long nativeHandle);

    private static native int getTriggerMFieldStartIndexImpl(long nativeHandle);

    private static native boolean getTriggerFastEditInfoFlagImpl(long nativeHandle);

    protected SoDataSensor(ConstructorCommand nativeConstructorCommand, long nativeHandle) {
        super(nativeConstructorCommand, nativeHandle);


        // Runs after the super constructor has bound the native handle.
        initializeFields();
    }



    /**
     * getTriggerFastEditInfo()
     * Returns the fast edit information of the trigger.
     */
    public int getTriggerFastEditInfo()
    {
        return getTriggerFastEditInfoImpl(getNativeResourceHandle());
    }

    /**
     * getTriggerNode()
     * Returns the node that caused the sensor to trigger.
     */
    public SoNode getTriggerNode()
    {
        // ObjectManager maps the returned native handle to its Java wrapper. The same pattern is
        // used for the field, child and path getters.
        return ObjectManager.getManagedObjectFor(SoNode.class, getTriggerNodeImpl(getNativeResourceHandle()));
    }

    /**
     * getTriggerType()
     * Returns the type of change that caused the sensor to trigger.
     */
    public ChangeTypes getTriggerType()
    {
        // Converts the native integer into the matching ChangeTypes constant.
        return  IntegerValuedEnumHelper.fromIntValue(ChangeTypes.class, getTriggerTypeImpl(getNativeResourceHandle()));
    }

    /**
     * getTriggerField()
     * Returns the field that caused the sensor to trigger.
     */
    public SoField getTriggerField()
    {
        return ObjectManager.getManagedObjectFor(SoField.class, getTriggerFieldImpl(getNativeResourceHandle()));
    }

    /**
     * getTriggerPathFlag()
     * Returns the trigger path flag.
     */
    public boolean getTriggerPathFlag()
    {
        return getTriggerPathFlagImpl(getNativeResourceHandle());
    }

    /**
     * getTriggerChild()
     * Returns the child node involved in the change.
     */
    public SoNode getTriggerChild()
    {
        return ObjectManager.getManagedObjectFor(SoNode.class, getTriggerChildImpl(getNativeResourceHandle()));
    }

    /**
     * setTriggerFastEditInfoFlag(boolean)
     * Sets the flag.
     */
    public void setTriggerFastEditInfoFlag(boolean flag)
    {
        setTriggerFastEditInfoFlagImpl(getNativeResourceHandle(), flag);
    }

    /**
     * getTriggerChildIndex()
     * Returns the index of the child involved in the change.
     */
    public int getTriggerChildIndex()
    {
        return getTriggerChildIndexImpl(getNativeResourceHandle());
    }

    /**
     * setTriggerPathFlag(boolean)
     * Sets the trigger path flag.
     */
    public void setTriggerPathFlag(boolean flag)
    {
        setTriggerPathFlagImpl(getNativeResourceHandle(), flag);
    }

    /**
     * getTriggerMFieldStartIndex()
     * Returns the start index of the changed values in a multiple-value field.
     */
    public int getTriggerMFieldStartIndex()
    {
        return getTriggerMFieldStartIndexImpl(getNativeResourceHandle());
    }

    /**
     * getTriggerPath()
     * Returns the path involved in the change.
     */
    public SoPath getTriggerPath()
    {
        return ObjectManager.getManagedObjectFor(SoPath.class, getTriggerPathImpl(getNativeResourceHandle()));
    }

    /**
     * getTriggerFastEditInfoFlag()
     * Returns the fast edit information flag.
     */
    public boolean getTriggerFastEditInfoFlag()
    {
        return getTriggerFastEditInfoFlagImpl(getNativeResourceHandle());
    }

    /**
     * getTriggerMFieldNumValues()
     * Returns the number of changed values in a multiple-value field.
     */
    public int getTriggerMFieldNumValues()
    {
        return getTriggerMFieldNumValuesImpl(getNativeResourceHandle());
    }

}
