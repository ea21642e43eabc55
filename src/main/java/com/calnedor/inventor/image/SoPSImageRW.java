/*
 * A subclass of SoRasterImageRW that adds a two-component float print size: getPrintSize fills a
 * fresh SbVec2f's array from native code, and setPrintSize sends the vector's array.
 */
package com.calnedor.inventor.image;

import com.calnedor.inventor.SbVec2f;

public class SoPSImageRW extends SoRasterImageRW
{
	protected SoPSImageRW(ConstructorCommand constructorCommand, long nativeHandle)
	{
		super(constructorCommand, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void getPrintSizeImpl(long nativeResourceHandle, float[] buffer);
	public SbVec2f getPrintSize()
	{
		final SbVec2f size = new SbVec2f();
		getPrintSizeImpl(getNativeResourceHandle(), size.array);
		return size;
	}

	private static native void setPrintSizeImpl(long nativeResourceHandle, float[] buffer);
	public void setPrintSize(SbVec2f _printSize)
	{
		// A null print size is forwarded as a null array.
		setPrintSizeImpl(getNativeResourceHandle(), _printSize != null ? _printSize.array : null);
	}

	private static native long ctorImpl();
	public SoPSImageRW()
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

}
