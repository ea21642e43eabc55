/*
 * Wraps a native panoramic-extraction object: each public getter and setter passes the handle from
 * getNativeResourceHandle() and its value to a static native method. The public constructor
 * creates the native object from the input volume's handle, and createHandleForNativeResource
 * decides whether that handle later deletes it. Getters that return objects turn raw native
 * pointers back into Java wrappers through ObjectManager.getManagedObjectFor. The Java side makes
 * no range checks, so any number reaches the native code unchanged.
 */
package com.calnedor.imageviz.workflows;

import java.util.Collection;

public class DentalPanoramicExtractor extends com.calnedor.inventor.Inventor {
static { com.calnedor.imageviz.internal.JarInitializer.checkInit(); }
    // Keeps a Java reference to the mesh handed to the native side.
    private com.calnedor.imageviz.SbStructuredQuadrilateralMesh archMesh;
    /**
     * Handle type used for instances built with CreateInstance; when the base handle class
     * releases it, deleteNativeHandle frees the native object.
     */
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        static { com.calnedor.imageviz.internal.JniInitializer.checkInit(); }
        private static native void deleteNativeHandleImpl(long nativeHandle);

            public NativeResourceHandle(
                final com.calnedor.inventor.Inventor managedCounterpart,
                final long nativeHandle,
                final com.calnedor.inventor.Inventor.ConstructorCommand commandType) {
                super(managedCounterpart, nativeHandle, commandType);
            }

