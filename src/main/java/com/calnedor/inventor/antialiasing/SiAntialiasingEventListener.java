/*
 * Java side of a native antialiasing-switch listener. onAntialiasingSwitch passes the previous
 * mode's int value, the previous float value and the previous parameters' handle to a native
 * function, and returns its boolean. The class declares no ctorImpl and no public constructor, so
 * instances come only from the protected constructor with an existing handle.
 */
package com.calnedor.inventor.antialiasing;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * <pre>
 * Event listener for antialiasing event
 * </pre>
 */
public class SiAntialiasingEventListener extends com.calnedor.inventor.Inventor {
    /**
     * Deleting handle, used only when the command is CreateInstance.
     */
    static private final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }
    
        private static native void deleteNativeHandleImpl(long nativeHandle);
    
        public NativeResourceHandle(com.calnedor.inventor.Inventor owner, long nativeHandle, Inventor.ConstructorCommand cc) {
            super(owner, nativeHandle, cc);
        }
    
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    private static native boolean onAntialiasingSwitchImpl(long thisHandle, int oldMode, float oldValue, long oldParams);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        // Other commands get the shared handle type rather than the deleting one.
        if (cc != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cc);
        }
    
        return new NativeResourceHandle(this, nativeHandle, cc);
    }

    protected SiAntialiasingEventListener(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /**
     * <pre>
     * Called on antialiasing mode switch with the old mode, value and parameters.
     * Returns the native listener's result.
     * </pre>
     */
    public boolean onAntialiasingSwitch(com.calnedor.inventor.SoSceneManager.AntialiasingModes oldAntialiasingMode, float oldValue, com.calnedor.inventor.antialiasing.SoAntialiasingParameters oldParameters) {
        // A null oldAntialiasingMode throws NullPointerException at getValue before the native
        // call, while a null oldParameters is sent as ZeroHandle.
        return onAntialiasingSwitchImpl(getNativeResourceHandle(), oldAntialiasingMode.getValue(), oldValue, (oldParameters != null) ? oldParameters.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle);
    }
}
