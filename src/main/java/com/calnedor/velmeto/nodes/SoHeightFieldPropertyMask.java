/*
 * Wraps a native volume-data node and creates it through a factory looked up by name with
 * reflection. The public constructor supplies "ctorImpl", and createNativeObject calls the
 * declared static method of that name. A Java subclass gets "ctorImplCustom" instead, and its new
 * handle is registered with initCustomClass. After the handle exists, the constructor calls
 * initCustomRenderEngineMode for subclasses only.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoHeightFieldPropertyMask extends com.calnedor.velmeto.nodes.SoVolumeData
{
	static { JarInitializer.checkInit(); nativeDerivedClassInit(); }
	
	private native static long ctorImplCustom();
	
	private native static long ctorImpl();
	
	private static native void initCustomClass(long nativeResourceHandle, Inventor type, boolean isCustomClass, String nativeTypeName);
	
	private static native void initCustomRenderEngineMode(long nativeResourceHandle);
	
	private static native void nativeDerivedClassInit();
	
	protected SoHeightFieldPropertyMask(ConstructorCommand command, String typeId, Object... args)
	{
		super(command, typeId, args);
		initializeFields();
	}
	
	@Override
	protected long createNativeObject(String typeId, Object... args)
	{
		Class<?> aJavaClass = this.getClass();
		// False for SoHeightFieldPropertyMask itself and true for any subclass. For example, a
		// subclass turns the name "ctorImpl" into "ctorImplCustom".
		boolean isCustomClass = ! aJavaClass.isAssignableFrom(SoHeightFieldPropertyMask.class);
		if( isCustomClass )
		{
			typeId = typeId + "Custom";
		}
		try
		{
			long handle = 0;
			// Only method names are compared, and the first match is invoked statically with args.
			// If no name matches, handle stays 0.
			for( Method m : SoHeightFieldPropertyMask.class.getDeclaredMethods() )
			{
				if( typeId.equals(m.getName()) )
				{
					handle = ((Long)m.invoke(null, args)).longValue();
					break;
				}
			}
			
			if( handle != ZeroHandle )
			{
				if( isCustomClass )
				{
					// Registers the subclass with the native object, so it needs the handle
					// returned above.
					initCustomClass(handle, this, NativeTypeMap.processCustomClass(aJavaClass), NativeTypeMap.getNativeTypeName(aJavaClass));
				}
				return handle;
			}
		}
		catch( IllegalArgumentException ex )
		{
			// Reflection errors are printed and then reach the IllegalArgumentException below,
			// just as a missing method does.
			ex.printStackTrace();
		}
		catch( SecurityException ex )
		{
			ex.printStackTrace();
		}
		catch( IllegalAccessException ex )
		{
			ex.printStackTrace();
		}
		catch( InvocationTargetException ex )
		{
			ex.printStackTrace();
		}
		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + typeId);
	}
	
	protected SoHeightFieldPropertyMask(ConstructorCommand command, long nativeHandle)
	{
		super(command, nativeHandle);
		initializeFields();
	}
	
	static native String getClassTypeId();
	
	public SoHeightFieldPropertyMask()
	{
		this(Inventor.ConstructorCommand.CreateInstance, "ctorImpl");
		Class<?> javaClass = this.getClass();
		boolean isCustomClass = ! javaClass.isAssignableFrom(SoHeightFieldPropertyMask.class);
		if( isCustomClass )
		{
			// Called only when the strict-subclass test holds, after the native handle has been
			// created.
			initCustomRenderEngineMode(this.getNativeResourceHandle());
		}
	}
}
