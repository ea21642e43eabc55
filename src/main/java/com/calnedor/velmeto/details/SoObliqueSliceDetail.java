/*
 * Wraps a native oblique-slice detail; it inherits the slice accessors and adds its own native
 * registration, factory lookup and copy. A static block loads and registers the native class
 * first. Constructors route to createNativeObject, which calls a static factory chosen by name via
 * reflection. copy turns a native duplicate handle into a managed SoDetail.
 */
package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.velmeto.internal.JarInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoObliqueSliceDetail extends SoSliceDetail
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
    // The expression is false for an exact SoObliqueSliceDetail and true for any subclass; only
    // subclasses switch to the "ctorImplCustom" factory.
    boolean initCustomClass = !getClass().isAssignableFrom(SoObliqueSliceDetail.class);
    if (initCustomClass)
    {
      cmd = cmd + "Custom";
    }
    
    try 
    {
      long handle = 0;
      // getDeclaredMethods limits the search to this class's own methods, so an inherited factory
      // with the same name is never picked.
      Method[] methods = SoObliqueSliceDetail.class.getDeclaredMethods();
      for (Method m : methods) 
      {
        if (cmd.equals(m.getName())) 
        {
          handle = (Long) m.invoke(null, args);
          break;
        }
      }
      
      // Only a handle other than ZeroHandle counts as success; everything else falls through to
      // the throw.
      if (handle != ZeroHandle)
      {
        if (initCustomClass)
        {
          // For subclass instances, the Java object is handed to the native side together with its
          // new handle.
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
    // Unmatched names and caught reflection errors both end here after any stack trace has been
    // printed.
    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + cmd);
  }  
  
  protected SoObliqueSliceDetail(ConstructorCommand command, String nativeCmd, Object ...args)
  {
    super(command, nativeCmd, args);
    initializeFields();
  }
  
  protected SoObliqueSliceDetail(ConstructorCommand command, long handle)
  {
    super(command, handle);
    initializeFields();
  }
  
  public SoObliqueSliceDetail()
  {
    // The default constructor asks for the "ctorImpl" factory by name.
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
