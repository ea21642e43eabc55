/*
 * Wraps a native buffer object behind a Java proxy. Each public method forwards the proxy's native
 * handle, plus the handles of any SoBufferObject arguments, to a static native method, and
 * ObjectManager turns any returned handles into Java objects. Lifetime follows a reference-counted
 * handle, so dispose succeeds only while exactly one reference remains. Mapping comes in two
 * forms: into another buffer object, or as a ByteBuffer view forced to the platform byte order.
 * The shorter memcpy and map overloads fill in offsets of 0 and a size of -1.
 */
package com.calnedor.inventor.devices;

public abstract class SoBufferObject extends com.calnedor.inventor.Inventor implements com.calnedor.inventor.SafeDisposable
{
    private static native java.lang.Object mapImpl(long objectHandle, int enumValue, long _offset, long _size);

    private static native void unmapImpl1(long objectHandle, long buffer);

    private static native long createInstanceImpl(long objectHandle);

    private static native void unlockBufferImpl(long objectHandle);

    private static native long getContextImpl(long objectHandle);

    private static native int getMappedBufferObjectAccessModeImpl(long objectHandle);

    private static native void memcpyImpl(long objectHandle, long srcBuffer, long srcOffset, long dstOffset, long _size);

    private static native void mapImpl1(long objectHandle, long srcBuffer, int enumValue, long _offset, long _size);

    private static native long getSizeImpl(long objectHandle);

    private static native long getMappedBufferObjectImpl(long objectHandle);

    private static native void unmapImpl(long objectHandle);

    private static native void clearInstanceImpl(long objectHandle);

    private static native void lockBufferImpl(long objectHandle);

    private static native boolean setSizeImpl(long objectHandle, long newSize);

    private static native long getMappedBufferObjectPositionImpl(long objectHandle);

    private static native long getMappedBufferObjectSizeImpl(long objectHandle);


    protected SoBufferObject(ConstructorCommand ctorCommand, long objectHandle)
    {
        super(ctorCommand, objectHandle);
        initializeFields();
    }


