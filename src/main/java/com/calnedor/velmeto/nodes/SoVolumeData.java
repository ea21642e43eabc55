/*
 * Wraps a native volume-data node. Each method forwards to a static native method, passing this
 * node's handle from getNativeResourceHandle() first. Object arguments become their native
 * handles, or Inventor.ZeroHandle for null, and vectors and boxes become their backing int arrays.
 * Enum constants take their integer values from native getters, and the int-valued valueOf maps
 * native integers back to constants. createNativeObject finds the native constructor by name
 * through reflection, switching to the "Custom" variant and registering the Java object when the
 * runtime class is a subclass. The constructors then bind the public field wrappers to native
 * fields looked up by name.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFArray3D;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.SoLDMTileID;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoVolumeData extends SoDataSet
{
	/**
	 * Runs once, when the class is initialized; the jar check comes first, ahead of the first
	 * native call the class makes.
	 */
	static
	{
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}

	/**
	 * The integer behind each constant comes from the native side, so getValue() is not the
	 * ordinal and must be used whenever an axis crosses into native code.
	 */
	public enum Axis implements IntegerValuedEnum
	{
		/**
		 * X axis.
		 */
		X(getX()),
		/**
		 * Y axis.
		 */
		Y(getY()),
		/**
		 * Z axis.
		 */
		Z(getZ());
	
		private static native int getXNative();
		/**
		 * A nested enum is initialized on its own, without running SoVolumeData's static block, so
		 * each getter calls JniInitializer.checkInit itself before its native call; the constants
		 * are built during that initialization.
		 */
		private static int getX()
		{
			JniInitializer.checkInit();
			return getXNative();
		}
		private static native int getYNative();
		private static int getY()
		{
			JniInitializer.checkInit();
			return getYNative();
		}
		private static native int getZNative();
		private static int getZ()
		{
			JniInitializer.checkInit();
			return getZNative();
		}
		
		private int value;
		private Axis(int value)
		{
			this.value = value;
		}
	
		@Override
		public int getValue()
		{
			return value;
		}
		/**
		 * This overloads the built-in valueOf(String) and maps a native integer back to its
		 * constant through IntegerValuedEnumHelper; getCoordinateType uses the same helper on
		 * CoordinateTypes.
		 */
		public static Axis valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(Axis.class, value);
		}
	}
	
	/**
	 * getCoordinateType returns one of these constants, and getRectilinearCoordinates applies to
	 * the rectilinear case.
	 */
	public enum CoordinateTypes implements IntegerValuedEnum
	{
		/**
		 * Uniform coordinates.
		 */
		COORDINATES_UNIFORM(getCOORDINATESUNIFORM()),
		/**
		 * Coordinates along an axis are specified individually.
		 */
		COORDINATES_RECTILINEAR(getCOORDINATESRECTILINEAR());
	
		private static native int getCOORDINATESUNIFORMNative();
		private static int getCOORDINATESUNIFORM()
		{
			JniInitializer.checkInit();
			return getCOORDINATESUNIFORMNative();
		}
		private static native int getCOORDINATESRECTILINEARNative();
		private static int getCOORDINATESRECTILINEAR()
		{
			JniInitializer.checkInit();
			return getCOORDINATESRECTILINEARNative();
		}
		
		private int value;
		private CoordinateTypes(int value)
		{
			this.value = value;
		}
	
		@Override
		public int getValue()
		{
			return value;
		}
		public static CoordinateTypes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, value);
		}
	}
	
	/**
	 * DEPRECATED
	 */
	@Deprecated(since="8.6.0.0")
	public enum StorageHints implements IntegerValuedEnum
	{
		/**
		 * Select method automatically.
		 */
		AUTO(getAUTO()),
		/**
		 * Force 2D multiple texture mode.
		 */
		TEX2D_MULTI(getTEX2DMULTI()),
		/**
		 * Force 2D texture mode.
		 */
		TEX2D(getTEX2D()),
		/**
		 * Force 3D texture mode.
		 */
		TEX3D(getTEX3D()),
		/**
		 * Keep the data in memory.
		 */
		MEMORY(getMEMORY());
	
		/**
		 * Same pattern as Axis: a checkInit guard, then the native value, fixed once the enum
		 * class is initialized.
		 */
		private static native int getAUTONative();
		private static int getAUTO()
		{
			JniInitializer.checkInit();
			return getAUTONative();
		}
		private static native int getTEX2DMULTINative();
		private static int getTEX2DMULTI()
		{
			JniInitializer.checkInit();
			return getTEX2DMULTINative();
		}
		private static native int getTEX2DNative();
		private static int getTEX2D()
		{
			JniInitializer.checkInit();
			return getTEX2DNative();
		}
		private static native int getTEX3DNative();
		private static int getTEX3D()
		{
			JniInitializer.checkInit();
			return getTEX3DNative();
		}
		private static native int getMEMORYNative();
		private static int getMEMORY()
		{
			JniInitializer.checkInit();
			return getMEMORYNative();
		}
		
		private int value;
		private StorageHints(int value)
		{
			this.value = value;
		}
	
		@Override
		public int getValue()
		{
			return value;
		}
		public static StorageHints valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(StorageHints.class, value);
		}
	}
	
	/**
	 * These five final fields are set once in each constructor, after super(...), by looking up
	 * the native field of the same name; ObjectManager supplies the Java wrapper for that field
	 * handle.
	 */
	public final SoSFBool usePalettedTexture;
	public final SoSFBool useSharedPalettedTexture;
	public final SoSFBool useExtendedData;
	public final SoSFArray3D data;
	public final SoSFBool dataRGBA;

	/**
	 * Every native entry takes the node handle first. Other nodes, actions, tiles and buffers pass
	 * as long handles, boxes and vectors as int arrays, and out-values as one-element arrays that
	 * the native code fills.
	 */
	private static native long getAppropriateReaderImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native void setElementImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoState);
	private static native void releaseMemoryImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native void readerChangedImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native void buildTileImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoLDMTileID, long HandleInSoBufferObject);
	private static native void updateFilenameImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native boolean isRGBADataImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native void unloadImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native boolean enableMultidataImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoState);
	private static native void computeLightingImpl(long HandleInRenderKit_HandleInSoVolumeData, int[] arrayInSbVec3i32_X, long HandleInSoBufferObject);
	/**
	 * Takes the Java SbBox3i32 objects themselves plus an explicit count, unlike the other
	 * box-taking methods, which pass a single box's int array.
	 */
	private static native void updateRegionsImpl(long HandleInRenderKit_HandleInSoVolumeData, Object[] variableSizeArrayInSbBox3i32_Y, int variableSizeArrayInSbBox3i32_NumEntries);
	private static native void doActionImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoAction);
	/**
	 * The two one-element arrays are out-parameters; the boolean result says whether they were
	 * filled.
	 */
	private static native boolean getMinMaxImpl(long HandleInRenderKit_HandleInSoVolumeData, long[] variableSize_X, long[] variableSize_Y);
	private static native boolean getDoubleMinMaxImpl(long HandleInRenderKit_HandleInSoVolumeData, double[] variableSize_X, double[] variableSize_Y);
	private static native int getTexMemorySizeImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native void setTexMemorySizeImpl(long HandleInRenderKit_HandleInSoVolumeData,  int NumBytesInInt);
	private static native long subSettingImpl(long HandleInRenderKit_HandleInSoVolumeData, int[] arrayInSbBox3i32_BoundaryInVoxel);
	private static native long reSamplingImpl(long HandleInRenderKit_HandleInSoVolumeData, int[] arrayInSbVec3i32_DimenInVoxel, int SubTypeInSoResuplingType, int OverTypeInSoResuplingType);
	/**
	 * Nothing calls these two directly: createNativeObject locates them by method name through
	 * reflection, so renaming either breaks construction.
	 */
	private static native long ctorImpl();
	private static native long ctorImplCustom();
	private static native boolean undoEditingImpl(long HandleInRenderKit_HandleInSoVolumeData, int versionInInt);
	private static native boolean redoEditingImpl(long HandleInRenderKit_HandleInSoVolumeData, int VersionInInt);
	private static native int editSubVolumeImpl1(long HandleInRenderKit_HandleInSoVolumeData, int[] arrayInSbBox3i32_IndexBoxInVoxel, double Value);
	private static native int editSubVolumeImpl(long HandleInRenderKit_HandleInSoVolumeData, int[] arrayInSbBox3i32_IndexBoxInVoxel, long HandleInSoBufferObject);
	private static native int editSurfaceShapeImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoNode, float Radius, double Value);
	private static native int editSolidShapeImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoNode, double Value);
	private static native int editTileImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoLDMTileID, long HandleInSoBufferObject);
	private static native int editTileImpl1(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoLDMTileID, double Value);
	private static native void useFakeDataImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoLDMTileID, long HandleInSoBufferObject);
	private static native void GLRenderImpl(long HandleInRenderKit_HandleInSoVolumeData, long HandleInSoGLRenderAction);
	/**
	 * pnVersion is a one-element out-array for the version number; startEditing reads slot 0 only
	 * when this returns true.
	 */
	private static native boolean startEditingImpl(long HandleInRenderKit_HandleInSoVolumeData, int[] pnVersion);
	private static native int getRenderUnitIDImpl(long HandleInRenderKit_HandleInSoVolumeData);
	private static native void setRGBADataImpl(long HandleInRenderKit_HandleInSoVolumeData, boolean flag);
	private static native boolean finishEditingImpl(long HandleInRenderKit_HandleInSoVolumeData, int Version);
	private static native float[] getRectilinearCoordinatesImpl(long HandleInRenderKit_HandleInSoVolumeData, int CrdAxisName);
	private static native int getCoordinateTypeImpl(long HandleInRenderKit_HandleInSoVolumeData);
	/**
	 * Unlike the other native entries this one is an instance method, though it still receives the
	 * handle explicitly.
	 */
	private native long[] getHistogramNativ(long HandleInRenderKit_HandleInSoVolumeData);

	/**
	 * Passed to reSampling; its getValue() is what reaches native code.
	 */
	@Deprecated(since="9.0.0.0")
	public enum SubMethods implements IntegerValuedEnum
	{
	 	/**
	 	 *	 nearest neighbor sampling
		 */
		NEAREST(getNEAREST()),
		/**
		 *	 keep maximum value
		 */
		MAX(getMAX()),
		/**
	 	 *	 compute averaged value
		 */
		AVERAGE(getAVERAGE());

		private static native int getNEARESTNative();
		private static int getNEAREST()
		{
			JniInitializer.checkInit();
			return getNEARESTNative();
		}
		private static native int getMAXNative();
		private static int getMAX()
		{
			JniInitializer.checkInit();
			return getMAXNative();
		}
		private static native int getAVERAGENative();
		private static int getAVERAGE()
		{
			JniInitializer.checkInit();
			return getAVERAGENative();
		}

		private int value;
		private SubMethods(int value)
		{
			this.value = value;
		}

		@Override
		public int getValue()
		{
			return value;
		}
		public static SubMethods valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(SubMethods.class, value);
		}
	}

	/**
	 * The second reSampling argument; the two-argument overload fills it in with NONE.
	 */
	@Deprecated(since="9.0.0.0")
	public enum OverMethods implements IntegerValuedEnum
	{
	 	/**
	 	 *	 value is set to zero when voxel is out of the slice volume
		 */
		NONE(getNONE()),
		/**
		 *	 value is set to a constant when voxel is out of the slice volume
		 */
		CONSTANT(getCONSTANT()),
		/**
		 *	 value is computed with linear interpolation when voxel is out of the slice volume
		 */
		LINEAR(getLINEAR()),
		/**
		 *	 value is computed with cubic interpolation when voxel is out of the slice volume
		 */
		CUBIC(getCUBIC());

		private static native int getNONENative();
		private static int getNONE()
		{
			JniInitializer.checkInit();
			return getNONENative();
		}
		private static native int getCONSTANTNative();
		private static int getCONSTANT()
		{
			JniInitializer.checkInit();
			return getCONSTANTNative();
		}
		private static native int getLINEARNative();
		private static int getLINEAR()
		{
			JniInitializer.checkInit();
			return getLINEARNative();
		}
		private static native int getCUBICNative();
		private static int getCUBIC()
		{
			JniInitializer.checkInit();
			return getCUBICNative();
		}

		private int value;
		private OverMethods(int value)
		{
			this.value = value;
		}

		@Override
		public int getValue()
		{
			return value;
		}
		public static OverMethods valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(OverMethods.class, value);
		}
	}

	/**
	 * Allocates two one-element out-arrays and, if the native call returns true, copies slot 0 of
	 * each into a two-element result in argument order. For example, native writes of 3 and 250
	 * give {3, 250}. On false it returns null, so callers must check for null before indexing.
	 */
	public long[] getMinMax()
	{
		long[] variableSize_X = new long[1];
		long[] variableSize_Y = new long[1];
		if (getMinMaxImpl(getNativeResourceHandle(), variableSize_X, variableSize_Y))
		{
			long[] ret = new long[2];
			ret[0] = variableSize_X[0];
			ret[1] = variableSize_Y[0];
			return ret;
		}
		else
		{
			return null;
		}
	}
	/**
	 * Same out-array pattern as getMinMax but with doubles: {first, second} on success, null when
	 * the native call returns false.
	 */
	public double[] getDoubleMinMax()
	{
		double[] variableSize_X = new double[1];
		double[] variableSize_Y = new double[1];
		if (getDoubleMinMaxImpl(getNativeResourceHandle(), variableSize_X, variableSize_Y))
		{
			double[] ret = new double[2];
			ret[0] = variableSize_X[0];
			ret[1] = variableSize_Y[0];
			return ret;
		}
		else
		{
			return null;
		}
	}
	/**
	 * Returns the array produced by the native method as-is, with no copy or wrapping on the Java
	 * side.
	 */
	public long[] getHistogram()
	{
		return getHistogramNativ(getNativeResourceHandle());
	}
	
	/**
	 * Hands the native object a reference to this Java instance, the flag from
	 * NativeTypeMap.processCustomClass and the class's native type name; createNativeObject calls
	 * it only for subclasses.
	 */
	private static native void initCustomClass(long HandleInRenderKit_HandleInSoVolumeData, Inventor obj, boolean OverrideSoVolumeDatagetAppropriateReader, String className);
	private static native void initCustomRenderEngineMode(long HandleInRenderKit_HandleInSoVolumeData);

	/**
	 * Assigned by setElement to the state it was last given, which can be null.
	 */
	private SoState m_state_setElement;
	
	static native String getClassTypeId();

	private static native void nativeDerivedClassInit();

	/**
	 * super(...) must run first so that a native handle exists; initializeFields then runs before
	 * any field handle is looked up by name.
	 */
	protected SoVolumeData(Inventor.ConstructorCommand cmd, String ctorMethod, Object... args)
	{
		super(cmd, ctorMethod, args);
		initializeFields();
		usePalettedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "usePalettedTexture"));
		useSharedPalettedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useSharedPalettedTexture"));
		useExtendedData = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useExtendedData"));
		data = ObjectManager.getManagedObjectFor(SoSFArray3D.class, getFieldHandle(getNativeResourceHandle(), "data"));
		dataRGBA = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "dataRGBA"));
	}
	/**
	 * Wraps an already existing native object instead of creating one; field binding is identical
	 * to the other constructor.
	 */
	protected SoVolumeData(Inventor.ConstructorCommand cmd, long nativeHandle)
	{
		super(cmd, nativeHandle);
		initializeFields();
		usePalettedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "usePalettedTexture"));
		useSharedPalettedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useSharedPalettedTexture"));
		useExtendedData = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useExtendedData"));
		data = ObjectManager.getManagedObjectFor(SoSFArray3D.class, getFieldHandle(getNativeResourceHandle(), "data"));
		dataRGBA = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "dataRGBA"));
	}
	
	/**
	 * cls.isAssignableFrom(SoVolumeData.class) is true only when the runtime class is SoVolumeData
	 * itself, so custom is true for any subclass. For a subclass MyVolume and ctorMethod
	 * "ctorImpl", the lookup name becomes "ctorImplCustom". Lookup scans only SoVolumeData's
	 * declared methods and invokes the first exact name match statically with args.
	 */
	protected long createNativeObject(String ctorMethod, Object... args)
	{
		Class<?> cls = getClass();
		boolean custom = !cls.isAssignableFrom(SoVolumeData.class);
		
		if (custom)
		{	// Subclasses are created through the custom native constructor
			ctorMethod += "Custom";
		}
		try
		{
			// Stays 0 when no method name matches, so that case falls through to the exception
			// below.
			long nativeHandle = 0;
			for (Method method : SoVolumeData.class.getDeclaredMethods())
			{
				if (ctorMethod.equals(method.getName()))
				{
					// invoke receives a null target because the constructors are static; the boxed
					// Long result is unboxed here.
					nativeHandle = (Long)method.invoke(null, args);
					break;
				}
			}
			// Any other outcome throws the exception below: a zero handle from the native
			// constructor, a reflection exception, which is printed first, or no name match.
			if (nativeHandle != ZeroHandle)
			{
				if (custom)
				{
					// Runs only after a valid handle exists, since the handle is its first
					// argument.
					initCustomClass(
							nativeHandle,
							this,
							NativeTypeMap.processCustomClass(cls),
							NativeTypeMap.getNativeTypeName(cls));
				}
				return nativeHandle;
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		
		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + ctorMethod);
	}

	protected SoVolumeReader getAppropriateReader()
	{
		return ObjectManager.getManagedObjectFor(SoVolumeReader.class, getAppropriateReaderImpl(getNativeResourceHandle()));
	}

	/**
	 * The state is stored before the native call, and a null state is forwarded as
	 * Inventor.ZeroHandle.
	 */
	protected void setElement(SoState state) 
	{
		m_state_setElement = state;
		setElementImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	protected void releaseMemory()
	{
		releaseMemoryImpl(getNativeResourceHandle());
	}

	protected void readerChanged()
	{
		readerChangedImpl(getNativeResourceHandle());
	}

	protected void buildTile(SoLDMTileID tile, SoBufferObject buffer)
	{
		// Each null argument becomes Inventor.ZeroHandle independently, so the native side may
		// receive a tile without a buffer, or the reverse.
		buildTileImpl(getNativeResourceHandle(), tile != null ? tile.getNativeResourceHandle() : Inventor.ZeroHandle, buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	protected void updateFilename()
	{
		updateFilenameImpl(getNativeResourceHandle());
	}

	protected boolean isRGBAData()
	{
		return isRGBADataImpl(getNativeResourceHandle());
	}

	protected void unload()
	{
		unloadImpl(getNativeResourceHandle());
	}

	protected boolean enableMultidata(SoState state)
	{
		return enableMultidataImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	protected void computeLighting(SbVec3i32 normalVolSize, SoBufferObject normalBuffer)
	{
		// A null vector passes as a null array, while a null buffer passes as Inventor.ZeroHandle.
		computeLightingImpl(getNativeResourceHandle(), normalVolSize != null ? normalVolSize.array : null, normalBuffer != null ? normalBuffer.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public void updateRegions(SbBox3i32[] boxes)
	{
		// A null array is forwarded as null with a count of 0; otherwise the count is the array
		// length.
		updateRegionsImpl(getNativeResourceHandle(), boxes, boxes != null ? boxes.length : 0);
	}

	public void doAction(SoAction action)
	{
		doActionImpl(getNativeResourceHandle(), action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * DEPRECATED.
	 * @return Size in Bytes
	 */
	@Deprecated(since="9.0.0.0")
	public int getTexMemorySize()
	{
		return getTexMemorySizeImpl(getNativeResourceHandle());
	}

	/**
	 * DEPRECATED.
	 * Set up size in Bytes.
	 */
	@Deprecated(since="9.0.0.0")
	public void setTexMemorySize(int NumBytes)
	{
		setTexMemorySizeImpl(getNativeResourceHandle(), NumBytes);
	}

	/**
	 * DEPRECATED.
	 * Generate a new node using a new sub-sample Interval of original node
	 */
	@Deprecated(since="9.0.0.0")
	public SoVolumeData subSetting(SbBox3i32 Boundary)
	{
		// The native call returns the handle of a new node, and ObjectManager supplies the
		// SoVolumeData wrapper for it.
		return ObjectManager.getManagedObjectFor(SoVolumeData.class, subSettingImpl(getNativeResourceHandle(), Boundary != null ? Boundary.array : null));
	}

	@Deprecated(since="9.0.0.0")
	public SoVolumeData reSampling(SbVec3i32 DimenInVoxel, SubMethods subType, OverMethods overType)
	{
		// subType and overType are dereferenced without a null check, so passing null throws
		// NullPointerException before any native call; the vector may be null.
		return ObjectManager.getManagedObjectFor(SoVolumeData.class, reSamplingImpl(getNativeResourceHandle(), DimenInVoxel != null ? DimenInVoxel.array : null, subType.getValue(), overType.getValue()));
	}

	/**
	 * DEPRECATED.
	 * Calls reSampling with the given sub-sampling method and OverMethods.NONE.
	 */
	@Deprecated(since="9.0.0.0")
	public SoVolumeData reSampling(SbVec3i32 DimenInVoxel, SubMethods subType)
	{
		return reSampling(DimenInVoxel, subType, OverMethods.valueOf(OverMethods.NONE.getValue()));
	}

	/**
	 * Passes "ctorImpl" with no arguments. After the native object exists, a subclass also gets
	 * initCustomRenderEngineMode, because the same subclass test is applied again here.
	 */
	public SoVolumeData()
	{
		this(Inventor.ConstructorCommand.CreateInstance, "ctorImpl");
		boolean custom = !getClass().isAssignableFrom(SoVolumeData.class);
		if (custom)
		{
			initCustomRenderEngineMode(getNativeResourceHandle());
		}
	}

	/**
	 * Undo the edit transaction with the given version.
	 */
	 public boolean undoEditing(int version)
	 {
		 return undoEditingImpl(getNativeResourceHandle(), version);
	 }

	/**
	 * Redo the edit transaction with the given version.
	 */
	 public boolean redoEditing(int version)
	 {
		 return redoEditingImpl(getNativeResourceHandle(), version);
	 }

	/**
	 * To edit a volume box
	 */
	 public int editSubVolume(SbBox3i32 IndexBoxInVoxel, SoBufferObject newData)
	 {
		 return editSubVolumeImpl(getNativeResourceHandle(), IndexBoxInVoxel != null ? IndexBoxInVoxel.array : null, newData != null ? newData.getNativeResourceHandle() : Inventor.ZeroHandle);
	 }

	/**
	 * To edit a volume box
	 */
	 public int editSubVolume(SbBox3i32 IndexBoxInVoxel, double newValue)
	 {
		 // This double-value overload goes to editSubVolumeImpl1, whereas the buffer overload goes
		 // to editSubVolumeImpl; the same split applies to the two editTile overloads.
		 return editSubVolumeImpl1(getNativeResourceHandle(), IndexBoxInVoxel != null ? IndexBoxInVoxel.array : null, newValue);
	 }

	/**
	 * Edit the surface of a shape with the given radius and value
	 */
	 public int editSurfaceShape(SoNode shape, float radius, double newValue)
	 {
		 return editSurfaceShapeImpl(getNativeResourceHandle(), shape != null ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, radius, newValue);
	 }

	/**
	 * Edit a solid shape volume
	 */
	 public int editSolidShape(SoNode shape, double newValue)
	 {
		 return editSolidShapeImpl(getNativeResourceHandle(), shape != null ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, newValue);
	 }

	 /**
	  * Get the render unit ID.
	  */
	public int getRenderUnitID()
	{
		return getRenderUnitIDImpl(getNativeResourceHandle());
	}
	
	/**
	 * Add custom rendering code in this method.
	 * 
	 * Overwrite this method to process custom rendering.
	 * @param action the current render action
	 */
	public void GLRender(SoGLRenderAction action)
	{
		// By default it forwards to the native rendering, so a subclass override can call
		// super.GLRender(action) to keep the built-in drawing.
		GLRenderImpl(getNativeResourceHandle(), action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * To replace a block data with a staged one.
	 */
	 public void useFakeData(SoLDMTileID id, SoBufferObject data)
	 {
		 useFakeDataImpl(getNativeResourceHandle(), id != null ? id.getNativeResourceHandle() : Inventor.ZeroHandle, data != null ? data.getNativeResourceHandle() : Inventor.ZeroHandle);
	 }

	/**
	 * To edit a tile whose tile number is tile.
	 */
	 public int editTile(SoLDMTileID id, SoBufferObject newData)
	 {
		 return editTileImpl(getNativeResourceHandle(), id != null ? id.getNativeResourceHandle() : Inventor.ZeroHandle, newData != null ? newData.getNativeResourceHandle() : Inventor.ZeroHandle);
	 }

	/**
	 * To edit a tile with a single value.
	 */
	 public int editTile(SoLDMTileID id, double newValue)
	 {
		 return editTileImpl1(getNativeResourceHandle(), id != null ? id.getNativeResourceHandle() : Inventor.ZeroHandle, newValue);
	 }

	/**
	 * Set whether the data is RGBA.
	 */
	 public void setRGBAData(boolean RGBA)
	 {
		 setRGBADataImpl(getNativeResourceHandle(), RGBA);
	 }

	/**
	 * Finish the edit transaction with the given version
	 */
	public boolean finishEditing(int version)
	 {
		 return finishEditingImpl(getNativeResourceHandle(), version);
	 }

	/**
	 * Init the data for edition and obtain the latest version
	 */
	 public int startEditing()
	 {
		 // Uses a one-element out-array for the version. The method returns it when
		 // startEditingImpl reports true and 0 otherwise.
		 int[] versionPtr = new int[1];
		 if (startEditingImpl(getNativeResourceHandle(), versionPtr))
		 {
			 return versionPtr[0];
		 }
		 else
		 {
			 return 0;
		 }
	 }

	/**
	 * Extract rectilinear coordinates at axis
	 */
	 public float[] getRectilinearCoordinates(Axis direction)
	 {
		 float[] arrayInfloat_X = null;
		 // direction must not be null, since getValue() is called on it; the native array is
		 // returned as-is.
		 return getRectilinearCoordinatesImpl(getNativeResourceHandle(), direction.getValue());
	 }

	/**
	 * Get coordinate type
	 */
	 public CoordinateTypes getCoordinateType()
	 {
		 // Converts the native integer to a constant through the same helper that
		 // CoordinateTypes.valueOf uses.
		 return IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, getCoordinateTypeImpl(getNativeResourceHandle()));
	 }
}
