/*
 * Moves data between buffers through native conversion routines. The Java side only turns each
 * buffer and data-type object into a native handle, sending ZeroHandle for null. It then calls the
 * native routine with this object's handle and returns the native int result unchanged. Each
 * operation has a SoBufferObject and a SoCpuBufferObject form with separate native entry points.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.internal.JniInitializer;

public class SoConversion
    extends Inventor
{
    /**
     * Handle for instances built by the public constructor; its delete forwards to this class's
     * native delete routine after a one-time JNI check.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        static
        {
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
        // Only CreateInstance gets the deletable nested handle; other commands get the generic
        // com.calnedor.internal handle.
        return ctorCommand == ConstructorCommand.CreateInstance
            ? new NativeResourceHandle(this, handle, ctorCommand)
            : new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
    } // createHandleForNativeResource(ConstructorCommand, long)

    protected SoConversion(ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);

        initializeFields();
    } // SoConversion(ConstructorCommand, long)

    static private native long ctorImpl();
    public SoConversion()
    {
        // ctorImpl allocates the native object first; CreateInstance then selects the deletable
        // handle for it.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    } // SoConversion()

    static private native int convertImpl(long this_, long outputBuffer, long outputBufferType, long inputBuffer, long inputBufferType, long swapFlag);
    /**
     * Converts the input buffer to the output buffer using both data-type handles; swapFlag is
     * passed through as a long without any Java-side check.
     */
    public int convert(SoBufferObject outputBuffer, SbDataType outputBufferType, SoBufferObject inputBuffer, SbDataType inputBufferType, long swapFlag)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long outputBufferTypeHandle = outputBufferType != null ? outputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferTypeHandle = inputBufferType != null ? inputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        // The native int result is returned unchanged; nulls reach the native routine as
        // ZeroHandle.
        return convertImpl(getNativeResourceHandle(), outputBufferHandle, outputBufferTypeHandle, inputBufferHandle, inputBufferTypeHandle, swapFlag);
    } // convert(SoBufferObject, SbDataType, SoBufferObject, SbDataType, long)

    static private native int convertImpl1(long this_, long outputBuffer, long outputBufferType, long inputBuffer, long inputBufferType, long swapFlag);
    public int convert(SoCpuBufferObject outputBuffer, SbDataType outputBufferType, SoCpuBufferObject inputBuffer, SbDataType inputBufferType, long swapFlag)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long outputBufferTypeHandle = outputBufferType != null ? outputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferTypeHandle = inputBufferType != null ? inputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        return convertImpl1(getNativeResourceHandle(), outputBufferHandle, outputBufferTypeHandle, inputBufferHandle, inputBufferTypeHandle, swapFlag);
    } // convert(SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType, long)

    static private native int convertFloatToRGBAImpl(long this_, long outputBuffer, long inputBuffer, long swapFlag, float oMin, float oMax);
    /**
     * Takes no data-type objects, only the two buffers, swapFlag and the oMin and oMax floats, all
     * passed through as given.
     */
    public int convertFloatToRGBA(SoBufferObject outputBuffer, SoBufferObject inputBuffer, long swapFlag, float oMin, float oMax)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;

        return convertFloatToRGBAImpl(getNativeResourceHandle(), outputBufferHandle, inputBufferHandle, swapFlag, oMin, oMax);
    } // convertFloatToRGBA(SoBufferObject, SoBufferObject, long, float, float)

    static private native int convertFloatToRGBAImpl1(long this_, long outputBuffer, long inputBuffer, long swapFlag, float oMin, float oMax);
    /**
     * CPU-buffer form, bound to convertFloatToRGBAImpl1; overload choice follows the declared
     * argument types.
     */
    public int convertFloatToRGBA(SoCpuBufferObject outputBuffer, SoCpuBufferObject inputBuffer, long swapFlag, float oMin, float oMax)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;

        return convertFloatToRGBAImpl1(getNativeResourceHandle(), outputBufferHandle, inputBufferHandle, swapFlag, oMin, oMax);
    } // convertFloatToRGBA(SoCpuBufferObject, SoCpuBufferObject, long, float, float)

} // SoConversion
