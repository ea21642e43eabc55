/*
 * Abstract wrapper around a native reader that turns an SoInput into a scene graph rooted at an
 * SoSeparator. canConvert and convert both pass the input's native handle, or ZeroHandle when the
 * input is null. convert wraps the returned native pointer through ObjectManager. Every handle
 * here is reference counted, whatever the constructor command.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.nodes.SoSeparator;

/**
 * Class that knows how to read scene graphs from files and/or buffers.
 */
public abstract class SoInputReader extends Inventor implements SafeDisposable {

    static native String getClassTypeId();

    protected SoInputReader(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);

        initializeFields();
    }

    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
        switch (cmd) {
            default:
                return new com.calnedor.internal.RefCountedNativeResourceHandle(this, nativeHandle, cmd);
        }
    }

    /**
     * Throws if the object is already disposed; otherwise it returns true only when the reference
     * count is exactly 1.
     */
    public boolean isDisposable() {
        if (hasDispose()) throw new IllegalStateException("Object already disposed.");
        return 1 == getRefCount();
    }

    /**
     * Never returns false: a reference count other than 1 raises IllegalStateException instead,
     * and so does a second call after disposal.
     */
    public boolean dispose() {
        if (isDisposable()) {
            internalDispose();
            return true;
        } else {
            throw new IllegalStateException("Object still referenced.");
        }
    }

    private static native long convertImpl(long nativeHandle, long input);

    public SoSeparator convert(SoInput input) {
        return ObjectManager.getManagedObjectFor(SoSeparator.class, convertImpl(getNativeResourceHandle(), null != input ? input.getNativeResourceHandle().longValue() : ZeroHandle));

    }

    private static native boolean canConvertImpl(long nativeHandle, long input);

    public boolean canConvert(SoInput input) {
        return canConvertImpl(getNativeResourceHandle(), null != input ? input.getNativeResourceHandle().longValue() : ZeroHandle);
    }

}
