package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * <p> Node that defines the font used by shape nodes: its name, size and render style.
 * </p>
 */
public class SoFont extends SoNode {
	/**
	 * This enumerated type defines the styles of rendering fonts.
	 * 
	 */
    public enum RenderStyles implements IntegerValuedEnum {
        /**
         * Each constant's int value is read from native code when the enum class initializes, so
         * these are not compile-time constants and must not be hard-coded elsewhere.
         */
        POLYGON(getPOLYGON()),
        TEXTURE(getTEXTURE()),
        TEXTURE_DELAYED(getTEXTUREDELAYED()),
        POLYGON_AND_OUTLINE(getPOLYGONANDOUTLINE());
        private static native int getPOLYGONNative();
        private static int getPOLYGON()
        {
            // The native library must be initialized before the first native getter runs, or the
            // enum class cannot initialize.
            JniInitializer.checkInit();
            return RenderStyles.getPOLYGONNative();
        }
        private static native int getTEXTURENative();
        private static int getTEXTURE()
        {
            JniInitializer.checkInit();
            return RenderStyles.getTEXTURENative();
        }
        private static native int getTEXTUREDELAYEDNative();
        private static int getTEXTUREDELAYED()
        {
            JniInitializer.checkInit();
            return RenderStyles.getTEXTUREDELAYEDNative();
        }
        private static native int getPOLYGONANDOUTLINENative();
        private static int getPOLYGONANDOUTLINE()
        {
            JniInitializer.checkInit();
            return RenderStyles.getPOLYGONANDOUTLINENative();
        }

        RenderStyles(int val) {value = val;}

        public int getValue() {return value;}
        /**
         * Maps a native int back to its constant through IntegerValuedEnumHelper; what an
         * unmatched int yields depends on that helper.
         */
        public static RenderStyles valueOf(int val) { return IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, val); }

        private int value;
    }

	/**
	 * Font family name.
	 * 
	 */
	public final SoSFString name;

	/**
	 * Font size.
	 * 
	 */
	public final SoSFFloat size;

	/**
	 * This field is used to choose among fonts using polygons and fonts relying on texture mapping.
	 * 
	 */
	public final SoSFEnum<RenderStyles> renderStyle;

	/**
	 * Set the font paths.
	 * 
	 */
    public static void setFontPaths(String val_) {setFontPathsImpl(val_);}
    /**
     * Font path, cache and naming settings are static, so they affect every font node in the
     * process, not just this one.
     */
    private static native void setFontPathsImpl(String val_);

	/**
	 * Adds to the font paths.
	 * 
	 */
    public static void addFontPaths(String val_) {addFontPathsImpl(val_);}
    private static native void addFontPathsImpl(String val_);

	/**
	 * Set the default number of font caches.
	 * 
	 */
    public static void setNumFontCaches(int val_) {setNumFontCachesImpl(val_);}
    private static native void setNumFontCachesImpl(int val_);

	/**
	 * Returns the current number of font caches.
	 * 
	 */
    public static int getCurrNumFontCaches() {return getCurrNumFontCachesImpl();}
    private static native int getCurrNumFontCachesImpl();

	/**
	 * Returns the current font paths.
	 * 
	 */
	public static String getFontPaths() {return getFontPathsImpl();}
	private static native String getFontPathsImpl();

	/**
	 * Clears the font name cache.
	 * 
	 */
    public static void clearFontNameCache() {clearFontNameCacheImpl();}
    private static native void clearFontNameCacheImpl();

	/**
	 * Returns the number of font caches.
	 * 
	 */
    public static int getNumFontCaches() {return getNumFontCachesImpl();}
    private static native int getNumFontCachesImpl();

	/**
	 * Enables Japanese SF family naming.
	 * <p>See enableJapaneseSF(boolean).
	 * </p>
	 */
	public static void enableJapaneseSF() { enableJapaneseSF(true); }

	/**
	 * Enables or disables Japanese SF family naming.
	 * 
	 */
	public static void enableJapaneseSF(boolean force) {enableJapaneseSFImpl(force);};
	private static native void enableJapaneseSFImpl(boolean field);
	
	/**
	 * Returns <code>TRUE</code> if Japanese SF family naming is enabled.
	 * <p>See enableJapaneseSF(boolean).
	 * </p>
	 */
	public static boolean isJapaneseSFEnabled() {return isJapaneseSFEnabledImpl();};
	private static native boolean isJapaneseSFEnabledImpl();
	
	/**
	 * Check if the font name specified is available.
	 * 
	 */
	public static boolean isAvailableFont(String fontname) {return isAvailableFontImpl(fontname);}
	private static native boolean isAvailableFontImpl(String field);

    private static native long ctorImpl();

    protected SoFont(Inventor.ConstructorCommand cmd, long handle)
    {
        // The superclass constructor runs first, so the native handle is set before
        // getNativeResourceHandle() is called below.
        super(cmd, handle);
        initializeFields();
        // Each wrapper is looked up by its native field name after initializeFields(); a name
        // string that does not match binds no field.
        this.name = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "name")));
        this.size = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "size")));
        // Passing the enum class lets the field read and write RenderStyles values instead of raw
        // ints.
        this.renderStyle = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "renderStyle")), RenderStyles.class);

    }
    public SoFont()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
static native String getClassTypeId();

}
