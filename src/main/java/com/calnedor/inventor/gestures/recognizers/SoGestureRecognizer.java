package com.calnedor.inventor.gestures.recognizers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoGestureRecognizer extends com.calnedor.inventor.Inventor
{
    /**
     * Structure to hold native handle and native deletion.
     *
     * Must be static to prevent having a reference to outer instance and prevent garbage collection.
     */
    static private final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
    {

        public NativeResourceHandle(Inventor instance, long instanceHandle, ConstructorCommand cmd)
        {
            super(instance, instanceHandle, cmd);
        }

        @Override
        protected void deleteNativeHandle(long handle)
        {
            deleteNativeHandleImpl(handle);
        }
        private static native void deleteNativeHandleImpl(long instanceNativeHandle);
        /**
         * Ensures the native library is loaded before deleteNativeHandleImpl can be reached.
         */
        static
        {
            JniInitializer.checkInit();
        }

    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand cmd, long handle)
    {
        // Only wrappers built with CreateInstance get this class's deleter. Any other command gets
        // the generic handle, so this class does not free that native object.
        if (cmd == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, handle, cmd);
        }
        return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
    }

    /**
     * Constructor using a preallocated native handle. For internal use only.
     */
    protected SoGestureRecognizer(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }

    private static native long recognizeImpl(long gestureRecognizer, long event);

    /**
     * Recognizes a gesture.
     *
     * @param e
     *            The next event to process.
     * @return
     *
     * A new gesture event, if the event e is part of a gesture, or the provided
     * event e otherwise.
     * <ul>
     * <li>If it corresponds to a gesture, the newly created gesture event is
     * returned.</li>
     * <li>If the event completes a gesture, the newly created gesture event is
     * returned with the gesture source event e.</li>
     * <li>If the event e does not match any gesture the provided event e is
     * returned.</li>
     * </ul>
     */
    public com.calnedor.inventor.events.SoEvent recognize(com.calnedor.inventor.events.SoEvent e)
    {
        // A null event is sent to native code as ZeroHandle. The returned handle is mapped through
        // ObjectManager and may refer to the native event that was passed in.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.events.SoEvent.class, recognizeImpl(getNativeResourceHandle(), e != null ? e.getNativeResourceHandle() : ZeroHandle));
    }
}
