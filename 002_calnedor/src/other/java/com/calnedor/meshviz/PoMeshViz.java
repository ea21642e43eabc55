/*
 * Wraps a native MeshViz object in an Inventor subclass and offers static native queries for
 * version and product name text. Loading this class runs JarInitializer. The first use of the
 * nested handle class runs JniInitializer, which loads the native libraries before
 * deleteNativeHandleImpl can be called.
 */
package com.calnedor.meshviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshviz.internal.JarInitializer;
import com.calnedor.meshviz.internal.JniInitializer;

public class PoMeshViz extends Inventor
{
	/**
	 * Only CreateInstance gets the nested handle, whose deleteNativeHandle frees the native
	 * pointer; any other command wraps $ptr in the shared handle type instead.
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long $ptr)
	{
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
			super(resource, $ptr);
		}
	
		protected void deleteNativeHandle(long $ptr)
		{
			deleteNativeHandleImpl($ptr);
		}

		private static native void deleteNativeHandleImpl(long $ptr);
	}
	
	protected PoMeshViz(Inventor.ConstructorCommand command, long $ptr)
	{
		super(command, $ptr);
		initializeFields();
	}
	
	static
	{
		JarInitializer.checkInit();
	}
	
	private static native String getVersionImpl();
	private static native String getProductNameImpl();
	
	public static String getVersion()
	{
		return com.calnedor.meshviz.PoMeshViz.getVersionImpl();
	}
	
	public static String getProductName()
	{
		return com.calnedor.meshviz.PoMeshViz.getProductNameImpl();
	}
}
