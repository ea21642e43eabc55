/*
 * Wraps a native CPU device description. Static methods count devices, fetch one by index, or find
 * the first available one, and each turns the native handle into a managed SoCpuDevice through
 * ObjectManager. Instance methods pass this object's handle to native queries for SSE, MMX, cache
 * size, activity and architecture. The architecture comes back as an int translated into
 * ProcessorArchitectures, whose constant values are themselves read from native code when the enum
 * initializes.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.internal.JniInitializer;

public class SoCpuDevice extends SoDevice {

	public enum ProcessorArchitectures implements IntegerValuedEnum {
		/**
		 * The values come from the native getters below, each of which calls
		 * JniInitializer.checkInit first, so the Java side holds no fixed numbers.
		 */
		X86_64(getX8664()),
		X86_32(getX8632()),
		IA64(getIA64()),
		PPC_32(getPPC32()),
		PPC_64(getPPC64()),
		UNKNOWN(getUNKNOWN());
		private int value;

		 private static int getUNKNOWN()
		  {
		    JniInitializer.checkInit();
		    return getUNKNOWNNative();
		  }
		  private static native int getUNKNOWNNative();

		  private static int getPPC64()
		  {
		    JniInitializer.checkInit();
		    return getPPC64Native();
		  }
		  private static native int getPPC64Native();

		  private static int getPPC32()
		  {
		    JniInitializer.checkInit();
		    return getPPC32Native();
		  }
		  private static native int getPPC32Native();

		  private static int getX8632()
		  {
		    JniInitializer.checkInit();
		    return getX8632Native();
		  }
		  private static native int getX8632Native();

		  private static int getIA64()
		  {
		    JniInitializer.checkInit();
		    return getIA64Native();
		  }
		  private static native int getIA64Native();

		  private static int getX8664()
		  {
		    JniInitializer.checkInit();
		    return getX8664Native();
		  }
		  private static native int getX8664Native();
		 private ProcessorArchitectures(int value) {
			 this.value = value;
		 }
		 @Override
		public int getValue() {
			return value;
		}
		 public static ProcessorArchitectures valueOf(int value)
		{
			 // Resolves the native integer from getArchitectureImpl to the constant whose getValue
			 // matches it.
			 return IntegerValuedEnumHelper.fromIntValue(ProcessorArchitectures.class, value);
		}
	}
	protected SoCpuDevice(ConstructorCommand nativeCreationInstruction,
			long handle) {
		super(nativeCreationInstruction, handle);
		initializeFields();
	}
    private static native  int getCacheSizeImpl(long handle, int param0);
    private static native  boolean hasMMXImpl(long handle);
    private static native  long findFirstAvailableDeviceImpl();
    private static native  boolean hasSSEImpl(long handle);
    private static native  int getDevicesCountImpl();
    private static native  int getSSELevelImpl(long handle);
    private static native  long getDeviceImpl(int param0);
    private static native  boolean isActiveImpl(long handle);
    private static native  int getArchitectureImpl(long handle);
    public static SoCpuDevice getDevice() {
        // Shorthand for the device at index 0.
        return getDevice(0);
    }

    public int getSSELevel() {
        return getSSELevelImpl(getNativeResourceHandle());
    }
    public int getCacheSize(int param0) {
        // param0 is passed to native code unchanged, with no Java-side range check.
        return getCacheSizeImpl(getNativeResourceHandle(), param0);
    }
    public static SoCpuDevice getDevice(int param0) {
        // The index goes to native code unchecked, and the returned handle is wrapped through
        // ObjectManager.
        return ObjectManager.getManagedObjectFor(SoCpuDevice.class,getDeviceImpl(param0));
    }
    public boolean hasSSE() {
        return hasSSEImpl(getNativeResourceHandle());
    }
    public static int getDevicesCount() {
        return getDevicesCountImpl();
    }

    public ProcessorArchitectures getArchitecture() {
        // The native int is converted to a constant through valueOf(int).
        return ProcessorArchitectures.valueOf(getArchitectureImpl(getNativeResourceHandle()));
    }

    public static SoCpuDevice findFirstAvailableDevice() {
        // Unlike getDevice(), which always uses index 0, this leaves the choice of device to
        // native code.
        return ObjectManager.getManagedObjectFor(SoCpuDevice.class,findFirstAvailableDeviceImpl());
    }

    public boolean hasMMX() {
        return hasMMXImpl(getNativeResourceHandle());
    }

    public boolean isActive() {
        return isActiveImpl(getNativeResourceHandle());
    }

}
