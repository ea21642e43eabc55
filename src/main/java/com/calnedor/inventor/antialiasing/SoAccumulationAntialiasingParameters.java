package com.calnedor.inventor.antialiasing;

/**
 * <pre>
 * Antialiasing parameters for Accumulation antialiasing mode
 * </pre>
 */
public class SoAccumulationAntialiasingParameters extends com.calnedor.inventor.antialiasing.SoAntialiasingParameters {
    private static native boolean isSmoothImpl(long thisHandle);

    private static native int getNumPassesImpl(long thisHandle);

    private static native long ctorImpl(boolean smooth, int numPasses);

    /**
     * This class defines no handle factory of its own, so the createHandleForNativeResource it
     * inherits from SoAntialiasingParameters decides which handle it gets.
     */
    protected SoAccumulationAntialiasingParameters(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /**
     * <pre>
     * Returns whether smoothing is enabled.
     * </pre>
     */
    public boolean isSmooth() {
        return isSmoothImpl(getNativeResourceHandle());
    }

    /**
     * <pre>
     * Returns the number of passes.
     * </pre>
     */
    public int getNumPasses() {
        return getNumPassesImpl(getNativeResourceHandle());
    }

    /**
     * <pre>
     * Creates parameters with the given smoothing flag and number of passes.
     * </pre>
     */
    public SoAccumulationAntialiasingParameters(boolean smooth, int numPasses) {
        // smooth and numPasses go to the native constructor without any range check on this side.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(smooth, numPasses));
    }
}
