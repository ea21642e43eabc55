/*
 * A reader subclass of SoRasterImageRW with read and readRegion overloads that take an extra long
 * fd, which is passed to native code unchanged alongside the image handle; a null image becomes
 * Inventor.ZeroHandle.
 */
package com.calnedor.inventor.image;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2i32;

public class SoMRCImageRW extends SoRasterImageRW
{
	protected SoMRCImageRW(ConstructorCommand constructorCommand, long nativeHandle)
	{
		super(constructorCommand, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native boolean readImpl(long nativeResourceHandle, long /*ObjectOfType*/ image, long fd, boolean flipbc);
	public boolean read(SbRasterImage _image, long fd, boolean flipbc)
	{
		return readImpl(getNativeResourceHandle(), _image != null ? _image.getNativeResourceHandle() : Inventor.ZeroHandle, fd, flipbc);
	}

	public boolean read(SbRasterImage _image, long fd)
	{
		// The two-argument form reads with flipbc set to false.
		return read(_image, fd, false);
	}

	private static native boolean readRegionImpl(long nativeResourceHandle, long /*ObjectOfType*/ image, long fd, int[] region);
	public boolean readRegion(SbRasterImage _image, long fd, SbBox2i32 _region)
	{
		// The region's backing int array is passed directly, or null if no region is given.
		return readRegionImpl(getNativeResourceHandle(), _image != null ? _image.getNativeResourceHandle() : Inventor.ZeroHandle, fd, (_region != null ? _region.array : null));
	}

	private static native long ctorImpl();
	public SoMRCImageRW()
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

}
