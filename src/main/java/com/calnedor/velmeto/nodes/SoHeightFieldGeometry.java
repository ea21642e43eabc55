/*
 * Wraps a native volume-data node and chooses its native factory by reflection. The public
 * constructor passes the name "ctorImpl", and createNativeObject calls the declared method with
 * that name. For a Java subclass the name gets a "Custom" suffix, so ctorImplCustom is called
 * instead, and the new handle is registered through initCustomClass. After construction, such
 * subclasses also get initCustomRenderEngineMode.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoHeightFieldGeometry extends com.calnedor.velmeto.nodes.SoVolumeData
{
	static { JarInitializer.checkInit(); nativeDerivedClassInit(); }
	
	private native static long ctorImplCustom();
	
	private native static long ctorImpl();
	
	private static native void initCustomClass(long nativeResourceHandle, Inventor type, boolean isCustomClass, String nativeTypeName);
	
	private static native void initCustomRenderEngineMode(long nativeResourceHandle);
	
	private static native void nativeDerivedClassInit();
	
	protected SoHeightFieldGeometry(ConstructorCommand command, String typeId, Object... args)
	{
		super(command, typeId, args);
		initializeFields();
	}
	
	@Override
	protected long createNativeObject(String typeId, Object... args)
	{
		Class<?> aJavaClass = this.getClass();
		// True only for a strict subclass, because a plain SoHeightFieldGeometry can be assigned
		// from its own class. For example, a subclass turns "ctorImpl" into "ctorImplCustom".
		boolean isCustomClass = ! aJavaClass.isAssignableFrom(SoHeightFieldGeometry.class);
		if( isCustomClass )
		{
			typeId = typeId + "Custom";
		}
		try
		{
			long handle = 0;
			// Methods are matched by name only, and the first match is invoked statically with
			// args. If no method matches, handle stays 0.
			for( Method m : SoHeightFieldGeometry.class.getDeclaredMethods() )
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
					// Registration needs the native handle, so it runs only after the factory call
					// has succeeded.
					initCustomClass(handle, this, NativeTypeMap.processCustomClass(aJavaClass), NativeTypeMap.getNativeTypeName(aJavaClass));
				}
				return handle;
			}
		}
		catch( IllegalArgumentException ex )
		{
			// Reflection failures are printed and then fall through to the same exception as a
			// missing method.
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
	
	protected SoHeightFieldGeometry(ConstructorCommand command, long nativeHandle)
	{
		super(command, nativeHandle);
		initializeFields();
	}
	
	static native String getClassTypeId();
	
	public SoHeightFieldGeometry()
	{
		this(Inventor.ConstructorCommand.CreateInstance, "ctorImpl");
		Class<?> javaClass = this.getClass();
		// The same strict-subclass test as in createNativeObject. Only subclasses get the custom
		// render engine mode.
		boolean isCustomClass = ! javaClass.isAssignableFrom(SoHeightFieldGeometry.class);
		if( isCustomClass )
		{
			initCustomRenderEngineMode(this.getNativeResourceHandle());
		}
	}
}
