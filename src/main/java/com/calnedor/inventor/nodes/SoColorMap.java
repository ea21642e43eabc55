/*
 * Exposes a native color-map node to Java. The public constructor obtains a new native instance
 * from ctorImpl and hands the handle to the protected constructor. That constructor initializes
 * the superclass, calls initializeFields, and then binds each public field to the native field of
 * the same name through ObjectManager. The three enums carry integer codes read from native code.
 * hasTransparency and getNumColor only forward the node's handle to native queries.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Specifies color transfer functions for mapping scalar values to colors,
* either from a predefined color ramp or from a list of values.
*/
public class SoColorMap extends SoNode {
  static native String getClassTypeId();
  
  /**
  * Specifies the interpolation method applied to the given table of values.
  */
  public static enum Interpolations implements IntegerValuedEnum {
    /**
     * Constant values are not compile-time numbers: each is read from a native getter while the
     * enum class initializes, after JniInitializer.checkInit. As a result, the integers are
     * whatever the native side reports for each interpolation method.
     */
    NEAREST(getNEAREST()),
    LINEAR(getLINEAR());
    
    private native static int getNEARESTNative();
    private static int getNEAREST() { JniInitializer.checkInit(); return getNEARESTNative(); }
    private native static int getLINEARNative();
    private static int getLINEAR() { JniInitializer.checkInit(); return getLINEARNative(); }
    Interpolations(int value) { this.value = value; }
        
    @Override
    public int getValue() { return value; }
    
