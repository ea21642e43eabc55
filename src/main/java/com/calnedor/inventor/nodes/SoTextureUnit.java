/*
 * Wraps a native node with one unsigned 32-bit unit field, bound by name in the protected
 * constructor. It also offers a static query, getMaxTextureUnit, which can be called with a state
 * or without one.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.misc.SoState;

public class SoTextureUnit extends SoNode {
  static native String getClassTypeId();

  private static native long ctorImpl();

  public SoTextureUnit() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }

    public final SoSFUInt32 unit;

  private static native int getMaxTextureUnitImpl(long stateHandle);

  /* This is an overload of the getMaxTextureUnit() method, and handles the case where the caller
     does not specify a state object */
  public static int getMaxTextureUnit() 
  {
    return getMaxTextureUnit((SoState)null);
  }

  public static int getMaxTextureUnit(SoState state)
  {
      // A null state is sent to native code as Inventor.ZeroHandle, so the native side always gets
      // a long handle, and the no-argument overload follows this path.
      return getMaxTextureUnitImpl((state == null) ? (Inventor.ZeroHandle) : (state.getNativeResourceHandle()));
  }

  
    
  protected SoTextureUnit(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
    // The unit field wrapper is looked up only after super and initializeFields have run, which is
    // the order every node constructor here uses.
    unit = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "unit"));
  }
    
  

}
