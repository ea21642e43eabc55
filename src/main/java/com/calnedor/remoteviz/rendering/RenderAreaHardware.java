/*
 * Java wrapper around a native hardware description for a render area, where each public method
 * forwards to a static native function with the handle from getNativeResourceHandle(). Both public
 * constructors get a fresh native handle from ctorImpl or ctorImpl1 and pass it, with
 * CreateInstance, to the protected constructor. The nested NativeResourceHandle gives the base
 * class this type's native functions for resolving and deleting that handle. clone and toArray
 * both build new wrappers through the public constructors.
 */
package com.calnedor.remoteviz.rendering;

public class RenderAreaHardware extends com.calnedor.inventor.Inventor implements Cloneable {
    static {
        com.calnedor.remoteviz.rendering.internal.JarInitializer.checkInit();
    }

    // Basic native resource handle.
    private static final class NativeResourceHandle extends com.calnedor.internal.SharedPointerResourceHandle {
        
        public NativeResourceHandle(com.calnedor.inventor.Inventor managedObject, long nativeResourceHandle, com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand) {
            super(managedObject, nativeResourceHandle, ctorCommand);
        }
        
        protected long getNativeObjectHandle(long nativeHandle) {
            return getNativeObjectHandleImpl(nativeHandle);
        }
        
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
        
        static {
            com.calnedor.remoteviz.rendering.internal.JniInitializer.checkInit();
        }
        
        // Native callback methods.
        private static native long getNativeObjectHandleImpl(long nativeHandle);
        private static native void deleteNativeHandleImpl(long nativeHandle);
    }
    
    // Abstract method implementation
    
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResourceHandle) {
        // Builds the handle wrapper so the shared-pointer base class calls this type's own native
        // getNativeObjectHandleImpl and deleteNativeHandleImpl.
        return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
    }
    
    /*
     * Initialize object without allocating the actual native resource. May be used by derived class.
     */
    protected RenderAreaHardware(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResourceHandle) {
        super(ctorCommand, nativeResourceHandle);
        
        initializeFields();
    }
    
    @Override
    public Object clone() {
        // Goes through the copy constructor, so the clone's native object comes from ctorImpl1
        // given this object's handle.
        return new RenderAreaHardware(this);
    }
    
    /*
     * Initialize object from a native array. The array elements are pointers to native objects, from which new instances are created.
     *
     * @param array
     * @param length
     */
    static public RenderAreaHardware[] toArray(long array, long length) {
        // length is cast to int; for length 3, three wrappers are created, each with its own
        // ctorImpl handle, and toArrayImpl then gets the native array plus those three handles;
        // for length 0 toArrayImpl still runs with an empty array.
        RenderAreaHardware[] result = new RenderAreaHardware[(int)length];
        long[] elements = new long[(int)length];
        for (int i = 0; i < length; ++i) {
            result[i] = new RenderAreaHardware();
            elements[i] = result[i].getNativeResourceHandle();
        }
        toArrayImpl(array, elements);
        return result;
    }
    private static native void toArrayImpl(long array, long[] elements);
    
    
    private static native void setGpuImpl(long nativeHandle, String gpuName);
    
    public void setGpu(String gpuName) {
        setGpuImpl(getNativeResourceHandle(), gpuName);
    }
    
    private static native long ctorImpl();
    public RenderAreaHardware() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    
    private static native long ctorImpl1(long other_instance);
    public RenderAreaHardware(RenderAreaHardware other) {
        // A null other is passed to the native copy constructor as ZeroHandle.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl1(other != null ? other.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle));
    }
    
    private static native void setValueImpl(long nativeHandle, long newValue_instance);
    public void setValue(RenderAreaHardware newValue) {
        // newValue is dereferenced here without a check, so null throws NullPointerException
        // before any native call.
        setValueImpl(getNativeResourceHandle(), newValue.getNativeResourceHandle());
    }
    
}
