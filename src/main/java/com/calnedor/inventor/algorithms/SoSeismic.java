/*
 * Wraps a native seismic-trace processor. Each compute method sends this object's handle, the
 * handles of the input and output buffers, and a start and count range to a native function, then
 * returns its int result. Each of the three operations has two overloads: one for
 * SoCpuBufferObject, which calls an Impl1 entry, and one for SoBufferObject, which calls the plain
 * entry. Null buffers are sent as ZeroHandle. Only objects made by the public constructor get a
 * handle that deletes the native object.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * <pre>
 * Applies seismic trace transformations (envelope, Hilbert transform,
 * instantaneous phase) to buffer data.
 * </pre>
 */
public class SoSeismic extends com.calnedor.inventor.Inventor {
    /**
     * Deleting handle for natively created processors. deleteNativeHandle hands the raw pointer to
     * deleteNativeHandleImpl.
     */
    static private final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        static {
            // Runs on first initialization of the nested class, before its native delete function
            // can be called.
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

    /**
     * Each operation has a plain native entry and an Impl1 entry. The Impl1 entries receive
     * handles from SoCpuBufferObject arguments, and the plain ones from SoBufferObject arguments.
     */
    private static native int computeEnvelopeImpl1(long thisHandle, long input, long output, int start, int count);

    private static native int computeEnvelopeImpl(long thisHandle, long input, long output, int start, int count);

    private static native int computeHilbertImpl(long thisHandle, long input, long output, int start, int count);

    private static native int computeHilbertImpl1(long thisHandle, long input, long output, int start, int count);

    private static native long ctorImpl();

    private static native int computeInstPhaseImpl(long thisHandle, long input, long output, int start, int count);

    private static native int computeInstPhaseImpl1(long thisHandle, long input, long output, int start, int count);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        // Pointers not created through CreateInstance get the shared handle type, so this class's
        // delete function is used only for objects it created.
        if (cc != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cc);
        }
    
        return new NativeResourceHandle(this, nativeHandle, cc);
    }

    protected SoSeismic(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        initializeFields();
    }

    /**
     * <pre>
     * Compute the envelope.
     * </pre>
     */
    public int computeEnvelope(com.calnedor.inventor.devices.SoCpuBufferObject input, com.calnedor.inventor.devices.SoCpuBufferObject output, int start, int count) {
        // Which overload runs is decided at compile time from the declared types of input and
        // output, not from their runtime classes.
        return computeEnvelopeImpl1(getNativeResourceHandle(), (input != null) ? input.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, (output != null) ? output.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, start, count);
    }

    /**
     * <pre>
     * Compute the instantaneous phase.
     * </pre>
     */
    public int computeInstPhase(com.calnedor.inventor.devices.SoBufferObject input, com.calnedor.inventor.devices.SoBufferObject output, int start, int count) {
        // start and count go through unchanged, with no check against buffer size in Java.
        return computeInstPhaseImpl(getNativeResourceHandle(), (input != null) ? input.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, (output != null) ? output.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, start, count);
    }

    /**
     * <pre>
     * Compute the Hilbert transform (imaginary part of the complex analytical signal).
     * </pre>
     */
    public int computeHilbert(com.calnedor.inventor.devices.SoCpuBufferObject input, com.calnedor.inventor.devices.SoCpuBufferObject output, int start, int count) {
        // CPU-buffer overload, which forwards to computeHilbertImpl1 with the same argument layout
        // as the other compute methods.
        return computeHilbertImpl1(getNativeResourceHandle(), (input != null) ? input.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, (output != null) ? output.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, start, count);
    }

    /**
     * <pre>
     * Seismic object constructor
     * </pre>
     */
    public SoSeismic() {
        // ctorImpl is evaluated before delegation and paired with CreateInstance, which selects
        // the deleting handle.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * <pre>
     * Compute the instantaneous phase.
     * </pre>
     */
    public int computeInstPhase(com.calnedor.inventor.devices.SoCpuBufferObject input, com.calnedor.inventor.devices.SoCpuBufferObject output, int start, int count) {
        // Counterpart of the SoBufferObject overload, sending to computeInstPhaseImpl1.
        return computeInstPhaseImpl1(getNativeResourceHandle(), (input != null) ? input.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, (output != null) ? output.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, start, count);
    }

    /**
     * <pre>
     * Compute the envelope.
     * </pre>
     */
    public int computeEnvelope(com.calnedor.inventor.devices.SoBufferObject input, com.calnedor.inventor.devices.SoBufferObject output, int start, int count) {
        // SoBufferObject overload, sending to computeEnvelopeImpl rather than to the Impl1 entry.
        return computeEnvelopeImpl(getNativeResourceHandle(), (input != null) ? input.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, (output != null) ? output.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, start, count);
    }

    /**
     * <pre>
     * Compute the Hilbert transform (imaginary part of the complex analytical signal).
     * </pre>
     */
    public int computeHilbert(com.calnedor.inventor.devices.SoBufferObject input, com.calnedor.inventor.devices.SoBufferObject output, int start, int count) {
        // SoBufferObject overload for the Hilbert transform. A null input or output becomes
        // ZeroHandle.
        return computeHilbertImpl(getNativeResourceHandle(), (input != null) ? input.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, (output != null) ? output.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, start, count);
    }
}
