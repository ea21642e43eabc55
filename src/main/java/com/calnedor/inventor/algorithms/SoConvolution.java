/*
 * Wraps a native convolution object in Java. The constructor command decides which kind of handle
 * is used: an instance created with CreateInstance gets the nested deletable handle, whose
 * deleteNativeHandle frees the native object through JNI, and any other command gets the generic
 * NativeResourceHandle.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Java wrapper over a native convolution object, as returned by
 * SoAlgorithms.createConvolutionInterface.
 */
public class SoConvolution
    extends Inventor
{
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        static
        {
            // Loads the inventor JNI library before deleteNativeHandleImpl can be called, because
            // the nested class is initialized on its own, apart from the outer class.
            JniInitializer.checkInit();
        } // static

        protected void deleteNativeHandle(long handle)
        {
            deleteNativeHandleImpl(handle);
        } // deleteNativeHandle(long)

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand ctorCommand)
        {
            super(managedObject, nativeHandle, ctorCommand);
        } // NativeResourceHandle(Inventor, long, ConstructorCommand)
    } // class NativeResourceHandle

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long handle)
    {
        // Only CreateInstance selects the deleting handle. Every other command gets the generic
        // handle, which this class never asks to delete.
        return ctorCommand == ConstructorCommand.CreateInstance
            ? new NativeResourceHandle(this, handle, ctorCommand)
            : new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
    } // createHandleForNativeResource(ConstructorCommand, long)

    protected SoConvolution(ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);

        initializeFields();
    } // SoConvolution(ConstructorCommand, long)
}
