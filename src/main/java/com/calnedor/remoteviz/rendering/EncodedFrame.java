package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * This class represents a frame that has been encoded on a given remote server so it can be transmitted over the network
 * and decoded on the client's side.
 *
 */
public class EncodedFrame extends Inventor implements Cloneable {

	static {
		JarInitializer.checkInit();
	}

	/**
	 * Encoder formats:
	 */
	public enum EncodingFormats implements IntegerValuedEnum {
		/** JPEG format*/
		JPEG(EncodingFormats.getJPEG()),
		/** PNG format*/
		PNG(EncodingFormats.getPNG()),
		/** H264 format*/
		H264(EncodingFormats.getH264()),
		/** VP9 format*/
		VP9(EncodingFormats.getVP9());

		/**
		 * Holds the native value fetched when the constant is created.
		 */
		private int value;

		private EncodingFormats(int value) {
			this.value = value;
		}

		/**
		 * Maps a native integer back to a constant through IntegerValuedEnumHelper, the same
		 * mapping getEncodingFormat uses.
		 */
		public static EncodingFormats valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(EncodingFormats.class, value);
		}

		public int getValue() {
			return value;
		}

		private native static int getJPEGNative();
		/**
		 * Each getter runs JniInitializer.checkInit itself. The constants are built during this
		 * enum's own static initialization, which does not trigger the static block of
		 * NativeResourceHandle.
		 */
		private static int getJPEG() {
			JniInitializer.checkInit();
			return getJPEGNative();
		}
		private native static int getPNGNative();
		private static int getPNG() {
			JniInitializer.checkInit();
			return getPNGNative();
		}
		private native static int getH264Native();
		private static int getH264() {
			JniInitializer.checkInit();
			return getH264Native();
		}
		private native static int getVP9Native();
		private static int getVP9() {
			JniInitializer.checkInit();
			return getVP9Native();
		}
	}

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {
			JniInitializer.checkInit();
		}

		public NativeResourceHandle(Inventor owner, long nativeObjectHandle, ConstructorCommand ctorCmd) {
			super(owner, nativeObjectHandle, ctorCmd);
		}

		@Override
		protected void deleteNativeHandle(long nativeObjectHandle) {
			deleteNativeHandleImpl(nativeObjectHandle);
		}
		private native static void deleteNativeHandleImpl(long nativeObjectHandle);
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeHandle) {
		// Only frames created with CreateInstance get the deletable handle whose
		// deleteNativeHandle frees the native frame. Any other command gets the plain handle from
		// the internal package.
		if (command == ConstructorCommand.CreateInstance) {
			return new NativeResourceHandle(this, nativeHandle, command);

		} else {
			return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
		}
	}

	protected EncodedFrame(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Clone constructor.
	 */
	public EncodedFrame(EncodedFrame other) {
		// A null source is passed as Inventor.ZeroHandle to the native copy constructor.
		this(ConstructorCommand.CreateInstance, ctorImpl1((other != null ? other.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
	}
    private native static long ctorImpl1(long other);

	/**
	 * Creates a copy of this frame.
	 */
	@Override
	public Object clone() {
		// Cloning goes through the copy constructor rather than Object.clone, so the copy is made
		// with CreateInstance and gets the deletable handle.
		return new EncodedFrame(this);
	}

	/**
	 * Creates an empty encoded frame.
	 *
	 */
	public EncodedFrame() {
		// Also built with CreateInstance, so this empty frame's native object is freed through the
		// deletable handle.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
    private native static long ctorImpl();

	/**
	 * Returns the id of this frame.
	 *
	 */
	public long getId() {
		return getIdImpl(getNativeResourceHandle());
	}
    private native static long getIdImpl(long thisHandle);

	/**
	 * Returns the encoding format that has been used for this frame.
	 *
	 * @return format has been used for this frame.
	 */
	public EncodingFormats getEncodingFormat() {
		return IntegerValuedEnumHelper.fromIntValue(EncodingFormats.class, getEncodingFormatImpl(getNativeResourceHandle()));
	}
    private native static int getEncodingFormatImpl(long thisHandle);

	/**
	 * Returns a message that may have been associated with this frame.
	 *
	 */
	public String getMessage() {
		return getMessageImpl(getNativeResourceHandle());
	}
    private native static String getMessageImpl(long thisHandle);

	/**
	 * Returns the size of the frame buffer.
	 *
	 */
	public long getBufferSize() {
		return getBufferSizeImpl(getNativeResourceHandle());
	}
    private native static long getBufferSizeImpl(long thisHandle);

	/**
	 * Returns true if this frame was sent following a user interaction.
	 *
	 */
	public boolean isInteractive() {
		return isInteractiveImpl(getNativeResourceHandle());
	}
    private native static boolean isInteractiveImpl(long thisHandle);

	/**
	 * Returns true if this frame is losslessly encoded.
	 *
	 */
	public boolean isLossless() {
		return isLosslessImpl(getNativeResourceHandle());
	}
    private native static boolean isLosslessImpl(long thisHandle);

}
