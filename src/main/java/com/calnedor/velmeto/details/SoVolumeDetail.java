/*
 * Wraps a native volume detail and exposes a profile of voxel values plus lookups of the first
 * non-transparent value. A static block loads and registers the native class. Constructors obtain
 * a handle either by name via reflection in createNativeObject or from ctorImpl1 for copies.
 * setDetails passes a line, volume, transfer function and region to the native side. The getters
 * read results back through arrays allocated in Java and packed into small result holders, and
 * getProfileNumValues gives the count of profile entries.
 */
package com.calnedor.velmeto.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.ldm.nodes.SoROI;
import com.calnedor.ldm.nodes.SoTransferFunction;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;
import com.calnedor.velmeto.nodes.SoVolumeData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoVolumeDetail extends SoDetail
{
	/**
	 * This is the result of getProfileValue: a voxel value with its integer data position and its
	 * object-space position; the static block only ensures JNI setup.
	 */
	public static class ProfileValue
	{
	  public long voxelValue;
	  public SbVec3i32 pos;
	  public SbVec3f objPos;

	  static
	  {
	    JniInitializer.checkInit();
	  }
	}	
	
  /**
   * This is the same holder as ProfileValue, with the voxel value as a double for
   * getProfileValueD.
   */
  public static class ProfileValueD
  {
    public double voxelValue;
    public SbVec3i32 pos;
    public SbVec3f objPos;

    static
    {
      JniInitializer.checkInit();
    }
  }	
	
  /**
   * This is the result of getFirstNonTransparentValue; returnedValue is true on every instance
   * that method returns, because a false native result yields null instead.
   */
  public static class TransparentLongValue
  {
    public long value;
    public SbVec3i32 pos;
    public SbVec3f objPos;
    public boolean returnedValue;

    static
    {
      JniInitializer.checkInit();
    }
  }
  
  /**
   * This is the double-valued counterpart, returned by getFirstNonTransparentDoubleValue under the
   * same null rule.
   */
  public static class TransparentDoubleValue
  {
    public double value;
    public SbVec3i32 pos;
    public SbVec3f objPos;
    public boolean returnedValue;

    static
    {
      JniInitializer.checkInit();
    }
  }  
  
  private static native void nativeDerivedClassInit();
  static native String getClassTypeId();
  private static native long ctorImpl();
  private static native long ctorImpl1(long ref);
  private static native long ctorImplCustom();
  private static native long copyImpl(long id); 
  private static native void getProfileObjectPosImpl(long id, Object[] objPos);
  private static native void getProfileDataPosImpl(long id, Object[] pos);
  private static native int getProfileNumValuesImpl(long id);	
  private static native long getProfileValueImpl(long id, int idx, int pos[], float objPos[], boolean allowTransparentValues);
  private static native double getProfileValueDImpl(long id, int idx, int pos[], float objPos[], boolean allowTransparentValues);
  private static native boolean getFirstNonTransparentValueImpl(long id, long[] value, int pos[], float objPos[], boolean allowTransparentValues);
  private static native boolean getFirstNonTransparentDoubleValueImpl(long id, double[] value, int pos[], float objPos[], boolean allowTransparentValues);
  private static native void setDetailsImpl(long id, float line[], long dataId, long tfId, long roiId);
  private static native void initCustomClass(long handle, Inventor appObject);

  static 
  {
    JarInitializer.checkInit();
    nativeDerivedClassInit();	  
  }
	
  protected long createNativeObject(String cmd, Object ...args)
  {
    // The check is true for subclasses only, since an exact SoVolumeDetail satisfies
    // isAssignableFrom; subclasses use the "ctorImplCustom" factory.
    boolean initCustomClass = !getClass().isAssignableFrom(SoVolumeDetail.class);
    if (initCustomClass)
    {
      cmd = cmd + "Custom";
    }
    
    try 
    {
      long handle = 0;
      // The search covers only this class's declared methods and stops at the first name match,
      // which is invoked statically.
      Method[] methods = SoVolumeDetail.class.getDeclaredMethods();
      for (Method m : methods) 
      {
        if (cmd.equals(m.getName())) 
        {
          handle = (Long) m.invoke(null, args);
          break;
        }
      }
      
      // Success means a handle different from ZeroHandle; an unmatched name or a zero result falls
      // through to the throw.
      if (handle != ZeroHandle)
      {
        if (initCustomClass)
        {
          // Subclass instances are passed to the native side together with their new handle.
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
    // Caught reflection errors are printed and then land here as well, so callers see only
    // IllegalArgumentException.
    throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + cmd);
  }  
  
  protected SoVolumeDetail(ConstructorCommand command, String nativeCmd, Object ...args)
  {
    super(command, nativeCmd, args);
    initializeFields();
  }
  
  protected SoVolumeDetail(ConstructorCommand command, long handle)
  {
    super(command, handle);
    initializeFields();
  }  
  
  protected SoVolumeDetail(SoVolumeDetail ref) 
  {
		// Copy construction builds the native object from ref's handle, or from ZeroHandle for a
		// null ref, and wraps it through the handle constructor.
		this(ConstructorCommand.CreateFromInstance, ctorImpl1(	ref != null ? ref.getNativeResourceHandle() : ZeroHandle));
		// Here the Java object is always passed to the native side with its handle, for exact
		// instances as well as subclasses.
		initCustomClass(getNativeResourceHandle(), this);
	}
  
  public SoVolumeDetail()
  {
    this(ConstructorCommand.CreateFromInstance, "ctorImpl");
  } 	  
	
	public SoDetail copy()
	{
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}
	
	public SbVec3f[] getProfileObjectPos()
	{
	  // Two vectors are created up front because the native call fills the elements of the passed
	  // array in place; the result always has length 2.
	  SbVec3f osPoints[] = new SbVec3f[] { new SbVec3f(), new SbVec3f() };
	  getProfileObjectPosImpl(getNativeResourceHandle(), osPoints);
	  return osPoints;
	}
	
	  public SbVec3i32[] getProfileDataPos()
	  {
	    // Integer data positions are filled the same way, into two preallocated SbVec3i32 objects.
	    SbVec3i32 osPoints[] = new SbVec3i32[] { new SbVec3i32(), new SbVec3i32() };
	    getProfileDataPosImpl(getNativeResourceHandle(), osPoints);
	    return osPoints;
	  }	
	
	  public ProfileValue getProfileValue(int idx)
	  {
	    // The one-argument form passes false for allowTransparentValues.
	    return getProfileValue(idx, false);
	  }
	
    public ProfileValue getProfileValue(int idx, boolean allowTransparentValues)
    {
      ProfileValue returnValue = new ProfileValue();
      SbVec3i32 pos = new SbVec3i32();
      SbVec3f objPos = new SbVec3f();
      // The native call returns the voxel value and writes the index and the object-space
      // coordinates into pos.array and objPos.array, which are then stored on the result.
      returnValue.voxelValue = getProfileValueImpl(getNativeResourceHandle(), idx, pos != null ? pos.array : null,  objPos != null ? objPos.array : null, allowTransparentValues);
      returnValue.pos = pos;
      returnValue.objPos = objPos;
      return returnValue;
    }
    
    public ProfileValueD getProfileValueD(int idx)
    {
      return getProfileValueD(idx, false);
    }
  
    public ProfileValueD getProfileValueD(int idx, boolean allowTransparentValues)
    {
      ProfileValueD returnValue = new ProfileValueD();
      SbVec3i32 pos = new SbVec3i32();
      SbVec3f objPos = new SbVec3f();    
      // This works the same way as getProfileValue, but the voxel value comes back as a double.
      returnValue.voxelValue = getProfileValueDImpl(getNativeResourceHandle(), idx, pos != null ? pos.array : null,  objPos != null ? objPos.array : null, allowTransparentValues);
      returnValue.pos = pos;
      returnValue.objPos = objPos;
      return returnValue;
    }    
	
    public int getProfileNumValues()
    {
      return getProfileNumValuesImpl(getNativeResourceHandle());
    }  
    
    public TransparentLongValue getFirstNonTransparentValue()
    {
      return getFirstNonTransparentValue(false);
    }
    
    public TransparentLongValue getFirstNonTransparentValue(boolean allowNonTransparentValue)
    {
      TransparentLongValue returnValue = new TransparentLongValue();
      long value_[] = new long[1];
      SbVec3i32 pos = new SbVec3i32();
      SbVec3f objPos = new SbVec3f();    
      // The flag goes through unchanged as the native allowTransparentValues argument; the boolean
      // result says whether value_, pos and objPos were written.
      boolean returnedValue = getFirstNonTransparentValueImpl(getNativeResourceHandle(), value_, pos != null ? pos.array : null,  objPos != null ? objPos.array : null, allowNonTransparentValue);
      if (returnedValue)
      {
        returnValue.returnedValue = returnedValue;
        returnValue.value = value_[0];
        returnValue.pos = pos;
        returnValue.objPos = objPos;
        return returnValue;
      }
      // When nothing is found, the method returns null rather than an object with returnedValue
      // false, so callers must check for null.
      return null;
    } 
    
    public TransparentDoubleValue getFirstNonTransparentDoubleValue()
    {
      return getFirstNonTransparentDoubleValue(false);
    }
    
    public TransparentDoubleValue getFirstNonTransparentDoubleValue(boolean allowNonTransparentValue)
    {
      TransparentDoubleValue returnValue = new TransparentDoubleValue();
      double value_[] = new double[1];
      SbVec3i32 pos = new SbVec3i32();
      SbVec3f objPos = new SbVec3f();    
      // This follows the same contract as the long variant, with the value returned through a
      // one-element double array.
      boolean returnedValue = getFirstNonTransparentDoubleValueImpl(getNativeResourceHandle(), value_, pos != null ? pos.array : null,  objPos != null ? objPos.array : null, allowNonTransparentValue);
      if (returnedValue)
      {
        returnValue.returnedValue = returnedValue;
        returnValue.value = value_[0];
        returnValue.pos = pos;
        returnValue.objPos = objPos;
        return returnValue;
      }
      return null;
    }     

    public void setDetails(SbLine line, SoVolumeData data, SoTransferFunction tf, SoROI roi)
    {      
      // The line is sent as its float array and the three nodes as native handles; any null
      // argument becomes null or ZeroHandle.
      setDetailsImpl( getNativeResourceHandle(),
                      line != null ? line.array : null,
                      data != null ? data.getNativeResourceHandle() : ZeroHandle,
                      tf != null ? tf.getNativeResourceHandle() : ZeroHandle,
                      roi != null ? roi.getNativeResourceHandle() : ZeroHandle);
    }
}
