/*
 * Adds GPU-level queries to the graphics capability ones: version, sample and texture limits,
 * vertex attributes, renderer string, viewport size, profile and vendor. Each getter passes the
 * object's native handle to a static native function. Profile and vendor come back as integers and
 * are mapped to enum constants, and native code writes the viewport size into a new vector. Only
 * the protected handle-wrapping constructor is declared here, and handle creation is inherited
 * from SbGraphicsCapabilities.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.internal.JniInitializer;

public class SbGPUCapabilities extends SbGraphicsCapabilities {

    private static native int getVersionImpl(long nativeResourceHandle);

    private static native int getMaxSamplesImpl(long nativeResourceHandle);

    private static native int getProfileImpl(long nativeResourceHandle);

    private static native int getMaxFixedPipelineTextureUnitsImpl(long nativeResourceHandle);

    private static native int getGpuVendorImpl(long nativeResourceHandle);

    private static native int getMaxVertexAttribsImpl(long nativeResourceHandle);

    private static native String getRendererImpl(long nativeResourceHandle);

    private static native int getMax3DTextureSizeImpl(long nativeResourceHandle);

    private static native void getMaxViewportSizeImpl(long nativeResourceHandle, int[] viewportSize);

    private static native int getMaxTextureSizeImpl(long nativeResourceHandle);

    protected SbGPUCapabilities(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    /**
     * Profile codes are read from native code when the enum initializes, so the Java constants
     * hold whatever values the native library uses.
     */
    public static enum Profiles implements IntegerValuedEnum {
        COMPATIBILITY(getCOMPATIBILITY()),
        CORE(getCORE());

        private static native int getCOMPATIBILITYNative();

        private static int getCOMPATIBILITY() {
            // The JNI check runs first because this native getter is reached while the enum's
            // constants are being built.
            JniInitializer.checkInit();
            return getCOMPATIBILITYNative();
        }

        private static native int getCORENative();

        private static int getCORE() {
            JniInitializer.checkInit();
            return getCORENative();
        }

        private int value;

        Profiles(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static Profiles valueOf(int int0) {
            return IntegerValuedEnumHelper.fromIntValue(Profiles.class, int0);
        }
    }

    /**
     * Vendor codes are loaded the same way as Profiles; UNKNOWN_GPU is one of the four constants
     * and has its own native code.
     */
    public enum GpuVendors implements IntegerValuedEnum {
        INTEL_GPU(getINTELGPU()),
        AMD_GPU(getAMDGPU()),
        NVIDIA_GPU(getNVIDIAGPU()),
        UNKNOWN_GPU(getUNKNOWNGPU());

        private static native int getINTELGPUNative();

        private static int getINTELGPU() {
            JniInitializer.checkInit();
            return getINTELGPUNative();
        }

        private static native int getAMDGPUNative();

        private static int getAMDGPU() {
            JniInitializer.checkInit();
            return getAMDGPUNative();
        }

        private static native int getNVIDIAGPUNative();

        private static int getNVIDIAGPU() {
            JniInitializer.checkInit();
            return getNVIDIAGPUNative();
        }

        private static native int getUNKNOWNGPUNative();

        private static int getUNKNOWNGPU() {
            JniInitializer.checkInit();
            return getUNKNOWNGPUNative();
        }

        private int value;

        GpuVendors(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Maps a raw vendor code from getGpuVendorImpl back to its constant through
         * IntegerValuedEnumHelper.
         */
        public static GpuVendors valueOf(int int0) {
            return IntegerValuedEnumHelper.fromIntValue(GpuVendors.class, int0);
        }
    }

    /**
     * Returned as the raw native integer; no split into major and minor parts happens here.
     */
    public int getVersion() {
        return getVersionImpl(this.getNativeResourceHandle());
    }

    public int getMaxSamples() {
        return getMaxSamplesImpl(this.getNativeResourceHandle());
    }

    /**
     * The native integer is converted with Profiles.valueOf, so the result depends on that code
     * matching the value of one of the two constants.
     */
    public Profiles getProfile() {
        return Profiles.valueOf(getProfileImpl(this.getNativeResourceHandle()));
    }

    public int getMaxFixedPipelineTextureUnits() {
        return getMaxFixedPipelineTextureUnitsImpl(this.getNativeResourceHandle());
    }

    public GpuVendors getGpuVendor() {
        return GpuVendors.valueOf(getGpuVendorImpl(this.getNativeResourceHandle()));
    }

    public int getMaxVertexAttribs() {
        return getMaxVertexAttribsImpl(this.getNativeResourceHandle());
    }

    public String getRenderer() {
        return getRendererImpl(this.getNativeResourceHandle());
    }

    public int getMax3DTextureSize() {
        return getMax3DTextureSizeImpl(this.getNativeResourceHandle());
    }

    public SbVec2i32 getMaxViewportSize() {
        // A new vector is made on each call, and its backing array is handed to native code, which
        // fills in its components.
        SbVec2i32 returnValue = new SbVec2i32();
        getMaxViewportSizeImpl(this.getNativeResourceHandle(), returnValue.array);
        return returnValue;
    }

    public int getMaxTextureSize() {
        return getMaxTextureSizeImpl(this.getNativeResourceHandle());
    }
}
