package com.calnedor.inventor.gestures.recognizers;

public class SoDoubleTapGestureRecognizer extends com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer
{
    /**
     * Default constructor
     */
    public SoDoubleTapGestureRecognizer()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoDoubleTapGestureRecognizer(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }

    private static native int getSpatialRestrictionImpl(long doubleTapGestureRecognizer);

    /**
     * Gets the spatial restriction flag for this double tap gesture recognizer.
     */
    public int getSpatialRestriction()
    {
        // Raw int flags, returned exactly as native code reports them.
        return getSpatialRestrictionImpl(getNativeResourceHandle());
    }

    private static native void setSpatialRestrictionImpl(long doubleTapGestureRecognizer, int spatialRestriction);

    /**
     * Set the spatial restriction flag for this double tap gesture recognizer.
     */
    public void setSpatialRestriction(int spatialRestrictionFlags)
    {
        // The flags are passed through unchanged. Java does no range or bit validation.
        setSpatialRestrictionImpl(getNativeResourceHandle(), spatialRestrictionFlags);
    }

    private static native void getMaximumTapDurationImpl(long doubleTapGestureRecognizer, long result);

    /**
     * Gets the maximum duration a tap can remain still before aborting the tap
     * gesture.
     */
    public com.calnedor.inventor.SbTime getMaximumTapDuration()
    {
        // Each call returns a new SbTime that the native side fills through its handle.
        com.calnedor.inventor.SbTime result = new com.calnedor.inventor.SbTime();
        getMaximumTapDurationImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
        return result;
    }

    private static native void setMaximumTapDurationImpl(long doubleTapGestureRecognizer, long maxTapDuration);

    /**
     * Sets the maximum duration a tap can remain still before aborting the tap
     * gesture.
     */
    public void setMaximumTapDuration(com.calnedor.inventor.SbTime maxTapDuration)
    {
        // A null maxTapDuration reaches native code as ZeroHandle.
        setMaximumTapDurationImpl(getNativeResourceHandle(), maxTapDuration != null ? maxTapDuration.getNativeResourceHandle() : ZeroHandle);
    }

    private static native void getMaximumDurationBetweenTapImpl(long doubleTapGestureRecognizer, long result);

    /**
     * Gets the maximum duration between a down and up event to trigger the
     * double tap when the second tap occurs.
     */
    public com.calnedor.inventor.SbTime getMaximumDurationBetweenTap()
    {
        // Each call returns a new SbTime that the native side fills through its handle.
        com.calnedor.inventor.SbTime result = new com.calnedor.inventor.SbTime();
        getMaximumDurationBetweenTapImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
        return result;
    }

    private static native void setMaximumDurationBetweenTapImpl(long doubleTapGestureRecognizer, long maxTapDuration);

    /**
     * Sets the maximum duration between a down and up event to trigger the
     * double tap when the second tap occurs.
     */
    public void setMaximumDurationBetweenTap(com.calnedor.inventor.SbTime maxTapDuration)
    {
        // A null maxTapDuration reaches native code as ZeroHandle.
        setMaximumDurationBetweenTapImpl(getNativeResourceHandle(), maxTapDuration != null ? maxTapDuration.getNativeResourceHandle() : ZeroHandle);
    }
}
