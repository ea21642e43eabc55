/*
 * Owns a native defined-value object. The public constructor gets a fresh pointer from ctorImpl
 * and passes it with CreateInstance, so createHandleForNativeResource gives it the nested
 * deletable handle. getUndef passes the instance's native handle and a type code to native code.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.internal.JniInitializer;

public class PbDefinedValue extends Inventor
{
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long $ptr)
	{
		// Pointers arriving under any other command get the shared handle type rather than one
		// that deletes them.
		if (command != Inventor.ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, $ptr);

		return new NativeResourceHandle(this, $ptr);
	}
	
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		static 
		{
			JniInitializer.checkInit();
		}
		
		public NativeResourceHandle(Inventor resource, long $ptr)
		{
			super(resource, $ptr, Inventor.ConstructorCommand.CreateInstance);
		}
	
		protected void deleteNativeHandle(long $ptr)
		{
			deleteNativeHandleImpl($ptr);
		}

		private static native void deleteNativeHandleImpl(long $ptr);
	}
	
	protected PbDefinedValue(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}
	
	static
	{
		JarInitializer.checkInit();
	}
	
	private static native float getUndefImpl(long $this, int type);
	
	private static native long ctorImpl();

	/**
	 * The type code is passed through unchanged, so which values are accepted is settled on the
	 * native side.
	 */
	public float getUndef(int type)
	{
		return com.calnedor.meshviz.data.PbDefinedValue.getUndefImpl(getNativeResourceHandle(), type);
	}

	public PbDefinedValue()
	{
		this(Inventor.ConstructorCommand.CreateInstance, com.calnedor.meshviz.data.PbDefinedValue.ctorImpl());
	}
}
