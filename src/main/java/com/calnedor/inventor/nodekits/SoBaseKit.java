package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.misc.SoBase;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Base class of all node kits.
 */
public class SoBaseKit extends SoNode {
    /**
     * Bound once in the constructor to the native field and never reassigned. Writes through it
     * change the native kit's field.
     */
    public final SoSFBool boundingBoxIgnoring;

  protected SoBaseKit(Inventor.ConstructorCommand command, long handle) {
      super(command, handle);
      initializeFields();
      // This runs only after super(...) has attached the native handle. The string must match the
      // native field name exactly.
      this.boundingBoxIgnoring = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "boundingBoxIgnoring"));
  }

  static native String getClassTypeId();

  /**
   * Returns whether this viewport defining node is on and overriding normal rendering. 
   *                          
   * @return Always returns false for node kits.
   */
  public boolean getViewportIsEnabled() {
	// Answered in Java without a native call, so a kit never reports itself as a viewport-defining
	// node.
	return false;
  }
  
  /**
   * Returns the viewport origin for a viewport defining node, in screen coordinates. 
   *                          
   * @return Always returns (0,0) for node kits.
   */
  public SbVec2f getViewportOrigin() {
	// A new vector is built on every call, so a caller may modify the result without affecting
	// later calls.
	return new SbVec2f(0.f, 0.f);
  }
  
  /**
   * Returns the viewport size for a viewport-defining node, in screen coordinates. 
   *                          
   * @return Always returns (1,1) for node kits.
   */
  public SbVec2f getViewportSize() {
	// Fixed at (1,1) to match the disabled viewport reported by getViewportIsEnabled().
	return new SbVec2f(1.f, 1.f);
  }

  private static native void setSearchingChildrenImpl(boolean newVal);
  /**
   * Controls whether getPart() searches for parts that are children of parts.
   *                                          
   * @param newVal TRUE means to always search below parts.
   */
  public static void setSearchingChildren(boolean newVal) {
      // This is a static, process-wide switch. It changes getPart() searching for every kit at
      // once, not only this instance.
      setSearchingChildrenImpl(newVal);
  }
  
  private static native boolean isSearchingChildrenImpl();
  /**
   * Queries whether getPart searches for parts that are children of parts.
   *                                          
   * @return true - always search below part, false - don't search below part.
   */
  public static boolean isSearchingChildren() {
      return isSearchingChildrenImpl();
  }

  private static native long getClassNodekitCatalogImpl();
	/**
	 * Returns the catalog for this nodekit type.
	 * 
	 * @calnedor.inheritdoc
	 */
	public static SoNodekitCatalog getClassNodekitCatalog() {
  	  return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

  private static native long getNodekitCatalogImpl(long nativeResourceHandle_);
  /**
   * Returns a pointer to the catalog of this instance.
   *                                          
   * @return The catalog of the node kit
   */
  public SoNodekitCatalog getNodekitCatalog() {
	return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getNodekitCatalogImpl(this.getNativeResourceHandle()));
  }
  
  private static native boolean setImpl2(long nativeResourceHandle_, java.lang.String partName, java.lang.String parameters);
  /**
   * Sets fields of a part of the node kit. The first string names the part,
   * the second holds the field values in the same syntax as a .iv file.
   *  
   * @param value1 The name of the part.
   * @param value2 The field values of the part.
   * @return Whether the operation was successful.
   */
  public boolean set(String value1, String value2) {
      // The native side parses the second string as .iv field syntax for the named part. The
      // boolean it returns is the only failure signal; no exception is thrown.
      return setImpl2(this.getNativeResourceHandle(), value1, value2);
  }
  
  private static native boolean setImpl(long nativeResourceHandle_, java.lang.String parameters);

  /**
   * Sets the node kit parts with the string given.
   *                                          
   * @param value The value is the same string which would appear in a .iv file.
   * @return Whether the operation was successful.
   */
  public boolean set(String value) {
      // Both part names and values come from one .iv-style string. Success or failure is reported
      // only through the returned boolean.
      return setImpl(this.getNativeResourceHandle(), value);
  }
  
  private static native boolean setPartImpl(long nativeResourceHandle_, java.lang.String partName, long newPart /* SoNode */);
  /**
   * Replaces the default nodekit part with a new node. For example, substitute a
   * cylinder or a particular set of textures. The new node must be the part's catalog type.
   *                                          
   * @param partName The name of the part to set
   * @param newPart The new part to use
   * @return Whether the operation was successful
   */
  public boolean setPart(String partName, SoNode newPart) {
      // A null node is sent as Inventor.ZeroHandle rather than causing a NullPointerException
      // here. The native side decides what a zero handle means.
      return setPartImpl(this.getNativeResourceHandle(), partName, newPart != null ? newPart.getNativeResourceHandle() : Inventor.ZeroHandle);
  }
  
  private static native java.lang.String getPartStringImpl(long nativeResourceHandle_, long part /* SoBase */);
  /**
   * Returns the name of the part which is the node 'part'.
   * 
   * @calnedor.inheritdoc
   */
  public String getPartString(SoBase part) {
      // A null part is sent as Inventor.ZeroHandle. The returned name comes straight from native
      // code.
      return getPartStringImpl(this.getNativeResourceHandle(), part != null ? part.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  private static native  long getPartImpl(long nativeResourceHandle_, java.lang.String partName, boolean makeIfRequired);
  /**
   * Returns the part given exactly by 'partname'. This is a case of complete
   * name matching, so a given name will match only one part.  The name
   * does not have to be in the catalog, but it must match a part that was
   * created by the application.  Children of parts are parts themselves,
   * so the full, exact path name of a part is always ok. <p>
   *                                          
   * The "makeIfRequired" flag determines whether getPart makes the part if
   * it does not exist and it is required, or otherwise allowed to be made as
   * specified in the catalog.  Non-leaf note kit parts are always allowed
   * to be made.
   *                                          
   * Pass "TRUE" to this variable if the app will do major manipulation of the
   * subgraph below this part.  Pass "FALSE" if the app's manipulation is more
   * limited, like reading values from nodes.
   *                                          
   * @param partName The name of the part to return
   * @param makeIfRequired Make the part if it is null and catalog requires the part.
   * @return The requested node
   */
  public SoNode getPart(String partName, boolean makeIfRequired) {
      // The native handle is wrapped through ObjectManager. With makeIfRequired true, this call
      // can add a part to the kit as a side effect.
      return ObjectManager.getManagedObjectFor(SoNode.class,  getPartImpl(this.getNativeResourceHandle(), partName, makeIfRequired));
  }

  /**
   * Returns the part given exactly by 'partname'. This is a case of complete
   * name matching, so a given name will match only one part.  The name
   * does not have to be in the catalog, but it must match a part that was
   * created by the application.  Children of parts are parts themselves,
   * so the full, exact path name of a part is always ok. <p>
   *                                          
   * Equivalent to getPart(partName, true).
   *                                          
   * @param partName The name of the part to return
   * @return The requested node
   */
  public SoNode getPart(String partName) {
      // Because the default is true, this one-argument form may create the part.
      return getPart(partName, true);
  }

    /**
     * Constructor
     */
  public SoBaseKit() {
    // Creates a new native base kit and takes ownership of it through CreateInstance.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
  }

  private static native long ctorImpl();
}