    /**
     * Maps an integer from the native side back to its constant through IntegerValuedEnumHelper.
     * This overloads the String-based valueOf that every Java enum has; it does not replace it.
     */
    public static Interpolations valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, value);
    }
    
    private int value;
  };

  /**
  * Specifies how the values in the colorMap field should be interpreted.
  */
  public static enum ColorMapFormats implements IntegerValuedEnum {
    /**
     * These constants call static helper methods that are declared further down. That works
     * because static methods, unlike static fields, can be used during enum initialization
     * wherever they are declared.
     */
    LUMINANCE(getLUMINANCE()),
    ALPHA(getALPHA()),
    LUMINANCE_ALPHA(getLUMINANCEALPHA()),
    RGB(getRGB()),
    RGB_ALPHA(getRGBALPHA());
    
    private native static int getLUMINANCENative();
    ColorMapFormats(int value) { this.value = value; }
        
    /**
     * The helpers here are declared in a different order from the constants. Only the pairing of
     * each constant with its getter matters, so reordering these lines changes no value.
     */
    private static int getRGBALPHA() { JniInitializer.checkInit(); return getRGBALPHANative(); }
    private native static int getRGBALPHANative();
    private static int getRGB() { JniInitializer.checkInit(); return getRGBNative(); }
    private native static int getRGBNative();
    private static int getLUMINANCE() { JniInitializer.checkInit(); return getLUMINANCENative(); }
    private native static int getALPHANative();
    private static int getALPHA() { JniInitializer.checkInit(); return getALPHANative(); }
    private native static int getLUMINANCEALPHANative();
    private static int getLUMINANCEALPHA() { JniInitializer.checkInit(); return getLUMINANCEALPHANative(); }
    @Override
    public int getValue() { return value; }
    
    public static ColorMapFormats valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(ColorMapFormats.class, value);
    }
    
    private int value;
  };

  /**
  * Enum for different predefined color ramps.
  */
  public static enum PredefinedColorMaps implements IntegerValuedEnum {
    /**
     * NONE is a constant like the others, and its integer also comes from native code. Code should
     * compare constants or getValue results rather than assume any fixed number.
     */
    NONE(getNONE()),
    GRAY(getGRAY()),
    TEMPERATURE(getTEMPERATURE()),
    PHYSICS(getPHYSICS()),
    STANDARD(getSTANDARD()),
    GLOW(getGLOW()),
    BLUE_RED(getBLUERED()),
    SEISMIC(getSEISMIC()),
    BLUE_WHITE_RED(getBLUEWHITERED()),
    INTENSITY(getINTENSITY()),
    LABEL_256(getLABEL256()),
    VOLREN_RED(getVOLRENRED()),
    VOLREN_GREEN(getVOLRENGREEN()),
    AIRWAY(getAIRWAY()),
    AIRWAY_SURFACES(getAIRWAYSURFACES()),
    INTENSITY_REVERSED(getINTENSITYREVERSED());
    
    private native static int getNONENative();
    private static int getNONE() { JniInitializer.checkInit(); return getNONENative(); }
    private native static int getGRAYNative();
    private static int getGRAY() { JniInitializer.checkInit(); return getGRAYNative(); }
    private native static int getTEMPERATURENative();
    private static int getTEMPERATURE() { JniInitializer.checkInit(); return getTEMPERATURENative(); }
    private native static int getPHYSICSNative();
    private static int getPHYSICS() { JniInitializer.checkInit(); return getPHYSICSNative(); }
    private native static int getSTANDARDNative();
    private static int getSTANDARD() { JniInitializer.checkInit(); return getSTANDARDNative(); }
    private native static int getGLOWNative();
    private static int getGLOW() { JniInitializer.checkInit(); return getGLOWNative(); }
    private native static int getBLUEREDNative();
    private static int getBLUERED() { JniInitializer.checkInit(); return getBLUEREDNative(); }
    private native static int getSEISMICNative();
    private static int getSEISMIC() { JniInitializer.checkInit(); return getSEISMICNative(); }
    private native static int getBLUEWHITEREDNative();
    private static int getBLUEWHITERED() { JniInitializer.checkInit(); return getBLUEWHITEREDNative(); }
    private native static int getINTENSITYNative();
    private static int getINTENSITY() { JniInitializer.checkInit(); return getINTENSITYNative(); }
    private native static int getLABEL256Native();
    private static int getLABEL256() { JniInitializer.checkInit(); return getLABEL256Native(); }
    private native static int getVOLRENREDNative();
    private static int getVOLRENRED() { JniInitializer.checkInit(); return getVOLRENREDNative(); }
    private native static int getVOLRENGREENNative();
    private static int getVOLRENGREEN() { JniInitializer.checkInit(); return getVOLRENGREENNative(); }
    PredefinedColorMaps(int value) { this.value = value; }
        
    /**
     * As in ColorMapFormats, the getters for the last three constants follow the constructor.
     * Declaration order does not affect which value each constant receives.
     */
    private static int getINTENSITYREVERSED() { JniInitializer.checkInit(); return getINTENSITYREVERSEDNative(); }
    private native static int getINTENSITYREVERSEDNative();
    private static int getAIRWAYSURFACES() { JniInitializer.checkInit(); return getAIRWAYSURFACESNative(); }
    private native static int getAIRWAYSURFACESNative();
    private static int getAIRWAY() { JniInitializer.checkInit(); return getAIRWAYNative(); }
    private native static int getAIRWAYNative();
    @Override
    public int getValue() { return value; }
    
    public static PredefinedColorMaps valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(PredefinedColorMaps.class, value);
    }
    
    private int value;
  };

  /**
  * Minimum value of scalar range.
  */
  public final SoSFFloat min;
  
  /**
  * Maximum value of scalar range.
  */
  public final SoSFFloat max;
  
  /**
  * A predefined color ramp.
  */
  public final SoSFEnum<PredefinedColorMaps> predefinedColorMap;
  
  /**
  * Specifies how the values in the colorMap field should be interpreted.
  */
  public final SoSFEnum<ColorMapFormats> colorMapFormat;
  
  /**
  * A list of scalar values representing a color ramp.
  */
  public final SoMFFloat colorMap;
  
  /**
  * Interpolation method applied to the given table of values.
  */
  public final SoSFEnum<Interpolations> interpolation;
  
  /**
   * Both queries take only the node's native handle and keep no Java-side state, so each call asks
   * the native node afresh.
   */
  private native static boolean hasTransparencyImpl(long thisHandle);
  private native static int getNumColorImpl(long thisHandle);

  /**
   * The six final fields declared above are assigned here, after super and initializeFields. Each
   * getFieldHandle lookup uses a literal name that must match the native node's field name.
   */
  protected SoColorMap(Inventor.ConstructorCommand cmd, long handle) {
    super(cmd, handle);

    this.initializeFields();
    
    this.min= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "min"));
    this.max= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "max"));
    // The enum class argument ties this SoSFEnum wrapper to PredefinedColorMaps so its integers
    // convert to that enum. The colorMapFormat and interpolation fields below do the same with
    // their own enums.
    this.predefinedColorMap= ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "predefinedColorMap"), PredefinedColorMaps.class);
    this.colorMapFormat= ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "colorMapFormat"), ColorMapFormats.class);
    // colorMap is the only multi-value field, wrapped as SoMFFloat; the other five fields are
    // single-value.
    this.colorMap= ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "colorMap"));
    this.interpolation= ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpolation"), Interpolations.class);
  }

  /**
  * Check if the map has transparency.
  */
  public boolean hasTransparency() { return hasTransparencyImpl(getNativeResourceHandle()); }
  
  /**
  * Returns the number of colors in the map.
  */
  public int getNumColor() { return getNumColorImpl(getNativeResourceHandle()); }
  /**
   * Creates the native instance and returns its handle. The public constructor passes this handle
   * straight to the protected one, so it exists before any field is bound.
   */
  private native static long ctorImpl();

  /**
  * Constructor.
  */
  public SoColorMap() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
