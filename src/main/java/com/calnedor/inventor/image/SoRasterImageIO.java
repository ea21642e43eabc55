/*
 * An abstract base for native image I/O objects such as SoRasterImageFile. It adds no operations
 * of its own and decides only how a native handle is wrapped: instances built with CreateInstance
 * get a handle whose delete hook calls deleteNativeHandleImpl, while other commands get the
 * generic internal NativeResourceHandle.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public abstract class SoRasterImageIO extends Inventor
{
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		static
		{
			JniInitializer.checkInit();
		}

		private static native void deleteNativeHandleImpl(long nativeResourceHandle);

		@Override
		protected void deleteNativeHandle(long nativeResourceHandle)
		{
			deleteNativeHandleImpl(nativeResourceHandle);
		}

		public NativeResourceHandle(Inventor _inventor, long _nativeResourceHandle, ConstructorCommand constructorCommand)
		{
			super(_inventor, _nativeResourceHandle, constructorCommand);
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeResourceHandle)
	{
		// Subclasses that do not override this method, such as SoRasterImageFile, inherit this
		// choice, so objects they create are released through this class's native delete.
		if (constructorCommand != ConstructorCommand.CreateInstance)
		{
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
		else
		{
			return new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
	}

	protected SoRasterImageIO(ConstructorCommand constructorCommand, long nativeHandle)
	{
		super(constructorCommand, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

}
