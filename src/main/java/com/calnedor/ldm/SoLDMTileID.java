/*
 * Wraps a native tile id and picks, per wrapper, whether Java deletes the native id; the choice
 * rests only on the constructor command.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.internal.JniInitializer;

/**
 * Identifier of a tile of a data set.
 */
public class SoLDMTileID extends Inventor {

    static {
        // Runs before any use of the class, so the package's JNI library is loaded before a native
        // method is linked.
        JarInitializer.checkInit();
    }

    // Only ids wrapped with CreateInstance get a handle that deletes the native id.
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        // Below, the unqualified NativeResourceHandle is the nested deleting class; the fully
        // qualified one is the shared non-deleting handle.
        if (command != ConstructorCommand.CreateInstance)
            return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
        return new NativeResourceHandle(this, nativeResourceHandle, command);
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // The nested class initializes apart from its outer class, so it loads the library
            // itself before its native delete can be called.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long _nativeHandle);

        public NativeResourceHandle(Inventor targetObject, long _nativeHandle, ConstructorCommand command) {
            super(targetObject, _nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long _nativeHandle) {
            // Deletion is left to native code, given the raw handle.
            deleteNativeHandleImpl(_nativeHandle);
        }
    }

    protected SoLDMTileID(Inventor.ConstructorCommand command, long _nativeResourceHandle) {
        super(command, _nativeResourceHandle);
        initializeFields();
    }
}
