package com.calnedor.inventor.gestures.events;

public class SoScaleGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent
{
    static native String getClassTypeId();

    /**
     * Default constructor
     */
    public SoScaleGestureEvent()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoScaleGestureEvent(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }



    private static native float getDeltaScaleFactorImpl(long scaleGestureEvent);

    /**
     * Gets the delta scale factor that the scale gesture has changed.
     */
    public float getDeltaScaleFactor()
    {
        // Read from native code on every call. Nothing is cached in Java.
        return getDeltaScaleFactorImpl(getNativeResourceHandle());
    }

    private static native float getScaleFactorImpl(long scaleGestureEvent);

    /**
     * Gets the current total scale factor of the scale gesture since the
     * beginning of the gesture.
     */
    public float getScaleFactor()
    {
        // Total since the gesture began, as opposed to getDeltaScaleFactor.
        return getScaleFactorImpl(getNativeResourceHandle());
    }
}
