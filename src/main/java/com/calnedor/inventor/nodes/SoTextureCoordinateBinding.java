/*
 * Wraps a native node with a single field that holds a texture-coordinate binding choice. The
 * public constructor gets a new handle from ctorImpl, and the protected constructor binds the
 * value field to the native field named "value". The nested Bindings enum takes each constant's
 * integer from native code when the enum class is first initialized.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTextureCoordinateBinding extends SoNode {
  static native String getClassTypeId();

  private static native long ctorImpl();

  public SoTextureCoordinateBinding() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }

    /**
     * The integers come from native getters, so code should compare getValue() or the constants
     * themselves, never ordinal(), when it reads the value field.
     */
    public enum Bindings implements IntegerValuedEnum {
    PER_VERTEX(getPERVERTEX()),
    PER_VERTEX_INDEXED(getPERVERTEXINDEXED()),
    DEFAULT(getDEFAULT());

    
    
    Bindings(int newValue) {
      _value = newValue; 
    }

    private int _value;

    private static native int getPERVERTEXNative();
    /**
     * The initialization check comes before the native call because this getter runs during enum
     * class initialization, possibly before any node exists.
     */
    private static int getPERVERTEX() {
      JniInitializer.checkInit();
      return getPERVERTEXNative();
    }
    
    private static native int getPERVERTEXINDEXEDNative();
    private static int getPERVERTEXINDEXED() {
      JniInitializer.checkInit();
      return getPERVERTEXINDEXEDNative();
    }
    
    private static native int getDEFAULTNative();
    private static int getDEFAULT() {
      JniInitializer.checkInit();
      return getDEFAULTNative();
    }
    
    public int getValue() {
      return _value;
    }
    
    /**
     * Maps a native integer back to a Bindings constant through IntegerValuedEnumHelper; it is the
     * reverse of getValue().
     */
    public static Bindings valueOf(int newValue) {
      return IntegerValuedEnumHelper.fromIntValue(Bindings.class,newValue);
    }
  }

  public final SoSFEnum<Bindings> value;
  
    
  /**
   * super runs before the field lookup so the native handle is available, and initializeFields
   * runs before the lookup.
   */
  protected SoTextureCoordinateBinding(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
    // Passing Bindings.class makes the wrapper convert the field's integers to and from Bindings
    // constants.
    value = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "value"),Bindings.class);
  }
    
  

}
