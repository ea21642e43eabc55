/*
 * Action that carries a distribution method, stored on the native object. The Java setter and
 * getter move it as an integer code, converted through the DistributeMethods enum. The
 * element-enabling hook works as in the other action classes: it maps a Java class to its native
 * type name first.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoDistributeAction
extends SoAction
{

  static native String getClassTypeId();

  protected SoDistributeAction(ConstructorCommand ctorCommand,
                               long internalNativeHandle)
  {
    super(ctorCommand, internalNativeHandle);
    initializeFields();
  }
  
  private static native long ctorImpl();
  
  /**
   * Distribution methods.
   */
  public static enum DistributeMethods
  implements IntegerValuedEnum
  {
    /**
     * Both constants take their codes from the native library when the enum initializes, so
     * valueOf(int) must be used instead of ordinals.
     */
    ROUND_ROBIN(getROUNDROBIN()),
    TRIANGLE_COUNT(getTRIANGLECOUNT()),
    ;

    private int value;

    private static native int getROUNDROBINNative();
    private static int getROUNDROBIN()
    {
      JniInitializer.checkInit();
      return getROUNDROBINNative();
    }


    private static native int getTRIANGLECOUNTNative();
    private static int getTRIANGLECOUNT()
    {
      JniInitializer.checkInit();
      return getTRIANGLECOUNTNative();
    }


    private DistributeMethods(int value)
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }

    public static DistributeMethods valueOf(int value)
    {
      return IntegerValuedEnumHelper.fromIntValue(DistributeMethods.class, value);
    }

  };
  
  private static native int getDistributeMethodImpl(long nativeHandle);
  /**
   * Returns the distribution method.
   */
  public DistributeMethods getDistributeMethod()
  {
    // Converts the stored native integer back into its enum constant through the helper lookup.
    return IntegerValuedEnumHelper.fromIntValue(DistributeMethods.class, getDistributeMethodImpl(getNativeResourceHandle()));
  }
  
  private static native void setDistributeMethodImpl(long nativeHandle, int method);
  /**
   * Sets the distribution method.
   */
  public void setDistributeMethod( DistributeMethods method)
  {
    // Sends the constant's native code. A null method throws NullPointerException at getValue,
    // before the native call.
    setDistributeMethodImpl(getNativeResourceHandle(), method.getValue());
  }
  
  /**
   * Creates a distribute action.
   */
  public SoDistributeAction()
  {
    this(ConstructorCommand.CreateInstance, ctorImpl());
  }
  
  private static native void enableElementImpl(String nativeClassName, int elementIndex);
  
  /**
   * Enables the element at the given stack index for the given class.
   */
  public static void enableElement(Class<? extends Inventor> type, int stackIndex)
  {
    // A class with no native type name throws IllegalArgumentException, and the native enable call
    // is skipped.
    String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
    if (nativeTypeName == null)
    {
      throw new IllegalArgumentException();
    }
    else
    {
      enableElementImpl(nativeTypeName, stackIndex);
    }
  }

  
}
