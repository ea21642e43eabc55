/*
 * Wraps a native raster image object that is reached through a long handle. Each instance method
 * passes getNativeResourceHandle() to a static native method and converts the result back into
 * Java types. Enum constants in Components and CopyPolicies take their integer codes from native
 * getters while the enum class initializes, and each getter first calls JniInitializer.checkInit.
 * Constructors get a new native handle from a ctorImpl variant and pass it to the protected
 * constructor, whose handle type is chosen by createHandleForNativeResource. The bufferObject
 * field mirrors the buffer given to setBuffer or to the buffer constructor.
 */
package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.internal.JniInitializer;

public class SbRasterImage extends Inventor
{
	/**
	 * Enumeration defining the pixel components of an image.
	 */
	public enum Components implements IntegerValuedEnum
	{
		/**
		 * Each constant's integer code comes from native code, not from its ordinal, so native
		 * methods receive and return getValue(), never ordinal().
		 */
		UNKNOWN(getUNKNOWN()),
		LUMINANCE(getLUMINANCE()),
		LUMINANCE_TRANSPARENCY(getLUMINANCETRANSPARENCY()),
		RGB(getRGB()),
		RGB_TRANSPARENCY(getRGBTRANSPARENCY()),
		RGBE(getRGBE()),
		;
		private Components(int _value)
		{
			value = _value;
		}

		private static native int getUNKNOWNNative();
		private static int getUNKNOWN()
		{
			// checkInit runs first because these getters execute while the enum constants are
			// being built during class initialization, so this can be the first native call made.
			JniInitializer.checkInit();
			return Components.getUNKNOWNNative();
		}
		private static native int getLUMINANCENative();
		private static int getLUMINANCE()
		{
			JniInitializer.checkInit();
			return Components.getLUMINANCENative();
		}
		private static native int getLUMINANCETRANSPARENCYNative();
		private static int getLUMINANCETRANSPARENCY()
		{
			JniInitializer.checkInit();
			return Components.getLUMINANCETRANSPARENCYNative();
		}
		private static native int getRGBNative();
		private static int getRGB()
		{
			JniInitializer.checkInit();
			return Components.getRGBNative();
		}
		private static native int getRGBTRANSPARENCYNative();
		private static int getRGBTRANSPARENCY()
		{
			JniInitializer.checkInit();
			return Components.getRGBTRANSPARENCYNative();
		}
		private static native int getRGBENative();
		private static int getRGBE()
		{
			JniInitializer.checkInit();
			return Components.getRGBENative();
		}

		@Override
		public int getValue() { return value; }
		private int value;

		/**
		 * Reverse of getValue: IntegerValuedEnumHelper finds the constant whose native code equals
		 * ival.
		 */
		public static Components valueOf(int ival)
		{
			return IntegerValuedEnumHelper.fromIntValue(Components.class, ival);
		}
	}

	/**
	 * Holds a Java reference to the last buffer passed to setBuffer or the constructor, so that
	 * buffer stays reachable for as long as this image is.
	 */
	private SoBufferObject bufferObject;

	/**
	 * Value of {@link CopyPolicies} enumeration used to indicate image buffer copy policies.
	 *
	 */
	public enum CopyPolicies implements IntegerValuedEnum
	{
		COPY(getCOPY()),
		NO_COPY(getNOCOPY()),
		;
		private static native int getCOPYNative();
		private static int getCOPY()
		{
			JniInitializer.checkInit();
			return CopyPolicies.getCOPYNative();
		}
		private static native int getNOCOPYNative();
		private static int getNOCOPY()
		{
			JniInitializer.checkInit();
			return CopyPolicies.getNOCOPYNative();
		}

		private CopyPolicies(int _value)
		{
			value = _value;
		}

		@Override
		public int getValue() { return value; }
		private int value;

