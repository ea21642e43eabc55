/*
 * Wraps a native input-parameters object so Java code can create one and hand it to
 * SoInput.setInputParameters, which passes on this object's native handle. The public constructor
 * makes the native object through ctorImpl and tags it CreateInstance.
 * createHandleForNativeResource turns that tag into a handle whose deleteNativeHandle frees the
 * object through deleteNativeHandleImpl. Any other command gets the plain handle class instead.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

public class SoInputParameters extends Inventor
{

    private static native long ctorImpl();

    /**
     * Its static block calls JniInitializer.checkInit once, when this nested class is first
     * initialized.
     */
    @SuppressWarnings({ "serial" })
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle  {
        static { JniInitializer.checkInit(); }



        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor owner, long handle, Inventor.ConstructorCommand constructorCommand) {
            super(owner, handle, constructorCommand);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            deleteNativeHandleImpl(handle);
        }

    }

    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
        switch (cmd) {
            case CreateInstance:
                return new SoInputParameters.NativeResourceHandle(this, nativeHandle, cmd);
            default:
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
    }

    protected SoInputParameters(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /**
     * Constructs a default SoInputParameters instance.
     */
    public  SoInputParameters()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

}
