/*
 * A reader/writer subclass of SoRasterImageRW that adds a float output quality setting; both
 * accessors forward to the native object behind getNativeResourceHandle(), and the public
 * constructor creates that object through ctorImpl.
 */
package com.calnedor.inventor.image;

public class SoJP2ImageRW extends SoRasterImageRW
{
	protected SoJP2ImageRW(ConstructorCommand constructorCommand, long nativeHandle)
	{
		super(constructorCommand, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void setOutputQualityImpl(long nativeResourceHandle, float outputQuality);
	public void setOutputQuality(float _outputQuality)
	{
		setOutputQualityImpl(getNativeResourceHandle(), _outputQuality);
	}

	private static native float getOutputQualityImpl(long nativeResourceHandle);
	public float getOutputQuality()
	{
		return getOutputQualityImpl(getNativeResourceHandle());
	}

	private static native long ctorImpl();
	public SoJP2ImageRW()
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

}
