/*
 * Wraps a native algorithms object in a Java object whose lifetime is tracked through a native
 * resource handle. The public constructor and loadAlgorithmsModule obtain a native handle. Each
 * create method passes this object's handle to a native factory and hands the returned handle to
 * ObjectManager to get the matching Java wrapper. The static init, finish, isInitialized and
 * unload calls go straight to native code and need no instance.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoDeviceContext;
import com.calnedor.inventor.internal.JniInitializer;

public class SoAlgorithms
    extends Inventor
{
    /**
     * Handle for instances built by the public constructor; deleting it forwards the raw long to
     * this class's native delete routine.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        static
        {
            // Runs once, when the nested class is initialized, so the JNI check happens before any
            // deleteNativeHandleImpl call made through it.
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
        // Only CreateInstance, the command the public constructor passes, gets the deletable
        // nested handle; every other command gets the generic handle from com.calnedor.internal.
        // Changing this test changes which instances route deletion to deleteNativeHandleImpl.
        return ctorCommand == ConstructorCommand.CreateInstance
            ? new NativeResourceHandle(this, handle, ctorCommand)
            : new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
    } // createHandleForNativeResource(ConstructorCommand, long)

    protected SoAlgorithms(ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);

        // Runs only after the superclass constructor has taken the handle.
        initializeFields();
    } // SoAlgorithms(ConstructorCommand, long)

    static private native void finishImpl();
    static public void finish()
    {
        finishImpl();
    } // finish()

    static private native long createConvolutionInterfaceImpl(long this_);
    public SoConvolution createConvolutionInterface()
    {

        // Passes this object's own handle to the native factory and wraps the returned handle as
        // an SoConvolution; the other create methods follow the same pattern with their own result
        // type.
        return ObjectManager.getManagedObjectFor(SoConvolution.class, createConvolutionInterfaceImpl(getNativeResourceHandle()));
    } // createConvolutionInterface()

    static private native boolean isInitializedImpl();
    static public boolean isInitialized()
    {

        return isInitializedImpl();
    } // isInitialized()

    static private native long createArithmeticInterfaceImpl(long this_);
    public SoArithmetic createArithmeticInterface()
    {

        return ObjectManager.getManagedObjectFor(SoArithmetic.class, createArithmeticInterfaceImpl(getNativeResourceHandle()));
    } // createArithmeticInterface()

    static private native void initImpl();
    static public void init()
    {
        initImpl();
    } // init()

    static private native long createConversionInterfaceImpl(long this_);
    public SoConversion createConversionInterface()
    {

        return ObjectManager.getManagedObjectFor(SoConversion.class, createConversionInterfaceImpl(getNativeResourceHandle()));
    } // createConversionInterface()

    static private native long createContextImpl(long this_);
    public SoDeviceContext createContext()
    {

        return ObjectManager.getManagedObjectFor(SoDeviceContext.class, createContextImpl(getNativeResourceHandle()));
    } // createContext()

    static private native long ctorImpl();
    public SoAlgorithms()
    {
        // ctorImpl allocates the native object before this Java object exists, and CreateInstance
        // makes createHandleForNativeResource pick the deletable handle for it.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    } // SoAlgorithms()

    static private native long createDataExtractInterfaceImpl(long this_);
    public SoDataExtract createDataExtractInterface()
    {

        return ObjectManager.getManagedObjectFor(SoDataExtract.class, createDataExtractInterfaceImpl(getNativeResourceHandle()));
    } // createDataExtractInterface()

    static private native boolean unloadAlgorithmsModuleImpl(String softwarePath);
    static public boolean unloadAlgorithmsModule(String softwarePath)
    {

        return unloadAlgorithmsModuleImpl(softwarePath);
    } // unloadAlgorithmsModule(String)

    static private native long createSeismicInterfaceImpl(long this_);
    public SoSeismic createSeismicInterface()
    {

        return ObjectManager.getManagedObjectFor(SoSeismic.class, createSeismicInterfaceImpl(getNativeResourceHandle()));
    } // createSeismicInterface()

    static private native long loadAlgorithmsModuleImpl(String softwarePath);
    static public SoAlgorithms loadAlgorithmsModule(String softwarePath)
    {

        // The handle comes from the native loader rather than from an existing instance; the path
        // is passed through unchecked.
        return ObjectManager.getManagedObjectFor(SoAlgorithms.class, loadAlgorithmsModuleImpl(softwarePath));
    } // loadAlgorithmsModule(String)

    static private native long createBufferObjectImpl(long this_);
    public SoBufferObject createBufferObject()
    {

        return ObjectManager.getManagedObjectFor(SoBufferObject.class, createBufferObjectImpl(getNativeResourceHandle()));
    } // createBufferObject()

} // SoAlgorithms
