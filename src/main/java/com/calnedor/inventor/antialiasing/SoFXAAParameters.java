package com.calnedor.inventor.antialiasing;

/**
 * <pre>
 * Antialiasing parameters for FXAA antialiasing mode
 * </pre>
 */
public class SoFXAAParameters extends com.calnedor.inventor.antialiasing.SoAntialiasingParameters {
    private static native float getSubPixQualityImpl(long thisHandle);

    private static native boolean equalsImpl(long thisHandle, long o);

    private static native long ctorImpl(int qualityPreset, float subPixQuality, float edgeThresholdMin, float edgeThresholdQuality);

    private static native float getEdgeThresholdMinImpl(long thisHandle);

    private static native float getEdgeThresholdQualityImpl(long thisHandle);

    private static native int getQualityPresetImpl(long thisHandle);

    /**
     * Like the other parameter classes, this one inherits its handle factory from
     * SoAntialiasingParameters.
     */
    protected SoFXAAParameters(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /**
     * <pre>
     * Returns the quality preset.
     * </pre>
     */
    public int getQualityPreset() {
        return getQualityPresetImpl(getNativeResourceHandle());
    }

    /**
     * <pre>
     * Returns the edge threshold quality.
     * </pre>
     */
    public float getEdgeThresholdQuality() {
        return getEdgeThresholdQualityImpl(getNativeResourceHandle());
    }

    /**
     * <pre>
     * Compares these parameters with another FXAA parameters object.
     * </pre>
     */
    @Override
    public boolean equals(Object o) {
        // A comparison with itself returns true without a native call.
        if (o == this) {
            return true;
        }
    
        // instanceof is false for null, so equals(null) returns false without a native call;
        // subclass instances also pass this check.
        if (o instanceof SoFXAAParameters) {
            SoFXAAParameters casted = (SoFXAAParameters)o;
            // The values themselves are compared on the native side using both handles.
            return equalsImpl(getNativeResourceHandle(), casted.getNativeResourceHandle());
        }
    
        return false;
    }

    /**
     * <pre>
     * Equal parameters have the same quality preset, so the hash is taken from it alone.
     * </pre>
     */
    @Override
    public int hashCode() {
        return getQualityPreset();
    }

    /**
     * <pre>
     * Creates parameters with the given values.
     * </pre>
     */
    public SoFXAAParameters(int qualityPreset, float subPixQuality, float edgeThresholdMin, float edgeThresholdQuality) {
        // The preset and the three thresholds are forwarded to the native constructor without
        // checks.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(qualityPreset, subPixQuality, edgeThresholdMin, edgeThresholdQuality));
    }

    /**
     * <pre>
     * Returns the sub-pixel quality.
     * </pre>
     */
    public float getSubPixQuality() {
        return getSubPixQualityImpl(getNativeResourceHandle());
    }

    /**
     * <pre>
     * Returns the minimum edge threshold.
     * </pre>
     */
    public float getEdgeThresholdMin() {
        return getEdgeThresholdMinImpl(getNativeResourceHandle());
    }
}
