package com.calnedor.inventor.antialiasing;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * <pre>
 * Antialiasing mode parameters base class
 * </pre>
 */
public class SoAntialiasingParameters extends com.calnedor.inventor.Inventor {
    /**
     * Subclasses that do not override createHandleForNativeResource get this handle as well, so
     * its deleteNativeHandleImpl releases their native objects too.
     */
    static private final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }
    
        private static native void deleteNativeHandleImpl(long nativeHandle);
    
        public NativeResourceHandle(com.calnedor.inventor.Inventor owner, long nativeHandle, Inventor.ConstructorCommand cc) {
            super(owner, nativeHandle, cc);
        }
    
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    private static native long copyImpl(long thisHandle);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        // Only CreateInstance gets the deletable handle; other commands get the generic internal
        // handle.
        if (cc != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cc);
        }
    
        return new NativeResourceHandle(this, nativeHandle, cc);
    }

    protected SoAntialiasingParameters(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /**
     * <pre>
     * Returns a copy of these parameters.
     * </pre>
     */
    public SoAntialiasingParameters copy() {
        // copyImpl returns a new native object that belongs to the caller, so it is wrapped as
        // CreateInstance and its handle deletes it. The result is the base type whichever
        // subclass this is.
        return new SoAntialiasingParameters(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, copyImpl(getNativeResourceHandle().longValue()));
    }
}
