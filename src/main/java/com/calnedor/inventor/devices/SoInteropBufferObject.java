package com.calnedor.inventor.devices;

/**
 * Base of the GPU buffers shared with another graphics API; subclasses chain their wrapper
 * constructor through it.
 */
public class SoInteropBufferObject extends SoGpuBufferObject {

    protected SoInteropBufferObject(final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
