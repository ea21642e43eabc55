/*
 * Highlight render action whose highlight color is read and written through the native object.
 * Both public constructors create a new native instance, with or without a viewport region, and
 * the protected one wraps an existing handle.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;

/**
 * Highlight render action that uses a highlight color.
 */

public class SoColorHighlightRenderAction
extends SoHighlightRenderAction
{
  static native String getClassTypeId();
  
  private static native void enableElementImpl(String nativeClassName, int elementIndex);
  
  private static native long ctorImpl();
  private static native long ctorImpl1(long hViewportRegion);
  
  protected SoColorHighlightRenderAction(ConstructorCommand ctorCommand,
                                         long internalNativeHandle)
  {
    super(ctorCommand, internalNativeHandle);
    initializeFields();
  }

  /**
   * Construct with a viewport
   */
  public SoColorHighlightRenderAction( SbViewportRegion viewportRegion)
  {
    // A null viewport region is sent as Inventor.ZeroHandle.
    this(ConstructorCommand.CreateInstance, ctorImpl1((viewportRegion == null) ? Inventor.ZeroHandle : viewportRegion.getNativeResourceHandle().longValue()));
  }
  
  /**
   * Constructor.
   */
  public SoColorHighlightRenderAction()
  {
    this(ConstructorCommand.CreateInstance, ctorImpl());
  }
  
  /**
   * Enables the element at the given stack index for the given class.
   */
  public static void enableElement(Class<? extends Inventor> type, int stackIndex)
  {
    // Maps the Java class to its native type name. A class with no mapping throws
    // IllegalArgumentException before any native call.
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
      
  private static native void getColorImpl(long hThis, float[] out);
  private static native void setColorImpl(long hThis, float[] in);
      
  /**
   * Sets/gets the highlighting color.
   */
  public SbColor getColor()
  {
    // The native call writes the components into the new SbColor's array.
    SbColor color = new SbColor();
    getColorImpl(getNativeResourceHandle(), color.array);
    return color;
  }
  public void setColor( SbColor color)
  {
    // A null color is sent to the native side as a null array.
    setColorImpl(getNativeResourceHandle(), (color == null) ? null : color.array);
  }
}
