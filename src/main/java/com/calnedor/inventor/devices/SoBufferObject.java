/*
 * Abstract wrapper for a reference-counted native buffer that can be sized, locked, copied, and
 * mapped either into a ByteBuffer or onto another buffer object. The shorter map and memcpy
 * overloads only fill in the defaults, an offset of 0 and SO_BUFFER_SIZE_ALL, and then call the
 * longest form, which calls native code. Disposal is allowed only while the reference count is
 * exactly one. AccessModes takes its integer values from native code when the enum is initialized.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.internal.JniInitializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class SoBufferObject extends Inventor implements SafeDisposable {
	/**
	 * Sentinel -1, passed as the default last argument by the shorter map and memcpy overloads.
	 */
	public final static long SO_BUFFER_SIZE_ALL = -1;
	public enum AccessModes implements IntegerValuedEnum {
		/**
		 * Each constant's value is fetched from native code during enum initialization after
		 * JniInitializer.checkInit, so the numbers are not fixed in Java.
		 */
		READ_ONLY(getREADONLY()),
		SET(getSET()),
		READ_WRITE(getREADWRITE());
		private int value;

		 private static int getREADWRITE()
		  {
		    JniInitializer.checkInit();
		    return getREADWRITENative();
		  }
		  private static native int getREADWRITENative();

		  private static int getSET()
		  {
		    JniInitializer.checkInit();
		    return getSETNative();
		  }
		  private static native int getSETNative();

		  private static int getREADONLY()
		  {
		    JniInitializer.checkInit();
		    return getREADONLYNative();
		  }
		  private static native int getREADONLYNative();
		 private AccessModes(int value) {
			 this.value = value;
		 }
		 @Override
		public int getValue() {
			return value;
		}
		 /**
		  * Overloads the implicit valueOf(String) and resolves a native integer to the constant
		  * with that value.
		  */
		 public static AccessModes valueOf(int value)
		{
			 return IntegerValuedEnumHelper.fromIntValue(AccessModes.class, value);
		}
	}
	protected SoBufferObject(ConstructorCommand nativeCreationInstruction,
			long handle) {
		super(nativeCreationInstruction, handle);
		initializeFields();
	}
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand nativeCreationInstruction, long handle) {
		// Every buffer wrapper gets a reference-counted handle, whatever the construction
		// instruction.
		return new RefCountedNativeResourceHandle(this, handle, nativeCreationInstruction);
	}
	private static native  void mapImpl1(long handle, long param0, int param1, long param2, long param3);
	private static native  long getMappedBufferObjectPositionImpl(long handle);
	private static native  void unmapImpl(long handle);
	private static native  long getMappedBufferObjectSizeImpl(long handle);
	private static native  long getContextImpl(long handle);
	private static native  long getMappedBufferObjectImpl(long handle);
	private static native  int getMappedBufferObjectAccessModeImpl(long handle);
	private static native  void unmapImpl1(long handle, long param0);
	private static native  long createInstanceImpl(long handle);
	private static native  void clearInstanceImpl(long handle);
	private static native  Object mapImpl(long handle, int param0, long param1, long param2);
	private static native  long getSizeImpl(long handle);
	private static native  boolean setSizeImpl(long handle, long value);
	private static native  void unlockBufferImpl(long handle);
	private static native  void memcpyImpl(long handle, long param0, long param1, long param2, long param3);
	private static native  void lockBufferImpl(long handle);

	static native  String getClassTypeId();
	public void map(SoBufferObject param0, AccessModes param1) {
		// Maps onto another buffer object from position 0 with size SO_BUFFER_SIZE_ALL.
		map(param0, param1, 0,SO_BUFFER_SIZE_ALL);
	}
	public ByteBuffer map(AccessModes param0, long param1) {
		return map(param0, param1, SO_BUFFER_SIZE_ALL);
	}
	public ByteBuffer map(AccessModes param0) {
		// Chain: map(mode) becomes map(mode, 0), which becomes map(mode, 0, SO_BUFFER_SIZE_ALL),
		// and only that last form calls native code.
		return map(param0, 0);
	}
	/**
	 * Throws instead of returning false when still referenced, so whenever this returns, it
	 * returns true.
	 */
	public boolean dispose() {
		if(isDisposable()) {
			internalDispose();
			return true;
		} else  {
			throw new IllegalStateException("Object still referenced.");
		}
	}
	public void map(SoBufferObject param0, AccessModes param1, long param2) {
		map(param0, param1, param2, SO_BUFFER_SIZE_ALL);
	}
	public void memcpy(SoBufferObject param0) {
		// memcpy(src) ends as memcpyImpl(handle, src, 0, 0, -1).
		memcpy(param0, 0, 0, SO_BUFFER_SIZE_ALL);
	}
	public void memcpy(SoBufferObject param0, long param1) {
		memcpy(param0, param1, 0, SO_BUFFER_SIZE_ALL);
	}
	public void memcpy(SoBufferObject param0, long param1, long param2) {
		memcpy(param0, param1, param2, SO_BUFFER_SIZE_ALL);
	}
	public boolean isDisposable() {
		// A disposed object throws; otherwise a count of 1 gives true and a count of 2 gives
		// false.
		if(hasDispose()) {
			throw new IllegalStateException("Object already disposed.");
		} else {
			return getRefCount()==1;
		}
	}

	public SoDeviceContext getContext() {
		return ObjectManager.getManagedObjectFor(SoDeviceContext.class,getContextImpl(getNativeResourceHandle()));
	}
	public SoBufferObject getMappedBufferObject() {
		return ObjectManager.getManagedObjectFor(SoBufferObject.class,getMappedBufferObjectImpl(getNativeResourceHandle()));
	}
	public AccessModes getMappedBufferObjectAccessMode() {
		return AccessModes.valueOf(getMappedBufferObjectAccessModeImpl(getNativeResourceHandle()));
	}
	public long getMappedBufferObjectPosition() {
		return getMappedBufferObjectPositionImpl(getNativeResourceHandle());
	}
	public long getMappedBufferObjectSize() {
		return getMappedBufferObjectSizeImpl(getNativeResourceHandle());
	}
	public void clearInstance() {
		clearInstanceImpl(getNativeResourceHandle());
	}
	public void memcpy(SoBufferObject param0, long param1, long param2, long param3) {
		// A null source is passed as ZeroHandle, and the three longs go to native code unchanged.
		memcpyImpl(getNativeResourceHandle(), (param0 != null ? param0.getNativeResourceHandle() : ZeroHandle), param1, param2, param3);
	}
	public SoBufferObject createInstance() {
		return ObjectManager.getManagedObjectFor(SoBufferObject.class,createInstanceImpl(getNativeResourceHandle()));
	}
	public void map(SoBufferObject param0, AccessModes param1, long param2, long param3) {
		// The mode crosses as its native integer; a null mode throws NullPointerException in Java
		// before the native call.
		mapImpl1(getNativeResourceHandle(), (param0 != null ? param0.getNativeResourceHandle() : ZeroHandle), param1.getValue(), param2, param3);
	}
	public void unmap() {
		unmapImpl(getNativeResourceHandle());
	}
	public ByteBuffer map(AccessModes param0, long param1, long param2) {
		// The native result arrives as Object and is cast to ByteBuffer.
		ByteBuffer result = (ByteBuffer)mapImpl(getNativeResourceHandle(),param0.getValue(),param1,param2);
		// A ByteBuffer starts in big-endian order by default, so switching to native order makes
		// multi-byte reads such as getFloat match the native memory layout.
		if(result.order() != ByteOrder.nativeOrder()) {
			result.order(ByteOrder.nativeOrder());
		}
		return result;
	}
	public long getSize() {
		return getSizeImpl(getNativeResourceHandle());
	}
	public boolean setSize(long value) {
		return setSizeImpl(getNativeResourceHandle(), value);
	}
	public void unlockBuffer() {
		unlockBufferImpl(getNativeResourceHandle());
	}
	public void lockBuffer() {
		lockBufferImpl(getNativeResourceHandle());
	}
	public void unmap(SoBufferObject param0) {
		unmapImpl1(getNativeResourceHandle(), (param0 != null ? param0.getNativeResourceHandle() : ZeroHandle));
	}

}
