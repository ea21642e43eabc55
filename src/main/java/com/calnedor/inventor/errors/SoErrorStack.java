/*
 * Gives a Java view of a native error that carries a stack trace, as text through getStack and as
 * a list of StackFrame wrappers through getStackFrames. Posting and callbacks follow the same
 * pattern as the parent class but use separate static handler and flag fields, so a handler set
 * here does not replace the one set on SoError. StackFrame wraps a native frame and can be copied
 * one at a time or in bulk through toArray.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/** 
 * Error with stack of stack frames. 
 * This is useful when the programmer wants to post an error with a stack trace.
 */
public class SoErrorStack extends SoError {

    private static native void postImpl ();

    /** Posts an error stack message.*/
    public static void post () {
        postImpl ();
    }

    private static native String getStackImpl (long handle);

    /** Returns the stack trace.*/
    public String getStack () {
        return getStackImpl (getNativeResourceHandle ());
    }

    private static native long[] getStackFramesImpl (long handle);

    /** Returns the list of stack frames.*/
    public java.util.ArrayList<StackFrame> getStackFrames () {
        // An empty or missing frame array yields null rather than an empty list, so callers must
        // check for null.
        long[] handles = getStackFramesImpl (getNativeResourceHandle ());
        if ((null == handles) || (0 == handles.length)) {
            return null;
        }
        java.util.ArrayList<StackFrame> result = new java.util.ArrayList<StackFrame> (handles.length);

        for (long h : handles) {
            // CreateInstance makes each frame take the deleting handle chosen in
            // StackFrame.createHandleForNativeResource.
            StackFrame f = ObjectManager.createManagedObject (StackFrame.class, h, ConstructorCommand.CreateInstance);
            result.add (f);
        }

        return result;
    }

    /**
     * Callback when an error is posted. The callback is invoked each time the error stack error is posted.
     */
    public static interface Handler {
       /** Callback handle.*/
        public void invoke (SoErrorStack error);
    }

    /** Sets the callback handler.*/
    public static void setHandlerCallback (Handler handler) {
        m_handler = handler;

        // Registered at most once per class; calling again only replaces m_handler.
        if (!m_nativeCallbackInitialized) {
            initNativeCallback ();
            m_nativeCallbackInitialized = true;
        }
    }

    private static native void initNativeCallback ();

    // invoked from native code
    // signature must match accordingly
    private static void invoke (long nativeResourceHandle) {
        if (null != m_handler) {
            SoErrorStack error = ObjectManager.getManagedObjectFor (SoErrorStack.class, nativeResourceHandle);
            m_handler.invoke (error);
        }
    }

    private static SoErrorStack.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    /**
     * There is no public constructor, so instances come from native handles passed through
     * ObjectManager, as in invoke.
     */
    protected SoErrorStack (ConstructorCommand command, long node) {
        super (command, node);
        initializeFields ();
    }
    static native String getClassTypeId ();

    public static class StackFrame extends Inventor {
        private static native long ctorImpl ();
        private static native void setValueImpl (long handle, long otherHandle);
        private static native void toArrayImpl (long arrayHandle, long[] elements);

        /**
         * Allocates size new native frames, gathers their handles and has toArrayImpl fill them
         * from the native array at handle; for size 3 it builds three frames and a three-element
         * handle array. Size is cast to int, and if the cast gives a negative number, array
         * creation throws NegativeArraySizeException.
         */
        public static StackFrame[] toArray (long handle, long size) {
            StackFrame[] result = new StackFrame[(int) size];
            long[] handles = new long[(int) size];
            for (int i = 0; i < size; i++) {
                result[i] = new StackFrame ();
                handles[i] = result[i].getNativeResourceHandle ();
            }
            toArrayImpl (handle, handles);
            return result;
        }

        public StackFrame () {
            this (ConstructorCommand.CreateInstance, ctorImpl ());
        }

        final private static class NativeResourceHandle extends DeletableNativeResourceHandle {
            static {
                JniInitializer.checkInit();
            }

            private static native void deleteNativeHandleImpl (long handle);

            @Override
            protected void deleteNativeHandle (long handle) {
                deleteNativeHandleImpl (handle);
            }

            public NativeResourceHandle (Inventor inventorObject, long nativeHandle, ConstructorCommand command) {
                super (inventorObject, nativeHandle, command);
            }
        }

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource (ConstructorCommand command, long nativeHandle) {
            // Same rule as in SoError: only CreateInstance gets the handle that deletes the native
            // frame.
            return (command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle (this, nativeHandle, command)
                : new NativeResourceHandle (this, nativeHandle, command);
        }

        protected StackFrame (ConstructorCommand command, long node) {
            super (command, node);
            initializeFields ();
        }

        public StackFrame (final StackFrame value) {
            // Builds a fresh native frame first and then copies ref's contents into it, so the
            // copy has its own native object; ref must be non-null.
            this ();
            setValue (value);
        }

        public void setValue (final StackFrame ref) {
            setValueImpl (getNativeResourceHandle (), ref.getNativeResourceHandle ());
        }

    }
}
