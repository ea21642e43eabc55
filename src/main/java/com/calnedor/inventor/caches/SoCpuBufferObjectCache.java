/*
 * Wraps a native buffer-object cache: each public method passes the pointer from
 * getNativeResourceHandle to a static native method that reads the size, resizes or flushes. The
 * constructor forwards its command and pointer to Inventor, then calls initializeFields.
 * createHandleForNativeResource chooses how the pointer is released.
 */
package com.calnedor.inventor.caches;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoCpuBufferObjectCache extends Inventor {
	private native static void flushImpl(long self);
	private native static void resizeImpl(long self,long size);
	private native static long getSizeImpl(long self);
	/**
	 * The static block runs JniInitializer.checkInit before deleteNativeHandleImpl can be reached.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {JniInitializer.checkInit();}
		private native static void deleteNativeHandleImpl(long ptr);
			@Override protected void deleteNativeHandle(long ptr) {
				deleteNativeHandleImpl(ptr);
			}
		public NativeResourceHandle(Inventor owner,long ptr) {
			// CreateInstance is passed unconditionally, because this handle is only built for
			// objects this wrapper created.
			super(owner,ptr,ConstructorCommand.CreateInstance);
		}
	}
			@Override
			protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd,long ptr) {
				// Only objects this wrapper created get the deleting handle; wrapped existing
				// pointers get the generic handle, which cannot call deleteNativeHandleImpl.
				if ( cmd != ConstructorCommand.CreateInstance ) {
					return new com.calnedor.internal.NativeResourceHandle(this,ptr);
				}
				return new NativeResourceHandle(this,ptr);
			}
	protected SoCpuBufferObjectCache(ConstructorCommand unused,long ptr) {
		super(unused,ptr);
		initializeFields();
	}

	/**
	 * The size is read from native code on every call; no value is kept on the Java side.
	 */
	public long getSize() {
		return getSizeImpl(getNativeResourceHandle());
	}

	public void resize(long newSize) {
		// newSize goes straight to native code with no Java-side range check.
		resizeImpl(getNativeResourceHandle(),newSize);
	}

	public void flush() {
		flushImpl(getNativeResourceHandle());
	}

}
