/*
 * Exposes a native height-field detail to Java: a static block loads and registers the native
 * class, createNativeObject picks a static factory by reflection, and each getter passes the
 * native handle to a matching native call. Results made of several numbers come back through
 * arrays allocated on the Java side, which the native call fills in place. Property references
 * arrive as raw handles and are turned into managed Java objects.
 */
package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec4i32;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;
import com.calnedor.velmeto.nodes.SoHeightFieldProperty;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoHeightFieldDetail extends SoDetail
{
	/**
	 * This is the plain holder returned by getProperty; its static block only makes sure the JNI
	 * layer is set up before the class is used.
	 */
	public static class PropertyInfo
	{
		public SoHeightFieldProperty property;
		public int id;

		static
		{
			JniInitializer.checkInit();
		}
	}	
	
	private static native void nativeDerivedClassInit();
  static native String getClassTypeId();
  private static native long ctorImpl();
	private static native long ctorImplCustom();
	private static native long copyImpl(long id);	
	private static native long getNumPropertiesImpl(long id); 
  private static native void getPropertyImpl(long id, long index, long[] property, int[] id_);
  private static native void getIjkPosImpl(long id, int[] pos);	
	private static native float getHeightImpl(long id); 
	private static native void getColorImpl(long id, int[] col);	
	private static native double getValueImpl(long id, long property);	
	
  private static native void initCustomClass(long handle, Inventor appObject);

  static 
  {
    JarInitializer.checkInit();
    nativeDerivedClassInit();	  
  }		
	
  protected long createNativeObject(String cmd, Object ...args)
  {
    // This is true only when the runtime class is a subclass; then the factory name gets the
    // "Custom" suffix, and the handle is later passed to initCustomClass.
    boolean initCustomClass = !getClass().isAssignableFrom(SoHeightFieldDetail.class);
    if (initCustomClass)
    {
      cmd = cmd + "Custom";
    }
    
    try 
    {
      long handle = 0;
      // The lookup covers only methods declared in this class, takes the first name match and
      // invokes it statically with the given arguments.
      Method[] methods = SoHeightFieldDetail.class.getDeclaredMethods();
      for (Method m : methods) 
      {
        if (cmd.equals(m.getName())) 
        {
          handle = (Long) m.invoke(null, args);
          break;
        }
      }
      
      // A result equal to ZeroHandle, or an unmatched name that leaves handle unset, is not
      // returned and ends in the exception below.
      if (handle != ZeroHandle)
      {
        if (initCustomClass)
        {
          initCustomClass(handle, this);
        }
        return handle;
      }
    } 
    catch (IllegalArgumentException e) 
    {
      e.printStackTrace();
    } 
    catch (SecurityException e) 
    {
      e.printStackTrace();
    } 
    catch (IllegalAccessException e) 
    {
      e.printStackTrace();
    } 
    catch (InvocationTargetException e) 
    {
      e.printStackTrace();
    }
    // Caught reflection errors are printed and then end here too, so every failure path throws
    // IllegalArgumentException.
    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + cmd);
  }  
  
  protected SoHeightFieldDetail(ConstructorCommand command, String nativeCmd, Object ...args)
  {
    super(command, nativeCmd, args);
    initializeFields();
  }
  
  protected SoHeightFieldDetail(ConstructorCommand command, long handle)
  {
    super(command, handle);
    initializeFields();
  }
  
  public SoHeightFieldDetail()
  {
    // "ctorImpl" names the no-argument static factory declared above.
    this(ConstructorCommand.CreateFromInstance, "ctorImpl");
  }   	
  
	/**
	 * Overrides from SoDetail
	 */
	public SoDetail copy()
	{
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}
  
  public long getNumProperties()
  {
  	return getNumPropertiesImpl(getNativeResourceHandle());
  }
  
	public PropertyInfo getProperty(long index) 
	{
		PropertyInfo info = new PropertyInfo();
		// One-element arrays serve as out-parameters: the native call writes the property handle
		// into property[0] and its id into info_[0].
		long[] property = new long[1];
		int[] info_ = new int[1];
		
		getPropertyImpl(getNativeResourceHandle(), index, property, info_);
		// The raw handle is mapped to a managed SoHeightFieldProperty object instead of being
		// exposed as a number.
		info.property = ObjectManager.getManagedObjectFor(SoHeightFieldProperty.class, property[0]);
		info.id = info_[0];
		
		return info;
	}	
  
	public SbVec3i32 getIjkPos() 
	{
		SbVec3i32 pos = new SbVec3i32();
		// The native call writes the three indices straight into pos.array, so the new vector is
		// returned without a further copy.
		getIjkPosImpl(getNativeResourceHandle(), pos.array);
		return pos;
	}   
	
	public float getHeight() 
	{
		return getHeightImpl(getNativeResourceHandle());
	} 
	
	public SbVec4i32 getColor() 
	{
		SbVec4i32 col = new SbVec4i32();
		// The four color components are filled the same way, directly into col.array.
		getColorImpl(getNativeResourceHandle(), col.array);
		return col;
	} 	
	
	public double getValue(long property)
	{
		return getValueImpl(getNativeResourceHandle(), property);
	}
}
