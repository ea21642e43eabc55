package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * 2D Image node with added features.
 */
public class SoExtTexture2 extends SoTexture {
	/**
	 * Plain result holder filled by getImageSize. Its static block loads the native library when
	 * the class is first used.
	 */
	public static class ImageSize
	{
		static {
			JniInitializer.checkInit();
		}

		/** Image size in pixels. */
		public SbVec2s size;
		
		/** Number of components. */
		public int nc;
	}
	/**
	 * Values come from the native library when the enum is initialized, not from declaration
	 * order.
	 */
	public enum Syncs implements IntegerValuedEnum{
		SYNCHRONOUS(getSYNCHRONOUS()),
		ASYNCHRONOUS(getASYNCHRONOUS());

		private int value;

		Syncs(int value) {
			this.value = value;
		}

		/* Enum values are provided by the native library. */
		private static int getSYNCHRONOUS() {
			JniInitializer.checkInit();
			return getSYNCHRONOUSNative();
		}
		private static native int getSYNCHRONOUSNative();

		private static int getASYNCHRONOUS() {
			JniInitializer.checkInit();
			return getASYNCHRONOUSNative();
		}
		private static native int getASYNCHRONOUSNative();

		public static Syncs valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(Syncs.class, value);
		}
		@Override
		public int getValue() {
			return value;
		}
	};
	/**
	 * Like Syncs, these values are read from native code at enum initialization.
	 */
	public enum Loadings implements IntegerValuedEnum{
		AUTO(getAUTO()),
		MANUAL(getMANUAL());

		private int value;

		Loadings(int value) {
			this.value = value;
		}

		private static int getAUTO() {
			JniInitializer.checkInit();
			return getAUTONative();
		}
		private static native int getAUTONative();

		private static int getMANUAL() {
			JniInitializer.checkInit();
			return getMANUALNative();
		}
		private static native int getMANUALNative();

		public static Loadings valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(Loadings.class, value);
		}
		@Override
		public int getValue() {
			return value;
		}
	};
	
	/** The name of the texture file to load. */
	public final SoSFFilePathString filename;

	/**
	 * The clamping type in the T wrapping direction: <code>WrapType.REPEAT</code> or
	 * <code>WrapType.CLAMP</code>.
	 */
	public final SoSFEnum<SoTexture.WrapType> wrapT;

    /** 
	Texture Loading Status:
	- TRUE -  The requested texture is LOADED and is currently loading or is loaded in memory
	- FALSE- The requested texture is UNLOADED or being UNLOADED 
    */
	public final SoSFBool loadingStatus;

	
	/** 
	Synchronous request flag: SYNCHRONOUS or ASYNCHRONOUS
	*/
	public final SoSFEnum<Syncs> syncMode;

	/** 
	Loading mode: AUTO or MANUAL
	*/
	public final SoSFEnum<Loadings> loadingMode;

	/**
	 * Priority of the texture loading thread.
     */

	public final SoSFInt32 loadingThreadPriority;
	private static native long ctorImpl();

	/**
	 * Field names must match the native field names exactly. wrapT converts its values through
	 * SoTexture.WrapType.
	 */
	protected SoExtTexture2( final ConstructorCommand creationCommand, final long nativeResourceHandle) {
		super(creationCommand, nativeResourceHandle);
		initializeFields();
		filename = ObjectManager.getManagedObjectFor(SoSFFilePathString.class,
				getFieldHandle(getNativeResourceHandle(), "filename"));
		wrapT = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapT"),
				WrapType.class);
		loadingStatus = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "loadingStatus"));
		syncMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "syncMode"), Syncs.class);
		loadingMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "loadingMode"), Loadings.class);
		loadingThreadPriority = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "loadingThreadPriority"));
	}
	
	/**
	 * These static natives take no node handle, so the value they set is not tied to any one
	 * SoExtTexture2 node.
	 */
	private static native void setMemorySpaceImpl(double size);
	/**
	 * Sets page size (in bytes) used for texture memory management.
	 * @param size For better performance, this should match the page size of memory swap file.
	 */
	public static void setMemorySpace( final double size)
	{
		setMemorySpaceImpl(size);
	}
	
	private static native double getMemorySpaceImpl();
	/**
	 * Gets page size (in bytes) used for texture memory management.
	 */
	public static double getMemorySpace()
	{
		return getMemorySpaceImpl();
	}
	
	/**
	 * This is a static query with no node handle, so it reports usage that is not tied to one
	 * node.
	 */
	private static native double getGlobalMemoryUsedImpl();
	/**
	 * Returns total amount of texture memory in use by the image cache.
	 */
	public static double getGlobalMemoryUsed()
	{
		return getGlobalMemoryUsedImpl();
	}
	
	/**
	 * Static, with no node handle, so the palette mode is not set per node.
	 */
	private static native void useTexturePaletteImpl(boolean value);
	/**
	 * Sets palette texture mode.
	 * @param value If false, then the palette is used only if the file is paletized.
	 *        If true, the palette is used.
	 */
	public static void useTexturePalette( final boolean value)
	{
		useTexturePaletteImpl(value);
	}
	

	
	static native String getClassTypeId();
	
	public SoExtTexture2() { this(ConstructorCommand.CreateInstance, ctorImpl());}
	private static native void allowPrequalifyFileImpl(long nativeResourceHandle, boolean value);
	/**
	 * Allows filename prequalification via a separate thread.
	 * When set to true, the image file will not be opened and will be assumed
	 * existing (so the result is not guaranteed).
	 *
	 */
	public void allowPrequalifyFile( final boolean value)
	{
		allowPrequalifyFileImpl(getNativeResourceHandle(), value);
	}
	private static native void loadTextureImpl(long nativeResourceHandle);
	/**
	 * Reloads the texture.
	 */
	public void loadTexture()
	{
		loadTextureImpl(getNativeResourceHandle());
	}
	private static native void getImageSizeImpl(long nativeResourceHandle, short[] size, int[] nc);
	/**
	 * Gets the image size and its number of components.
	 */
	public ImageSize getImageSize()
	{
		final ImageSize rval = new ImageSize();
		
		// size is never null here, so the check always passes its array. The native call fills
		// size.array and nc[0] in place.
		SbVec2s size = new SbVec2s();
		int[] nc  = new int[1];
		getImageSizeImpl(getNativeResourceHandle(), (size!=null) ? size.array : null , nc);
		rval.size = size;
		// nc is a single-element out parameter; the component count is read from index 0.
		rval.nc = nc[0];
		
		return rval;
		
	}}
