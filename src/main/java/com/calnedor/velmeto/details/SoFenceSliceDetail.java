/*
 * Wraps a native fence-slice detail object in a Java class, and a static block loads the library
 * and registers the native class before any instance exists. Construction resolves a static native
 * factory by name through reflection in createNativeObject. copy asks the native side for a
 * duplicate and hands the new handle to the object manager, which returns a managed SoDetail.
 */
package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoFenceSliceDetail extends SoVolumeDetail
{
  private static native void nativeDerivedClassInit();
  static native String getClassTypeId();
  private static native long ctorImpl();
  private static native long ctorImplCustom();
  private static native long copyImpl(long id); 
  private static native void initCustomClass(long handle, Inventor appObject);

  static 
  {
    JarInitializer.checkInit();
    nativeDerivedClassInit();	   
  }
  
  protected long createNativeObject(String cmd, Object ...args)
  {
    // This is true only for subclasses, because
    // getClass().isAssignableFrom(SoFenceSliceDetail.class) holds when the runtime class is
    // exactly this one; a subclass turns "ctorImpl" into "ctorImplCustom".
    boolean initCustomClass = !getClass().isAssignableFrom(SoFenceSliceDetail.class);
    if (initCustomClass)
    {
      cmd = cmd + "Custom";
    }
    
    try 
    {
      long handle = 0;
      // Only methods declared in this class are searched, and the first name match wins; invoke
      // gets a null receiver because the factories are static.
      Method[] methods = SoFenceSliceDetail.class.getDeclaredMethods();
      for (Method m : methods) 
      {
        if (cmd.equals(m.getName())) 
        {
          handle = (Long) m.invoke(null, args);
          break;
        }
      }
      
      // Only a handle different from ZeroHandle is returned; otherwise, including when no name
      // matched, control falls through to the exception below.
      if (handle != ZeroHandle)
      {
        if (initCustomClass)
        {
          // For a subclass, the new handle and this Java object are passed together to the native
          // side.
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
    // This is reached after a caught reflection failure as well as after a missing name; the stack
    // trace is printed first.
    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + cmd);
  }  
  
  protected SoFenceSliceDetail(ConstructorCommand command, String nativeCmd, Object ...args)
  {
    super(command, nativeCmd, args);
    initializeFields();
  }
  
  protected SoFenceSliceDetail(ConstructorCommand command, long handle)
  {
    super(command, handle);
    initializeFields();
  }
  
  public SoFenceSliceDetail()
  {
    // "ctorImpl" is the name of the no-argument static factory declared above.
    this(ConstructorCommand.CreateFromInstance, "ctorImpl");
  } 
	
	/**
	 * Overrides from SoDetail
	 */
	public SoDetail copy()
	{
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}
}
