package com.calnedor.inventor.gestures.recognizers;

public class SoLongTapGestureRecognizer extends com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer
{
    /**
     * Default constructor
     */
    public SoLongTapGestureRecognizer()
    {
        // Creates a new native recognizer that this wrapper owns, through the CreateInstance path.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoLongTapGestureRecognizer(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }

    private static native int getSpatialRestrictionImpl(long longTapGestureRecognizer);

    /**
     * Gets the spatial restriction flag for this long tap gesture recognizer.
     */
    public int getSpatialRestriction()
    {
        // Raw int flags, returned exactly as native code reports them.
        return getSpatialRestrictionImpl(getNativeResourceHandle());
    }

    private static native void setSpatialRestrictionImpl(long longTapGestureRecognizer, int spatialRestriction);

    /**
     * Set the spatial restriction flag for this long tap gesture recognizer.
     */
    public void setSpatialRestriction(int spatialRestrictionFlags)
    {
        // The flags are passed through unchanged. Java does no range or bit validation.
        setSpatialRestrictionImpl(getNativeResourceHandle(), spatialRestrictionFlags);
    }

    private static native void getMinimumLongTapDurationImpl(long longTapGestureRecognizer, long result);

    /**
     * Gets the minimum long tap duration before to trigger a long tap gesture.
     * If the tap is released before the minimum duration, no gesture is
     * triggered.
     */
    public com.calnedor.inventor.SbTime getMinimumLongTapDuration()
    {
        // Each call allocates a fresh SbTime, and the native side writes the current minimum into
        // it.
        com.calnedor.inventor.SbTime result = new com.calnedor.inventor.SbTime();
        getMinimumLongTapDurationImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
        return result;
    }

    private static native void setMinimumLongTapDurationImpl(long longTapGestureRecognizer, long minLongTapDuration);

    /**
     * Sets the minimum long tap duration before to trigger a long tap gesture.
     * If the tap is released before the minimum duration, no gesture is
     * triggered.
     */
    public void setMinimumLongTapDuration(com.calnedor.inventor.SbTime minLongTapDuration)
    {
        // A null minLongTapDuration reaches native code as ZeroHandle. No null check or range
        // check is done in Java.
        setMinimumLongTapDurationImpl(getNativeResourceHandle(), minLongTapDuration != null ? minLongTapDuration.getNativeResourceHandle() : ZeroHandle);
    }
}