            /**
             * Forwards the raw handle to the native delete routine; this handle class only ever
             * receives handles owned by this wrapper.
             */
            @Override protected void deleteNativeHandle(final long nativeHandle) {
                deleteNativeHandleImpl(nativeHandle);
            }
    }
    /**
     * Every native method takes this object's raw handle as its first argument; object values
     * cross the boundary as raw handles too.
     */
    private static native void setSearchLengthImpl(long this_raw_handle, double value);
    private static native void setValueImpl(long this_raw_handle, long src_raw_handle);
    private static native void setVolumeThicknessImpl(long this_raw_handle, double value);
    private static native double getVolumeThicknessImpl(long this_raw_handle);
    private static native void setExtrusionDownImpl(long this_raw_handle, double value);
    private static native double getExtrusionUpImpl(long this_raw_handle);
    private static native void setThresholdImpl(long this_raw_handle, double value);
    private static native double getExtrusionDownImpl(long this_raw_handle);
    private static native void setExtrusionUpImpl(long this_raw_handle, double value);
    private static native long getArchMeshImpl(long this_raw_handle);
    private static native void setArchMeshImpl(long this_raw_handle, long value);
    private static native long getPanoramicImageImpl(long this_raw_handle);
    private static native long getPanoramicVolumeImpl(long this_raw_handle);
    /**
     * Receives the untyped array from Collection.toArray, so its elements are the SbVec3f points
     * in the collection's iteration order.
     */
    private static native void setArchCurveImpl(long this_raw_handle, Object[] curve_points);
    private static native void setSlabThicknessImpl(long this_raw_handle, int value);
    private static native int getSlabThicknessImpl(long this_raw_handle);
    private static native void setSharpeningFactorImpl(long this_raw_handle, double value);
    private static native double getSharpeningFactorImpl(long this_raw_handle);
    private static native double getThresholdImpl(long this_raw_handle);
    private static native long getInputVolumeImpl(long this_raw_handle);
    private static native boolean getAutoThresholdImpl(long this_raw_handle);
    private static native int getSubsamplingFactorImpl(long this_raw_handle);
    private static native void setInputVolumeImpl(long this_raw_handle, long value);
    /**
     * Returns the raw handle of a newly created native object; inputVolume may be ZeroHandle.
     */
    private static native long ctorImpl(long inputVolume);
    private static native double getSearchLengthImpl(long this_raw_handle);
    private static native void setSubsamplingFactorImpl(long this_raw_handle, int value);
    private static native void setAutoThresholdImpl(long this_raw_handle, boolean value);

    /**
     * Wraps an existing or new native handle; the public constructor reaches it with
     * CreateInstance, while other commands give a handle that does not own the native object.
     */
    protected DentalPanoramicExtractor(
        final com.calnedor.inventor.Inventor.ConstructorCommand commandType,
        final long nativeHandle) {
        super(commandType, nativeHandle);
        initializeFields();
    }

    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(
        final com.calnedor.inventor.Inventor.ConstructorCommand commandType,
        final long nativeHandle) {
        // Only instances created here own (and later delete) their native object.
        if (commandType != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance)
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, commandType);
        // This is the nested NativeResourceHandle declared above, not the com.calnedor.internal
        // class of the same simple name returned on the previous line.
        return new NativeResourceHandle(this, nativeHandle, commandType);
    }

    /**
     * A null collection fails here, before any native call; an empty one passes a zero-length
     * array. For example, three points arrive natively as an Object[] of length 3.
     */
    public void setArchCurve(Collection<com.calnedor.inventor.SbVec3f> curvePoints) {
        if (curvePoints == null) throw new IllegalArgumentException("name_11 cannot be null");
        setArchCurveImpl(getNativeResourceHandle(), curvePoints.toArray());
    }

    public com.calnedor.imageviz.nodes.images.SoImageDataAdapter getPanoramicVolume() {
        // The native side returns a raw pointer, and ObjectManager maps it to a SoImageDataAdapter
        // wrapper.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class, getPanoramicVolumeImpl(getNativeResourceHandle()));
    }

    public com.calnedor.imageviz.nodes.images.SoImageDataAdapter getPanoramicImage() {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class, getPanoramicImageImpl(getNativeResourceHandle()));
    }

    public com.calnedor.imageviz.nodes.images.SoImageDataAdapter getInputVolume() {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class, getInputVolumeImpl(getNativeResourceHandle()));
    }
    /**
     * A null inputVolume is sent as ZeroHandle, so the native object can be built with no input
     * and given one later through setInputVolume.
     */
    public DentalPanoramicExtractor(
        final com.calnedor.imageviz.nodes.images.SoImageDataAdapter inputVolume) {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
            ctorImpl(inputVolume != null ? inputVolume.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle));
    }

    public com.calnedor.imageviz.SbStructuredQuadrilateralMesh getArchMesh() {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.SbStructuredQuadrilateralMesh.class, getArchMeshImpl(getNativeResourceHandle()));
    }

    /**
     * A null source throws NullPointerException when its handle is read, before any native call
     * runs.
     */
    public void setValue(com.calnedor.imageviz.workflows.DentalPanoramicExtractor source) {

        setValueImpl(getNativeResourceHandle(), source.getNativeResourceHandle());
    }

    public void setArchMesh(com.calnedor.imageviz.SbStructuredQuadrilateralMesh mesh) {
        // Stores the Java reference before the native call so the mesh wrapper stays reachable
        // while the native side uses it; passing null clears this field as well.
        this.archMesh = mesh;

        // Null is sent as ZeroHandle, the same mapping used for the input volume.
        setArchMeshImpl(getNativeResourceHandle(), mesh != null ? mesh.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
    }

    public void setThreshold(double threshold) {

        setThresholdImpl(getNativeResourceHandle(), threshold);
    }

    public void setSharpeningFactor(double sharpeningFactor) {

        setSharpeningFactorImpl(getNativeResourceHandle(), sharpeningFactor);
    }

    public void setExtrusionDown(double extrusionDown) {

        setExtrusionDownImpl(getNativeResourceHandle(), extrusionDown);
    }

    public double getExtrusionDown() {
        return getExtrusionDownImpl(getNativeResourceHandle());
    }

    public double getSearchLength() {
        return getSearchLengthImpl(getNativeResourceHandle());
    }

    public boolean getAutoThreshold() {
        return getAutoThresholdImpl(getNativeResourceHandle());
    }

    public double getExtrusionUp() {
        return getExtrusionUpImpl(getNativeResourceHandle());
    }

    public double getThreshold() {
        return getThresholdImpl(getNativeResourceHandle());
    }

    public void setAutoThreshold(boolean autoThreshold) {

        setAutoThresholdImpl(getNativeResourceHandle(), autoThreshold);
    }

    public void setExtrusionUp(double extrusionUp) {

        setExtrusionUpImpl(getNativeResourceHandle(), extrusionUp);
    }

    public void setSearchLength(double searchLength) {

        setSearchLengthImpl(getNativeResourceHandle(), searchLength);
    }

    /**
     * Slab thickness is an int on both sides, while volume thickness is a double; either value is
     * passed on as given.
     */
    public void setSlabThickness(int slabThickness) {

        setSlabThicknessImpl(getNativeResourceHandle(), slabThickness);
    }

    public int getSlabThickness() {
        return getSlabThicknessImpl(getNativeResourceHandle());
    }

    public double getSharpeningFactor() {
        return getSharpeningFactorImpl(getNativeResourceHandle());
    }

    /**
     * Only the raw handle is passed here; no Java field keeps the volume, unlike the mesh in
     * setArchMesh.
     */
    public void setInputVolume(com.calnedor.imageviz.nodes.images.SoImageDataAdapter inputVolume) {

        setInputVolumeImpl(getNativeResourceHandle(), inputVolume != null ? inputVolume.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
    }

    public double getVolumeThickness() {
        return getVolumeThicknessImpl(getNativeResourceHandle());
    }

    /**
     * The int goes to the native object without any check on the Java side, so zero or negative
     * factors reach the native code.
     */
    public void setSubsamplingFactor(int subsamplingFactor) {

        setSubsamplingFactorImpl(getNativeResourceHandle(), subsamplingFactor);
    }

    public int getSubsamplingFactor() {
        return getSubsamplingFactorImpl(getNativeResourceHandle());
    }

    /**
     * Any double, including negative or NaN values, is passed straight to the native setter.
     */
    public void setVolumeThickness(double volumeThickness) {

        setVolumeThicknessImpl(getNativeResourceHandle(), volumeThickness);
    }
}
