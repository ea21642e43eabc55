/*
 * Wraps a native ortho-slice detail on top of the slice detail class, following the same pattern.
 * A static block loads and registers the native class. createNativeObject resolves a static
 * factory by name with reflection and returns its handle. copy wraps a native duplicate as a
 * managed SoDetail through the object manager.
 */
package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoOrthoSliceDetail extends SoSliceDetail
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
    // The check is true only when this object's runtime class is a subclass, since an exact
    // SoOrthoSliceDetail satisfies isAssignableFrom; in that case the "Custom" factory is used.
    boolean initCustomClass = !getClass().isAssignableFrom(SoOrthoSliceDetail.class);
    if (initCustomClass)
    {
      cmd = cmd + "Custom";
    }
    
    try 
    {
      long handle = 0;
      // Reflection sees only this class's declared methods; the first method with the requested
      // name is invoked as a static call.
      Method[] methods = SoOrthoSliceDetail.class.getDeclaredMethods();
      for (Method m : methods) 
      {
        if (cmd.equals(m.getName())) 
        {
          handle = (Long) m.invoke(null, args);
          break;
        }
      }
      
      // Any result equal to ZeroHandle is refused, including the case where no method matched.
      if (handle != ZeroHandle)
      {
        if (initCustomClass)
        {
          // Subclasses pass the handle and this Java object to the native side before the handle
          // is returned.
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
    // Every failure path ends here, whether the lookup missed or reflection threw.
    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + cmd);
  }  
  
  protected SoOrthoSliceDetail(ConstructorCommand command, String nativeCmd, Object ...args)
  {
    super(command, nativeCmd, args);
    initializeFields();
  }
  
  protected SoOrthoSliceDetail(ConstructorCommand command, long handle)
  {
    super(command, handle);
    initializeFields();
  }
  
  public SoOrthoSliceDetail()
  {
    // The default constructor uses the "ctorImpl" static factory.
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
