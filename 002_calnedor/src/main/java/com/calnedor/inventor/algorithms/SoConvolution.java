package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.NativeResourceHandle;
import com.calnedor.inventor.Inventor;

/**
 * Java wrapper over a native convolution object, as returned by
 * SoAlgorithms.createConvolutionInterface.
 */
public class SoConvolution
    extends Inventor
{
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long handle)
    {
        return new NativeResourceHandle(this, handle, ctorCommand);
    } // createHandleForNativeResource(ConstructorCommand, long)

    protected SoConvolution(ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);

        initializeFields();
    } // SoConvolution(ConstructorCommand, long)
}
