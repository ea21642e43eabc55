/*
 * Pairs the base handle's release and add-ref with native unref and ref calls on the same pointer,
 * and reads the native reference count on demand. The base class is told to delete the native
 * resource when released.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

/**
 * Handler for Open Inventor resources that need reference and unreference counting mechanism.
 */
public final class RefCountedNativeResourceHandle extends TypedNativeResourceHandle {

    private static native void refImpl(long handle);
    private static native void unrefImpl(long handle);
    private static native int getRefCount(long handle);

    public RefCountedNativeResourceHandle(Inventor inventor, long ptr, Inventor.ConstructorCommand constructorCommand) {
        super(inventor, ptr, constructorCommand);
    }

    public void DangerousRelease() {
        super.DangerousRelease();
        unrefImpl(getHandle());
    }

    public void DangerousAddRef() {
        super.DangerousAddRef();
        refImpl(getHandle());
    }

    /**
     * The count is fetched from native code on each call, not cached.
     */
    public int DangerousRefCounter() {
        return getRefCount(getHandle());
    }

    @Override
    boolean deleteNativeResourceWhenReleased() {
        return true;
    }

}