    @Override
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long objectHandle)
    {
        // Native lifetime is tracked by a reference-counted handle created with this proxy as its
        // owner.
        return new com.calnedor.internal.RefCountedNativeResourceHandle(this, objectHandle, ctorCommand);
    }


    @Override
    public boolean dispose()
    {
        // dispose never returns false: it either releases the object or throws, and isDisposable
        // throws first when the object was already disposed.
        if (isDisposable())
        {
            internalDispose();
            return true;
        }

        throw new IllegalStateException("Object still referenced.");
    }


    @Override
    public boolean isDisposable()
    {
        // Checked before the count, so a second dispose call fails with "already disposed" instead
        // of reading the count of a released handle.
        if (hasDispose()) throw new IllegalStateException("Object already disposed.");
        
        // disposable once only a single reference remains
        return getRefCount() == 1;
    }



    /**
     * Each constant's integer is fetched from the native library when the enum class is
     * initialized, so no value is written in Java; valueOf(int) maps a native integer back to its
     * constant.
     */
    public enum AccessModes implements com.calnedor.inventor.IntegerValuedEnum
    {
        /** READ_ONLY */
        READ_ONLY(getREADONLY()),

        /** SET */
        SET(getSET()),

        /** READ_WRITE */
        READ_WRITE(getREADWRITE()),

        ;

        private static native int getREADONLYNative();
        private static int getREADONLY()
        {
            // Makes sure the native library is initialized before the first native getter runs
            // during enum class initialization.
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getREADONLYNative();
        }
        private static native int getSETNative();
        private static int getSET()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getSETNative();
        }
        private static native int getREADWRITENative();
        private static int getREADWRITE()
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
            return getREADWRITENative();
        }

        AccessModes(int v)
        {
            value = v;
        }
        @Override
        public int getValue()
        {
            return value;
        }
        public static AccessModes valueOf(int enumValue)
        {
            return com.calnedor.inventor.IntegerValuedEnumHelper.<AccessModes>fromIntValue(AccessModes.class, enumValue);
        }

        private int value;
    }


    /**
     * Equals the -1 that the shorter memcpy and map overloads pass as their size.
     */
    public static final long SO_BUFFER_SIZE_ALL = -1;

    /**
      * ClassTypeId for this class as registered in the native IV engine.
      */
    static native String getClassTypeId();


    public SoBufferObject createInstance()
    {
        // The native side creates the instance, and the returned handle is turned into a Java
        // object by ObjectManager.
        return com.calnedor.internal.ObjectManager.<SoBufferObject>getManagedObjectFor(SoBufferObject.class, createInstanceImpl(getNativeResourceHandle()));
    }

    public void memcpy(SoBufferObject srcBuffer, long srcOffset, long dstOffset, long _size)
    {
        // A null source is sent as ZeroHandle instead of failing in Java, so its handling is left
        // to the native call.
        memcpyImpl(getNativeResourceHandle(), (srcBuffer != null) ? srcBuffer.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, srcOffset, dstOffset, _size);
    }

    public void memcpy(SoBufferObject srcBuffer, long srcOffset)
    {
        // Fills in the defaults, so memcpy(src, 16) becomes memcpy(src, 16, 0, -1).
        memcpy(srcBuffer, srcOffset, 0, -1);
    }

    public void memcpy(SoBufferObject srcBuffer)
    {
        memcpy(srcBuffer, 0, 0, -1);
    }

    public void memcpy(SoBufferObject srcBuffer, long srcOffset, long dstOffset)
    {
        memcpy(srcBuffer, srcOffset, dstOffset, -1);
    }

    public void map(SoBufferObject srcBuffer, AccessModes access, long _offset, long _size)
    {
        // access must not be null, because access.getValue() would throw NullPointerException
        // before the native call is made.
        mapImpl1(getNativeResourceHandle(), (srcBuffer != null) ? srcBuffer.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, access.getValue(), _offset, _size);
    }

    public void map(SoBufferObject srcBuffer, AccessModes access, long _offset)
    {
        map(srcBuffer, access, _offset, -1);
    }

    public void map(SoBufferObject srcBuffer, AccessModes access)
    {
        map(srcBuffer, access, 0, -1);
    }

    /**
     * The native call returns an Object, so the cast throws ClassCastException if anything other
     * than a ByteBuffer comes back.
     */
    public java.nio.ByteBuffer map(AccessModes access, long _offset, long _size)
    {
        // call the native method and cast the result to a ByteBuffer
        java.nio.ByteBuffer outBuffer = (java.nio.ByteBuffer)mapImpl(getNativeResourceHandle(), access.getValue(), _offset, _size);

        // IV uses the platform byte order
        if(outBuffer.order() != java.nio.ByteOrder.nativeOrder()) outBuffer.order(java.nio.ByteOrder.nativeOrder());

        return outBuffer;
    }

    public java.nio.ByteBuffer map(AccessModes access, long _offset)
    {
        // Maps from _offset with size -1, the same value as SO_BUFFER_SIZE_ALL.
        return map(access, _offset, -1);
    }

    public java.nio.ByteBuffer map(AccessModes access)
    {
        return map(access, 0, -1);
    }

    public void unmap()
    {
        unmapImpl(getNativeResourceHandle());
    }

    public void unmap(SoBufferObject buffer)
    {
        // Unlike unmap(), this passes a second handle, which is ZeroHandle when buffer is null.
        unmapImpl1(getNativeResourceHandle(), (buffer != null) ? buffer.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
    }

    public com.calnedor.inventor.devices.SoBufferObject getMappedBufferObject()
    {
        // ObjectManager decides which Java proxy represents the handle that the native side
        // returns.
        return com.calnedor.internal.ObjectManager.<SoBufferObject>getManagedObjectFor(SoBufferObject.class, getMappedBufferObjectImpl(getNativeResourceHandle()));
    }

    public com.calnedor.inventor.devices.SoBufferObject.AccessModes getMappedBufferObjectAccessMode()
    {
        // Converts the native integer back to an AccessModes constant through the same helper that
        // AccessModes.valueOf uses.
        return com.calnedor.inventor.IntegerValuedEnumHelper.<com.calnedor.inventor.devices.SoBufferObject.AccessModes>fromIntValue(AccessModes.class, getMappedBufferObjectAccessModeImpl(getNativeResourceHandle()));
    }

    public long getMappedBufferObjectSize()
    {
        return getMappedBufferObjectSizeImpl(getNativeResourceHandle());
    }

    public long getMappedBufferObjectPosition()
    {
        return getMappedBufferObjectPositionImpl(getNativeResourceHandle());
    }

    public void clearInstance()
    {
        clearInstanceImpl(getNativeResourceHandle());
    }

    public long getSize()
    {
        return getSizeImpl(getNativeResourceHandle());
    }

    public boolean setSize(long newSize)
    {
        // The boolean comes straight from the native call; getSize reads the size back afterwards.
        return setSizeImpl(getNativeResourceHandle(), newSize);
    }

    public com.calnedor.inventor.devices.SoDeviceContext getContext()
    {
        return com.calnedor.internal.ObjectManager.<SoDeviceContext>getManagedObjectFor(SoDeviceContext.class, getContextImpl(getNativeResourceHandle()));
    }

    public void lockBuffer()
    {
        // No Java-side state records whether the buffer is locked; both lockBuffer and
        // unlockBuffer go straight to native.
        lockBufferImpl(getNativeResourceHandle());
    }

    public void unlockBuffer()
    {
        unlockBufferImpl(getNativeResourceHandle());
    }
}
