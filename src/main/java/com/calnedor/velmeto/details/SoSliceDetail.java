/*
 * Wraps a native slice detail and adds setters and getters for a picked value to the shared
 * pattern. A static block loads and registers the native class. Constructors get a handle either
 * by name through createNativeObject or directly from ctorImpl1, and each accessor forwards the
 * handle to a native call. setDetails supplies a plane, a line and a volume, and the getters read
 * values and positions back into freshly allocated objects.
 */
package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.nodes.SoVolumeData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoSliceDetail extends SoDetail
{
  private static native void nativeDerivedClassInit();
  static native String getClassTypeId();
  private static native long ctorImpl();
  private static native long ctorImpl1(long id);
  private static native long ctorImplCustom();
  private static native long copyImpl(long id); 
	private static native void setDetailsImpl(long id, float[] plane, float line[], long data);	 
	private static native long getValueImpl(long id);	
	private static native double getValueDImpl(long id);	
	private static native void getValueObjectPosImpl(long id, float[] pos);	
	private static native void getValueDataPosImpl(long id, int[] pos);	
	
  private static native void initCustomClass(long handle, Inventor appObject);

  static 
  {
    JarInitializer.checkInit();
    nativeDerivedClassInit();	   
  }
  
  protected long createNativeObject(String cmd, Object ...args)
  {
    // This holds only for subclasses: an exact SoSliceDetail makes isAssignableFrom true, so the
    // factory name is left unchanged.
    boolean initCustomClass = !getClass().isAssignableFrom(SoSliceDetail.class);
    if (initCustomClass)
    {
      cmd = cmd + "Custom";
    }
    
    try 
    {
      long handle = 0;
      // Only methods declared here are considered, and the first one whose name equals cmd is
      // invoked with a null receiver.
      Method[] methods = SoSliceDetail.class.getDeclaredMethods();
      for (Method m : methods) 
      {
        if (cmd.equals(m.getName())) 
        {
          handle = (Long) m.invoke(null, args);
          break;
        }
      }
      
      // A handle equal to ZeroHandle is never returned; control then reaches the exception.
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
    // Both a missing factory name and a caught reflection error, already printed, end in this
    // exception.
    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + cmd);
  }  
  
  protected SoSliceDetail(ConstructorCommand command, String nativeCmd, Object ...args)
  {
    super(command, nativeCmd, args);
    initializeFields();
  }
  
  protected SoSliceDetail(ConstructorCommand command, long handle)
  {
    super(command, handle);
    initializeFields();
  }
  
  protected SoSliceDetail(SoSliceDetail ref) 
  {
		// On the copy path, the native side builds the new object from ref's handle, or from
		// ZeroHandle when ref is null, and the handle constructor wraps the result without the
		// reflective lookup.
		this(ConstructorCommand.CreateFromInstance, ctorImpl1(	ref != null ? ref.getNativeResourceHandle() : ZeroHandle));
		// Unlike createNativeObject, this passes the object and its handle to the native side
		// whether or not the class is a subclass.
		initCustomClass(getNativeResourceHandle(), this);
	}  
  
  public SoSliceDetail()
  {
    this(ConstructorCommand.CreateFromInstance, "ctorImpl");
  }  
	
	public SoDetail copy()
	{
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}	
	
	public void setDetails(SbPlane plane, SbLine line, SoVolumeData data)
  {
		 // Each null argument is sent as a null array or as ZeroHandle, so no NullPointerException
		 // is raised on the Java side.
		 setDetailsImpl( getNativeResourceHandle(),
  			   plane != null ? plane.array : null,
  			   line != null ? line.array : null,
  			   data != null ? data.getNativeResourceHandle() : ZeroHandle);
  }	
	
	public long getValue()
	{
		// getValue returns the value as a long, while getValueD returns the same kind of result as
		// a double.
		return getValueImpl(getNativeResourceHandle());
	}
	
	public double getValueD()
	{
		return getValueDImpl(getNativeResourceHandle());
	}	
	
	public SbVec3i32 getValueDataPos()
	{
		SbVec3i32 osPoint = new SbVec3i32();
		// The native call writes the integer data position into osPoint.array, and the vector is
		// returned as filled.
		getValueDataPosImpl(getNativeResourceHandle(), osPoint.array);
		return osPoint;
	}	
	
	public SbVec3f getValueObjectPos()
	{
		SbVec3f osPoint = new SbVec3f();
		// The object-space position is written into the float array of a new SbVec3f.
		getValueObjectPosImpl(getNativeResourceHandle(), osPoint.array);
		return osPoint;
	}   	
}
