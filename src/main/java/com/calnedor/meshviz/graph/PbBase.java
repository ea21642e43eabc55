/*
 * Exposes three operations on a native graph base object: touch, and reading or setting a
 * connection flag. Each public method gets the native handle through getNativeResourceHandle and
 * passes it as the first argument to a static native method. This class declares no fields of its
 * own. Ownership follows the command given to the protected constructor.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.internal.JniInitializer;

public class PbBase extends Inventor
{
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long $ptr)
	{
		// Only CreateInstance yields the nested handle that frees the pointer; other commands get
		// the shared handle type.
		if (command != Inventor.ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, $ptr);

		return new NativeResourceHandle(this, $ptr);
	}
	
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		static 
		{
			// Makes sure the native libraries are loaded before the native deleteNativeHandleImpl
			// can run.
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
	
	protected PbBase(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}
	
	static
	{
		JarInitializer.checkInit();
	}
	
	private static native void touchImpl(long $this);
	private static native boolean isConnectionEnabledImpl(long $this);
	private static native void enableConnectionImpl(long $this, boolean enable);

	public void touch()
	{
		com.calnedor.meshviz.graph.PbBase.touchImpl(getNativeResourceHandle());
	}

	public boolean isConnectionEnabled()
	{
		return com.calnedor.meshviz.graph.PbBase.isConnectionEnabledImpl(getNativeResourceHandle());
	}

	public void enableConnection(boolean enable)
	{
		com.calnedor.meshviz.graph.PbBase.enableConnectionImpl(getNativeResourceHandle(), enable);
	}
}
