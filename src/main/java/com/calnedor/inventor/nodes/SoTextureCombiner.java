/*
 * Wraps a native texture-combining node for Java callers. The public constructor obtains a fresh
 * native handle from ctorImpl and hands it, with CreateInstance, to the protected constructor,
 * which binds seventeen Java wrappers to the instance's fields by name. Three nested enums type
 * the choice fields: combine functions, source parameters and operands. Each enum constant's
 * integer is fetched from native code while its enum class initializes, behind a
 * JniInitializer.checkInit call, and valueOf(int) maps native integers back to constants.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec4f;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTextureCombiner extends SoNode {
  static native String getClassTypeId();

  private static native long ctorImpl();

  /**
   * ctorImpl is evaluated as an argument to this(...), so the native node is created before the
   * protected constructor binds any field to its handle.
   */
  public SoTextureCombiner() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }

    /**
     * The combineRGB and combineAlpha fields both use these constants, so the colour channels and
     * the alpha channel each pick their own function from the same set.
     */
    public enum CombineFunctions implements IntegerValuedEnum {
    REPLACE(getREPLACE()),
    MODULATE(getMODULATE()),
    ADD(getADD()),
    /**
     * Getter names drop the underscores of the constant, so ADD_SIGNED pairs with getADDSIGNED and
     * getADDSIGNEDNative; a new constant needs its own native method and wrapper written in the
     * same pattern.
     */
    ADD_SIGNED(getADDSIGNED()),
    INTERPOLATE(getINTERPOLATE()),
    SUBTRACT(getSUBTRACT()),
    DOT3_RGB(getDOT3RGB()),
    DOT3_RGBA(getDOT3RGBA());

    
    
    /**
     * Constants are built in declaration order during class initialization, and each one's getter
     * runs just before this constructor stores its result.
     */
    CombineFunctions(int newValue) {
      _value = newValue; 
    }

    /**
     * Set only in the constructor and never written again here, so each constant keeps the native
     * integer it was created with.
     */
    private int _value;

    private static native int getREPLACENative();
    /**
     * Every getter checks initialization before its native call because these getters run during
     * enum class initialization, which can happen as soon as a constant is referenced, even before
     * any SoTextureCombiner has been constructed.
     */
    private static int getREPLACE() {
      JniInitializer.checkInit();
      return getREPLACENative();
    }
    
    private static native int getMODULATENative();
    private static int getMODULATE() {
      JniInitializer.checkInit();
      return getMODULATENative();
    }
    
    private static native int getADDNative();
    private static int getADD() {
      JniInitializer.checkInit();
      return getADDNative();
    }
    
    private static native int getADDSIGNEDNative();
    private static int getADDSIGNED() {
      JniInitializer.checkInit();
      return getADDSIGNEDNative();
    }
    
    private static native int getINTERPOLATENative();
    private static int getINTERPOLATE() {
      JniInitializer.checkInit();
      return getINTERPOLATENative();
    }
    
    private static native int getSUBTRACTNative();
    private static int getSUBTRACT() {
      JniInitializer.checkInit();
      return getSUBTRACTNative();
    }
    
    private static native int getDOT3RGBNative();
    private static int getDOT3RGB() {
      JniInitializer.checkInit();
      return getDOT3RGBNative();
    }
    
    private static native int getDOT3RGBANative();
    private static int getDOT3RGBA() {
      JniInitializer.checkInit();
      return getDOT3RGBANative();
    }
    
    /**
     * This returns the native integer, not ordinal(); that integer is what the enum field wrappers
     * and valueOf(int) work with.
     */
    public int getValue() {
      return _value;
    }
    
    /**
     * This overloads the built-in valueOf(String); IntegerValuedEnumHelper looks up the constant
     * whose getValue() matches the given integer.
     */
    public static CombineFunctions valueOf(int newValue) {
      return IntegerValuedEnumHelper.fromIntValue(CombineFunctions.class,newValue);
    }
  }

/**
 * The six source fields use this enum, three for RGB and three for alpha. The general TEXTURE
 * constant and TEXTURE0 to TEXTURE7 each get a separate value from their own native getter.
 */