		public static CopyPolicies valueOf(int ival)
		{
			return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, ival);
		}
	}

	/**
	 * Handle type used only for images this class creates itself (CreateInstance); its delete hook
	 * forwards to the native delete, so the native image is released together with the handle.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		static
		{
			// Ensures native initialization before deleteNativeHandleImpl can run.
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
		// Only CreateInstance gets the deleting handle above; any other command gets the generic
		// internal NativeResourceHandle, which is not this deleting subclass.
		if (constructorCommand != ConstructorCommand.CreateInstance)
		{
			return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
		else
		{
			return new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
		}
	}

	/**
	 * Shared by all public constructors and by subclasses; initializeFields runs once super has
	 * attached the native handle.
	 */
	protected SbRasterImage(ConstructorCommand constructorCommand, long nativeHandle)
	{
		super(constructorCommand, nativeHandle);
		initializeFields();
	}

	private static native boolean removeAlphaChannelImpl(long nativeResourceHandle);
	public boolean removeAlphaChannel()
	{
		return removeAlphaChannelImpl(getNativeResourceHandle());
	}

	private static native void getSizeImpl(long nativeResourceHandle, short[] buffer);
	public SbVec2s getSize()
	{
		// A fresh SbVec2s is allocated on each call, and the native call fills its backing array
		// in place.
		final SbVec2s size = new SbVec2s();
		getSizeImpl(getNativeResourceHandle(), size.array);
		return size;
	}

	private static native int getComponentsSizeImpl(long nativeResourceHandle);
	public int getComponentsSize()
	{
		return getComponentsSizeImpl(getNativeResourceHandle());
	}

	private static native void setBufferImpl(long nativeResourceHandle, long /*ObjectOfType*/ bufferObject);
	public void setBuffer(SoBufferObject _bufferObject)
	{
		// The field is assigned before the native call so the Java buffer is held while native
		// code refers to it; a null buffer clears the field and sends Inventor.ZeroHandle.
		this.bufferObject = _bufferObject;
		setBufferImpl(getNativeResourceHandle(), _bufferObject != null ? _bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	private static native byte[] getBufferImpl(long nativeResourceHandle);
	@Deprecated(since="9.4.0.0")
	public byte[] getBuffer()
	{
		return getBufferImpl(getNativeResourceHandle());
	}

	private static native void getSizei32Impl(long nativeResourceHandle, int[] buffer);
	public SbVec2i32 getSizei32()
	{
		// Same pattern as getSize, using 32-bit components.
		final SbVec2i32 size = new SbVec2i32();
		getSizei32Impl(getNativeResourceHandle(), size.array);
		return size;
	}

	private static native int getCopyPolicyImpl(long nativeResourceHandle);
	public CopyPolicies getCopyPolicy()
	{
		// Maps the native integer code back to its CopyPolicies constant.
		return IntegerValuedEnumHelper.fromIntValue(CopyPolicies.class, getCopyPolicyImpl(getNativeResourceHandle()));
	}

	private static native long getBufferObjectImpl(long nativeResourceHandle);
	public SoBufferObject getBufferObject()
	{
		// The wrapper comes from ObjectManager for the native buffer handle that
		// getBufferObjectImpl returns, not from the bufferObject field.
		return ObjectManager.getManagedObjectFor(SoBufferObject.class, getBufferObjectImpl(getNativeResourceHandle()));
	}

	private static native void setComponentsImpl(long nativeResourceHandle, int /*SbRasterImage_Components*/ components);
	public void setComponents(Components _components)
	{
		// _components must be non-null, because getValue is called on it before the native call.
		setComponentsImpl(getNativeResourceHandle(), _components.getValue());
	}

	private static native int getComponentsCountImpl(long nativeResourceHandle);
	public int getComponentsCount()
	{
		return getComponentsCountImpl(getNativeResourceHandle());
	}

	private static native void setSizeImpl(long nativeResourceHandle, short[] buffer);
	public void setSize(SbVec2s _size)
	{
		// The vector's backing array is passed directly, and a null size is passed on as a null
		// array.
		setSizeImpl(getNativeResourceHandle(), _size != null ? _size.array : null);
	}

	private static native void setSizei32Impl(long nativeResourceHandle, int[] buffer);
	public void setSizei32(SbVec2i32 _size)
	{
		setSizei32Impl(getNativeResourceHandle(), _size != null ? _size.array : null);
	}

	private static native int getNumMipmapsImpl(long nativeResourceHandle);
	public int getNumMipmaps()
	{
		return getNumMipmapsImpl(getNativeResourceHandle());
	}

	private static native int getComponentsImpl(long nativeResourceHandle);
	public Components getComponents()
	{
		return IntegerValuedEnumHelper.fromIntValue(Components.class, getComponentsImpl(getNativeResourceHandle()));
	}

	private static native long ctorImpl1(int[] size, int components, long /*ObjectOfType*/ bufferObject);
	public SbRasterImage(SbVec2i32 _size, Components _components, SoBufferObject _bufferObject)
	{
		// The buffer is also stored in bufferObject so it stays reachable with this image.
		this(ConstructorCommand.CreateInstance, ctorImpl1((_size != null ? _size.array : null), _components.getValue(), _bufferObject != null ? _bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle));
		// This assignment can only follow the this(...) call, since Java requires the delegating
		// call to come first; a null _components throws before any native object is created.
		this.bufferObject = _bufferObject;
	}

	private static native long ctorImpl();
	public SbRasterImage()
	{
		// Creates a native image with no size or buffer arguments.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native long ctorImpl3(int[] size, int components, byte[] buffer);
	@Deprecated(since="9.4.0.0")
	public SbRasterImage(SbVec2i32 _size, Components _components, byte[] buffer)
	{
		// The byte array goes straight to native code and is not stored in bufferObject.
		this(ConstructorCommand.CreateInstance, ctorImpl3((_size != null ? _size.array : null), _components.getValue(), buffer));
	}

	private static native long ctorImpl2(short[] size, int components, byte[] buffer);
	@Deprecated(since="9.4.0.0")
	public SbRasterImage(SbVec2s _size, Components _components, byte[] buffer)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl2((_size != null ? _size.array : null), _components.getValue(), buffer));
	}

}
