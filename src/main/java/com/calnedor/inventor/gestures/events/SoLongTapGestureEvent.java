/*
 * Extends the gesture event wrapper with a duration that is read and written on the native event.
 * The duration travels as an SbTime identified by its native handle. Reads fill a newly created
 * SbTime, and writes pass the caller's SbTime handle.
 */
package com.calnedor.inventor.gestures.events;

public class SoLongTapGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent
{
    static native String getClassTypeId();

    /**
     * Default constructor
     */
    public SoLongTapGestureEvent()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoLongTapGestureEvent(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }



    private static native void getDurationImpl(long longTapGestureEvent, long result);

    /**
     * Gets the longTap gesture duration.
     */
    public com.calnedor.inventor.SbTime getDuration()
    {
        // A new SbTime is created on every call, and its native handle is given to getDurationImpl
        // so the native side can write the duration into it.
        com.calnedor.inventor.SbTime result = new com.calnedor.inventor.SbTime();
        getDurationImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
        return result;
    }

    private static native void setDurationImpl(long longTapGestureEvent, long longTapDuration);

    /**
     * Sets the longTap gesture duration.
     */
    public void setDuration(com.calnedor.inventor.SbTime longTimeDuration)
    {
        // A null argument sends ZeroHandle instead of calling getNativeResourceHandle on null, so
        // no NullPointerException is thrown here.
        setDurationImpl(getNativeResourceHandle(), longTimeDuration != null ? longTimeDuration.getNativeResourceHandle() : ZeroHandle);
    }
}