public enum SourceParameters implements IntegerValuedEnum {
    CONSTANT(getCONSTANT()),
    PRIMARY_COLOR(getPRIMARYCOLOR()),
    PREVIOUS(getPREVIOUS()),
    TEXTURE(getTEXTURE()),
    TEXTURE0(getTEXTURE0()),
    TEXTURE1(getTEXTURE1()),
    TEXTURE2(getTEXTURE2()),
    TEXTURE3(getTEXTURE3()),
    TEXTURE4(getTEXTURE4()),
    TEXTURE5(getTEXTURE5()),
    TEXTURE6(getTEXTURE6()),
    TEXTURE7(getTEXTURE7());

    
    
    SourceParameters(int newValue) {
      _value = newValue; 
    }

    private int _value;

    /**
     * Same pattern as the other getters: check initialization, then return the native integer for
     * this constant.
     */
    private static native int getCONSTANTNative();
    private static int getCONSTANT() {
      JniInitializer.checkInit();
      return getCONSTANTNative();
    }
    
    private static native int getPRIMARYCOLORNative();
    private static int getPRIMARYCOLOR() {
      JniInitializer.checkInit();
      return getPRIMARYCOLORNative();
    }
    
    private static native int getPREVIOUSNative();
    private static int getPREVIOUS() {
      JniInitializer.checkInit();
      return getPREVIOUSNative();
    }
    
    private static native int getTEXTURENative();
    private static int getTEXTURE() {
      JniInitializer.checkInit();
      return getTEXTURENative();
    }
    
    private static native int getTEXTURE0Native();
    private static int getTEXTURE0() {
      JniInitializer.checkInit();
      return getTEXTURE0Native();
    }
    
    private static native int getTEXTURE1Native();
    private static int getTEXTURE1() {
      JniInitializer.checkInit();
      return getTEXTURE1Native();
    }
    
    private static native int getTEXTURE2Native();
    private static int getTEXTURE2() {
      JniInitializer.checkInit();
      return getTEXTURE2Native();
    }
    
    private static native int getTEXTURE3Native();
    private static int getTEXTURE3() {
      JniInitializer.checkInit();
      return getTEXTURE3Native();
    }
    
    private static native int getTEXTURE4Native();
    private static int getTEXTURE4() {
      JniInitializer.checkInit();
      return getTEXTURE4Native();
    }
    
    private static native int getTEXTURE5Native();
    private static int getTEXTURE5() {
      JniInitializer.checkInit();
      return getTEXTURE5Native();
    }
    
    private static native int getTEXTURE6Native();
    private static int getTEXTURE6() {
      JniInitializer.checkInit();
      return getTEXTURE6Native();
    }
    
    private static native int getTEXTURE7Native();
    private static int getTEXTURE7() {
      JniInitializer.checkInit();
      return getTEXTURE7Native();
    }
    
    public int getValue() {
      return _value;
    }
    
