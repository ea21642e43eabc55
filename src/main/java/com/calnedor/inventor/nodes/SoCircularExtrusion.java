/*
 * Wraps a native circular extrusion node for Java. The public constructor gets a handle for a new
 * native instance from ctorImpl and passes it to the protected constructor. That constructor
 * initializes the superclass, calls initializeFields, and then binds each public field to the
 * native field of the same name through ObjectManager. The integer behind each
 * SpineSimplificationModes constant is read from native code.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.internal.JniInitializer;

public class SoCircularExtrusion extends com.calnedor.inventor.nodes.SoBaseExtrusion {
  static native String getClassTypeId();
  
  /**
  * Spine Simplification mode.
  */
  public static enum SpineSimplificationModes implements IntegerValuedEnum {
    /**
     * Each constant's integer is not a compile-time number; it is read from a native getter while
     * the enum class initializes, and JniInitializer.checkInit is called before every such getter.
     */
    DEFAULT(getDEFAULT()),
    RESPECT_MATERIALS(getRESPECTMATERIALS());
    
    private native static int getDEFAULTNative();
    private static int getDEFAULT() { JniInitializer.checkInit(); return getDEFAULTNative(); }
    private native static int getRESPECTMATERIALSNative();
    private static int getRESPECTMATERIALS() { JniInitializer.checkInit(); return getRESPECTMATERIALSNative(); }
    SpineSimplificationModes(int value) { this.value = value; }
        
    @Override
    public int getValue() { return value; }
    
    /**
     * Maps an integer from the native side back to its constant through IntegerValuedEnumHelper.
     * This overloads the String-based valueOf that every Java enum has; it does not replace it.
     */
    public static SpineSimplificationModes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(SpineSimplificationModes.class, value);
    }
    
    private int value;
  };
  

  /**
   * Order matters here: super runs first, then initializeFields, then the field lookups. Each
   * literal passed to getFieldHandle must match the native node's field name.
   */
  protected SoCircularExtrusion(Inventor.ConstructorCommand cmd, long handle) {
    super(cmd, handle);

    this.initializeFields();
    
    this.radius= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
    this.activeSection= ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "activeSection"));
    // The extra enum class argument ties this SoSFEnum wrapper to SpineSimplificationModes, so its
    // integers convert to that enum.
    this.spineSimplificationMode= ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "spineSimplificationMode"), SpineSimplificationModes.class);
  }

  /**
   * Returns the handle of a freshly created native instance, which the public constructor hands to
   * the protected one.
   */
  private native static long ctorImpl();
  
  /**
  * Constructor.
  */
  public SoCircularExtrusion() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
  
  /**
  * Radius of the extrusion.
  */
  public final SoSFFloat radius;
  
  /**
  * Active section in the Extrusion profile to be used with
  * spineSimplificationMode.
  */
  public final SoSFVec2f activeSection;
  
  /**
  * Spine Simplification mode.
  */
  public final SoSFEnum<SpineSimplificationModes> spineSimplificationMode;
}
