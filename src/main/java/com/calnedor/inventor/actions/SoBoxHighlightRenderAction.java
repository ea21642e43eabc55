package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;

/**
 * Highlight render action with box-style settings: color, line pattern and line width, all stored
 * on the native side.
 */
public class SoBoxHighlightRenderAction extends SoHighlightRenderAction
{
  static native String getClassTypeId();
  
  private static native void enableElementImpl(String nativeClassName, int elementIndex);
  private static native long ctorImpl();
  private static native long ctorImpl1(long hViewportRegion);

  protected SoBoxHighlightRenderAction(ConstructorCommand ctorCommand,
                                       long internalNativeHandle)
  {
    super(ctorCommand, internalNativeHandle);
    initializeFields();
  }

  public SoBoxHighlightRenderAction()
  {
    this(ConstructorCommand.CreateInstance, ctorImpl());
  }
  
  /**
   * Construct with a viewport
   */
  public SoBoxHighlightRenderAction( SbViewportRegion viewportRegion)
  {
    // A null viewport region is passed to the native constructor as ZeroHandle.
    this(ConstructorCommand.CreateInstance, ctorImpl1((viewportRegion == null) ? Inventor.ZeroHandle : viewportRegion.getNativeResourceHandle().longValue()));
  }

  /**
   * Enables the element at the given stack index for the given class.
   */
  public static void enableElement(Class<? extends Inventor> type, int stackIndex)
  {
    // Types without a native type name throw IllegalArgumentException, and nothing is sent to the
    // native side.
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
  
  private static native void setColorImpl(long nativeHandle, float[] outArray);
  /**
   * Sets the color to use for highlighting.
   */
  public void setColor( SbColor color)
  {
    // The color's backing float array is handed to the native side. A null color sends a null
    // array.
    setColorImpl(getNativeResourceHandle(), (color != null) ? color.array : null);
  }
  
  private static native void getColorImpl(long nativeHandle, float[] out);
  
  /**
   * Gets the color to use for highlighting.
   */
  public SbColor getColor()
  {
    // Each call builds a new SbColor and lets the native side fill its array in place.
    SbColor color = new SbColor();
    getColorImpl(getNativeResourceHandle(), color.array);
    return color;
  }
  
  private static native void setLinePatternImpl(long nativeHandle, short linePattern);
  /**
   * Sets the line pattern to use for highlighting.
   */
  public void setLinePattern( short pattern)
  {
    // The pattern is passed to the native side as a 16-bit short.
    setLinePatternImpl(getNativeResourceHandle(), pattern);
  }
  
  private static native short getLinePatternImpl(long nativeHandle);
  /**
   * Gets the line pattern to use for highlighting.
   */
  public short getLinePattern()
  {
    return getLinePatternImpl(getNativeResourceHandle());
  }
  
  private static native void setLineWidthImpl(long nativeHandle, float width);
  /**
   * Sets the line width to use for highlighting.
   */
  public void setLineWidth( float width)
  {
    setLineWidthImpl(getNativeResourceHandle(), width);
  }

  private static native float getLineWidthImpl(long nativeHandle);
  /**
   * Gets the line width to use for highlighting.
   */
  public float getLineWidth()
  {
    return getLineWidthImpl(getNativeResourceHandle());
  }

}
