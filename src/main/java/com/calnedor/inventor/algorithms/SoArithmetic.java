/*
 * Exposes element-wise buffer arithmetic (add, mult, madd, shift, scale) and min/max scans over
 * buffers, each carried out by a native routine. Every public method turns its buffer and
 * data-type objects into raw native handles, passing ZeroHandle for any null argument, and calls
 * the native routine with this object's own handle first. Arithmetic methods return the native int
 * result unchanged. Min/max methods collect two values through one-element out arrays and return
 * them as a two-element array. Most operations come in a SoBufferObject and a SoCpuBufferObject
 * form, each bound to its own native entry point.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.internal.JniInitializer;

public class SoArithmetic
    extends Inventor
{
    /**
     * Handle for instances built by the public constructor; its delete forwards the raw long to
     * this class's native delete routine.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        static
        {
            // Runs once when the nested class is initialized, before any native delete can go
            // through it.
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
        // CreateInstance gets the deletable nested handle; every other command gets the generic
        // com.calnedor.internal handle, so only instances this class allocated route deletion
        // through deleteNativeHandleImpl.
        return ctorCommand == ConstructorCommand.CreateInstance
            ? new NativeResourceHandle(this, handle, ctorCommand)
            : new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
    } // createHandleForNativeResource(ConstructorCommand, long)

    protected SoArithmetic(ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);

        // Runs after the superclass has stored the handle.
        initializeFields();
    } // SoArithmetic(ConstructorCommand, long)

    static private native int addImpl1(long this_, long destBuffer, long destType, long buffer1, long buffer1Type, long buffer2, long buffer2Type);
    /**
     * Java chooses between this overload and the SoBufferObject one at compile time from the
     * declared argument types, so a call goes to addImpl1 or addImpl depending on how the caller
     * declared its variables, not on the runtime object.
     */
    public int add(SoCpuBufferObject destBuffer, SbDataType destType, SoCpuBufferObject buffer1, SbDataType buffer1Type, SoCpuBufferObject buffer2, SbDataType buffer2Type)
    {
        // Each argument becomes its native handle, and a null argument becomes ZeroHandle instead
        // of throwing; no Java-side check rejects nulls, so the native routine sees them.
        long destBufferHandle = destBuffer != null ? destBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long destTypeHandle = destType != null ? destType.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1Handle = buffer1 != null ? buffer1.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1TypeHandle = buffer1Type != null ? buffer1Type.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2Handle = buffer2 != null ? buffer2.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2TypeHandle = buffer2Type != null ? buffer2Type.getNativeResourceHandle().longValue() : ZeroHandle;

        // The int from the native routine is returned as is; this method neither checks nor
        // translates it.
        return addImpl1(getNativeResourceHandle(), destBufferHandle, destTypeHandle, buffer1Handle, buffer1TypeHandle, buffer2Handle, buffer2TypeHandle);
    } // add(SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType)

    static private native void computeMinMaxWithUndefinedValueImpl(long this_, long buffer, long bufferType, double undefinedValue, double[] min, double[] max);
    /**
     * Scans the whole buffer and returns {min, max}; undefinedValue is passed through unchanged
     * for the native routine to use.
     */
    public double[] computeMinMaxWithUndefinedValue(SoBufferObject buffer, SbDataType bufferType, double undefinedValue)
    {
        // One-element arrays serve as out-parameters the native routine writes into. Java starts
        // them at 0.0, so if nothing is written the result is {0.0, 0.0}.
        double[] min = new double[1];
        double[] max = new double[1];

        long bufferHandle = buffer != null ? buffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long bufferTypeHandle = bufferType != null ? bufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        computeMinMaxWithUndefinedValueImpl(getNativeResourceHandle(), bufferHandle, bufferTypeHandle, undefinedValue, min, max);

        // Packs the two out values into one array: if native code stores 2.0 in min[0] and 7.5 in
        // max[0], the caller gets {2.0, 7.5}.
        double[] returnValue = new double[2];
        returnValue[0] = min[0];
        returnValue[1] = max[0];
        return returnValue;
    } // computeMinMaxWithUndefinedValue(SoBufferObject, SbDataType, double)

    static private native int addImpl(long this_, long destBuffer, long destType, long buffer1, long buffer1Type, long buffer2, long buffer2Type);
    /**
     * Same steps as the CPU overload, but bound to addImpl.
     */
    public int add(SoBufferObject destBuffer, SbDataType destType, SoBufferObject buffer1, SbDataType buffer1Type, SoBufferObject buffer2, SbDataType buffer2Type)
    {
        long destBufferHandle = destBuffer != null ? destBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long destTypeHandle = destType != null ? destType.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1Handle = buffer1 != null ? buffer1.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1TypeHandle = buffer1Type != null ? buffer1Type.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2Handle = buffer2 != null ? buffer2.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2TypeHandle = buffer2Type != null ? buffer2Type.getNativeResourceHandle().longValue() : ZeroHandle;

        return addImpl(getNativeResourceHandle(), destBufferHandle, destTypeHandle, buffer1Handle, buffer1TypeHandle, buffer2Handle, buffer2TypeHandle);
    } // add(SoBufferObject, SbDataType, SoBufferObject, SbDataType, SoBufferObject, SbDataType)

    static private native void computeMinMaxWithUndefinedValueImpl1(long this_, long buffer, long bufferType, int[] bufferDimension, int[] box, double undefinedValue, double[] minReturn, double[] maxReturn);
    /**
     * Takes the buffer's dimensions and a box so the native routine works on a region rather than
     * the whole buffer; the result is packed as {min, max}, like the other scans.
     */
    public double[] computeMinMaxWithUndefinedValue(SoBufferObject buffer, SbDataType bufferType, SbVec3i32 bufferDimension, SbBox3i32 box, double undefinedValue)
    {
        double[] minReturn = new double[1];
        double[] maxReturn = new double[1];

        long bufferHandle = buffer != null ? buffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long bufferTypeHandle = bufferType != null ? bufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        // The int arrays held by bufferDimension and box are passed as the objects' own array
        // fields, with no copy made in Java; a null vector or box is sent as a null array.
        computeMinMaxWithUndefinedValueImpl1(getNativeResourceHandle(), bufferHandle, bufferTypeHandle, bufferDimension != null ? bufferDimension.array : null, box != null ? box.array : null, undefinedValue, minReturn, maxReturn);

        double[] returnValue = new double[2];
        returnValue[0] = minReturn[0];
        returnValue[1] = maxReturn[0];
        return returnValue;
    } // computeMinMaxWithUndefinedValue(SoBufferObject, SbDataType, SbVec3i32, SbBox3i32, double)

    static private native long ctorImpl();
    public SoArithmetic()
    {
        // ctorImpl allocates the native object, and CreateInstance makes
        // createHandleForNativeResource pick the deletable handle.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    } // SoArithmetic()

    static private native int multImpl1(long this_, long destBuffer, long destType, long buffer1, long buffer1Type, long buffer2, long buffer2Type);
    /**
     * Same handle mapping as add, bound to multImpl1; the int result is returned unchanged.
     */
    public int mult(SoCpuBufferObject destBuffer, SbDataType destType, SoCpuBufferObject buffer1, SbDataType buffer1Type, SoCpuBufferObject buffer2, SbDataType buffer2Type)
    {
        long destBufferHandle = destBuffer != null ? destBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long destTypeHandle = destType != null ? destType.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1Handle = buffer1 != null ? buffer1.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1TypeHandle = buffer1Type != null ? buffer1Type.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2Handle = buffer2 != null ? buffer2.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2TypeHandle = buffer2Type != null ? buffer2Type.getNativeResourceHandle().longValue() : ZeroHandle;

        return multImpl1(getNativeResourceHandle(), destBufferHandle, destTypeHandle, buffer1Handle, buffer1TypeHandle, buffer2Handle, buffer2TypeHandle);
    } // mult(SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType)

    static private native int multImpl(long this_, long destBuffer, long destType, long buffer1, long buffer1Type, long buffer2, long buffer2Type);
    /**
     * SoBufferObject form of mult, bound to multImpl; overload choice follows the declared
     * argument types.
     */
    public int mult(SoBufferObject destBuffer, SbDataType destType, SoBufferObject buffer1, SbDataType buffer1Type, SoBufferObject buffer2, SbDataType buffer2Type)
    {
        long destBufferHandle = destBuffer != null ? destBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long destTypeHandle = destType != null ? destType.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1Handle = buffer1 != null ? buffer1.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1TypeHandle = buffer1Type != null ? buffer1Type.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2Handle = buffer2 != null ? buffer2.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2TypeHandle = buffer2Type != null ? buffer2Type.getNativeResourceHandle().longValue() : ZeroHandle;

        return multImpl(getNativeResourceHandle(), destBufferHandle, destTypeHandle, buffer1Handle, buffer1TypeHandle, buffer2Handle, buffer2TypeHandle);
    } // mult(SoBufferObject, SbDataType, SoBufferObject, SbDataType, SoBufferObject, SbDataType)

    static private native void computeMinMaxWithUndefinedValueImpl2(long this_, long buffer, long bufferType, int[] bufferDimension, int[] box, double undefinedValue, double[] minReturn, double[] maxReturn);
    /**
     * CPU-buffer form of the region scan with an undefined value, bound to
     * computeMinMaxWithUndefinedValueImpl2; dimension and box arrays are passed by reference, or
     * as null.
     */
    public double[] computeMinMaxWithUndefinedValue(SoCpuBufferObject buffer, SbDataType bufferType, SbVec3i32 bufferDimension, SbBox3i32 box, double undefinedValue)
    {
        double[] minReturn = new double[1];
        double[] maxReturn = new double[1];

        long bufferHandle = buffer != null ? buffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long bufferTypeHandle = bufferType != null ? bufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        computeMinMaxWithUndefinedValueImpl2(getNativeResourceHandle(), bufferHandle, bufferTypeHandle, bufferDimension != null ? bufferDimension.array : null, box != null ? box.array : null, undefinedValue, minReturn, maxReturn);

        double[] returnValue = new double[2];
        returnValue[0] = minReturn[0];
        returnValue[1] = maxReturn[0];
        return returnValue;
    } // computeMinMaxWithUndefinedValue(SoCpuBufferObject, SbDataType, SbVec3i32, SbBox3i32, double)

    static private native void computeMinMaxImpl(long this_, long buffer, long bufferType, double[] min, double[] max);
    /**
     * Whole-buffer scan with no undefined value; the min and max come back through one-element out
     * arrays and are returned as {min, max}, or {0.0, 0.0} if native code writes neither.
     */
    public double[] computeMinMax(SoBufferObject buffer, SbDataType bufferType)
    {
        double[] min = new double[1];
        double[] max = new double[1];

        long bufferHandle = buffer != null ? buffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long bufferTypeHandle = bufferType != null ? bufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        computeMinMaxImpl(getNativeResourceHandle(), bufferHandle, bufferTypeHandle, min, max);

        // Index 0 holds the min and index 1 the max; callers depend on this order.
        double[] returnValue = new double[2];
        returnValue[0] = min[0];
        returnValue[1] = max[0];
        return returnValue;
    } // computeMinMax(SoBufferObject, SbDataType)

    static private native void computeMinMaxImpl1(long this_, long buffer, long bufferType, int[] bufferDimension, int[] box, double[] minReturn, double[] maxReturn);
    /**
     * Region form of computeMinMax: bufferDimension and box are sent as their int arrays, and null
     * becomes a null array.
     */
    public double[] computeMinMax(SoBufferObject buffer, SbDataType bufferType, SbVec3i32 bufferDimension, SbBox3i32 box)
    {
        double[] minReturn = new double[1];
        double[] maxReturn = new double[1];

        long bufferHandle = buffer != null ? buffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long bufferTypeHandle = bufferType != null ? bufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        computeMinMaxImpl1(getNativeResourceHandle(), bufferHandle, bufferTypeHandle, bufferDimension != null ? bufferDimension.array : null, box != null ? box.array : null, minReturn, maxReturn);

        double[] returnValue = new double[2];
        returnValue[0] = minReturn[0];
        returnValue[1] = maxReturn[0];
        return returnValue;
    } // computeMinMax(SoBufferObject, SbDataType, SbVec3i32, SbBox3i32)

    static private native void computeMinMaxImpl2(long this_, long buffer, long bufferType, int[] bufferDimension, int[] box, double[] minReturn, double[] maxReturn);
    /**
     * CPU-buffer region scan bound to computeMinMaxImpl2, with the same {min, max} result layout.
     */
    public double[] computeMinMax(SoCpuBufferObject buffer, SbDataType bufferType, SbVec3i32 bufferDimension, SbBox3i32 box)
    {
        double[] minReturn = new double[1];
        double[] maxReturn = new double[1];

        long bufferHandle = buffer != null ? buffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long bufferTypeHandle = bufferType != null ? bufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        computeMinMaxImpl2(getNativeResourceHandle(), bufferHandle, bufferTypeHandle, bufferDimension != null ? bufferDimension.array : null, box != null ? box.array : null, minReturn, maxReturn);

        double[] returnValue = new double[2];
        returnValue[0] = minReturn[0];
        returnValue[1] = maxReturn[0];
        return returnValue;
    } // computeMinMax(SoCpuBufferObject, SbDataType, SbVec3i32, SbBox3i32)

    static private native int shiftImpl(long this_, long outputBuffer, long outputBufferType, long inputBuffer, long inputBufferType, float shiftValue);
    /**
     * Takes one input and one output buffer, each with its own data type, plus the float
     * shiftValue; nulls become ZeroHandle and the native int result is returned unchanged.
     */
    public int shift(SoBufferObject outputBuffer, SbDataType outputBufferType, SoBufferObject inputBuffer, SbDataType inputBufferType, float shiftValue)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long outputBufferTypeHandle = outputBufferType != null ? outputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferTypeHandle = inputBufferType != null ? inputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        return shiftImpl(getNativeResourceHandle(), outputBufferHandle, outputBufferTypeHandle, inputBufferHandle, inputBufferTypeHandle, shiftValue);
    } // shift(SoBufferObject, SbDataType, SoBufferObject, SbDataType, float)

    static private native int shiftImpl1(long this_, long outputBuffer, long outputBufferType, long inputBuffer, long inputBufferType, float shiftValue);
    /**
     * CPU-buffer form of shift, bound to shiftImpl1.
     */
    public int shift(SoCpuBufferObject outputBuffer, SbDataType outputBufferType, SoCpuBufferObject inputBuffer, SbDataType inputBufferType, float shiftValue)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long outputBufferTypeHandle = outputBufferType != null ? outputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferTypeHandle = inputBufferType != null ? inputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        return shiftImpl1(getNativeResourceHandle(), outputBufferHandle, outputBufferTypeHandle, inputBufferHandle, inputBufferTypeHandle, shiftValue);
    } // shift(SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType, float)

    static private native int maddImpl(long this_, long destBuffer, long destType, long buffer1, long buffer1Type, long buffer2, long buffer2Type, float coefficient);
    /**
     * Combines two source buffers and a float coefficient into destBuffer; the coefficient is
     * passed through as given, and all six objects go through the same null-to-ZeroHandle mapping.
     */
    public int madd(SoBufferObject destBuffer, SbDataType destType, SoBufferObject buffer1, SbDataType buffer1Type, SoBufferObject buffer2, SbDataType buffer2Type, float coefficient)
    {
        long destBufferHandle = destBuffer != null ? destBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long destTypeHandle = destType != null ? destType.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1Handle = buffer1 != null ? buffer1.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1TypeHandle = buffer1Type != null ? buffer1Type.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2Handle = buffer2 != null ? buffer2.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2TypeHandle = buffer2Type != null ? buffer2Type.getNativeResourceHandle().longValue() : ZeroHandle;

        return maddImpl(getNativeResourceHandle(), destBufferHandle, destTypeHandle, buffer1Handle, buffer1TypeHandle, buffer2Handle, buffer2TypeHandle, coefficient);
    } // madd(SoBufferObject, SbDataType, SoBufferObject, SbDataType, SoBufferObject, SbDataType, float)

    static private native int maddImpl1(long this_, long destBuffer, long destType, long buffer1, long buffer1Type, long buffer2, long buffer2Type, float coefficient);
    /**
     * CPU-buffer form of madd, bound to maddImpl1.
     */
    public int madd(SoCpuBufferObject destBuffer, SbDataType destType, SoCpuBufferObject buffer1, SbDataType buffer1Type, SoCpuBufferObject buffer2, SbDataType buffer2Type, float coefficient)
    {
        long destBufferHandle = destBuffer != null ? destBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long destTypeHandle = destType != null ? destType.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1Handle = buffer1 != null ? buffer1.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer1TypeHandle = buffer1Type != null ? buffer1Type.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2Handle = buffer2 != null ? buffer2.getNativeResourceHandle().longValue() : ZeroHandle;
        long buffer2TypeHandle = buffer2Type != null ? buffer2Type.getNativeResourceHandle().longValue() : ZeroHandle;

        return maddImpl1(getNativeResourceHandle(), destBufferHandle, destTypeHandle, buffer1Handle, buffer1TypeHandle, buffer2Handle, buffer2TypeHandle, coefficient);
    } // madd(SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType, float)

    static private native int scaleImpl(long this_, long outputBuffer, long outputBufferType, long inputBuffer, long inputBufferType, float coefficient);
    /**
     * Same input and output pattern as shift, with a float coefficient for the native routine; the
     * result is returned as the native int.
     */
    public int scale(SoBufferObject outputBuffer, SbDataType outputBufferType, SoBufferObject inputBuffer, SbDataType inputBufferType, float coefficient)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long outputBufferTypeHandle = outputBufferType != null ? outputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferTypeHandle = inputBufferType != null ? inputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        return scaleImpl(getNativeResourceHandle(), outputBufferHandle, outputBufferTypeHandle, inputBufferHandle, inputBufferTypeHandle, coefficient);
    } // scale(SoBufferObject, SbDataType, SoBufferObject, SbDataType, float)

    static private native int scaleImpl1(long this_, long outputBuffer, long outputBufferType, long inputBuffer, long inputBufferType, float coefficient);
    /**
     * CPU-buffer form of scale, bound to scaleImpl1.
     */
    public int scale(SoCpuBufferObject outputBuffer, SbDataType outputBufferType, SoCpuBufferObject inputBuffer, SbDataType inputBufferType, float coefficient)
    {
        long outputBufferHandle = outputBuffer != null ? outputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long outputBufferTypeHandle = outputBufferType != null ? outputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferHandle = inputBuffer != null ? inputBuffer.getNativeResourceHandle().longValue() : ZeroHandle;
        long inputBufferTypeHandle = inputBufferType != null ? inputBufferType.getNativeResourceHandle().longValue() : ZeroHandle;

        return scaleImpl1(getNativeResourceHandle(), outputBufferHandle, outputBufferTypeHandle, inputBufferHandle, inputBufferTypeHandle, coefficient);
    } // scale(SoCpuBufferObject, SbDataType, SoCpuBufferObject, SbDataType, float)

} // SoArithmetic
