package com.calnedor.inventor.antialiasing;

/**
 * <pre>
 * Antialiasing parameters for Full Scene antialiasing mode
 * </pre>
 */
public class SoFullSceneAntialiasingParameters extends com.calnedor.inventor.antialiasing.SoAntialiasingParameters {
    private static native boolean useHighQualityFilterImpl(long thisHandle);

    private static native int getFilterMaskImpl(long thisHandle);

    private static native long ctorImpl(int numSamples, boolean highQualityFilter, int filterMask);

    private static native int getNumSamplesImpl(long thisHandle);

    /**
     * This class inherits its handle factory from SoAntialiasingParameters.
     */
    protected SoFullSceneAntialiasingParameters(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /**
     * <pre>
     * Creates parameters with the given values, using all filters.
     * </pre>
     */
    public SoFullSceneAntialiasingParameters(int numSamples, boolean highQualityFilter) {
        // The two-argument form passes the value of SoFullSceneAntialiasing.Filters.ALL as
        // filterMask, so every filter is selected.
        this(numSamples, highQualityFilter, com.calnedor.inventor.nodes.SoFullSceneAntialiasing.Filters.ALL.getValue());
    }

    /**
     * <pre>
     * Returns the number of samples.
     * </pre>
     */
    public int getNumSamples() {
        return getNumSamplesImpl(getNativeResourceHandle());
    }

    /**
     * <pre>
     * Returns the filter mask.
     * </pre>
     */
    public int getFilterMask() {
        return getFilterMaskImpl(getNativeResourceHandle());
    }

    /**
     * <pre>
     * Creates parameters with the given values.
     * </pre>
     */
    public SoFullSceneAntialiasingParameters(int numSamples, boolean highQualityFilter, int filterMask) {
        // numSamples and filterMask go to the native constructor without any check on this side.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(numSamples, highQualityFilter, filterMask));
    }

    /**
     * <pre>
     * Returns whether the high quality filter is used.
     * </pre>
     */
    public boolean useHighQualityFilter() {
        return useHighQualityFilterImpl(getNativeResourceHandle());
    }
}