    public static SourceParameters valueOf(int newValue) {
      return IntegerValuedEnumHelper.fromIntValue(SourceParameters.class,newValue);
    }
  }

  /**
   * The six operand fields use this enum. They are numbered 0 to 2 like the source fields, with
   * one set for RGB and one for alpha.
   */
  public enum OperandRGBAs implements IntegerValuedEnum {
    SRC_COLOR(getSRCCOLOR()),
    ONE_MINUS_SRC_COLOR(getONEMINUSSRCCOLOR()),
    SRC_ALPHA(getSRCALPHA()),
    ONE_MINUS_SRC_ALPHA(getONEMINUSSRCALPHA());

    
    
    OperandRGBAs(int newValue) {
      _value = newValue; 
    }

    private int _value;

    /**
     * Each operand getter checks initialization before asking native code for its integer, for the
     * same reason as the combine-function getters.
     */
    private static native int getSRCCOLORNative();
    private static int getSRCCOLOR() {
      JniInitializer.checkInit();
      return getSRCCOLORNative();
    }
    
    private static native int getONEMINUSSRCCOLORNative();
    private static int getONEMINUSSRCCOLOR() {
      JniInitializer.checkInit();
      return getONEMINUSSRCCOLORNative();
    }
    
    private static native int getSRCALPHANative();
    private static int getSRCALPHA() {
      JniInitializer.checkInit();
      return getSRCALPHANative();
    }
    
    private static native int getONEMINUSSRCALPHANative();
    private static int getONEMINUSSRCALPHA() {
      JniInitializer.checkInit();
      return getONEMINUSSRCALPHANative();
    }
    
    public int getValue() {
      return _value;
    }
    
    public static OperandRGBAs valueOf(int newValue) {
      return IntegerValuedEnumHelper.fromIntValue(OperandRGBAs.class,newValue);
    }
  }

  /**
   * Each wrapper is bound once in the constructor and is final, so a node keeps the same wrapper
   * objects for its whole life.
   */
  public final SoSFEnum<CombineFunctions> combineRGB;
  public final SoSFEnum<CombineFunctions> combineAlpha;
  /**
   * The RGB and alpha source fields are separate, so setting source0RGB leaves source0Alpha
   * unchanged.
   */
  public final SoSFEnum<SourceParameters> source0RGB;
  public final SoSFEnum<SourceParameters> source1RGB;
  public final SoSFEnum<SourceParameters> source2RGB;
  public final SoSFEnum<SourceParameters> source0Alpha;
  public final SoSFEnum<SourceParameters> source1Alpha;
  public final SoSFEnum<SourceParameters> source2Alpha;
  /**
   * The operand fields follow the same 0 to 2 numbering and RGB/alpha split as the source fields.
   */
  public final SoSFEnum<OperandRGBAs> operand0RGB;
  public final SoSFEnum<OperandRGBAs> operand1RGB;
  public final SoSFEnum<OperandRGBAs> operand2RGB;
  public final SoSFEnum<OperandRGBAs> operand0Alpha;
  public final SoSFEnum<OperandRGBAs> operand1Alpha;
  public final SoSFEnum<OperandRGBAs> operand2Alpha;
  /**
   * The scale fields are plain float wrappers, one for the RGB result and one for the alpha
   * result.
   */
  public final SoSFFloat scaleRGB;
  public final SoSFFloat scaleAlpha;
  /**
   * This four-component vector field is wrapped like the scalars, with no enum class attached.
   */
  public final SoSFVec4f constantColor;
  
    
  /**
   * super must run first so getNativeResourceHandle is valid. initializeFields then runs before
   * the seventeen lookups, and each lookup's quoted string must match a native field name exactly.
   */
  protected SoTextureCombiner(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
    // Enum fields pass their enum class as a third argument, so combine fields convert through
    // CombineFunctions, source fields through SourceParameters and operand fields through
    // OperandRGBAs.
    combineRGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "combineRGB"),CombineFunctions.class);
    combineAlpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "combineAlpha"),CombineFunctions.class);
    source0RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source0RGB"),SourceParameters.class);
    source1RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source1RGB"),SourceParameters.class);
    source2RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source2RGB"),SourceParameters.class);
    source0Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source0Alpha"),SourceParameters.class);
    source1Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source1Alpha"),SourceParameters.class);
    source2Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "source2Alpha"),SourceParameters.class);
    operand0RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand0RGB"),OperandRGBAs.class);
    operand1RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand1RGB"),OperandRGBAs.class);
    operand2RGB = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand2RGB"),OperandRGBAs.class);
    operand0Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand0Alpha"),OperandRGBAs.class);
    operand1Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand1Alpha"),OperandRGBAs.class);
    operand2Alpha = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "operand2Alpha"),OperandRGBAs.class);
    // Non-enum fields use the two-argument form, because the wrapper class alone fixes the value
    // type.
    scaleRGB = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(), "scaleRGB"));
    scaleAlpha = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(), "scaleAlpha"));
    constantColor = ObjectManager.getManagedObjectFor(SoSFVec4f.class,getFieldHandle(getNativeResourceHandle(), "constantColor"));
  }
    
  

}
