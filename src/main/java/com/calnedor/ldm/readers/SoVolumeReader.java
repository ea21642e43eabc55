/*
 * Wraps a native volume reader: each public method passes this object's native handle and plain
 * arrays to a static native *Impl method, then converts the filled arrays or returned handles back
 * into Java values, enums or managed objects. A subclass built through the no-argument constructor
 * is a custom reader. The private static notify* methods are entered from native code with a
 * handle. Each one resolves the Java peer through ObjectManager, calls the matching overridable
 * method, and writes the result into a direct ByteBuffer in native byte order. For custom readers,
 * several base methods return neutral defaults, while getDataChar and getSubSlice throw, so
 * subclasses must override those two.
 */
package com.calnedor.ldm.readers;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2i32;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec2d;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.internal.JniInitializer;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.writers.SoVolumeWriter;

public abstract class SoVolumeReader extends SoFieldContainer {

	static {
		// Runs before any native method of this class can be reached, including ctorImpl in the
		// no-argument constructor.
		JarInitializer.checkInit();
	}
	
	// True for readers created through the protected no-argument constructor (Java subclasses).
	private boolean customVolumeReader = false;
	/**
	 * Creates a fresh native instance and then marks the object as custom. The flag is set only
	 * after the delegated constructor returns, so code run inside it, such as initializeFields,
	 * still sees customVolumeReader as false.
	 */
	protected SoVolumeReader() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		customVolumeReader = true;
	}

	/**
	 * Guard run first by the base getDataChar. A custom reader that does not override getDataChar
	 * fails here before any native call, while readers wrapping a native object pass through.
	 */
	private void onGetDataChar() {
		if (this.customVolumeReader)
			throw new UnsupportedOperationException("Method must be reimplemented.");
	};

	/**
	 * Same guard for getSubSlice: a custom reader must supply its own implementation, or the base
	 * call throws before reaching native code.
	 */
	private void onGetSubSlice() {
		if (this.customVolumeReader)
			throw new UnsupportedOperationException("Method must be reimplemented.");
	};

	/**
	 * Return the Class Type Id
	 * 
	 * @return the class type id
	 */
	static native String getClassTypeId();

	/**
	 * The DataInfo class is a helper class allowing to store the result of
	 * getDataChar() method.
	 *
	 */
	public static class DataInfo {

		/**
		 * Size of the volume
		 */
		public SbBox3f size;

		/**
		 * Type of data
		 */
		public SoDataSet.DataTypes type;

		/**
		 * Dimension of the volume.
		 */
		public SbVec3i32 dim;

		/**
		 * The read error code
		 */
		public ReadErrors readError;

		static {
			// Ensures the native layer is initialised before DataInfo is used, because the enum
			// fields it holds take their values from native getters.
			JniInitializer.checkInit();
		}

	}

	/**
	 * This enumeration type gives all types of representable coordinate systems
	 * used by an SoVolumeData.
	 *
	 */
	public enum CoordinateTypes implements IntegerValuedEnum {
		/**
		 * Regular coordinates with respect to the data's dimension.
		 */
		COORDINATES_UNIFORM(getCOORDINATESUNIFORM()),

		/**
		 * Coordinates of the data are irregular along one or several axes.
		 */
		COORDINATES_RECTILINEAR(getCOORDINATESRECTILINEAR());
		/**
		 * Holds the integer that native code returned for this constant, not the ordinal.
		 * valueOf(int) and getValue translate through this number.
		 */
		private int value;

		private CoordinateTypes(int value) {
			this.value = value;
		}

		/**
		 * Finds the constant whose native value equals val. This is an int overload beside the
		 * implicit valueOf(String).
		 */
		public static CoordinateTypes valueOf(int val) {
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class, val);
		}

		@Override
		public int getValue() {
			return value;
		}

		private static native int getCOORDINATESUNIFORMNative();

		/**
		 * Enum constants are built during class initialisation, which can happen before anything
		 * else has loaded the native library. For that reason, each getter runs checkInit before
		 * its native call.
		 */
		private static int getCOORDINATESUNIFORM() {
			JniInitializer.checkInit();
			return getCOORDINATESUNIFORMNative();
		}

		private static native int getCOORDINATESRECTILINEARNative();

		private static int getCOORDINATESRECTILINEAR() {
			JniInitializer.checkInit();
			return getCOORDINATESRECTILINEARNative();
		}
	};

	/**
	 * enum ReaderTypes
	 */
	public enum ReaderTypes implements IntegerValuedEnum {

		/**
		 * No reader type defined.
		 */
		NO_READER(getNOREADER()),

		/**
		 * AM reader.
		 */
		AM(getAM()),

		/**
		 * AVS reader.
		 */
		AVS(getAVS()),

		/**
		 * Dicom Reader.
		 */
		DICOM(getDICOM()),

		/**
		 * Generic Reader.
		 */
		GENERIC(getGENERIC()),

		/**
		 * LDM data (ldm extension).
		 */
		LDM(getLDM()),

		/**
		 * Memory buffer.
		 */
		MEMORY(getMEMORY()),

		/**
		 * Image stack.
		 */
		RASTERSTACK(getRASTERSTACK()),

		/**
		 * SegY.
		 */
		SEGY(getSEGY()),

		/**
		 * Inventor legacy format (vol extension).
		 */
		VOL(getVOL()),

		/**
		 * Vox volume format.
		 */
		VOX(getVOX()),

		/**
		 * TIFF image stack.
		 */
		TIFF(getTIFF()),

		/**
		 * MRC volume format.
		 */
		MRC(getMRC());
		/**
		 * Native integer for this reader type. Declaration order of the constants does not follow
		 * the order of the getters below, and only the returned values matter for lookups.
		 */
		private int value;

		private ReaderTypes(int value) {
			this.value = value;
		}

		/**
		 * Maps a native reader-type code back to its constant, as getReaderType does with the
		 * value from getReaderTypeImpl.
		 */
		public static ReaderTypes valueOf(int val) {
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReaderTypes.class, val);
		}

		@Override
		public int getValue() {
			return value;
		}

		private static native int getNOREADERNative();

		private static int getNOREADER() {
			JniInitializer.checkInit();
			return getNOREADERNative();
		}

		private static native int getAMNative();

		private static int getAM() {
			JniInitializer.checkInit();
			return getAMNative();
		}

		private static native int getDICOMNative();

		private static int getDICOM() {
			JniInitializer.checkInit();
			return getDICOMNative();
		}

		private static native int getGENERICNative();

		private static int getGENERIC() {
			JniInitializer.checkInit();
			return getGENERICNative();
		}

		private static native int getTIFFNative();

		private static int getTIFF() {
			JniInitializer.checkInit();
			return getTIFFNative();
		}

		private static native int getVOXNative();

		private static int getVOX() {
			JniInitializer.checkInit();
			return getVOXNative();
		}

		private static native int getVOLNative();

		private static int getVOL() {
			JniInitializer.checkInit();
			return getVOLNative();
		}

		private static native int getSEGYNative();

		private static int getSEGY() {
			JniInitializer.checkInit();
			return getSEGYNative();
		}

		private static native int getRASTERSTACKNative();

		private static int getRASTERSTACK() {
			JniInitializer.checkInit();
			return getRASTERSTACKNative();
		}

		private static native int getMEMORYNative();

		private static int getMEMORY() {
			JniInitializer.checkInit();
			return getMEMORYNative();
		}

		private static native int getLDMNative();

		private static int getLDM() {
			JniInitializer.checkInit();
			return getLDMNative();
		}

		private static native int getAVSNative();

		private static int getAVS() {
			JniInitializer.checkInit();
			return getAVSNative();
		}

		private static native int getMRCNative();

		private static int getMRC() {
			JniInitializer.checkInit();
			return getMRCNative();
		}
	};

	/**
	 * Enum Axis
	 */
	public enum Axis implements IntegerValuedEnum {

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
		/**
		 * Native integer for the axis, which can differ from the ordinal.
		 */
		private int value;

		private Axis(int value) {
			this.value = value;
		}

		public static Axis valueOf(int val) {
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(Axis.class, val);
		}

		@Override
		public int getValue() {
			return value;
		}

		private static native int getXNative();

		private static int getX() {
			JniInitializer.checkInit();
			return getXNative();
		}

		private static native int getYNative();

		private static int getY() {
			JniInitializer.checkInit();
			return getYNative();
		}

		private static native int getZNative();

		private static int getZ() {
			JniInitializer.checkInit();
			return getZNative();
		}
	};

	/**
	 * Enum ReadErrors
	 */
	public enum ReadErrors implements IntegerValuedEnum {

		/**
		 * No error while reading data.
		 */
		RD_NO_ERROR(getRDNOERROR()),

		/**
		 * No file exists with the given filename/path.
		 */
		RD_FILE_NOT_FOUND_ERROR(getRDFILENOTFOUNDERROR()),

		/**
		 * Invalid data.
		 */
		RD_INVALID_DATA_ERROR(getRDINVALIDDATAERROR()),

		/**
		 * Unsupported data type.
		 */
		RD_UNSUPPORTED_DATA_TYPE_ERROR(getRDUNSUPPORTEDDATATYPEERROR()),

		/**
		 * The file format is not valid.
		 */
		RD_FILE_FORMAT_NOT_VALID_ERROR(getRDFILEFORMATNOTVALIDERROR()),

		/**
		 * Unknown error.
		 */
		RD_UNKNOWN_ERROR(getRDUNKNOWNERROR());
		/**
		 * Native error code. notifyGetDataChar returns this value to native code, and getDataChar
		 * maps the native return code back through the same lookup.
		 */
		private int value;

		private ReadErrors(int value) {
			this.value = value;
		}

		public static ReadErrors valueOf(int val) {
			return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReadErrors.class, val);
		}

		@Override
		public int getValue() {
			return value;
		}

		private static native int getRDNOERRORNative();

		private static int getRDNOERROR() {
			JniInitializer.checkInit();
			return getRDNOERRORNative();
		}

		private static native int getRDFILENOTFOUNDERRORNative();

		private static int getRDFILENOTFOUNDERROR() {
			JniInitializer.checkInit();
			return getRDFILENOTFOUNDERRORNative();
		}

		private static native int getRDINVALIDDATAERRORNative();

		private static int getRDINVALIDDATAERROR() {
			JniInitializer.checkInit();
			return getRDINVALIDDATAERRORNative();
		}

		private static native int getRDUNSUPPORTEDDATATYPEERRORNative();

		private static int getRDUNSUPPORTEDDATATYPEERROR() {
			JniInitializer.checkInit();
			return getRDUNSUPPORTEDDATATYPEERRORNative();
		}

		private static native int getRDFILEFORMATNOTVALIDERRORNative();

		private static int getRDFILEFORMATNOTVALIDERROR() {
			JniInitializer.checkInit();
			return getRDFILEFORMATNOTVALIDERRORNative();
		}

		private static native int getRDUNKNOWNERRORNative();

		private static int getRDUNKNOWNERROR() {
			JniInitializer.checkInit();
			return getRDUNKNOWNERRORNative();
		}
	};

	/**
	 * Allocates the native reader and returns its handle, which the no-argument constructor passes
	 * to the wrapping constructor.
	 */
	private static native long ctorImpl();

	/**
	 * Native callback for getSubSlice on a custom reader. The box coordinates arrive as int32
	 * values and are copied into a new SbBox2i32. The byte order is switched first because a
	 * ByteBuffer starts big-endian, while native code writes in its own order. Any exception from
	 * the subclass is printed and swallowed, so native code sees a normal return and the
	 * destination buffer may stay unfilled.
	 */
	private static void notifyGetSubSlice(long nativeResourceHandle, java.nio.ByteBuffer bufferInt32, int slice,
			long objectNativeResourceHandle0) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);
		SbBox2i32 box = new SbBox2i32();
		bufferInt32.order(java.nio.ByteOrder.nativeOrder());
		bufferInt32.asIntBuffer().get(box.array);

		SoBufferObject bufferObject1 = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoBufferObject.class, objectNativeResourceHandle0);
		try {
			peer.getSubSlice(box, slice, bufferObject1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Native callback for getDataChar. It writes the volume box as floats into bufferFloat, the
	 * data-type code into retType[0], and the dimensions as int32 into bufferInt32. It returns the
	 * read-error code. A null field in the returned DataInfo throws, and like any other exception
	 * this yields RD_UNKNOWN_ERROR. Values written before the failure stay in the buffers.
	 */
	private static int notifyGetDataChar(long nativeResourceHandle, java.nio.ByteBuffer bufferFloat,
			int[] retType, java.nio.ByteBuffer bufferInt32) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);

		int retInteger = 0;

		try {
			bufferFloat.order(java.nio.ByteOrder.nativeOrder());
			bufferInt32.order(java.nio.ByteOrder.nativeOrder());

			DataInfo dataChar = peer.getDataChar();

			bufferFloat.asFloatBuffer().put(dataChar.size.array);
			retType[0] = dataChar.type.getValue();
			bufferInt32.asIntBuffer().put(dataChar.dim.array);

			retInteger = dataChar.readError.getValue();
		} catch (Exception e) {
			e.printStackTrace();
			retInteger = ReadErrors.RD_UNKNOWN_ERROR.getValue();
		}

		return retInteger;
	}

	/**
	 * Returns the subclass's significant-bit count, or 0 if it throws.
	 */
	private static int notifyGetNumSignificantBits(long nativeResourceHandle) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);
		try {
			return peer.getNumSignificantBits();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns false to native code when the subclass throws.
	 */
	private static boolean notifyIsDataConverted(long nativeResourceHandle) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);
		try {
			return peer.isDataConverted();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Native callback for readTile. The box is decoded before the try block, so a failure there is
	 * not caught here. The result is the native handle of the buffer the reader returns, or 0 for
	 * null or an exception. A custom reader that keeps the base readTile hands back the handle of
	 * a new empty SoCpuBufferObject.
	 */
	private static long notifyReadTile(long nativeResourceHandle, int slice, java.nio.ByteBuffer bufferInt32) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);
		SbBox3i32 box = new SbBox3i32();
		bufferInt32.order(java.nio.ByteOrder.nativeOrder());
		bufferInt32.asIntBuffer().get(box.array);
		try {
			SoBufferObject bufferObject = peer.readTile(slice, box);
			if (bufferObject == null)
				return 0L;

			return bufferObject.getNativeResourceHandle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0L;
	}

	/**
	 * Returns false when the reader gives no tile size, which is the base behaviour for custom
	 * readers, or when it throws. Only on success are the size values written to the buffer.
	 */
	private static boolean notifyGetTileSize(long nativeResourceHandle, java.nio.ByteBuffer bufferInt32) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);
		try {
			SbVec3i32 size = peer.getTileSize();
			if (size == null)
				return false;

			bufferInt32.order(java.nio.ByteOrder.nativeOrder());
			bufferInt32.asIntBuffer().put(size.array);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Native callback for per-tile min and max, written as two doubles. If the reader returns
	 * null, the dereference throws, the exception is printed, and the buffer is left as it was.
	 * The base version for custom readers returns (Double.MAX_VALUE, -Double.MAX_VALUE), a range
	 * whose min exceeds its max.
	 */
	private static void notifyGetTileMinMax(long nativeResourceHandle, java.nio.ByteBuffer bufferDouble,
			int slice) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);
		try {
			SbVec2d minMax = peer.getTileMinMax(slice);

			bufferDouble.order(java.nio.ByteOrder.nativeOrder());
			bufferDouble.asDoubleBuffer().put(minMax.array);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes the reader's long min/max array into the buffer and reports true. It reports false
	 * for null, which is the base result for custom readers, or for an exception.
	 */
	private static boolean notifyGetMinMax(long nativeResourceHandle, java.nio.ByteBuffer bufferHalf) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);

		try {
			long[] minMax = peer.getMinMax();
			if (minMax == null)
				return false;

			bufferHalf.order(java.nio.ByteOrder.nativeOrder());
			bufferHalf.asLongBuffer().put(minMax);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Int counterpart of notifyGetMinMax: writes the array as int32 values, and returns false on
	 * null or an exception.
	 */
	private static boolean notifyGetIntMinMax(long nativeResourceHandle, java.nio.ByteBuffer bufferInt32) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);

		try {
			int[] minMax = peer.getIntMinMax();
			if (minMax == null)
				return false;

			bufferInt32.order(java.nio.ByteOrder.nativeOrder());
			bufferInt32.asIntBuffer().put(minMax);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * Double counterpart: a null result or an exception returns false, and otherwise the array is
	 * written as doubles.
	 */
	private static boolean notifyGetDoubleMinMax(long nativeResourceHandle, java.nio.ByteBuffer bufferDouble) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);

		try {
			double[] minMax = peer.getDoubleMinMax();
			if (minMax == null)
				return false;

			bufferDouble.order(java.nio.ByteOrder.nativeOrder());
			bufferDouble.asDoubleBuffer().put(minMax);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Any exception from the subclass is reported to native code as not thread safe.
	 */
	private static boolean notifyIsThreadSafe(long nativeResourceHandle) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);

		try {
			return peer.isThreadSafe();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Any exception is reported as a non-RGBA volume.
	 */
	private static boolean notifyIsRGBA(long nativeResourceHandle) {
		SoVolumeReader peer = com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoVolumeReader.class, nativeResourceHandle);

		try {
			return peer.isRGBA();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Wraps an existing native object. The no-argument constructor calls this with the handle from
	 * ctorImpl.
	 */
	protected SoVolumeReader(Inventor.ConstructorCommand dispatcher, long nativeResourceHandle) {
		super(dispatcher, nativeResourceHandle);
		initializeFields();
	}

	/**
	 * Returns a native handle that getAppropriateReader turns into a managed Java object.
	 */
	private static native long getAppropriateReaderImpl(String filename);

	private static native int setFilenameImpl(long this_0, String filename);

	private static native String getFilenameImpl(long this_0);

	private static native boolean isDataConvertedImpl(long this_0);

	/**
	 * Out-parameter convention shared by the *Impl methods below: the Java caller allocates the
	 * result array and native code fills it in place.
	 */
	private static native void getSizeToAllocateImpl(long this_0, int[] sizein, int[] dimin, int[] size);

	private static native boolean setOutputDataTypeImpl(long this_0, boolean isOutputCharData,
			int outputTypeOrdinal);

	private static native void getSubSliceImpl1(long this_0, int[] box, int slice,
			long objectNativeResourceHandle);

	private static native boolean getTileSizeImpl(long this_0, int[] tileSize);

	private static native void getTileMinMaxImpl(long this_0, int slice, double[] minMax);

	private static native int getReaderTypeImpl(long this_0);

	/**
	 * min and max are one-element arrays that native code fills. The boolean result says whether
	 * they hold valid values.
	 */
	private static native boolean getIntMinMaxImpl(long this_0, int[] min, int[] max);

	private static native String getOriginalFilenameImpl(long this_0);

	private static native int getNumSignificantBitsImpl(long this_0);

	private static native boolean getDoubleMinMaxImpl(long this_0, double[] min, double[] max);

	private static native void getNumVoxelsImpl(long this_0, int[] size, int[] dim, int[] numVoxels);

	private static native boolean readTileImpl2(long this_0, int tileIndex,
			long objectNativeResourceHandle0, int[] box);

	private static native boolean setInputDataRangeImpl(long this_0, boolean autorange, double min,
			double max);

	private static native void restoreAllHandlesImpl(long this_0);

	private static native boolean getDirectCoordSysImpl(long this_0);

	private static native boolean isThreadSafeImpl(long this_0);

	private static native void closeAllHandlesImpl(long this_0);

	private static native int getCoordinateTypeImpl(long this_0);

	private static native void setRectilinearCoordinatesImpl(long this_0, float[] x, float[] y,
			float[] z);

	private static native boolean getDirectCoordSysAutoDetectionImpl(long this_0);

	private static native void setRGBAImpl(long this_0, boolean rgba);

	private static native boolean setDirectCoordSysAutoDetectionImpl(long this_0,
			boolean directCoordSys);

	private static native boolean isRGBAImpl(long this_0);

	private static native boolean getMinMaxImpl(long this_0, long[] min, long[] max);

	private static native long getConfiguredWriterImpl(long this_0);

	private static native boolean setDirectCoorSysImpl(long this_0, boolean directCoorSys);

	private static native int getDataCharImpl(long this_0, float[] size, int[] type, int[] dim);

	private static native long readTileImpl(long this_0, int tileIndex, int[] box);

	private static native int getBorderFlagImpl(long this_0);

	/**
	 * Custom readers report no tile size unless they override this. Otherwise native code fills a
	 * fresh vector, and null is returned when it reports failure.
	 */
	public SbVec3i32 getTileSize() {
		if (customVolumeReader)
			return null;
		
		SbVec3i32 tileSize = new SbVec3i32();
		boolean retBool = getTileSizeImpl(getNativeResourceHandle(), tileSize != null ? tileSize.array : null);

		if (retBool == true)
			return tileSize;

		return null;
	}

	public boolean setInputDataRange(boolean autorange, double min, double max) {
		return setInputDataRangeImpl(getNativeResourceHandle(), autorange, min, max);
	}

	public String getFilename() {
		return getFilenameImpl(getNativeResourceHandle());
	}

	/**
	 * Returns the native status code without translating it.
	 */
	public int setFilename(String filename) {
		return setFilenameImpl(getNativeResourceHandle(), filename);
	}

	/**
	 * Custom readers report unconverted data unless they override this method.
	 */
	public boolean isDataConverted() {
		if (customVolumeReader)
			return false;
		return isDataConvertedImpl(getNativeResourceHandle());
	}

	/**
	 * Null inputs are passed to native code as null arrays. The result is always a new vector
	 * filled by native code.
	 */
	public SbVec3i32 getSizeToAllocate(SbVec3i32 size_in, SbVec3i32 dim_in) {
		SbVec3i32 size = new SbVec3i32();
		getSizeToAllocateImpl(getNativeResourceHandle(), size_in != null ? size_in.array : null,
				dim_in != null ? dim_in.array : null, size != null ? size.array : null);
		return size;
	}

	/**
	 * Translates the native coordinate code through CoordinateTypes' native values.
	 */
	public CoordinateTypes getCoordinateType() {
		return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(CoordinateTypes.class,
				getCoordinateTypeImpl(getNativeResourceHandle()));
	}

	@Deprecated
	public boolean readTile(int slice, SoBufferObject buffer, SbBox3i32 box) {
		return readTileImpl2(getNativeResourceHandle(), slice,
				(buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle),
				box != null ? box.array : null);
	}

	/**
	 * A custom reader that does not override this gets a new empty CPU buffer. Otherwise the
	 * handle returned by native code is wrapped as a managed SoBufferObject.
	 */
	public SoBufferObject readTile(int slice, SbBox3i32 box) {
		if (customVolumeReader)
			return new SoCpuBufferObject();
		
		return com.calnedor.internal.ObjectManager
				.getManagedObjectFor(SoBufferObject.class, readTileImpl(getNativeResourceHandle(), slice,
						box != null ? box.array : null));
	}

	/**
	 * Reads the data of the given slice within the given box into the buffer.
	 * 
	 * @param slice  box to read
	 * @param lod    slice index
	 * @param buffer destination buffer
	 */
	public void getSubSlice(SbBox2i32 slice, int lod, SoBufferObject buffer) {
		// The guard throws for custom readers before any native work. A null box goes to native
		// code as a null array, and a null buffer as Inventor.ZeroHandle.
		onGetSubSlice();
		getSubSliceImpl1(getNativeResourceHandle(), slice != null ? slice.array : null, lod,
				buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Same calling pattern as getSizeToAllocate: native code writes the voxel counts into a new
	 * vector.
	 */
	public SbVec3i32 getNumVoxels(SbVec3i32 size_in, SbVec3i32 dim_in) {
		SbVec3i32 numVoxels = new SbVec3i32();
		getNumVoxelsImpl(getNativeResourceHandle(), size_in != null ? size_in.array : null,
				dim_in != null ? dim_in.array : null, numVoxels != null ? numVoxels.array : null);
		return numVoxels;
	}

	/**
	 * Deprecated
	 * 
	 * Returns the border flag of the dataset.
	 * 
	 * @return the border flag
	 */
	@Deprecated
	public int getBorderFlag() {
		return getBorderFlagImpl(getNativeResourceHandle());
	}

	/**
	 * Returns the number of significant bits.
	 * 
	 * @return the number of significant bits, 0 for a custom reader
	 */
	public int getNumSignificantBits() {
		// A custom reader reports 0 bits unless it overrides this method, which is also what
		// notifyGetNumSignificantBits passes on.
		if (customVolumeReader)
			return 0;
		
		return getNumSignificantBitsImpl(getNativeResourceHandle());
	}

	/**
	 * Tells if the volume shall be interpreted as an RGBA volume.
	 * 
	 * @param yes true for an RGBA volume
	 */
	public void setRGBA(boolean yes) {
		setRGBAImpl(getNativeResourceHandle(), yes);
	}

	/**
	 * Tells if the volume is an input RGBA volume.
	 * 
	 * @return True if the volume is considered as an RGBA volume.
	 */
	public boolean isRGBA() {
		if (customVolumeReader)
			return false;
		
		return isRGBAImpl(getNativeResourceHandle());
	}

	public void setRectilinearCoordinates(float[] x, float[] y, float[] z) {
		setRectilinearCoordinatesImpl(getNativeResourceHandle(), x, y, z);
	}

	/**
	 * Packs the two out-values into {min, max}. For example, native min 0 and max 255 give [0,
	 * 255]. A false native result, or any custom reader, gives null.
	 */
	@Deprecated
	public int[] getIntMinMax() {
		if (customVolumeReader)
			return null;
		
		int[] min = new int[1];
		int[] max = new int[1];

		boolean retBool = getIntMinMaxImpl(getNativeResourceHandle(), min, max);
		if (retBool == true) {
			int[] res = new int[2];
			res[0] = min[0];
			res[1] = max[0];
			return res;
		} else {
			return null;
		}
	}

	public void closeAllHandles() {
		closeAllHandlesImpl(getNativeResourceHandle());
	}

	public void restoreAllHandles() {
		restoreAllHandlesImpl(getNativeResourceHandle());
	}

	/**
	 * Returns the size, data type, dimension and read error of the volume.
	 */
	public DataInfo getDataChar() {
		// The guard runs first, so a custom reader that does not override this never reaches
		// native code. The native return code becomes readError, and type[0] becomes an
		// SoDataSet.DataTypes constant through its native value.
		onGetDataChar();
		DataInfo res = new DataInfo();
		SbBox3f size = new SbBox3f();
		int[] type = new int[1];
		SbVec3i32 dim = new SbVec3i32();

		ReadErrors readError = com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReadErrors.class,
				getDataCharImpl(getNativeResourceHandle(), size != null ? size.array : null, type,
						dim != null ? dim.array : null));

		res.readError = readError;
		res.size = size;
		res.type = com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(
				com.calnedor.ldm.nodes.SoDataSet.DataTypes.class, type[0]);
		res.dim = dim;
		return res;
	}

	/**
	 * outputType is dereferenced for its native value, so passing null throws NullPointerException
	 * before the native call.
	 */
	public boolean setOutputDataType(boolean isOutputCharData, SoDataSet.DataTypes outputType) {
		return setOutputDataTypeImpl(getNativeResourceHandle(), isOutputCharData, outputType.getValue());
	}

	public ReaderTypes getReaderType() {
		return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ReaderTypes.class,
				getReaderTypeImpl(getNativeResourceHandle()));
	}

	/**
	 * Static: native code chooses a reader for the file name, and the returned handle is resolved
	 * to its Java object by ObjectManager.
	 */
	public static SoVolumeReader getAppropriateReader(String filename) {
		return com.calnedor.internal.ObjectManager.getManagedObjectFor(SoVolumeReader.class,
				getAppropriateReaderImpl(filename));
	}

	/**
	 * Returns {min, max} as doubles, or null when native code reports failure or the reader is
	 * custom.
	 */
	public double[] getDoubleMinMax() {
		if (customVolumeReader)
			return null;
		
		double[] min = new double[1];
		double[] max = new double[1];

		boolean retBool = getDoubleMinMaxImpl(getNativeResourceHandle(), min, max);
		if (retBool == true) {
			double[] res = new double[2];
			res[0] = min[0];
			res[1] = max[0];
			return res;
		} else {
			return null;
		}
	}

	/**
	 * Activate or deactivate the automatic detection of direct coordinate system of
	 * volume data.
	 * 
	 * @param flag true to activate the detection
	 * @return the result of the native call
	 */
	public boolean setDirectCoordSysAutoDetection(boolean flag) {
		return setDirectCoordSysAutoDetectionImpl(getNativeResourceHandle(), flag);
	}

	/**
	 * Long version of the min/max query. It returns null for custom readers or when native code
	 * reports no range.
	 */
	public long[] getMinMax() {
		if (customVolumeReader)
			return null;
		
		long[] min = new long[1];
		long[] max = new long[1];

		boolean retBool = getMinMaxImpl(getNativeResourceHandle(), min, max);
		if (retBool == true) {
			long[] res = new long[2];
			res[0] = min[0];
			res[1] = max[0];
			return res;
		} else {
			return null;
		}
	}

	/**
	 * Tells if two instances of this reader on the same data can be used from
	 * two different threads. Always false for a custom reader.
	 */
	public boolean isThreadSafe() {
		// Custom readers are reported as not thread safe unless they override this method.
		if (customVolumeReader)
			return false;
		
		return isThreadSafeImpl(getNativeResourceHandle());
	}

	public String getOriginalFilename() {
		return getOriginalFilenameImpl(getNativeResourceHandle());
	}

	/**
	 * Custom readers get an empty range, with min at Double.MAX_VALUE above max at
	 * -Double.MAX_VALUE, unless they override this method. Otherwise native code fills a fresh
	 * two-value vector for the tile.
	 */
	public SbVec2d getTileMinMax(int tile) {
		if (customVolumeReader)
			return new SbVec2d(Double.MAX_VALUE, -Double.MAX_VALUE);
		
		SbVec2d minMax = new SbVec2d();
		getTileMinMaxImpl(getNativeResourceHandle(), tile, minMax != null ? minMax.array : null);
		return minMax;
	}

	/**
	 * Wraps the writer handle from native code as a managed SoVolumeWriter.
	 */
	public SoVolumeWriter getConfiguredWriter() {
		return com.calnedor.internal.ObjectManager.getManagedObjectFor(
				com.calnedor.ldm.writers.SoVolumeWriter.class,
				getConfiguredWriterImpl(getNativeResourceHandle()));
	}

	/**
	 * Indicate if the volume is in direct coordinate system.
	 * 
	 * @return true if rendering in direct coordinate system is used
	 */
	public boolean getDirectCoordSys() {
		return getDirectCoordSysImpl(getNativeResourceHandle());
	}

	/**
	 * Retrieve the automatic detection of direct coordinate system of volume data.
	 *
	 * @return true if the automatic detection is active
	 */
	public boolean getDirectCoordSysAutoDetection() {
		return getDirectCoordSysAutoDetectionImpl(getNativeResourceHandle());
	}

	/**
	 * Sets whether the direct coordinate system is used.
	 *
	 * @return the result of the native call
	 */
	public boolean setDirectCoorSys(boolean yes) {
		// Forwards the flag and returns the native result as is.
		return setDirectCoorSysImpl(getNativeResourceHandle(), yes);
	}
}
