/*
 * Wraps a native file object derived from SoRasterImageIO, forwarding the file name, suffix,
 * binary flag and open and close calls to native code through the instance's handle. Instances are
 * passed to SoRasterImageRW.checkRead and open, which give their native handle to the
 * reader/writer. This class does not override createHandleForNativeResource, so the handle kind
 * and its release are inherited from SoRasterImageIO.
 */
package com.calnedor.inventor.image;

public class SoRasterImageFile extends SoRasterImageIO
{
	protected SoRasterImageFile(ConstructorCommand constructorCommand, long nativeHandle)
	{
		super(constructorCommand, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void nullFilePtrImpl(long nativeResourceHandle);
	public void nullFilePtr()
	{
		nullFilePtrImpl(getNativeResourceHandle());
	}

	private static native boolean openFileImpl(long nativeResourceHandle, int /*OpenModes*/ rwmode);
	@Deprecated(since="9.0.0.0")
	public boolean openFile(SoRasterImageRW.OpenModes _rwmode)
	{
		// _rwmode must be non-null, because its native code from getValue is what gets passed.
		return openFileImpl(getNativeResourceHandle(), _rwmode.getValue());
	}

	private static native boolean openWriteImpl(long nativeResourceHandle);
	public boolean openWrite()
	{
		return openWriteImpl(getNativeResourceHandle());
	}

	private static native String getFileNameImpl(long nativeResourceHandle);
	public String getFileName()
	{
		return getFileNameImpl(getNativeResourceHandle());
	}

	private static native String getFullPathFileNameImpl(long nativeResourceHandle);
	public String getFullPathFileName()
	{
		return getFullPathFileNameImpl(getNativeResourceHandle());
	}

	private static native String getStringFileNameImpl(long nativeResourceHandle);
	public String getStringFileName()
	{
		return getStringFileNameImpl(getNativeResourceHandle());
	}

	private static native String getStringFullPathFileNameImpl(long nativeResourceHandle);
	public String getStringFullPathFileName()
	{
		return getStringFullPathFileNameImpl(getNativeResourceHandle());
	}

	private static native String getFileSuffixImpl(long nativeResourceHandle);
	public String getFileSuffix()
	{
		return getFileSuffixImpl(getNativeResourceHandle());
	}

	private static native boolean isBinaryImpl(long nativeResourceHandle);
	public boolean isBinary()
	{
		return isBinaryImpl(getNativeResourceHandle());
	}

	private static native void setBinaryImpl(long nativeResourceHandle, boolean binary);
	public void setBinary(boolean _binary)
	{
		setBinaryImpl(getNativeResourceHandle(), _binary);
	}

	private static native void setFileNameImpl(long nativeResourceHandle, String fileName);
	public void setFileName(String _fileName)
	{
		// The name is held only on the native side; the getters above read it back from there,
		// since this class has no Java field for it.
		setFileNameImpl(getNativeResourceHandle(), _fileName);
	}

	private static native void closeFileImpl(long nativeResourceHandle);
	public void closeFile()
	{
		closeFileImpl(getNativeResourceHandle());
	}

	private static native long ctorImpl2(String fileName);
	public SoRasterImageFile(String _fileName)
	{
		// ctorImpl2 creates the native file with the given name before the protected constructor
		// wraps its handle.
		this(ConstructorCommand.CreateInstance, ctorImpl2(_fileName));
	}

	private static native long ctorImpl();
	public SoRasterImageFile()
	{
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

}
