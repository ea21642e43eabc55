package com.calnedor.remoteviz.rendering;

/**
 * The NetworkPerformance class calculates and saves the latency and bandwidth of a network connection. A Network connection's total bandwidth and latency is measured during calibration and whenever ImageStream flushes data. During calibration, the whole network link is saturated for a certain amount of time. This makes the image transmission after the calibration finishes faster. NetworkPerformance also calculates the optimal quality and fps on-demand. The optimal quality/fps are calculated by performing a measurement of the duration of a flush command compared to how big the data chunk was that it transmitted.
 *
 */
public class NetworkPerformance extends com.calnedor.inventor.Inventor {
    static {
        // Runs once when the class is initialized, so it always precedes the first instance and
        // every native call made through this class.
        com.calnedor.remoteviz.rendering.internal.JarInitializer.checkInit();
    }

    // Basic native resource handle.
    private static final class NativeResourceHandle extends com.calnedor.internal.SharedPointerResourceHandle {
        
        public NativeResourceHandle(com.calnedor.inventor.Inventor managedObject, long nativeResourceHandle, com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand) {
            super(managedObject, nativeResourceHandle, ctorCommand);
        }
        
        protected long getNativeObjectHandle(long nativeHandle) {
            return getNativeObjectHandleImpl(nativeHandle);
        }
        
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
        
        static {
            // The nested class has its own static initialization, so this check runs before its
            // own native methods are first used, whether or not the outer class already ran its
            // check.
            com.calnedor.remoteviz.rendering.internal.JniInitializer.checkInit();
        }
        
        // Native callback methods.
        private static native long getNativeObjectHandleImpl(long nativeHandle);
        private static native void deleteNativeHandleImpl(long nativeHandle);
    }
    
    // Abstract method implementation
    
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResourceHandle) {
        // Every handle created for this object is of this nested type, so releasing it always goes
        // through this class's deleteNativeHandleImpl.
        return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
    }
    
    /*
     * Initialize object without allocating the actual native resource. May be used by derived class.
     */
    protected NetworkPerformance(com.calnedor.inventor.Inventor.ConstructorCommand ctorCommand, long nativeResourceHandle) {
        // initializeFields runs only after the base constructor has stored the command and the
        // native handle.
        super(ctorCommand, nativeResourceHandle);
        
        initializeFields();
    }
    
    
    private static native int getMaxCalibrationDurationImpl(long nativeHandle);
    /**
     * Returns the maximum duration (in ms) needed for network calibration. The calibration will be suspended after that time even if the calibration didn't finish.
     */
    public int getMaxCalibrationDuration() {
        return getMaxCalibrationDurationImpl(getNativeResourceHandle());
    }
    
    
    private static native void enableCalibrationImpl(long nativeHandle, boolean enableCalibration);
    /**
     * Activate or deactivate the one-time calibration phase for the network connection.
     */
    public void enableCalibration(boolean enableCalibration) {
        // Only switches the calibration phase on or off; the time limit from
        // setMaxCalibrationDuration is a separate native setting.
        enableCalibrationImpl(getNativeResourceHandle(), enableCalibration);
    }
    
    
    private static native int getBandwidthImpl(long nativeHandle);
    /**
     * Returns the bandwidth (in kbit/s) of the data channel of the network.
     */
    public int getBandwidth() {
        // The value is in kbit/s; for example, a link measured at 100 Mbit/s reads as 100000.
        return getBandwidthImpl(getNativeResourceHandle());
    }
    
    
    private static native void setMaxCalibrationDurationImpl(long nativeHandle, int durationMS);
    /**
     * Sets the maximum duration (in ms) needed for network calibration. The calibration will be suspended after that time even if the calibration didn't finish. 0 means always calibrate, -1 means never calibrate.
     */
    public void setMaxCalibrationDuration(int durationMS) {
        // Any other value is a limit in ms; for example, 2000 stops an unfinished calibration
        // after two seconds.
        setMaxCalibrationDurationImpl(getNativeResourceHandle(), durationMS);
    }
    
    
    private static native int getLatencyImpl(long nativeHandle);
    /**
     * Returns the latency (in ms) of the network.
     */
    public int getLatency() {
        // Whole milliseconds, so a latency below 1 ms cannot be told apart from 0 through this
        // int.
        return getLatencyImpl(getNativeResourceHandle());
    }
    
    
    private static native boolean isCalibrationEnabledImpl(long nativeHandle);
    /**
     * Returns if calibration is enable or disabled.
     */
    public boolean isCalibrationEnabled() {
        return isCalibrationEnabledImpl(getNativeResourceHandle());
    }
    
    
}
