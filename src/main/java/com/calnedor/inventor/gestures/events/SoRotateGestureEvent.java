package com.calnedor.inventor.gestures.events;

public class SoRotateGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent
{
    static native String getClassTypeId();

    /**
     * Default constructor
     */
    public SoRotateGestureEvent()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoRotateGestureEvent(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }



    private static native float getDeltaRotationImpl(long rotateGestureEvent);

    /**
     * Gets the delta rotation that the two finger rotation gesture has changed.
     */
    public float getDeltaRotation()
    {
        // Read from native code on every call. Nothing is cached in Java.
        return getDeltaRotationImpl(getNativeResourceHandle());
    }

    private static native float getRotationImpl(long rotateGestureEvent);

    /**
     * Gets the current total rotation of the rotate gesture since the beginning
     * of the gesture.
     */
    public float getRotation()
    {
        // Total since the gesture began, as opposed to getDeltaRotation.
        return getRotationImpl(getNativeResourceHandle());
    }
}
