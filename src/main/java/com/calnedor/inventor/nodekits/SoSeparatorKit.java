package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Separator kit wrapper whose four caching and culling fields are bound to native fields in the
 * constructor.
 */
public class SoSeparatorKit extends SoBaseKit {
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
  public final SoSFEnum<Cachings> renderCaching;
  /**
   * Separate from SoInteractionKit.Cachings; the two enums cannot be used in place of each other
   * even though their values come from native code the same way.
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
		// Must run before the native getter, because initializing this enum can be the first
		// native access.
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
	 * Maps a native integer to a constant, as opposed to Enum.valueOf(String), which looks up by
	 * name.
	 */
	public static Cachings valueOf(int intValue) {
		return IntegerValuedEnumHelper.fromIntValue(Cachings.class, intValue);
	}
  }

  public final SoSFEnum<Cachings> boundingBoxCaching; /*  The caching field is used to control how this node kit does GL bounding box caching.  
   * When TRUE the node kit will always attempt to cache. When FALSE the node kit will never cache. 
   * When AUTO the node kit will just use GL caching rules of cache on second usage. 
   *                                              
   *  Caching can speed overall rendering performance. 
   *  Caching cannot be used when the node kit's transformations are animating.  
   *  Other nodes that use/change state can render faster if cache is turned off and the state
   *  is not rebuilt in cache. */

  public final SoSFEnum<Cachings> renderCulling; /*  The culling field is used to control how this node kit does GL render culling.  
   * When TRUE the node kit will always attempt to cull. When FALSE the node kit will never cull. 
   * When AUTO the node kit will just try to cull when bounding box caching is enabled. 
   *                                              
   *  Render culling avoids rendering by not traversing below separators that cannot be seen
   *  in the current viewing volume. 
   */

  public final SoSFEnum<Cachings> pickCulling; /*  The culling field is used to control how this node kit does GL pick culling.  
   * When TRUE the node kit will always attempt to cull. When FALSE the node kit will never cull. 
   * When AUTO the node kit will just try to cull when bounding box caching is enabled. 
   *                                              
   *  Pick culling avoids picking by not traversing below separators that cannot be selected
   *  in the current viewing volume. 
   *                                          
   */

  protected SoSeparatorKit(Inventor.ConstructorCommand command, long handle) {
      super(command, handle);
      initializeFields();
      // The deprecated field is still bound. Field names must match the native ones exactly, and
      // Cachings.class sets the enum type of each field.
      this.renderCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderCaching"), SoSeparatorKit.Cachings.class);
      this.boundingBoxCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "boundingBoxCaching"), SoSeparatorKit.Cachings.class);
      this.renderCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderCulling"), SoSeparatorKit.Cachings.class);
      this.pickCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "pickCulling"), SoSeparatorKit.Cachings.class);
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

    private static native long ctorImpl();
	/**
	 * Constructor.
	 * 
	 * @calnedor.inheritdoc
	 */
    public SoSeparatorKit() {
       // Creates the native separator kit and takes ownership through CreateInstance.
       this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
