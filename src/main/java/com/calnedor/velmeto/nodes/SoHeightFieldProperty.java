/*
 * Wraps a native volume-data node and chooses its native factory by name through reflection. The
 * public constructor asks for "ctorImpl", and createNativeObject finds and calls the declared
 * static method with that name. For a Java subclass the name becomes "ctorImplCustom", and the
 * resulting handle is registered with initCustomClass. Once construction finishes, such subclasses
 * also get initCustomRenderEngineMode.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoHeightFieldProperty extends com.calnedor.velmeto.nodes.SoVolumeData
{
	static { JarInitializer.checkInit(); nativeDerivedClassInit(); }
	
	private native static long ctorImplCustom();
	
	private native static long ctorImpl();
	
	private static native void initCustomClass(long nativeResourceHandle, Inventor type, boolean isCustomClass, String nativeTypeName);
	
	private static native void initCustomRenderEngineMode(long nativeResourceHandle);
	
	private static native void nativeDerivedClassInit();
	
	protected SoHeightFieldProperty(ConstructorCommand command, String typeId, Object... args)
	{
		super(command, typeId, args);
		initializeFields();
	}
	
	@Override
	protected long createNativeObject(String typeId, Object... args)
	{
		Class<?> aJavaClass = this.getClass();
		// Holds only when the runtime class is a strict subclass, since SoHeightFieldProperty is
		// assignable to itself. For example, with a subclass, "ctorImpl" becomes "ctorImplCustom"
		// here.
		boolean isCustomClass = ! aJavaClass.isAssignableFrom(SoHeightFieldProperty.class);
		if( isCustomClass )
		{
			typeId = typeId + "Custom";
		}
		try
		{
			long handle = 0;
			// Only the name is compared, so the first declared method with that name is invoked
			// with args. With no match, handle remains 0.
			for( Method m : SoHeightFieldProperty.class.getDeclaredMethods() )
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
					// Needs the handle just returned, so this runs after a successful factory
					// call.
					initCustomClass(handle, this, NativeTypeMap.processCustomClass(aJavaClass), NativeTypeMap.getNativeTypeName(aJavaClass));
				}
				return handle;
			}
		}
		catch( IllegalArgumentException ex )
		{
			// Each caught reflection error is printed and then ends in the
			// IllegalArgumentException below, the same as a missing method.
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
	
	protected SoHeightFieldProperty(ConstructorCommand command, long nativeHandle)
	{
		super(command, nativeHandle);
		initializeFields();
	}
	
	static native String getClassTypeId();
	
	public SoHeightFieldProperty()
	{
		this(Inventor.ConstructorCommand.CreateInstance, "ctorImpl");
		Class<?> javaClass = this.getClass();
		// Repeats the strict-subclass test, so only Java subclasses switch to the custom render
		// engine mode.
		boolean isCustomClass = ! javaClass.isAssignableFrom(SoHeightFieldProperty.class);
		if( isCustomClass )
		{
			initCustomRenderEngineMode(this.getNativeResourceHandle());
		}
	}
}
