/*
 * Wraps a native texture node for Java callers, with file-name, image, wrap and layout fields. The
 * public constructor gets a new native instance handle from ctorImpl and passes it to the
 * protected constructor, which binds five Java field wrappers to that instance's fields by name.
 * Two wrappers carry the inherited WrapType enum, and one carries the nested Layouts enum. Each
 * Layouts constant gets its integer from native code when the enum class is first initialized.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFImage3;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTexture3 extends SoTexture {
  static native String getClassTypeId();

  private static native long ctorImpl();

  /**
   * ctorImpl runs while the this(...) arguments are evaluated, so the native instance exists
   * before any Java field is bound to it.
   */
  public SoTexture3() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }

    /**
     * Each constant's integer comes from a native getter, not from its ordinal, so ordinal() and
     * getValue() need not agree; only getValue() is the number the native layout field
     * understands.
     */
    public enum Layouts implements IntegerValuedEnum {
    VOLUME(getVOLUME()),
    ARRAY(getARRAY());

    
    
    Layouts(int newValue) {
      _value = newValue; 
    }

    private int _value;

    private static native int getVOLUMENative();
    private static int getVOLUME() {
      JniInitializer.checkInit();
      return getVOLUMENative();
    }
    
    private static native int getARRAYNative();
    private static int getARRAY() {
      JniInitializer.checkInit();
      return getARRAYNative();
    }
    
    public int getValue() {
      return _value;
    }
    
    /**
     * This overloads the built-in valueOf(String) and maps a native integer back to its constant
     * through IntegerValuedEnumHelper, which is the reverse of getValue().
     */
    public static Layouts valueOf(int newValue) {
      return IntegerValuedEnumHelper.fromIntValue(Layouts.class,newValue);
    }
  }

  public final SoMFFilePathString filenames;
  public final SoSFImage3 images;
  public final SoSFEnum<WrapType> wrapT;
  public final SoSFEnum<WrapType> wrapR;
  public final SoSFEnum<Layouts> layout;
  
    
  /**
   * super runs first so getNativeResourceHandle has a handle to return, and initializeFields runs
   * before any getFieldHandle lookup; the quoted string, not the Java field name, is what each
   * lookup is given.
   */
  protected SoTexture3(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
    filenames = ObjectManager.getManagedObjectFor(SoMFFilePathString.class,getFieldHandle(getNativeResourceHandle(), "filenames"));
    images = ObjectManager.getManagedObjectFor(SoSFImage3.class,getFieldHandle(getNativeResourceHandle(), "images"));
    // The third argument tells the enum wrapper which enum class to use for converting values, so
    // wrapT and wrapR hold WrapType while layout holds Layouts.
    wrapT = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapT"),WrapType.class);
    wrapR = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapR"),WrapType.class);
    layout = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "layout"),Layouts.class);
  }
    
  

}
