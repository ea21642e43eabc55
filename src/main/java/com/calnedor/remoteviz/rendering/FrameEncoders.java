/*
 * Wraps a native object that stores which encoder is used for still frames and which for
 * interactive frames, and reports a status for each. Every accessor passes this object's native
 * handle to a static native method and converts integers to and from the two nested enums, whose
 * constant values are themselves read from native code when each enum initializes. The public
 * constructors get a handle from ctorImpl or ctorImpl1 and hand it to the protected constructor
 * with CreateInstance, and createHandleForNativeResource then picks a handle type that deletes the
 * native object when released.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * Set of encoders used to encode frames: one encoder for still frames and
 * one for interactive frames.
 */
public class FrameEncoders extends Inventor implements Cloneable {
    static {
        // Runs once when this outer class initializes, before any constructor or accessor can
        // reach a native method.
        JarInitializer.checkInit();
    }

    /* NativeResourceHandle */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            // The nested class initializes on its own, so it repeats the JNI check before
            // deleteNativeHandleImpl can be called.
            JniInitializer.checkInit();
        }

        public NativeResourceHandle(Inventor inventorObj, long nativeHandle,
                Inventor.ConstructorCommand ctorCmd) {
            super(inventorObj, nativeHandle, ctorCmd);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            // Frees the native object behind the handle; only handles created for CreateInstance
            // are of this type, so only owning wrappers delete.
            deleteNativeHandleImpl(handle);
        }

        private static native void deleteNativeHandleImpl(long handle);
    }

    /**
     * Frame encoder.
     */
    public enum Encoders implements IntegerValuedEnum {
        /**
         * Each value comes from a native getter during enum initialization, so getValue() need not
         * match ordinal(); native integers must be mapped back with valueOf(int), not by position.
         */
        NONE(getNONE()),
        JPEG(getJPEG()),
        PNG(getPNG()),
        H264_NVENC(getH264NVENC()),
        H264_OPENH264(getH264OPENH264()),
        VP9_VPX(getVP9VPX());

        private int value;

        Encoders(int value) {
            this.value = value;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Overloads the generated valueOf(String) and looks the constant up by its native integer
         * through IntegerValuedEnumHelper.
         */
        public static Encoders valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Encoders.class, value);
        }

        private static int getH264NVENC() {
            // A nested enum's initialization does not trigger the outer class's static block, so
            // every value getter checks JNI setup itself before calling into native code.
            JniInitializer.checkInit();
            return getH264NVENCNative();
        }

        private static native int getH264NVENCNative();

        private static int getH264OPENH264() {
            JniInitializer.checkInit();
            return getH264OPENH264Native();
        }

        private static native int getH264OPENH264Native();

        private static int getJPEG() {
            JniInitializer.checkInit();
            return getJPEGNative();
        }

        private static native int getJPEGNative();

        private static int getNONE() {
            JniInitializer.checkInit();
            return getNONENative();
        }

        private static native int getNONENative();

        private static int getPNG() {
            JniInitializer.checkInit();
            return getPNGNative();
        }

        private static native int getPNGNative();

        private static int getVP9VPX() {
            JniInitializer.checkInit();
            return getVP9VPXNative();
        }

        private static native int getVP9VPXNative();
    }

    /**
     * Encoder status.
     */
    public enum Status implements IntegerValuedEnum {
        /**
         * Same pattern as Encoders: constant values are native integers read when the enum first
         * initializes.
         */
        SUPPORTED(getSUPPORTED()),
        UNSUPPORTED(getUNSUPPORTED()),
        INCOMPATIBLE(getINCOMPATIBLE()),
        CLIENT_UNSUPPORTED(getCLIENTUNSUPPORTED());

        private int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getValue() {
            return value;
        }

        public static Status valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Status.class, value);
        }

        private static int getCLIENTUNSUPPORTED() {
            // Checked here for the same reason as in Encoders, since Status can initialize before
            // the outer class does.
            JniInitializer.checkInit();
            return getCLIENTUNSUPPORTEDNative();
        }

        private static native int getCLIENTUNSUPPORTEDNative();

        private static int getINCOMPATIBLE() {
            JniInitializer.checkInit();
            return getINCOMPATIBLENative();
        }

        private static native int getINCOMPATIBLENative();

        private static int getSUPPORTED() {
            JniInitializer.checkInit();
            return getSUPPORTEDNative();
        }

        private static native int getSUPPORTEDNative();

        private static int getUNSUPPORTED() {
            JniInitializer.checkInit();
            return getUNSUPPORTEDNative();
        }

        private static native int getUNSUPPORTEDNative();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand ctorCmd, long nativeHandle) {
        // Any command other than CreateInstance wraps a native object this wrapper does not own,
        // so it gets the base handle, whose deleteNativeHandle is not overridden here.
        if (ctorCmd != ConstructorCommand.CreateInstance) {
            // Do not own the data.
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCmd);
        } else {
            return new NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
    }

    /**
     * Constructor.
     *
     * @param ctorCmd command issued by JNI.
     * @param nativeHandle native handle.
     */
    protected FrameEncoders(Inventor.ConstructorCommand ctorCmd, long nativeHandle) {
        super(ctorCmd, nativeHandle);
        // Called after super has stored the handle, so field setup can already use
        // getNativeResourceHandle().
        initializeFields();
    }

    /**
     * Default constructor.
     */
    public FrameEncoders() {
        // Passing CreateInstance makes createHandleForNativeResource choose the deleting handle,
        // so this wrapper owns the object that ctorImpl returns.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long ctorImpl();

    private static native long ctorImpl1(long srcHandle);

    /**
     * Copy constructor.
     */
    public FrameEncoders(FrameEncoders src) {
        // A null source is not rejected in Java; Inventor.ZeroHandle is passed to the native copy
        // instead.
        this(ConstructorCommand.CreateInstance, ctorImpl1(src != null ? src.getNativeResourceHandle()
                                                                      : Inventor.ZeroHandle));
    }

    /**
     * Clone the object.
     */
    @Override
    public Object clone() {
        // Builds the copy through the copy constructor instead of Object.clone, so the result
        // holds its own handle from ctorImpl1 with CreateInstance ownership rather than a copied
        // reference to this handle.
        return new FrameEncoders(this);
    }

    /**
     * Returns encoder used to encode still frames.
     */
    public Encoders getStillEncoder() {
        // The native integer is mapped back to a constant by value, as Encoders.valueOf(int) does,
        // not by ordinal.
        return Encoders.valueOf(getStillEncoderImpl(getNativeResourceHandle()));
    }

    private static native int getStillEncoderImpl(long _this_);

    /**
     * Returns encoder used to encode interactive frames.
     */
    public Encoders getInteractiveEncoder() {
        return Encoders.valueOf(getInteractiveEncoderImpl(getNativeResourceHandle()));
    }

    private static native int getInteractiveEncoderImpl(long _this_);

    /**
     * Returns status of the current still frame encoder.
     * @return still frame encoding status.
     */
    public Status getStillEncoderStatus() {
        // Reports on whichever still encoder is currently set, so read it after setStillEncoder to
        // see the effect of a change.
        return Status.valueOf(getStillEncoderStatusImpl(getNativeResourceHandle()));
    }

    private static native int getStillEncoderStatusImpl(long _this_);

    /**
     * Returns status of the current interactive frame encoder.
     * @return interactive frame encoding status.
     */
    public Status getInteractiveEncoderStatus() {
        return Status.valueOf(getInteractiveEncoderStatusImpl(getNativeResourceHandle()));
    }

    private static native int getInteractiveEncoderStatusImpl(long _this_);

    /**
     * Sets encoder used to encode still frames.
     * @param still frame encoder
     */
    public void setStillEncoder(Encoders still) {
        // Sends the native integer from getValue(); a null argument throws NullPointerException
        // before any native call.
        setStillEncoderImpl(getNativeResourceHandle(),still.getValue());
    }

    private static native void setStillEncoderImpl(long _this_,int still);

    /**
     * Sets encoder used to encode interactive frames.
     * @param interactive frame encoder.
     */
    public void setInteractiveEncoder(Encoders interactive) {
        // Same conversion as setStillEncoder; getInteractiveEncoderStatus then reports on the
        // encoder chosen here.
        setInteractiveEncoderImpl(getNativeResourceHandle(),interactive.getValue());
    }

    private static native void setInteractiveEncoderImpl(long _this_,int interactive);
}
