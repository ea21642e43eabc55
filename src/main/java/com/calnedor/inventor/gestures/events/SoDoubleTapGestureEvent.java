package com.calnedor.inventor.gestures.events;

public class SoDoubleTapGestureEvent extends com.calnedor.inventor.gestures.events.SoGestureEvent
{
    static native String getClassTypeId();

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoDoubleTapGestureEvent(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }
}
