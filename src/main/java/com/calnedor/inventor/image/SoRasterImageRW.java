/*
 * An abstract base for native raster image readers and writers that drives a native codec through
 * its handle. Callers pass an SoRasterImageIO, for example an SoRasterImageFile, to open with an
 * OpenModes value, then use read, readRegion, write, writeHeader or writeFooter with SbRasterImage
 * objects. Capability queries return native integer codes mapped back to ReadCapabilities and
 * WriteCapabilities constants. Image and file arguments become their native handles, with null
 * becoming Inventor.ZeroHandle, and vector or box arguments become their backing arrays or null.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2i32;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.internal.JniInitializer;

public abstract class SoRasterImageRW extends Inventor
{
	/**
	 * Read capabilities
	 *
	 */
	public enum ReadCapabilities implements IntegerValuedEnum
	{
		/**
		 * As in the other enums here, codes are read from native code during class initialization,
		 * so native methods exchange getValue(), not ordinal().
		 */
		READ_AVAILABLE(getREADAVAILABLE()),
		READ_UNAVAILABLE(getREADUNAVAILABLE()),
		;
		private static native int getREADAVAILABLENative();
		private static int getREADAVAILABLE()
		{
			JniInitializer.checkInit();
			return ReadCapabilities.getREADAVAILABLENative();
		}
		private static native int getREADUNAVAILABLENative();
		private static int getREADUNAVAILABLE()
		{
			JniInitializer.checkInit();
			return ReadCapabilities.getREADUNAVAILABLENative();
		}

		private ReadCapabilities(int _value)
		{
			value = _value;
		}

		@Override
		public int getValue() { return value; }
		private int value;

		public static ReadCapabilities valueOf(int ival)
		{
			return IntegerValuedEnumHelper.fromIntValue(ReadCapabilities.class, ival);
		}
	}

	/**
	 * Opening modes
	 *
	 */
	public enum OpenModes implements IntegerValuedEnum
	{
		OPEN_READ(getOPENREAD()),
		OPEN_WRITE(getOPENWRITE()),
		;
		private static native int getOPENREADNative();
		private static int getOPENREAD()
		{
			JniInitializer.checkInit();
			return OpenModes.getOPENREADNative();
		}
		private static native int getOPENWRITENative();
		private static int getOPENWRITE()
		{
			JniInitializer.checkInit();
			return OpenModes.getOPENWRITENative();
		}

		private OpenModes(int _value)
		{
			value = _value;
		}

		@Override
		public int getValue() { return value; }
		private int value;

		public static OpenModes valueOf(int ival)
		{
			return IntegerValuedEnumHelper.fromIntValue(OpenModes.class, ival);
		}
	}

	/**
	 * Write capabilities
	 *
	 */
	public enum WriteCapabilities implements IntegerValuedEnum
	{
		/**
		 * getWriteCapability maps the native code to one of these three constants through
		 * IntegerValuedEnumHelper.
		 */
		WRITE_SCANLINES(getWRITESCANLINES()),
		WRITE_FULL_IMAGE(getWRITEFULLIMAGE()),
		WRITE_UNAVAILABLE(getWRITEUNAVAILABLE()),
		;
		private static native int getWRITESCANLINESNative();
		private static int getWRITESCANLINES()
		{
			JniInitializer.checkInit();
			return WriteCapabilities.getWRITESCANLINESNative();
		}
		private static native int getWRITEFULLIMAGENative();
		private static int getWRITEFULLIMAGE()
		{
			JniInitializer.checkInit();
			return WriteCapabilities.getWRITEFULLIMAGENative();
		}
		private static native int getWRITEUNAVAILABLENative();
		private static int getWRITEUNAVAILABLE()
		{
			JniInitializer.checkInit();
			return WriteCapabilities.getWRITEUNAVAILABLENative();
		}

		private WriteCapabilities(int _value)
		{
			value = _value;
		}

		@Override
		public int getValue() { return value; }
		private int value;

		public static WriteCapabilities valueOf(int ival)
		{
			return IntegerValuedEnumHelper.fromIntValue(WriteCapabilities.class, ival);
		}
	}

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		static
		{
			JniInitializer.checkInit();
		}

		private static native void deleteNativeHandleImpl(long nativeResourceHandle);

		@Override
		protected void deleteNativeHandle(long nativeResourceHandle)
		{
			deleteNativeHandleImpl(nativeResourceHandle);
		}

		public NativeResourceHandle(Inventor _inventor, long _nativeResourceHandle, ConstructorCommand constructorCommand)
		{
			super(_inventor, _nativeResourceHandle, constructorCommand);
		}
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeResourceHandle)
	{
		// Only CreateInstance objects get the deleting handle above; wrappers for other commands
		// use the generic internal handle.
		if (constructorCommand != ConstructorCommand.CreateInstance)
		{
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
		else
		{
			return new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
	}

	protected SoRasterImageRW(ConstructorCommand constructorCommand, long nativeHandle)
	{
		super(constructorCommand, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native boolean checkReadImpl(long nativeResourceHandle, long fd);
	public boolean checkRead(SoRasterImageFile fd)
	{
		// The file's native handle, or Inventor.ZeroHandle for null, is passed; the result is the
		// native check's boolean.
		return checkReadImpl(getNativeResourceHandle(), fd != null ? fd.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public boolean read(SbRasterImage _image)
	{
		// The one-argument form reads with flipbc set to false.
		return read(_image, false);
	}

	private static native boolean readImpl(long nativeResourceHandle, long /*ObjectOfType*/ image, boolean flipbc);
	public boolean read(SbRasterImage _image, boolean flipbc)
	{
		return readImpl(getNativeResourceHandle(), _image != null ? _image.getNativeResourceHandle() : Inventor.ZeroHandle, flipbc);
	}

	private static native boolean readRegionImpl(long nativeResourceHandle, long /*ObjectOfType*/ image, int[] region);
	public boolean readRegion(SbRasterImage _image, SbBox2i32 _region)
	{
		// The box's backing int array is passed directly, and a null region is passed as null.
		return readRegionImpl(getNativeResourceHandle(), _image != null ? _image.getNativeResourceHandle() : Inventor.ZeroHandle, (_region != null ? _region.array : null));
	}

	private static native boolean writeImpl(long nativeResourceHandle, long /*ObjectOfType*/ image, int /*OrientationBottomCorner*/ orientation, int writeMask);
	public boolean write(SbRasterImage _image, int /*OrientationBottomCorner*/ orientation, int writeMask)
	{
		// orientation and writeMask are plain ints passed unchanged; the shorter overloads below
		// fill them in with 0.
		return writeImpl(getNativeResourceHandle(), _image != null ? _image.getNativeResourceHandle() : Inventor.ZeroHandle, orientation, writeMask);
	}

	public boolean write(SbRasterImage _image, int /*OrientationBottomCorner*/ orientation)
	{
		// Uses writeMask 0.
		return write(_image, orientation, 0);
	}

	public boolean write(SbRasterImage _image)
	{
		// Uses 0 for both orientation and writeMask, so write(image) is the same as write(image,
		// 0, 0).
		return write(_image, 0, 0);
	}

	private static native boolean isMultipleBufferInvertedImpl(long nativeResourceHandle);
	public boolean isMultipleBufferInverted()
	{
		return isMultipleBufferInvertedImpl(getNativeResourceHandle());
	}

	private static native void closeImpl(long nativeResourceHandle);
	public void close()
	{
		closeImpl(getNativeResourceHandle());
	}

	private static native int getWriteCapabilityImpl(long nativeResourceHandle);
	public WriteCapabilities getWriteCapability()
	{
		return IntegerValuedEnumHelper.fromIntValue(WriteCapabilities.class, getWriteCapabilityImpl(getNativeResourceHandle()));
	}

	private static native boolean writeFooterImpl(long nativeResourceHandle);
	public boolean writeFooter()
	{
		return writeFooterImpl(getNativeResourceHandle());
	}

	private static native boolean writeHeaderImpl(long nativeResourceHandle, int[] size);
	public boolean writeHeader(SbVec2i32 _size)
	{
		// The size's backing array is passed, or null if no size is given.
		return writeHeaderImpl(getNativeResourceHandle(), (_size != null ? _size.array : null));
	}

	private static native int getReadCapabilityImpl(long nativeResourceHandle);
	public ReadCapabilities getReadCapability()
	{
		return IntegerValuedEnumHelper.fromIntValue(ReadCapabilities.class, getReadCapabilityImpl(getNativeResourceHandle()));
	}

	private static native boolean isMultipleWritingEnabledImpl(long nativeResourceHandle);
	public boolean isMultipleWritingEnabled()
	{
		return isMultipleWritingEnabledImpl(getNativeResourceHandle());
	}

	private static native void enableMultipleWritingImpl(long nativeResourceHandle, boolean enable);
	public void enableMultipleWriting(boolean _enable)
	{
		// The flag is held in native code; isMultipleWritingEnabled queries it there, since no
		// Java field stores it.
		enableMultipleWritingImpl(getNativeResourceHandle(), _enable);
	}

	private static native boolean openImpl(long nativeResourceHandle, long fd, int /*OpenModes*/ rwmode);
	public boolean open(SoRasterImageIO _fd, OpenModes _rwmode)
	{
		// _rwmode must be non-null because getValue is called on it; the file's handle is passed,
		// or Inventor.ZeroHandle for null.
		return openImpl(getNativeResourceHandle(), _fd != null ? _fd.getNativeResourceHandle() : Inventor.ZeroHandle, _rwmode.getValue());
	}

}
