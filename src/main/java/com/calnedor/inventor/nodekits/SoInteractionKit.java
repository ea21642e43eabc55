package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoInteractionKit extends SoBaseKit {
	/**
	 * There is no public constructor, so Java only obtains this kit by wrapping an existing native
	 * handle through the protected constructor.
	 */
	private static native boolean setPartAsPathImpl(long nativeResourceHandle_, String partName, long newPart /* SoPath */);

	/**
	 * Sets this part with a path string.
	 *                                          
	 * @param partName Partname to set
	 * @param newPart The new path to set to
	 * @return Whether the operation was successful
	 */
  public boolean setPartAsPath(String partName, SoPath newPart) {
      // A null path is sent as Inventor.ZeroHandle. The result is reported only through the
      // returned boolean.
      return setPartAsPathImpl(this.getNativeResourceHandle(), partName, newPart != null ? newPart.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  /**
   * The caching field is used to control how this node kit does GL render caching.  
   * When TRUE the node kit will always attempt to cache. When FALSE the node kit will never cache. 
   * When SoSeparator::AUTO the node kit will just use GL caching rules of cache on second usage. 
   *                                              
   *  Caching can speed overall rendering performance. 
   *  Caching cannot be used when the node kit's transformations are animating.  
   *  Other nodes that use/change state can render faster if cache is turned off and the state
   *  is not rebuilt in cache. 
   */
  @Deprecated(since = "10.3.0.0")
  public final SoSFEnum<com.calnedor.inventor.nodekits.SoInteractionKit.Cachings> renderCaching;
  /**
   * Each constant's integer is read from native code when the enum class initializes, so loading
   * Cachings requires the native library. This enum is a separate type from
   * SoSeparatorKit.Cachings.
   */
  public static enum Cachings implements IntegerValuedEnum {
	OFF(getOFF()), /* Turn caching OFF.*/
	ON(getON()), /* Make caching ALWAYS ON.*/
	AUTO(getAUTO()); /* Make caching AUTO.*/
	
	private Cachings(int value) {
		this.value = value;
	}
	private int value;
	public int getValue() {
		return value;
	}
	
	private static int getOFF() {
		// Must run before the native getter, because the enum initializer can be the first code
		// that reaches native methods.
		JniInitializer.checkInit();
		return getOFFNative();
	}
	private static native int getOFFNative();
	private static int getON() {
		JniInitializer.checkInit();
		return getONNative();
	}
	private static native int getONNative();
	private static int getAUTO() {
		JniInitializer.checkInit();
		return getAUTONative();
	}
	private static native int getAUTONative();
	/**
	 * Maps a native integer back to a constant. This is distinct from the inherited
	 * valueOf(String), which looks up by constant name.
	 */
	public static Cachings valueOf(int intValue) {
		return IntegerValuedEnumHelper.fromIntValue(Cachings.class, intValue);
	}
  }

  public final SoSFEnum<com.calnedor.inventor.nodekits.SoInteractionKit.Cachings> boundingBoxCaching; /*  The caching field is used to control how this node kit does GL bounding box caching.  
   * When TRUE the node kit will always attempt to cache. When FALSE the node kit will never cache. 
   * When AUTO the node kit will just use GL caching rules of cache on second usage. 
   *                                              
   *  Caching can speed overall rendering performance. 
   *  Caching cannot be used when the node kit's transformations are animating.  
   *  Other nodes that use/change state can render faster if cache is turned off and the state
   *  is not rebuilt in cache. */

  public final SoSFEnum<com.calnedor.inventor.nodekits.SoInteractionKit.Cachings> renderCulling; /*  The culling field is used to control how this node kit does GL render culling.  
   * When TRUE the node kit will always attempt to cull. When FALSE the node kit will never cull. 
   * When AUTO the node kit will just try to cull when bounding box caching is enabled. 
   *                                              
   *  Render culling avoids rendering by not traversing below separators that cannot be seen
   *  in the current viewing volume. 
   */

  public final SoSFEnum<com.calnedor.inventor.nodekits.SoInteractionKit.Cachings> pickCulling; /*  The culling field is used to control how this node kit does GL pick culling.  
   * When TRUE the node kit will always attempt to cull. When FALSE the node kit will never cull. 
   * When AUTO the node kit will just try to cull when bounding box caching is enabled. 
   *                                              
   *  Pick culling avoids picking by not traversing below separators that cannot be selected
   *  in the current viewing volume. 
   *                                          
   */

  protected SoInteractionKit(Inventor.ConstructorCommand command, long handle) {
      super(command, handle);
      initializeFields();
      // The deprecated field is still bound. Each field is looked up by its exact native name, and
      // Cachings.class sets the enum type the SoSFEnum converts to and from.
      this.renderCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderCaching"), SoInteractionKit.Cachings.class);
      this.boundingBoxCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "boundingBoxCaching"), SoInteractionKit.Cachings.class);
      this.renderCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderCulling"), SoInteractionKit.Cachings.class);
      this.pickCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "pickCulling"), SoInteractionKit.Cachings.class);
  }

  static native String getClassTypeId();

  private static native long getClassNodekitCatalogImpl();
	/**
	 * Returns the catalog for this nodekit type.
	 * 
	 * @calnedor.inheritdoc
	 */
	public static SoNodekitCatalog getClassNodekitCatalog() {
	  return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
	}

}
