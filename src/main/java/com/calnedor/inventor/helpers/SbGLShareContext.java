/*
 * Wrapper for a native object that pairs a GL context with an integer context group id. It can be
 * built empty, from a context and a group id, or as a copy through setValue; getters read back the
 * context, wrapped as a SoGLContext, and the group id. The public shareContext field is bound in
 * the constructor to a wrapper for the native field's handle, and toArray turns a native array
 * into new Java wrappers.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.internal.JniInitializer;

public class SbGLShareContext extends Inventor {

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        static {
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor resource, long nativeHandle,
                ConstructorCommand command) {
            super(resource, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    private static native long getContextImpl(long nativeResourceHandle);

    private static native void setValueImpl(long nativeResourceHandle, long shareContextHandle);

    private static native int getContextGroupIdImpl(long nativeResourceHandle);

    private static native void toArrayImpl(long nativeResourceHandle, long[] valueArray);

    private static native long ctorImpl1(long context, int contextGroupId);

    private static native long getShareContextFieldHandle(long nativeResourceHandle);

    private static native long ctorImpl();

    protected SbGLShareContext(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
        // Bound after initializeFields, so every constructor path, including the copy and
        // two-argument forms, sets this field before returning.
        shareContext = ObjectManager.getManagedObjectFor(SoGLContext.class,
                Long.valueOf(getShareContextFieldHandle(this.getNativeResourceHandle().longValue())));
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
            long nativeHandle) {
        // Only objects created here get the deletable handle; wrappers of existing native objects
        // get the generic handle type.
        if (command != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        }
        return new NativeResourceHandle(this, nativeHandle, command);
    }

    public final SoGLContext shareContext;

    /**
     * Builds a fresh native object first and then copies the source's state into it, so
     * shareContext must not be null.
     */
    public SbGLShareContext(SbGLShareContext shareContext) {
        this();
        setValue(shareContext);
    }

    // Creates the Java wrappers first, then lets the native side fill them in from the source array.
    public static SbGLShareContext[] toArray(long nativeResourceHandle, long valueCount) {
        // For valueCount 3 this makes three new wrappers, each with its own native object from the
        // default constructor, and an array of their three handles for the native copy.
        SbGLShareContext[] returnArray = new SbGLShareContext[(int) valueCount];
        long[] handleArray = new long[(int) valueCount];
        for (int index = 0; index < valueCount; index++) {
            returnArray[index] = new SbGLShareContext();
            handleArray[index] = returnArray[index].getNativeResourceHandle();
        }
        toArrayImpl(nativeResourceHandle, handleArray);
        return returnArray;
    }

    public SbGLShareContext(SoGLContext shareContext, int contextGroupId) {
        // A null context is sent as ZeroHandle instead of being dereferenced; the group id goes
        // through unchanged.
        this(ConstructorCommand.CreateInstance, ctorImpl1(shareContext == null ? ZeroHandle : shareContext.getNativeResourceHandle(), contextGroupId));
    }

    public void setValue(SbGLShareContext shareContext) {
        setValueImpl(this.getNativeResourceHandle(), shareContext.getNativeResourceHandle());
    }

    public SoGLContext getContext() {
        return ObjectManager.getManagedObjectFor(SoGLContext.class,
                Long.valueOf(getContextImpl(this.getNativeResourceHandle().longValue())));
    }

    public int getContextGroupId() {
        return getContextGroupIdImpl(this.getNativeResourceHandle());
    }

    public SbGLShareContext() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
}
