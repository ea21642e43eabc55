/*
 * Exposes a native registry of raster image readers to Java through static methods, each
 * forwarding to a private native counterpart. Wrapped objects are passed as their native handles,
 * with ZeroHandle standing for null. Results come back into Java either as a SoRasterImageRW
 * wrapper looked up through ObjectManager or as a Java class mapped from a native type name by
 * NativeTypeMap. Instances get a deleting handle only when created with CreateInstance.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public  class SoRasterReaderSet
            extends Inventor {

    /**
     * Deleting handle used only for objects this class constructs; its override passes the raw
     * pointer to the native delete.
     */
    private static final class NativeResourceHandle
                extends DeletableNativeResourceHandle {

        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand command) {
            super(owner, nativeHandle, command);
        }

        static {
            // Calls JniInitializer.checkInit once, when this nested class initializes, ahead of
            // any use of its native delete.
            JniInitializer.checkInit();
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    protected SoRasterReaderSet(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
        // Only CreateInstance gets the deleting handle; every other command gets the plain
        // com.calnedor.internal.NativeResourceHandle, which has no delete override in this file.
        if (command == ConstructorCommand.CreateInstance)
            return new NativeResourceHandle(this, nativeHandle, command);

        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
    }

    public static void deleteReaders(int index) {
        // Delegates with howMany set to -1; what that count means is left to deleteReadersImpl.
        deleteReaders(index,(-1));
    }
    
    public static com.calnedor.inventor.image.SoRasterImageRW getReader(com.calnedor.inventor.image.SoRasterImageIO  imageIO) {

        // A null imageIO is sent as ZeroHandle, and the returned pointer is wrapped as a
        // SoRasterImageRW by ObjectManager.
        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.image.SoRasterImageRW.class, getReaderImpl((imageIO != null) ? imageIO.getNativeResourceHandle() : ZeroHandle));
    }
    
    public static void addReader(com.calnedor.inventor.image.SoRasterImageRW  imageIO) {
       addReaderImpl((imageIO != null) ? imageIO.getNativeResourceHandle() : ZeroHandle);
    }
    
    public static void deleteReaders(int index, int howMany) {
        deleteReadersImpl(index,howMany);
    }
    
    public static int getNumReaders() {
        return getNumReadersImpl();
    }
    
    public static Class<? extends Inventor> getReaderAt(int index) {
        // The native call returns a type name String, which NativeTypeMap turns into the matching
        // Java class.
        return NativeTypeMap.getJavaClass(getReaderAtImpl(index));
    }
    
    private static native long getReaderImpl(long imageIO);
        
    private static native void addReaderImpl(long imageIO);
        
    private static native void deleteReadersImpl(int index, int howMany);
    
    private static native int getNumReadersImpl();
    
    private static native String getReaderAtImpl(int index);
    
    
}
