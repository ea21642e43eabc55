package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoGroup;

/**
 * Action that adds bevels to the edges of a scene graph.
 */

public class SoBevelAction extends SoAction
{

    /**
     * Wraps an existing native handle. Subclasses and the public constructor chain through here.
     */
    protected SoBevelAction(ConstructorCommand ctorCommand,
            long internalNativeHandle)
    {
        super(ctorCommand, internalNativeHandle);
        initializeFields();
    }
    
    static native String getClassTypeId();
    
    private static native long ctorImpl();

    /**
     * Constructor.
     */
    public
    SoBevelAction()
    {
        // ctorImpl creates the native bevel action. Passing CreateInstance gives it the deletable
        // handle, so the native object is freed when the wrapper is.
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    
    private static native void enableOrderingTestImpl(long nativeHandle, boolean bEnable);

    /**
     * Enables/disables ordering test of sides.
     */
    public void enableOrderingTest( boolean enable)
    {
      enableOrderingTestImpl(getNativeResourceHandle(), enable);
    }
    
    private static native void enableDuplicateTestImpl(long nativeHandle, boolean bEnable);
    
    /**
     * Enables/disables duplicate test.
     */
    public void enableDuplicateTest( boolean enable)
    {
      enableDuplicateTestImpl(getNativeResourceHandle(), enable);
    }
    
    private static native void enableCoplanarTestImpl(long nativeHandle, boolean bEnable);
    
    /**
     * Enables/disables coplanar test.
     */
    public void enableCoplanarTest ( boolean enable)
    {
      enableCoplanarTestImpl(getNativeResourceHandle(), enable);
    }

    private static native void enableElementImpl(String nativeClassName, int elementIndex);
    
    /**
     * Enables the element at the given stack index for the given class.
     */
    public static void enableElement( Class<? extends Inventor> type, int stackIndex)
    {
      // The Java class is mapped to its native type name. A class with no native mapping is
      // rejected with IllegalArgumentException before the native call.
      String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
      if (nativeTypeName == null)
      {
        throw new IllegalArgumentException();
      }
      else
      {
        // Static: this enables the element for the action class, not for one instance.
        enableElementImpl(nativeTypeName, stackIndex);
      }
    }
    
    private static native long getSceneGraphImpl(long nativeHandle);

    /**
     * Returns the beveled scene graph.
     */
    public SoGroup getSceneGraph()
    {
      // Wraps the native result as a managed SoGroup through ObjectManager.
      return ObjectManager.getManagedObjectFor(SoGroup.class, getSceneGraphImpl(getNativeResourceHandle()));
    }
  
  /**
   * Sets the bevel radius.
   */
  public void setRadius(float r)
  {
    setRadiusImpl(getNativeResourceHandle(), r);
  }
  
  private static native void setRadiusImpl(long nativeHandle, float r);
  
  /**
   * Returns the bevel radius.
   */
  public float getRadius()
  {
    return getRadiusImpl(getNativeResourceHandle());
  }
  
  private static native float getRadiusImpl(long nativeHandle);

  /**
   * Enables/disables absolute radius
   */
  public void enableAbsoluteRadius( boolean enable)
  {
    enableAbsoluteRadiusImpl(getNativeResourceHandle(), enable);
  }
  
  /**
   * Same as enableAbsoluteRadius(true). The other no-argument enable methods below follow the same
   * pattern.
   */
  public void enableAbsoluteRadius()
  {
    enableAbsoluteRadius(true);
  }
  
  private static native void enableAbsoluteRadiusImpl(long nativeHandle, boolean enable);

  /**
   * Returns true if absolute radius is enabled.
   */
  public boolean isAbsoluteRadiusEnabled()
  {
    return isAbsoluteRadiusEnabledImpl(getNativeResourceHandle());
  }

  private static native boolean isAbsoluteRadiusEnabledImpl(long nativeHandle);

  /**
   * Enables ordering test.
   */
  public void enableOrderingTest()
  {
    enableOrderingTest(true);
  }
  
  /**
   * Returns true if ordering test is enabled.
   */
  public boolean isOrderingTestEnabled()
  {
    return isOrderingTestEnabledImpl(getNativeResourceHandle());
  }
  
  private static native boolean isOrderingTestEnabledImpl(long nativeHandle);

  /**
   * Enables duplicate test.
   */
  public void enableDuplicateTest()
  {
    enableDuplicateTest(true);
  }


  /**
   * Returns true if duplicate test is enabled.
   */
  public boolean isDuplicateTestEnabled()
  {
    return isDuplicateTestEnabledImpl(getNativeResourceHandle());
  }
  
  private static native boolean isDuplicateTestEnabledImpl(long nativeHandle);

  /**
   * Enables coplanar test.
   */
  public void enableCoplanarTest()
  {
    enableCoplanarTest(true);
  }

  /**
   * Returns true if coplanar test is enabled.
   */
  public boolean isCoplanarTestEnabled()
  {
    return isCoplanarTestEnabledImpl(getNativeResourceHandle());
  }

  private static native boolean isCoplanarTestEnabledImpl(long nativeHandle);

  
  /**
   * Sets the bevel angle.
   */
  public void  setAngle(float angle)
  {
    setAngleImpl(getNativeResourceHandle(), angle);
  }
  
  private static native void  setAngleImpl(long nativeHandle, float angle);

  /**
   * Returns the bevel angle.
   */
  public float getAngle()
  {
    return getAngleImpl(getNativeResourceHandle());
  }

  private static native float getAngleImpl(long nativeHandle);

}
